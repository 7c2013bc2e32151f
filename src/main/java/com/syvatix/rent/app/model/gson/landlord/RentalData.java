/*
 * Holds one rental listing as a Gson-mapped bean. Each annotated field is bound to a fixed JSON
 * key through @SerializedName, so a key can be renamed here without touching code that uses the
 * Java names. Gson fills the public fields directly by reflection. App code may read and write
 * them directly or through the getters and setters, which add no checks, defaults or copies. State
 * lives only in each instance's fields. The one ordering need is rentID, which an Expose-only Gson
 * does not bind, so it has to be set on the object after parsing.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets instances go through Java object serialization. Writing succeeds
 * only if every non-null object reachable from the fields is serializable too, including the list
 * elements and the nested picture, floor and RentAndSellObj objects; otherwise it throws
 * NotSerializableException.
 */
public class RentalData implements Serializable {

    public long rentID;

    @SerializedName("Addr_Alley")
    @Expose
    public String addrAlley;
    /**
     * addrAreaID is a boxed Integer, like most numeric fields here, so a missing JSON key leaves
     * null rather than 0. Any caller that unboxes it into an int must check for null first, or it
     * gets a NullPointerException.
     */
    @SerializedName("Addr_AreaID")
    @Expose
    public Integer addrAreaID;
    @SerializedName("Addr_AreaShow")
    @Expose
    public String addrAreaShow;
    /**
     * The city ID is typed as String while addrAreaID is an Integer, so city lookups and
     * comparisons must use string equality rather than numeric comparison.
     */
    @SerializedName("Addr_CityID")
    @Expose
    public String addrCityID;
    @SerializedName("Addr_CityShow")
    @Expose
    public String addrCityShow;
    @SerializedName("Addr_Lane")
    @Expose
    public String addrLane;
    @SerializedName("Addr_No")
    @Expose
    public String addrNo;
    @SerializedName("Addr_NoDash")
    @Expose
    public String addrNoDash;
    @SerializedName("Addr_Road")
    @Expose
    public String addrRoad;
    @SerializedName("Addr_RoadID")
    @Expose
    public String addrRoadID;
    @SerializedName("Addr_SubAlley")
    @Expose
    public String addrSubAlley;
    @SerializedName("Addr_SubNo")
    @Expose
    public String addrSubNo;
    /**
     * addressFull is independent of the address parts above. Nothing in this class builds it from
     * them or keeps the two in step, so setting one part leaves it unchanged.
     */
    @SerializedName("AddressFull")
    @Expose
    public String addressFull;
    @SerializedName("AgentCompany")
    @Expose
    public String agentCompany;
    @SerializedName("AgentEmail")
    @Expose
    public String agentEmail;
    @SerializedName("AgentFirstName")
    @Expose
    public String agentFirstName;
    /**
     * agentGender holds a raw integer code, as do the position and statement fields below. This
     * class contains no mapping from codes to labels.
     */
    @SerializedName("AgentGender")
    @Expose
    public Integer agentGender;
    @SerializedName("AgentIDNumber")
    @Expose
    public String agentIDNumber;
    @SerializedName("AgentLastName")
    @Expose
    public String agentLastName;
    @SerializedName("AgentMobile")
    @Expose
    public String agentMobile;
    @SerializedName("AgentPositionID")
    @Expose
    public Integer agentPositionID;
    @SerializedName("AgentStatement")
    @Expose
    public Integer agentStatement;
    /**
     * Each phone number is split into area, number and extension Strings, once for day and once
     * for night. Holding them as text keeps leading zeros that an integer type would drop.
     */
    @SerializedName("AgentTelDayArea")
    @Expose
    public String agentTelDayArea;
    @SerializedName("AgentTelDayExt")
    @Expose
    public String agentTelDayExt;
    @SerializedName("AgentTelDayNum")
    @Expose
    public String agentTelDayNum;
    @SerializedName("AgentTelNightArea")
    @Expose
    public String agentTelNightArea;
    @SerializedName("AgentTelNightExt")
    @Expose
    public String agentTelNightExt;
    @SerializedName("AgentTelNightNum")
    @Expose
    public String agentTelNightNum;

