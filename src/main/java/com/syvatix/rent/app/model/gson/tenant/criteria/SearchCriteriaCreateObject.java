/*
 * Create payload carrying exactly the inherited filter fields, adding none.
 */
package com.syvatix.rent.app.model.gson.tenant.criteria;

public class SearchCriteriaCreateObject extends SearchCriteriaBaseObject {
}
