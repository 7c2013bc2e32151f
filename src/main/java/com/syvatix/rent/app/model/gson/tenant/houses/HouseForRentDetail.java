/*
 * Gson binding for the full detail payload of a single rental listing. @SerializedName maps each
 * capitalized JSON key onto a field, and the payload nests a HouseForSell, a FavoriteObj, and
 * lists of RegisteredDocument and Picture objects. The getters and setters below only read and
 * assign the public fields. Gson builds the object through its implicit no-argument constructor
 * before filling fields, so initial values survive whenever their key is missing: the four traffic
 * minute counts start at -1, and three string lists plus the picture list start empty.
 */
package com.syvatix.rent.app.model.gson.tenant.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HouseForRentDetail{

	/**
	 * Nested object that Gson fills using HouseForSell's own field mapping; stays null when the
	 * HouseForSell key is absent or null.
	 */
	@Expose
	@SerializedName("HouseForSell")
	public HouseForSell houseForSell;
	/**
	 * Has no initializer, so unlike Furnitures or Appliances this list is null, not empty, when
	 * RegisteredDocument is missing, and callers iterating it need a null check.
	 */
	@Expose
	@SerializedName("RegisteredDocument")
	public List<RegisteredDocument> registeredDocument;
	@Expose
	@SerializedName("AgentMobile")
	public String agentMobile;
	/**
	 * AddressShow2 is declared here while AddressShow1 comes much later; field order has no
	 * effect, because Gson matches by key name.
	 */
	@Expose
	@SerializedName("AddressShow2")
	public String addressShow2;
	/**
	 * Starts as an empty list, so a payload without LivingFacilities yields size 0 instead of
	 * null. An explicit JSON null still replaces it with null, because Gson assigns null to
	 * non-primitive fields.
	 */
	@Expose
	@SerializedName("LivingFacilities")
	public List<String> livingFacilities = new ArrayList<String>();
	@Expose
	@SerializedName("BuildingAgeShow")
	public String buildingAgeShow;
	/**
	 * A long, so Gson accepts an integral number or a numeric string here. A fractional
	 * PriceRental makes the parse of the whole detail object fail with a syntax exception, and a
	 * missing key leaves 0.
	 */
	@Expose
	@SerializedName("PriceRental")
	public long priceRental;
	/**
	 * Initialized to -1 so that a missing TrafficBusTimeMinutes stays distinguishable from a real
	 * zero. With {"TrafficBusTimeMinutes":12} the field reads 12; without the key it reads -1. An
	 * explicit JSON null also leaves -1, because Gson skips assigning null to primitive fields.
	 */
	@Expose
	@SerializedName("TrafficBusTimeMinutes")
	public long trafficBusTimeMinutes = -1;
	/**
	 * Primitive double coordinates default to 0.0 when absent, so 0.0 cannot be told apart from a
	 * missing Latitude or Longitude.
	 */
	@Expose
	@SerializedName("Latitude")
	public double latitude;
	@Expose
	@SerializedName("LayoutShow")
	public String layoutShow;
	@Expose
	@SerializedName("LevelGround")
	public double levelGround;
	/**
	 * Uses the same -1 default as the bus time; the transit and train minute fields further down
	 * repeat the pattern, so all four read -1 when their key is missing.
	 */
	@Expose
	@SerializedName("TrafficRailTimeMinutes")
	public long trafficRailTimeMinutes = -1;
	/**
	 * Stored as the raw string sent; nothing here checks that it is a well-formed URL, and
	 * ShareLink is handled the same way.
	 */
	@Expose
	@SerializedName("StaticMapUrl")
	public String staticMapUrl;
	@Expose
	@SerializedName("AgentCompany")
	public String agentCompany;
	@Expose
	@SerializedName("LimPetShow")
	public String limPetShow;
	@Expose
	@SerializedName("CaseName")
	public String caseName;
	@Expose
	@SerializedName("CaseNumber")
	public String caseNumber;
	/**
	 * Empty by default, like LivingFacilities. The getter hands out this same list instance, so
	 * edits made through it change this object.
	 */
	@Expose
	@SerializedName("Furnitures")
	public List<String> furnitures = new ArrayList<String>();
	@Expose
	@SerializedName("RentPeriodShow")
	public String rentPeriodShow;
	@Expose
	@SerializedName("TrafficTrainName")
	public String trafficTrainName;
	@Expose
	@SerializedName("AgentNameShow")
	public String agentNameShow;
	@Expose
	@SerializedName("FloorShow")
	public String floorShow;
	@Expose
	@SerializedName("TrafficBusName")
	public String trafficBusName;
	@Expose
	@SerializedName("LimWithLandlordShow")
	public String limWithLandlordShow;
	@Expose
	@SerializedName("ManageTypeShow")
	public String manageTypeShow;
	@Expose
	@SerializedName("Longitude")
	public double longitude;
	@Expose
	@SerializedName("LimGenderShow")
	public String limGenderShow;
	/**
	 * Empty by default, like the other string lists above, and shared with callers through its
	 * getter.
	 */
	@Expose
	@SerializedName("Appliances")
	public List<String> appliances = new ArrayList<String>();
	@Expose
	@SerializedName("DirLocaShow")
	public String dirLocaShow;
	@Expose
	@SerializedName("ParkingCertShow")
	public String parkingCertShow;
	@Expose
	@SerializedName("Flag")
	public long flag;
	@Expose
	@SerializedName("CaseTypeShow")
	public String caseTypeShow;
	@Expose
	@SerializedName("AddressShow1")
	public String addressShow1;
	/**
	 * A boxed Long rather than a long, so a missing or null AgentGender stays null instead of
	 * collapsing to 0. Unboxing the getter's result without a null check throws
	 * NullPointerException.
	 */
	@Expose
	@SerializedName("AgentGender")
	public Long agentGender;
	@Expose
	@SerializedName("PublicSquareShow")
	public String publicSquareShow;
	@Expose
	@SerializedName("LandlordNo")
	public String landlordNo;
	@Expose
	@SerializedName("RooftopAdd")
	public String rooftopAdd;
	/**
	 * Declared as Object, so Gson stores whatever JSON shape arrives: a string as String, a number
	 * as Double under Gson's default number policy, an object as a map, or null. Callers must
	 * check the runtime type before casting.
	 */
	@Expose
	@SerializedName("AgentPictureURL")
	public Object agentPictureURL;
	@Expose
	@SerializedName("SideRoomShow")
	public String sideRoomShow;
	@Expose
	@SerializedName("PrReg")
	public String prReg;
	@Expose
	@SerializedName("LimPositionShow")
	public String limPositionShow;
	@Expose
	@SerializedName("OtherFeeShow")
	public String otherFeeShow;
	/**
	 * Has no initializer, so this list is null when PublicFacilities is absent, while
	 * LivingFacilities, Furnitures and Appliances default to empty. FireSafetyEquipments below
	 * behaves the same way.
	 */
	@Expose
	@SerializedName("PublicFacilities")
	public List<String> publicFacilities;
	@Expose
	@SerializedName("AgentPositionShow")
	public String agentPositionShow;
	/**
	 * The element type Picture decides how Gson deserializes each array entry; a missing Pictures
	 * key leaves this empty list in place.
	 */
	@Expose
	@SerializedName("Pictures")
	public List<Picture> pictures = new ArrayList<Picture>();
	@Expose
	@SerializedName("TrafficTransitTimeMinutes")
	public long trafficTransitTimeMinutes = -1;
	@Expose
	@SerializedName("FireSafetyEquipments")
	public List<String> fireSafetyEquipments;
	@Expose
	@SerializedName("AgentTelDay")
	public String agentTelDay;
	@Expose
	@SerializedName("AgentTelNight")
	public String agentTelNight;
	@Expose
	@SerializedName("LimToCookShow")
	public String limToCookShow;
	@Expose
	@SerializedName("LimMoveInDateShow")
	public String limMoveInDateShow;
	/**
	 * Stored as the raw string sent next to the listing data; nothing in this class reads or
	 * checks it.
	 */
	@Expose
	@SerializedName("Message")
	public String message;
	@Expose
	@SerializedName("TrafficTransitName")
	public String trafficTransitName;
	/**
	 * Primitive long, so a missing AgentHouseCount reads as 0. FavoriteID below works the same
	 * way, so a FavoriteID of 0 cannot be separated from a missing key.
	 */
	@Expose
	@SerializedName("AgentHouseCount")
	public long agentHouseCount;
	@Expose
	@SerializedName("BuildingShow")
	public String buildingShow;
	@Expose
	@SerializedName("CaseDesText")
	public String caseDesText;
	@Expose
	@SerializedName("TrafficTrainTimeMinutes")
	public long trafficTrainTimeMinutes = -1;
	/**
	 * Typed as Object like AgentPictureURL, so the value keeps whatever raw JSON form the payload
	 * uses, and callers must inspect its runtime type before use.
	 */
	@Expose
	@SerializedName("UpdateTime")
	public Object updateTime;
	@Expose
	@SerializedName("TrafficRailName")
	public String trafficRailName;
	@Expose
	@SerializedName("FavoriteID")
	public long favoriteID;
	@Expose
	@SerializedName("DepositShow")
	public String depositShow;
	@Expose
	@SerializedName("PartitionMaterialShow")
	public String partitionMaterialShow;
	@Expose
	@SerializedName("PurposeShow")
	public String purposeShow;
	@Expose
	@SerializedName("County")
	public String county;
	@Expose
	@SerializedName("ShareLink")
	public String shareLink;
	@Expose
	@SerializedName("OtherMemo")
	public String otherMemo;
	@Expose
	@SerializedName("ParkingModeShow")
	public String parkingModeShow;
	/**
	 * Nested FavoriteObj whose Memo and Pictures are themselves untyped; null when the FavoriteObj
	 * key is missing.
	 */
	@Expose
	@SerializedName("FavoriteObj")
	public FavoriteObj favoriteObj;
	@Expose
	@SerializedName("District")
	public String district;

	/**
	 * Getters return field references directly. The list getters expose the live lists, and the
	 * primitive getters return the defaults set on the fields when the payload lacked a key.
	 */
	public String getAddressShow1() {
        return addressShow1;
    }

    public String getAddressShow2() {
        return addressShow2;
    }

    public String getAgentCompany() {
        return agentCompany;
    }

    /**
     * Can return null, because the field is boxed and stays null when AgentGender was missing.
     */
    public Long getAgentGender() {
        return agentGender;
    }

    public long getAgentHouseCount() {
        return agentHouseCount;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getAgentNameShow() {
        return agentNameShow;
    }

    public Object getAgentPictureURL() {
        return agentPictureURL;
    }

    public String getAgentPositionShow() {
        return agentPositionShow;
    }

    public String getAgentTelDay() {
        return agentTelDay;
    }

    public String getAgentTelNight() {
        return agentTelNight;
    }

    public List<String> getAppliances() {
        return appliances;
    }

    public String getBuildingAgeShow() {
        return buildingAgeShow;
    }

    public String getBuildingShow() {
        return buildingShow;
    }

    public String getCaseDesText() {
        return caseDesText;
    }

    public String getCaseName() {
        return caseName;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public String getCaseTypeShow() {
        return caseTypeShow;
    }

    public String getCounty() {
        return county;
    }

    public String getDepositShow() {
        return depositShow;
    }

    public String getDirLocaShow() {
        return dirLocaShow;
    }

    public String getDistrict() {
        return district;
    }

    public long getFavoriteID() {
        return favoriteID;
    }

    public FavoriteObj getFavoriteObj() {
        return favoriteObj;
    }

    public List<String> getFireSafetyEquipments() {
        return fireSafetyEquipments;
    }

    public long getFlag() {
        return flag;
    }

    public String getFloorShow() {
        return floorShow;
    }

    public List<String> getFurnitures() {
        return furnitures;
    }

    public HouseForSell getHouseForSell() {
        return houseForSell;
    }

    public String getLandlordNo() {
        return landlordNo;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLayoutShow() {
        return layoutShow;
    }

    public double getLevelGround() {
        return levelGround;
    }

    public String getLimGenderShow() {
        return limGenderShow;
    }

    public String getLimMoveInDateShow() {
        return limMoveInDateShow;
    }

    public String getLimPetShow() {
        return limPetShow;
    }

    public String getLimPositionShow() {
        return limPositionShow;
    }

    public String getLimToCookShow() {
        return limToCookShow;
    }

    public String getLimWithLandlordShow() {
        return limWithLandlordShow;
    }

    public List<String> getLivingFacilities() {
        return livingFacilities;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getManageTypeShow() {
        return manageTypeShow;
    }

    public String getMessage() {
        return message;
    }

    public String getOtherFeeShow() {
        return otherFeeShow;
    }

    public String getOtherMemo() {
        return otherMemo;
    }

    public String getParkingCertShow() {
        return parkingCertShow;
    }

    public String getParkingModeShow() {
        return parkingModeShow;
    }

    public String getPartitionMaterialShow() {
        return partitionMaterialShow;
    }

    /**
     * Returns the live list that Gson filled, or the empty default list if Pictures was absent.
     */
    public List<Picture> getPictures() {
        return pictures;
    }

    public String getPrReg() {
        return prReg;
    }

    public long getPriceRental() {
        return priceRental;
    }

    public List<String> getPublicFacilities() {
        return publicFacilities;
    }

    public String getPublicSquareShow() {
        return publicSquareShow;
    }

    public String getPurposeShow() {
        return purposeShow;
    }

    public List<RegisteredDocument> getRegisteredDocument() {
        return registeredDocument;
    }

    public String getRentPeriodShow() {
        return rentPeriodShow;
    }

    public String getRooftopAdd() {
        return rooftopAdd;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getSideRoomShow() {
        return sideRoomShow;
    }

    public String getStaticMapUrl() {
        return staticMapUrl;
    }

    public String getTrafficBusName() {
        return trafficBusName;
    }

    /**
     * Returns -1 when the payload had no TrafficBusTimeMinutes, per the field initializer; the
     * rail, train and transit getters below return -1 in the same case.
     */
    public long getTrafficBusTimeMinutes() {
        return trafficBusTimeMinutes;
    }

    public String getTrafficRailName() {
        return trafficRailName;
    }

    public long getTrafficRailTimeMinutes() {
        return trafficRailTimeMinutes;
    }

    public String getTrafficTrainName() {
        return trafficTrainName;
    }

    public long getTrafficTrainTimeMinutes() {
        return trafficTrainTimeMinutes;
    }

    public String getTrafficTransitName() {
        return trafficTransitName;
    }

    public long getTrafficTransitTimeMinutes() {
        return trafficTransitTimeMinutes;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters assign without validation or copying: callers can store null or negative values, and
     * a list passed in stays shared with the caller.
     */
    public void setAddressShow1(String addressShow1) {
        this.addressShow1 = addressShow1;
    }

    public void setAddressShow2(String addressShow2) {
        this.addressShow2 = addressShow2;
    }

    public void setAgentCompany(String agentCompany) {
        this.agentCompany = agentCompany;
    }

    public void setAgentGender(Long agentGender) {
        this.agentGender = agentGender;
    }

    public void setAgentHouseCount(long agentHouseCount) {
        this.agentHouseCount = agentHouseCount;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setAgentNameShow(String agentNameShow) {
        this.agentNameShow = agentNameShow;
    }

    public void setAgentPictureURL(Object agentPictureURL) {
        this.agentPictureURL = agentPictureURL;
    }

    public void setAgentPositionShow(String agentPositionShow) {
        this.agentPositionShow = agentPositionShow;
    }

    public void setAgentTelDay(String agentTelDay) {
        this.agentTelDay = agentTelDay;
    }

    public void setAgentTelNight(String agentTelNight) {
        this.agentTelNight = agentTelNight;
    }

    /**
     * Replaces the list reference itself, so passing null here turns the empty default into null;
     * the other list setters act the same way.
     */
    public void setAppliances(List<String> appliances) {
        this.appliances = appliances;
    }

    public void setBuildingAgeShow(String buildingAgeShow) {
        this.buildingAgeShow = buildingAgeShow;
    }

    public void setBuildingShow(String buildingShow) {
        this.buildingShow = buildingShow;
    }

    public void setCaseDesText(String caseDesText) {
        this.caseDesText = caseDesText;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public void setCaseTypeShow(String caseTypeShow) {
        this.caseTypeShow = caseTypeShow;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDepositShow(String depositShow) {
        this.depositShow = depositShow;
    }

    public void setDirLocaShow(String dirLocaShow) {
        this.dirLocaShow = dirLocaShow;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFavoriteID(long favoriteID) {
        this.favoriteID = favoriteID;
    }

    public void setFavoriteObj(FavoriteObj favoriteObj) {
        this.favoriteObj = favoriteObj;
    }

    public void setFireSafetyEquipments(List<String> fireSafetyEquipments) {
        this.fireSafetyEquipments = fireSafetyEquipments;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public void setFloorShow(String floorShow) {
        this.floorShow = floorShow;
    }

    public void setFurnitures(List<String> furnitures) {
        this.furnitures = furnitures;
    }

    public void setHouseForSell(HouseForSell houseForSell) {
        this.houseForSell = houseForSell;
    }

    public void setLandlordNo(String landlordNo) {
        this.landlordNo = landlordNo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLayoutShow(String layoutShow) {
        this.layoutShow = layoutShow;
    }

    public void setLevelGround(double levelGround) {
        this.levelGround = levelGround;
    }

    public void setLimGenderShow(String limGenderShow) {
        this.limGenderShow = limGenderShow;
    }

    public void setLimMoveInDateShow(String limMoveInDateShow) {
        this.limMoveInDateShow = limMoveInDateShow;
    }

    public void setLimPetShow(String limPetShow) {
        this.limPetShow = limPetShow;
    }

    public void setLimPositionShow(String limPositionShow) {
        this.limPositionShow = limPositionShow;
    }

    public void setLimToCookShow(String limToCookShow) {
        this.limToCookShow = limToCookShow;
    }

    public void setLimWithLandlordShow(String limWithLandlordShow) {
        this.limWithLandlordShow = limWithLandlordShow;
    }

    public void setLivingFacilities(List<String> livingFacilities) {
        this.livingFacilities = livingFacilities;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setManageTypeShow(String manageTypeShow) {
        this.manageTypeShow = manageTypeShow;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOtherFeeShow(String otherFeeShow) {
        this.otherFeeShow = otherFeeShow;
    }

    public void setOtherMemo(String otherMemo) {
        this.otherMemo = otherMemo;
    }

    public void setParkingCertShow(String parkingCertShow) {
        this.parkingCertShow = parkingCertShow;
    }

    public void setParkingModeShow(String parkingModeShow) {
        this.parkingModeShow = parkingModeShow;
    }

    public void setPartitionMaterialShow(String partitionMaterialShow) {
        this.partitionMaterialShow = partitionMaterialShow;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public void setPrReg(String prReg) {
        this.prReg = prReg;
    }

    public void setPriceRental(long priceRental) {
        this.priceRental = priceRental;
    }

    public void setPublicFacilities(List<String> publicFacilities) {
        this.publicFacilities = publicFacilities;
    }

    public void setPublicSquareShow(String publicSquareShow) {
        this.publicSquareShow = publicSquareShow;
    }

    public void setPurposeShow(String purposeShow) {
        this.purposeShow = purposeShow;
    }

    public void setRegisteredDocument(List<RegisteredDocument> registeredDocument) {
        this.registeredDocument = registeredDocument;
    }

    public void setRentPeriodShow(String rentPeriodShow) {
        this.rentPeriodShow = rentPeriodShow;
    }

    public void setRooftopAdd(String rooftopAdd) {
        this.rooftopAdd = rooftopAdd;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setSideRoomShow(String sideRoomShow) {
        this.sideRoomShow = sideRoomShow;
    }

    public void setStaticMapUrl(String staticMapUrl) {
        this.staticMapUrl = staticMapUrl;
    }

    public void setTrafficBusName(String trafficBusName) {
        this.trafficBusName = trafficBusName;
    }

    /**
     * Writing -1 through this setter makes the field look exactly like one whose key was missing
     * from the payload.
     */
    public void setTrafficBusTimeMinutes(long trafficBusTimeMinutes) {
        this.trafficBusTimeMinutes = trafficBusTimeMinutes;
    }

    public void setTrafficRailName(String trafficRailName) {
        this.trafficRailName = trafficRailName;
    }

    public void setTrafficRailTimeMinutes(long trafficRailTimeMinutes) {
        this.trafficRailTimeMinutes = trafficRailTimeMinutes;
    }

    public void setTrafficTrainName(String trafficTrainName) {
        this.trafficTrainName = trafficTrainName;
    }

    public void setTrafficTrainTimeMinutes(long trafficTrainTimeMinutes) {
        this.trafficTrainTimeMinutes = trafficTrainTimeMinutes;
    }

    public void setTrafficTransitName(String trafficTransitName) {
        this.trafficTransitName = trafficTransitName;
    }

    public void setTrafficTransitTimeMinutes(long trafficTransitTimeMinutes) {
        this.trafficTransitTimeMinutes = trafficTransitTimeMinutes;
    }

    /**
     * Accepts any object; the getter returns it uncast, so the stored type is whatever the caller
     * or Gson put here.
     */
    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
