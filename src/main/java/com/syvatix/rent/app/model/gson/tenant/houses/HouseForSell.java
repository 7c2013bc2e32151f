/*
 * Gson binding for a sale listing nested inside HouseForRentDetail. Its fields carry @Expose but
 * no @SerializedName, so under Gson's default naming policy each JSON key must match the
 * capitalized Java field name exactly, such as HFID or LevelGroundShow. The getters and setters
 * only read and assign those fields.
 */
package com.syvatix.rent.app.model.gson.tenant.houses;

import com.google.gson.annotations.Expose;

public class HouseForSell {

    @Expose
    public String LevelGroundShow;
    @Expose
    public long Price;

    public String getAddressShow() {
        return AddressShow;
    }

    public String getCaseName() {
        return CaseName;
    }

    public long getHFID() {
        return HFID;
    }

    public String getLayoutShow() {
        return LayoutShow;
    }

    public String getLevelGroundShow() {
        return LevelGroundShow;
    }

    public String getMobileURL() {
        return MobileURL;
    }

    public String getPicture() {
        return Picture;
    }

    public long getPrice() {
        return Price;
    }

    /**
     * Parameter names are lower camel case, so the bare field name on the left refers to the
     * field. setHFID needs this. because its parameter shares the field's name.
     */
    public void setAddressShow(String addressShow) {
        AddressShow = addressShow;
    }

    public void setCaseName(String caseName) {
        CaseName = caseName;
    }

    public void setHFID(long HFID) {
        this.HFID = HFID;
    }

    public void setLayoutShow(String layoutShow) {
        LayoutShow = layoutShow;
    }

    public void setLevelGroundShow(String levelGroundShow) {
        LevelGroundShow = levelGroundShow;
    }

    public void setMobileURL(String mobileURL) {
        MobileURL = mobileURL;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public void setPrice(long price) {
        Price = price;
    }

    @Expose
    public String AddressShow;
    @Expose
    public String CaseName;
    @Expose
    public long HFID;
    @Expose
    public String LayoutShow;
	@Expose
	public String MobileURL;
	@Expose
	public String Picture;

}