    /**
     * The list fields get an empty ArrayList initialiser. Gson builds the object through the
     * implicit no-argument constructor, so these initialisers run, and a key missing from the JSON
     * leaves an empty list instead of null. An explicit JSON null still overwrites the list with
     * null, and so does a setter given null, so loops over these lists still need a null check.
     */
    @SerializedName("Appliances")
    @Expose
    public List<Integer> appliances = new ArrayList<>();
    @SerializedName("BathRoom")
    @Expose
    public Integer bathRoom;
    @SerializedName("BuildingAge")
    @Expose
    public Integer buildingAge;
    @SerializedName("BuildingID")
    @Expose
    public Integer buildingID;
    @SerializedName("BuildingShow")
    @Expose
    public String buildingShow;
    @SerializedName("CaseDesText")
    @Expose
    public String caseDesText;
    @SerializedName("CaseName")
    @Expose
    public String caseName;
    @SerializedName("CaseTypeID")
    @Expose
    public Integer caseTypeID;

    @SerializedName("DepositID")
    @Expose
    public Integer depositID;
    @SerializedName("DepositOtherText")
    @Expose
    public String depositOtherText;
    @SerializedName("DirLocaID")
    @Expose
    public Integer dirLocaID;
    @SerializedName("FireSafetyEquipments")
    @Expose
    public List<Integer> fireSafetyEquipments = new ArrayList<>();
    /**
     * Unlike the other list fields, floorDetail has no initialiser. It is null whenever the JSON
     * lacks the key and no setter has run, so code that iterates it must check for null first.
     */
    @SerializedName("FloorDetail")
    @Expose
    public List<FloorDetail> floorDetail;
    @SerializedName("Furnitures")
    @Expose
    public List<Integer> furnitures = new ArrayList<>();
    @SerializedName("HiddenDoorNumber")
    @Expose
    public Integer hiddenDoorNumber;
    /**
     * The JSON key "PrReg" differs from the field name, so match server payloads by the key. As a
     * primitive int, Gson leaves it at 0 when the key is missing or its value is null, so a 0
     * cannot be told apart from a value that was never sent.
     */
    @SerializedName("PrReg")
    @Expose
    public int houseRegistration;
    @SerializedName("LandLordFirstName")
    @Expose
    public String landLordFirstName;
    @SerializedName("LandLordGender")
    @Expose
    public Integer landLordGender;
    @SerializedName("LandLordLastName")
    @Expose
    public String landLordLastName;
    /**
     * latitude and longitude (below) are boxed Doubles, so null means no coordinate arrived.
     * Unboxing a null one to build a position throws NullPointerException.
     */
    @SerializedName("Latitude")
    @Expose
    public Double latitude;
    /**
     * The key "Lease_status" uses an underscore, unlike the other keys. Gson matches keys
     * character for character and case-sensitively, so the annotation must keep this exact
     * spelling.
     */
    @SerializedName("Lease_status")
    @Expose
    public String leaseStatus;
    @SerializedName("LevelGround")
    @Expose
    public Integer levelGround;
    @SerializedName("LimGender")
    @Expose
    public Integer limGender;
    /**
     * limMoveInDate is kept as plain text with no parsing or validation. limMoveInDateNow is a
     * separate Integer, and nothing here keeps the two consistent with each other.
     */
    @SerializedName("LimMoveInDate")
    @Expose
    public String limMoveInDate;
    @SerializedName("LimMoveInDateNow")
    @Expose
    public Integer limMoveInDateNow;
    @SerializedName("LimPet")
    @Expose
    public Integer limPet;
    @SerializedName("LimPositionID")
    @Expose
    public Integer limPositionID;
    @SerializedName("LimPositionOtherText")
    @Expose
    public String limPositionOtherText;
    @SerializedName("LimToCook")
    @Expose
    public Integer limToCook;
    @SerializedName("LimWithLandlord")
    @Expose
    public Integer limWithLandlord;
    @SerializedName("LivingFacilities")
    @Expose
    public List<Integer> livingFacilities = new ArrayList<>();
    @SerializedName("LivingRoom")
    @Expose
    public Integer livingRoom;
    @SerializedName("Longitude")
    @Expose
    public Double longitude;
    @SerializedName("ManageTypeID")
    @Expose
    public Integer manageTypeID;
    @SerializedName("Message")
    @Expose
    public String message;
    /**
     * The three picture lists have different element types and are kept independently. This class
     * never merges them or moves items from one to another.
     */
    @SerializedName("NewPictures")
    @Expose
    public List<NewPictures> newPictures = new ArrayList<>();
    @SerializedName("OldPictures")
    @Expose
    public List<OldPictures> oldPictures = new ArrayList<>();
    @SerializedName("OtherFees")
    @Expose
    public List<Integer> otherFees = new ArrayList<>();
    @SerializedName("OtherMemo")
    @Expose
    public String otherMemo;
    /**
     * parkingCert is a primitive int, like houseRegistration, rooftopAddition and verifiedStatus.
     * When serialized it is always written, as 0 if never set. A default Gson, by contrast, omits
     * null boxed fields because it does not serialize nulls.
     */
    @SerializedName("ParkingCert")
    @Expose
    public int parkingCert;
    @SerializedName("ParkingModeID")
    @Expose
    public Integer parkingModeID;
    @SerializedName("ParkingSpace")
    @Expose
    public Integer parkingSpace;
    @SerializedName("PartitionMaterialID")
    @Expose
    public Integer partitionMaterialID;
    @SerializedName("PartitionMaterialOtherText")
    @Expose
    public String partitionMaterialOtherText;
    @SerializedName("Pictures")
    @Expose
    public List<Pictures> pictures = new ArrayList<>();
    @SerializedName("PriceRental")
    @Expose
    public Integer priceRental;
    @SerializedName("PublicFacilities")
    @Expose
    public List<Integer> publicFacilities = new ArrayList<>();
    @SerializedName("PublicSquare")
    @Expose
    public Integer publicSquare;
    @SerializedName("PurposeID")
    @Expose
    public Integer purposeID;
    @SerializedName("RentAndSell")
    @Expose
    public Integer rentAndSell;
    @SerializedName("RentPeriodID")
    @Expose
    public Integer rentPeriodID;
    @SerializedName("RentPeriodOtherText")
    @Expose
    public String rentPeriodOtherText;
    @SerializedName("RentPeriodUnitID")
    @Expose
    public Integer rentPeriodUnitID;
    /**
     * The JSON key "RnetAndSellObj" must stay spelled as written for Gson to bind it to
     * rentAndSellObj. The accessors keep that same spelling as well. The nested object is null
     * when the key is absent.
     */
    @SerializedName("RnetAndSellObj")
    @Expose
    public RentAndSellObj rentAndSellObj;
    @SerializedName("RooftopAdd")
    @Expose
    public int rooftopAddition;
    @SerializedName("Room")
    @Expose
    public Integer room;
    @SerializedName("SideRoom")
    @Expose
    public Integer sideRoom;
    /**
     * Each transport mode pairs a name with a boxed minute count. A null count means the value was
     * not sent, which is different from 0 minutes.
     */
    @SerializedName("TrafficBusName")
    @Expose
    public String trafficBusName;
    @SerializedName("TrafficBusTimeMinutes")
    @Expose
    public Integer trafficBusTimeMinutes;
    @SerializedName("TrafficRailName")
    @Expose
    public String trafficRailName;
    @SerializedName("TrafficRailTimeMinutes")
    @Expose
    public Integer trafficRailTimeMinutes;
    @SerializedName("TrafficTrainName")
    @Expose
    public String trafficTrainName;
    @SerializedName("TrafficTrainTimeMinutes")
    @Expose
    public Integer trafficTrainTimeMinutes;
    @SerializedName("TrafficTransitName")
    @Expose
    public String trafficTransitName;
    @SerializedName("TrafficTransitTimeMinutes")
    @Expose
    public Integer trafficTransitTimeMinutes;
    @SerializedName("UpFloor")
    @Expose
    public Integer upFloor;
    @SerializedName("UpdateReason")
    @Expose
    public Integer updateReason;

