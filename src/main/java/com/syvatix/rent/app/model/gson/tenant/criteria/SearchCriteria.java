/*
 * Holds one saved search entry that Gson reads from or writes to JSON: an ID, a match count and
 * two text fields, each using its own field name as the JSON key. Entries of this type sit in the
 * Results list of SearchCriteriaList.
 */
package com.syvatix.rent.app.model.gson.tenant.criteria;

import com.google.gson.annotations.Expose;

public class SearchCriteria {

    @Expose public String SearchCriteriaMain;
    @Expose public String SearchCriteriaOthers;
    @Expose public long CriteriaID;
    @Expose public long MatchCount;

    public long getCriteriaID() {
        return CriteriaID;
    }

    public long getMatchCount() {
        return MatchCount;
    }

    public String getSearchCriteriaMain() {
        return SearchCriteriaMain;
    }

    public String getSearchCriteriaOthers() {
        return SearchCriteriaOthers;
    }

    public void setCriteriaID(long criteriaID) {
        CriteriaID = criteriaID;
    }

    public void setMatchCount(long matchCount) {
        MatchCount = matchCount;
    }

    public void setSearchCriteriaMain(String searchCriteriaMain) {
        SearchCriteriaMain = searchCriteriaMain;
    }

    public void setSearchCriteriaOthers(String searchCriteriaOthers) {
        SearchCriteriaOthers = searchCriteriaOthers;
    }

}
