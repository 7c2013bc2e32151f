/*
 * Gson binding for one entry in a list of rental results. @SerializedName maps capitalized JSON
 * keys such as CaseName or RentID onto camel-case fields. The getters and setters only read and
 * assign those public fields. HousesForRent holds a list of these objects.
 */
package com.syvatix.rent.app.model.gson.tenant.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HouseForRent {

	/**
	 * String fields such as this one become null when their key is absent or null in the payload.
	 */
	@Expose
	@SerializedName("Picture")
	public String picture;
	@Expose
	@SerializedName("CaseName")
	public String caseName;
	/**
	 * Primitive double, so Gson leaves it at 0.0 when the Latitude key is missing, and a missing
	 * coordinate reads the same as a real 0.0; Longitude and LevelGround behave the same way.
	 */
	@Expose
	@SerializedName("Latitude")
	public double latitude;
	@Expose
	@SerializedName("AddressShow")
	public String addressShow;
	@Expose
	@SerializedName("LayoutShow")
	public String layoutShow;
	@Expose
	@SerializedName("LevelGround")
	public double levelGround;
	@Expose
	@SerializedName("CaseNumber")
	public String caseNumber;
	/**
	 * Parsed as a long, so an integral JSON number or a numeric string binds. A fractional value
	 * such as 12.5 makes Gson reject the whole object with a syntax exception. Flag and
	 * PriceRental follow the same rule, and all three read 0 when their key is absent.
	 */
	@Expose
	@SerializedName("RentID")
	public long rentID;
	@Expose
	@SerializedName("Longitude")
	public double longitude;
	@Expose
	@SerializedName("Flag")
	public long flag;
	@Expose
	@SerializedName("CaseTypeShow")
	public String caseTypeShow;

	@Expose
	@SerializedName("PriceRental")
	public long priceRental;
	@Expose
	@SerializedName("Memo")
	public String memo;

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getCaseName() {
		return caseName;
	}

	public void setCaseName(String caseName) {
		this.caseName = caseName;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getAddressShow() {
		return addressShow;
	}

	public void setAddressShow(String addressShow) {
		this.addressShow = addressShow;
	}

	public String getLayoutShow() {
		return layoutShow;
	}

	public void setLayoutShow(String layoutShow) {
		this.layoutShow = layoutShow;
	}

	public double getLevelGround() {
		return levelGround;
	}

	public void setLevelGround(double levelGround) {
		this.levelGround = levelGround;
	}

	public String getCaseNumber() {
		return caseNumber;
	}

	public void setCaseNumber(String caseNumber) {
		this.caseNumber = caseNumber;
	}

	public long getRentID() {
		return rentID;
	}

	public void setRentID(long rentID) {
		this.rentID = rentID;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public long getFlag() {
		return flag;
	}

	public void setFlag(long flag) {
		this.flag = flag;
	}

	public String getCaseTypeShow() {
		return caseTypeShow;
	}

	public void setCaseTypeShow(String caseTypeShow) {
		this.caseTypeShow = caseTypeShow;
	}

	public long getPriceRental() {
		return priceRental;
	}

	public void setPriceRental(long priceRental) {
		this.priceRental = priceRental;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