    /**
     * verifiedStatus is the last mapped field. As a primitive it defaults to 0 when neither
     * parsing nor a setter supplies it.
     */
    @SerializedName("VerifiedStatus")
    @Expose
    public int verifiedStatus;

    /**
     * Getters return the fields as stored, with no defaults substituted. Any String, Integer,
     * Double or object getter can return null when the JSON lacked the key.
     */
    public String getAddrAlley() {
        return addrAlley;
    }

    public Integer getAddrAreaID() {
        return addrAreaID;
    }

    public String getAddrAreaShow() {
        return addrAreaShow;
    }

    public String getAddrCityID() {
        return addrCityID;
    }

    public String getAddrCityShow() {
        return addrCityShow;
    }

    public String getAddrLane() {
        return addrLane;
    }

    public String getAddrNo() {
        return addrNo;
    }

    public String getAddrNoDash() {
        return addrNoDash;
    }

    public String getAddrRoad() {
        return addrRoad;
    }

    public String getAddrRoadID() {
        return addrRoadID;
    }

    public String getAddrSubAlley() {
        return addrSubAlley;
    }

    public String getAddrSubNo() {
        return addrSubNo;
    }

    public String getAddressFull() {
        return addressFull;
    }

    public String getAgentCompany() {
        return agentCompany;
    }

