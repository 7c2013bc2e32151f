/*
 * Carries every filter of a rental search as one Gson-mapped object, and both the create payload
 * and the detail response extend it. Each filter is a public field whose getter and setter only
 * read or assign it, so Gson and callers work on the same state. Filters pair a code with a
 * display string (ID and Show), hold low/high bounds, lists of selected codes, option values and a
 * map box given by two corners. Gson builds the object through its no-argument constructor, so the
 * field initializers run, and keys missing from the JSON keep these starting values.
 */
package com.syvatix.rent.app.model.gson.tenant.criteria;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaBaseObject {

    @Expose @SerializedName("Addr_CityID") public String AddrCityID;
    @Expose @SerializedName("Addr_CityShow") public String AddrCityShow;
    @Expose @SerializedName("Addr_AreaID") public long AddrAreaID;
    @Expose @SerializedName("Addr_AreaShow") public String AddrAreaShow;
    @Expose public long PurposeID;
    @Expose public String PurposeShow;
    /**
     * Each low/high pair starts at -1 rather than 0, so a bound the JSON omits stays -1 and can be
     * told apart from an explicit 0. Gson always writes primitives, so the -1 also appears in
     * serialized output.
     */
    @Expose public long PriceL = -1;
    @Expose public long PriceH = -1;
    /**
     * Starts as an empty list, so a response without this key yields [] and not null. An explicit
     * JSON null still replaces it with null, and Gson writes an empty list as [].
     */
    @Expose public List<Long> CaseTypes = new ArrayList<>();
    @Expose public long RoomL = -1;
    @Expose public long RoomH = -1;
    @Expose public long PinL = -1;
    @Expose public long PinH = -1;
    /**
     * Has the same empty-list default as CaseTypes. AgentPositionsShow holds display strings, and
     * whoever fills the two lists must keep them in step, because nothing here links them.
     */
    @Expose public List<Long> AgentPositions = new ArrayList<>();
    /**
     * Left at 0 when absent, like the option fields below; only the -1 bounds start at a different
     * value.
     */
    @Expose public long HavePic;
    /**
     * String code with a separate display string. Unset strings stay null, and with Gson's default
     * settings null fields are left out of the written JSON.
     */
    @Expose public String MRTLineID;
    @Expose public String MRTLineShow;
    @Expose public long MRTStationID;
    @Expose public String MRTStationShow;
    @Expose public String SchoolID;
    @Expose public String SchoolShow;
    @Expose public long SchoolType;
    @Expose public String Keyword;
    @Expose public long BuildingID;
    @Expose public String BuildingShow;
    /**
     * Free text passed through as given; nothing in this class checks its value.
     */
    @Expose public String Order;
    /**
     * Display lists parallel to CaseTypes and AgentPositions; their order and length are not
     * checked against the code lists.
     */
    @Expose public List<String> CaseTypesShow = new ArrayList<>();
    @Expose public List<String> AgentPositionsShow = new ArrayList<>();

    /**
     * Option fields are plain longs that default to 0. The class stores whatever number the JSON
     * or a setter gives, with no range check.
     */
    @Expose public long OptionCook;
    @Expose public long OptionSideRoom;
    @Expose public long OptionBalcony;
    @Expose public long OptionBasement;
    @Expose public long OptionPartition;
    @Expose public long OptionFireApparatus;

    @Expose public long OptionPet;
    @Expose public long OptionGender;
    @Expose public long OptionElevator;
    @Expose public long OptionShortRent;
    @Expose public long OptionParkingSpace;
    @Expose public long OptionWithLandlord;

    @Expose public long OptionEquipment;
    @Expose public long OptionPublicSquare;
    @Expose public long OptionManagementFee;

    /**
     * Corner coordinates are doubles that default to 0.0, so a box that was never set reads as
     * both corners at 0,0. The JSON keys carry underscores, such as NE_Latitude.
     */
    @Expose public long SearchDataUnit;
    @Expose @SerializedName("NE_Latitude") public double NELatitude;
    @Expose @SerializedName("NE_Longitude") public double NELongitude;
    @Expose @SerializedName("SW_Latitude") public double SWLatitude;
    @Expose @SerializedName("SW_Longitude") public double SWLongitude;

    public long getAddrAreaID() {
        return AddrAreaID;
    }

    public String getAddrAreaShow() {
        return AddrAreaShow;
    }

    public String getAddrCityID() {
        return AddrCityID;
    }

    public String getAddrCityShow() {
        return AddrCityShow;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what Gson will write for this
     * object.
     */
    public List<Long> getAgentPositions() {
        return AgentPositions;
    }

    public List<String> getAgentPositionsShow() {
        return AgentPositionsShow;
    }

    public long getBuildingID() {
        return BuildingID;
    }

    public String getBuildingShow() {
        return BuildingShow;
    }

    public List<Long> getCaseTypes() {
        return CaseTypes;
    }

    public List<String> getCaseTypesShow() {
        return CaseTypesShow;
    }

    public long getHavePic() {
        return HavePic;
    }

    public String getKeyword() {
        return Keyword;
    }

    public String getMRTLineID() {
        return MRTLineID;
    }

    public String getMRTLineShow() {
        return MRTLineShow;
    }

    public long getMRTStationID() {
        return MRTStationID;
    }

    public String getMRTStationShow() {
        return MRTStationShow;
    }

    public double getNELatitude() {
        return NELatitude;
    }

    public double getNELongitude() {
        return NELongitude;
    }

    public long getOptionBalcony() {
        return OptionBalcony;
    }

    public long getOptionBasement() {
        return OptionBasement;
    }

    public long getOptionCook() {
        return OptionCook;
    }

    public long getOptionElevator() {
        return OptionElevator;
    }

    public long getOptionEquipment() {
        return OptionEquipment;
    }

    public long getOptionFireApparatus() {
        return OptionFireApparatus;
    }

    public long getOptionGender() {
        return OptionGender;
    }

    public long getOptionManagementFee() {
        return OptionManagementFee;
    }

    public long getOptionParkingSpace() {
        return OptionParkingSpace;
    }

    public long getOptionPartition() {
        return OptionPartition;
    }

    public long getOptionPet() {
        return OptionPet;
    }

    public long getOptionPublicSquare() {
        return OptionPublicSquare;
    }

    public long getOptionShortRent() {
        return OptionShortRent;
    }

    public long getOptionSideRoom() {
        return OptionSideRoom;
    }

    public long getOptionWithLandlord() {
        return OptionWithLandlord;
    }

    public String getOrder() {
        return Order;
    }

    public long getPinH() {
        return PinH;
    }

    public long getPinL() {
        return PinL;
    }

    /**
     * Returns -1 if the upper price bound was never set or received, so compare against -1 before
     * treating it as a price.
     */
    public long getPriceH() {
        return PriceH;
    }

    public long getPriceL() {
        return PriceL;
    }

    public long getPurposeID() {
        return PurposeID;
    }

    public String getPurposeShow() {
        return PurposeShow;
    }

    public long getRoomH() {
        return RoomH;
    }

    public long getRoomL() {
        return RoomL;
    }

    public double getSWLatitude() {
        return SWLatitude;
    }

    public double getSWLongitude() {
        return SWLongitude;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSchoolShow() {
        return SchoolShow;
    }

    public long getSchoolType() {
        return SchoolType;
    }

    public long getSearchDataUnit() {
        return SearchDataUnit;
    }

    public void setAddrAreaID(long addrAreaID) {
        AddrAreaID = addrAreaID;
    }

    public void setAddrAreaShow(String addrAreaShow) {
        AddrAreaShow = addrAreaShow;
    }

    public void setAddrCityID(String addrCityID) {
        AddrCityID = addrCityID;
    }

    public void setAddrCityShow(String addrCityShow) {
        AddrCityShow = addrCityShow;
    }

    /**
     * Keeps the caller's list reference without copying. Passing null leaves the field null and
     * loses the empty-list default.
     */
    public void setAgentPositions(List<Long> agentPositions) {
        AgentPositions = agentPositions;
    }

    public void setAgentPositionsShow(List<String> agentPositionsShow) {
        AgentPositionsShow = agentPositionsShow;
    }

    public void setBuildingID(long buildingID) {
        BuildingID = buildingID;
    }

    public void setBuildingShow(String buildingShow) {
        BuildingShow = buildingShow;
    }

    /**
     * Keeps the reference the same way as setAgentPositions; CaseTypesShow is not updated
     * alongside it.
     */
    public void setCaseTypes(List<Long> caseTypes) {
        CaseTypes = caseTypes;
    }

    public void setCaseTypesShow(List<String> caseTypesShow) {
        CaseTypesShow = caseTypesShow;
    }

    public void setHavePic(long havePic) {
        HavePic = havePic;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setMRTLineID(String mrtLineID) {
        MRTLineID = mrtLineID;
    }

    public void setMRTLineShow(String mrtLineShow) {
        MRTLineShow = mrtLineShow;
    }

    public void setMRTStationID(long mrtStationID) {
        MRTStationID = mrtStationID;
    }

    public void setMRTStationShow(String mrtStationShow) {
        MRTStationShow = mrtStationShow;
    }

    public void setNELatitude(double neLatitude) {
        NELatitude = neLatitude;
    }

    public void setNELongitude(double neLongitude) {
        NELongitude = neLongitude;
    }

    public void setOptionBalcony(long optionBalcony) {
        OptionBalcony = optionBalcony;
    }

    public void setOptionBasement(long optionBasement) {
        OptionBasement = optionBasement;
    }

    public void setOptionCook(long optionCook) {
        OptionCook = optionCook;
    }

    public void setOptionElevator(long optionElevator) {
        OptionElevator = optionElevator;
    }

    public void setOptionEquipment(long optionEquipment) {
        OptionEquipment = optionEquipment;
    }

    public void setOptionFireApparatus(long optionFireApparatus) {
        OptionFireApparatus = optionFireApparatus;
    }

    public void setOptionGender(long optionGender) {
        OptionGender = optionGender;
    }

    public void setOptionManagementFee(long optionManagementFee) {
        OptionManagementFee = optionManagementFee;
    }

    public void setOptionParkingSpace(long optionParkingSpace) {
        OptionParkingSpace = optionParkingSpace;
    }

    public void setOptionPartition(long optionPartition) {
        OptionPartition = optionPartition;
    }

    public void setOptionPet(long optionPet) {
        OptionPet = optionPet;
    }

    public void setOptionPublicSquare(long optionPublicSquare) {
        OptionPublicSquare = optionPublicSquare;
    }

    public void setOptionShortRent(long optionShortRent) {
        OptionShortRent = optionShortRent;
    }

    public void setOptionSideRoom(long optionSideRoom) {
        OptionSideRoom = optionSideRoom;
    }

    public void setOptionWithLandlord(long optionWithLandlord) {
        OptionWithLandlord = optionWithLandlord;
    }

    public void setOrder(String order) {
        Order = order;
    }

    public void setPinH(long pinH) {
        PinH = pinH;
    }

    public void setPinL(long pinL) {
        PinL = pinL;
    }

    public void setPriceH(long priceH) {
        PriceH = priceH;
    }

    public void setPriceL(long priceL) {
        PriceL = priceL;
    }

    public void setPurposeID(long purposeID) {
        PurposeID = purposeID;
    }

    public void setPurposeShow(String purposeShow) {
        PurposeShow = purposeShow;
    }

    public void setRoomH(long roomH) {
        RoomH = roomH;
    }

    public void setRoomL(long roomL) {
        RoomL = roomL;
    }

    public void setSWLatitude(double swLatitude) {
        SWLatitude = swLatitude;
    }

    public void setSWLongitude(double swLongitude) {
        SWLongitude = swLongitude;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setSchoolShow(String schoolShow) {
        SchoolShow = schoolShow;
    }

    public void setSchoolType(long schoolType) {
        SchoolType = schoolType;
    }

    public void setSearchDataUnit(long searchDataUnit) {
        SearchDataUnit = searchDataUnit;
    }

}