    public String getAgentEmail() {
        return agentEmail;
    }

    public String getAgentFirstName() {
        return agentFirstName;
    }

    public Integer getAgentGender() {
        return agentGender;
    }

    public String getAgentIDNumber() {
        return agentIDNumber;
    }

    public String getAgentLastName() {
        return agentLastName;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public Integer getAgentPositionID() {
        return agentPositionID;
    }

    public Integer getAgentStatement() {
        return agentStatement;
    }

    public String getAgentTelDayArea() {
        return agentTelDayArea;
    }

    public String getAgentTelDayExt() {
        return agentTelDayExt;
    }

    public String getAgentTelDayNum() {
        return agentTelDayNum;
    }

    public String getAgentTelNightArea() {
        return agentTelNightArea;
    }

    public String getAgentTelNightExt() {
        return agentTelNightExt;
    }

    public String getAgentTelNightNum() {
        return agentTelNightNum;
    }

    /**
     * List getters hand out the live list this object holds, not a copy. Adding to or removing
     * from the returned list changes this listing directly.
     */
    public List<Integer> getAppliances() {
        return appliances;
    }

    public Integer getBathRoom() {
        return bathRoom;
    }

    public Integer getBuildingAge() {
        return buildingAge;
    }

    public Integer getBuildingID() {
        return buildingID;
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

    public Integer getCaseTypeID() {
        return caseTypeID;
    }

    public Integer getDepositID() {
        return depositID;
    }

    public String getDepositOtherText() {
        return depositOtherText;
    }

    public Integer getDirLocaID() {
        return dirLocaID;
    }

    public List<Integer> getFireSafetyEquipments() {
        return fireSafetyEquipments;
    }

    /**
     * getFloorDetail can return null, unlike the getters for the initialised lists, because that
     * field has no empty default.
     */
    public List<FloorDetail> getFloorDetail() {
        return floorDetail;
    }

    public List<Integer> getFurnitures() {
        return furnitures;
    }

    public Integer getHiddenDoorNumber() {
        return hiddenDoorNumber;
    }

    /**
     * Primitive getters such as this one, getParkingCert, getRooftopAddition, getVerifiedStatus
     * and getRentID return 0 when unset, never null.
     */
    public int getHouseRegistration() {
        return houseRegistration;
    }

    public String getLandLordFirstName() {
        return landLordFirstName;
    }

    public Integer getLandLordGender() {
        return landLordGender;
    }

    public String getLandLordLastName() {
        return landLordLastName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLeaseStatus() {
        return leaseStatus;
    }

    public Integer getLevelGround() {
        return levelGround;
    }

    public Integer getLimGender() {
        return limGender;
    }

    public String getLimMoveInDate() {
        return limMoveInDate;
    }

    public Integer getLimMoveInDateNow() {
        return limMoveInDateNow;
    }

    public Integer getLimPet() {
        return limPet;
    }

    public Integer getLimPositionID() {
        return limPositionID;
    }

    public String getLimPositionOtherText() {
        return limPositionOtherText;
    }

    public Integer getLimToCook() {
        return limToCook;
    }

    public Integer getLimWithLandlord() {
        return limWithLandlord;
    }

    public List<Integer> getLivingFacilities() {
        return livingFacilities;
    }

    public Integer getLivingRoom() {
        return livingRoom;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getManageTypeID() {
        return manageTypeID;
    }

    public String getMessage() {
        return message;
    }

    public List<NewPictures> getNewPictures() {
        return newPictures;
    }

    public List<OldPictures> getOldPictures() {
        return oldPictures;
    }

    public List<Integer> getOtherFees() {
        return otherFees;
    }

    public String getOtherMemo() {
        return otherMemo;
    }

    public int getParkingCert() {
        return parkingCert;
    }

    public Integer getParkingModeID() {
        return parkingModeID;
    }

    public Integer getParkingSpace() {
        return parkingSpace;
    }

    public Integer getPartitionMaterialID() {
        return partitionMaterialID;
    }

    public String getPartitionMaterialOtherText() {
        return partitionMaterialOtherText;
    }

    public List<Pictures> getPictures() {
        return pictures;
    }

    public Integer getPriceRental() {
        return priceRental;
    }

    public List<Integer> getPublicFacilities() {
        return publicFacilities;
    }

    public Integer getPublicSquare() {
        return publicSquare;
    }

    public Integer getPurposeID() {
        return purposeID;
    }

    public Integer getRentAndSell() {
        return rentAndSell;
    }

    /**
     * Under an Expose-only Gson, this value comes only from setRentID or direct assignment, never
     * from parsing.
     */
    public long getRentID() {
        return rentID;
    }

    public Integer getRentPeriodID() {
        return rentPeriodID;
    }

    public String getRentPeriodOtherText() {
        return rentPeriodOtherText;
    }

    public Integer getRentPeriodUnitID() {
        return rentPeriodUnitID;
    }

    /**
     * The getter keeps the key's spelling and returns rentAndSellObj, which is null when the key
     * was absent.
     */
    public RentAndSellObj getRnetAndSellObj() {
        return rentAndSellObj;
    }

    public int getRooftopAddition() {
        return rooftopAddition;
    }

    public Integer getRoom() {
        return room;
    }

    public Integer getSideRoom() {
        return sideRoom;
    }

    public String getTrafficBusName() {
        return trafficBusName;
    }

    public Integer getTrafficBusTimeMinutes() {
        return trafficBusTimeMinutes;
    }

    public String getTrafficRailName() {
        return trafficRailName;
    }

    public Integer getTrafficRailTimeMinutes() {
        return trafficRailTimeMinutes;
    }

    public String getTrafficTrainName() {
        return trafficTrainName;
    }

    public Integer getTrafficTrainTimeMinutes() {
        return trafficTrainTimeMinutes;
    }

    public String getTrafficTransitName() {
        return trafficTransitName;
    }

    public Integer getTrafficTransitTimeMinutes() {
        return trafficTransitTimeMinutes;
    }

    public Integer getUpFloor() {
        return upFloor;
    }

    public Integer getUpdateReason() {
        return updateReason;
    }

    public int getVerifiedStatus() {
        return verifiedStatus;
    }

    /**
     * Setters assign the argument directly with no validation. Passing null to a boxed or String
     * field clears it, and a default Gson then leaves that key out when serializing.
     */
    public void setAddrAlley(String addrAlley) {
        this.addrAlley = addrAlley;
    }

    public void setAddrAreaID(Integer addrAreaID) {
        this.addrAreaID = addrAreaID;
    }

    public void setAddrAreaShow(String addrAreaShow) {
        this.addrAreaShow = addrAreaShow;
    }

    public void setAddrCityID(String addrCityID) {
        this.addrCityID = addrCityID;
    }

    public void setAddrCityShow(String addrCityShow) {
        this.addrCityShow = addrCityShow;
    }

    public void setAddrLane(String addrLane) {
        this.addrLane = addrLane;
    }

    public void setAddrNo(String addrNo) {
        this.addrNo = addrNo;
    }

    public void setAddrNoDash(String addrNoDash) {
        this.addrNoDash = addrNoDash;
    }

    public void setAddrRoad(String addrRoad) {
        this.addrRoad = addrRoad;
    }

    public void setAddrRoadID(String addrRoadID) {
        this.addrRoadID = addrRoadID;
    }

    public void setAddrSubAlley(String addrSubAlley) {
        this.addrSubAlley = addrSubAlley;
    }

    public void setAddrSubNo(String addrSubNo) {
        this.addrSubNo = addrSubNo;
    }

    public void setAddressFull(String addressFull) {
        this.addressFull = addressFull;
    }

    public void setAgentCompany(String agentCompany) {
        this.agentCompany = agentCompany;
    }

    public void setAgentEmail(String agentEmail) {
        this.agentEmail = agentEmail;
    }

    public void setAgentFirstName(String agentFirstName) {
        this.agentFirstName = agentFirstName;
    }

    public void setAgentGender(Integer agentGender) {
        this.agentGender = agentGender;
    }

    public void setAgentIDNumber(String agentIDNumber) {
        this.agentIDNumber = agentIDNumber;
    }

    public void setAgentLastName(String agentLastName) {
        this.agentLastName = agentLastName;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setAgentPositionID(Integer agentPositionID) {
        this.agentPositionID = agentPositionID;
    }

    public void setAgentStatement(Integer agentStatement) {
        this.agentStatement = agentStatement;
    }

    public void setAgentTelDayArea(String agentTelDayArea) {
        this.agentTelDayArea = agentTelDayArea;
    }

    public void setAgentTelDayExt(String agentTelDayExt) {
        this.agentTelDayExt = agentTelDayExt;
    }

    public void setAgentTelDayNum(String agentTelDayNum) {
        this.agentTelDayNum = agentTelDayNum;
    }

    public void setAgentTelNightArea(String agentTelNightArea) {
        this.agentTelNightArea = agentTelNightArea;
    }

    public void setAgentTelNightExt(String agentTelNightExt) {
        this.agentTelNightExt = agentTelNightExt;
    }

    public void setAgentTelNightNum(String agentTelNightNum) {
        this.agentTelNightNum = agentTelNightNum;
    }

    /**
     * List setters store the caller's list reference itself, so later changes the caller makes to
     * that list show up here. Passing null replaces the empty default with null.
     */
    public void setAppliances(List<Integer> appliances) {
        this.appliances = appliances;
    }

    public void setBathRoom(Integer bathRoom) {
        this.bathRoom = bathRoom;
    }

    public void setBuildingAge(Integer buildingAge) {
        this.buildingAge = buildingAge;
    }

    public void setBuildingID(Integer buildingID) {
        this.buildingID = buildingID;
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

    public void setCaseTypeID(Integer caseTypeID) {
        this.caseTypeID = caseTypeID;
    }

    public void setDepositID(Integer depositID) {
        this.depositID = depositID;
    }

    public void setDepositOtherText(String depositOtherText) {
        this.depositOtherText = depositOtherText;
    }

    public void setDirLocaID(Integer dirLocaID) {
        this.dirLocaID = dirLocaID;
    }

    public void setFireSafetyEquipments(List<Integer> fireSafetyEquipments) {
        this.fireSafetyEquipments = fireSafetyEquipments;
    }

    /**
     * setFloorDetail stores the reference without copying. Besides Gson and direct field access,
     * it is the only way floorDetail stops being null.
     */
    public void setFloorDetail(List<FloorDetail> floorDetail) {
        this.floorDetail = floorDetail;
    }

    public void setFurnitures(List<Integer> furnitures) {
        this.furnitures = furnitures;
    }

    public void setHiddenDoorNumber(Integer hiddenDoorNumber) {
        this.hiddenDoorNumber = hiddenDoorNumber;
    }

    /**
     * The parameter is a primitive int, so passing a null Integer throws NullPointerException
     * during unboxing, before the assignment runs.
     */
    public void setHouseRegistration(int houseRegistration) {
        this.houseRegistration = houseRegistration;
    }

    public void setLandLordFirstName(String landLordFirstName) {
        this.landLordFirstName = landLordFirstName;
    }

    public void setLandLordGender(Integer landLordGender) {
        this.landLordGender = landLordGender;
    }

    public void setLandLordLastName(String landLordLastName) {
        this.landLordLastName = landLordLastName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLeaseStatus(String leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    public void setLevelGround(Integer levelGround) {
        this.levelGround = levelGround;
    }

    public void setLimGender(Integer limGender) {
        this.limGender = limGender;
    }

    public void setLimMoveInDate(String limMoveInDate) {
        this.limMoveInDate = limMoveInDate;
    }

    public void setLimMoveInDateNow(Integer limMoveInDateNow) {
        this.limMoveInDateNow = limMoveInDateNow;
    }

    public void setLimPet(Integer limPet) {
        this.limPet = limPet;
    }

    public void setLimPositionID(Integer limPositionID) {
        this.limPositionID = limPositionID;
    }

    public void setLimPositionOtherText(String limPositionOtherText) {
        this.limPositionOtherText = limPositionOtherText;
    }

    public void setLimToCook(Integer limToCook) {
        this.limToCook = limToCook;
    }

    public void setLimWithLandlord(Integer limWithLandlord) {
        this.limWithLandlord = limWithLandlord;
    }

    public void setLivingFacilities(List<Integer> livingFacilities) {
        this.livingFacilities = livingFacilities;
    }

    public void setLivingRoom(Integer livingRoom) {
        this.livingRoom = livingRoom;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setManageTypeID(Integer manageTypeID) {
        this.manageTypeID = manageTypeID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewPictures(List<NewPictures> newPictures) {
        this.newPictures = newPictures;
    }

    public void setOldPictures(List<OldPictures> oldPictures) {
        this.oldPictures = oldPictures;
    }

    public void setOtherFees(List<Integer> otherFees) {
        this.otherFees = otherFees;
    }

    public void setOtherMemo(String otherMemo) {
        this.otherMemo = otherMemo;
    }

    public void setParkingCert(int parkingCert) {
        this.parkingCert = parkingCert;
    }

    public void setParkingModeID(Integer parkingModeID) {
        this.parkingModeID = parkingModeID;
    }

    public void setParkingSpace(Integer parkingSpace) {
        this.parkingSpace = parkingSpace;
    }

    public void setPartitionMaterialID(Integer partitionMaterialID) {
        this.partitionMaterialID = partitionMaterialID;
    }

    public void setPartitionMaterialOtherText(String partitionMaterialOtherText) {
        this.partitionMaterialOtherText = partitionMaterialOtherText;
    }

    public void setPictures(List<Pictures> pictures) {
        this.pictures = pictures;
    }

    public void setPriceRental(Integer priceRental) {
        this.priceRental = priceRental;
    }

    public void setPublicFacilities(List<Integer> publicFacilities) {
        this.publicFacilities = publicFacilities;
    }

    public void setPublicSquare(Integer publicSquare) {
        this.publicSquare = publicSquare;
    }

    public void setPurposeID(Integer purposeID) {
        this.purposeID = purposeID;
    }

    public void setRentAndSell(Integer rentAndSell) {
        this.rentAndSell = rentAndSell;
    }

    /**
     * Under an Expose-only Gson, call this on the object that fromJson returns. Each parse creates
     * a new instance, so an ID set on an earlier object does not carry over.
     */
    public void setRentID(long rentID) {
        this.rentID = rentID;
    }

    public void setRentPeriodID(Integer rentPeriodID) {
        this.rentPeriodID = rentPeriodID;
    }

    public void setRentPeriodOtherText(String rentPeriodOtherText) {
        this.rentPeriodOtherText = rentPeriodOtherText;
    }

    public void setRentPeriodUnitID(Integer rentPeriodUnitID) {
        this.rentPeriodUnitID = rentPeriodUnitID;
    }

    /**
     * The nested object is stored by reference, so changes made to it later are visible through
     * this listing.
     */
    public void setRnetAndSellObj(RentAndSellObj rentAndSellObj) {
        this.rentAndSellObj = rentAndSellObj;
    }

    public void setRooftopAddition(int rooftopAddition) {
        this.rooftopAddition = rooftopAddition;
    }

    public void setRoom(Integer room) {
        this.room = room;
    }

    public void setSideRoom(Integer sideRoom) {
        this.sideRoom = sideRoom;
    }

    public void setTrafficBusName(String trafficBusName) {
        this.trafficBusName = trafficBusName;
    }

    public void setTrafficBusTimeMinutes(Integer trafficBusTimeMinutes) {
        this.trafficBusTimeMinutes = trafficBusTimeMinutes;
    }

    public void setTrafficRailName(String trafficRailName) {
        this.trafficRailName = trafficRailName;
    }

    public void setTrafficRailTimeMinutes(Integer trafficRailTimeMinutes) {
        this.trafficRailTimeMinutes = trafficRailTimeMinutes;
    }

    public void setTrafficTrainName(String trafficTrainName) {
        this.trafficTrainName = trafficTrainName;
    }

    public void setTrafficTrainTimeMinutes(Integer trafficTrainTimeMinutes) {
        this.trafficTrainTimeMinutes = trafficTrainTimeMinutes;
    }

    public void setTrafficTransitName(String trafficTransitName) {
        this.trafficTransitName = trafficTransitName;
    }

    public void setTrafficTransitTimeMinutes(Integer trafficTransitTimeMinutes) {
        this.trafficTransitTimeMinutes = trafficTransitTimeMinutes;
    }

    public void setUpFloor(Integer upFloor) {
        this.upFloor = upFloor;
    }

    public void setUpdateReason(Integer updateReason) {
        this.updateReason = updateReason;
    }

    /**
     * verifiedStatus takes a primitive, so this setter cannot clear it to null. The smallest value
     * it can reset to is 0.
     */
    public void setVerifiedStatus(int verifiedStatus) {
        this.verifiedStatus = verifiedStatus;
    }

}
