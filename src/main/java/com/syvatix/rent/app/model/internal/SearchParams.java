/*
 * Search criteria extended with the UI state of three range bars (price, layout and ground level),
 * each stored as a left and right index pair, plus an on flag for the price bar. The added fields
 * carry @Expose and have no @SerializedName, so Gson uses the field names themselves as JSON keys.
 * Gson also walks the fields inherited from SearchCriteriaBaseObject when it handles an instance.
 */
package com.syvatix.rent.app.model.internal;

import com.google.gson.annotations.Expose;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaBaseObject;

public class SearchParams extends SearchCriteriaBaseObject {

    /**
     * Index values are longs, stored exactly as set. Nothing in this class checks that a left
     * index stays at or below its right index, so callers must keep each pair consistent.
     */
    @Expose
    public long PriceRangeBarLeftIndex;
    @Expose
    public long PriceRangeBarRightIndex;
    /**
     * A new instance starts with this flag false and every index at 0.
     */
    @Expose
    public boolean PriceRangeBarStateLightOn;
    @Expose
    public long LayoutRangeBarLeftIndex;
    @Expose
    public long LayoutRangeBarRightIndex;
    @Expose
    public long GroundLevelRangeBarLeftIndex;
    @Expose
    public long GroundLevelRangeBarRightIndex;

    public long getGroundLevelRangeBarLeftIndex()
    {
        return GroundLevelRangeBarLeftIndex;
    }

    public long getGroundLevelRangeBarRightIndex()
    {
        return GroundLevelRangeBarRightIndex;
    }

    public long getLayoutRangeBarLeftIndex()
    {
        return LayoutRangeBarLeftIndex;
    }

    public long getLayoutRangeBarRightIndex()
    {
        return LayoutRangeBarRightIndex;
    }

    public long getPriceRangeBarLeftIndex() { return PriceRangeBarLeftIndex; }

    public long getPriceRangeBarRightIndex()
    {
        return PriceRangeBarRightIndex;
    }

    /**
     * The boolean getter uses the is prefix, following bean naming for a boolean property.
     */
    public boolean isPriceRangeBarStateLightOn() { return PriceRangeBarStateLightOn; }

    public void setGroundLevelRangeBarLeftIndex(long groundLevelRangeBarLeftIndex)
    {
        GroundLevelRangeBarLeftIndex = groundLevelRangeBarLeftIndex;
    }

    public void setGroundLevelRangeBarRightIndex(long groundLevelRangeBarRightIndex)
    {
        GroundLevelRangeBarRightIndex = groundLevelRangeBarRightIndex;
    }

    public void setLayoutRangeBarLeftIndex(long layoutRangeBarLeftIndex)
    {
        LayoutRangeBarLeftIndex = layoutRangeBarLeftIndex;
    }

    public void setLayoutRangeBarRightIndex(long layoutRangeBarRightIndex)
    {
        LayoutRangeBarRightIndex = layoutRangeBarRightIndex;
    }

    public void setPriceRangeBarLeftIndex(long priceRangeBarLeftIndex)
    {
        PriceRangeBarLeftIndex = priceRangeBarLeftIndex;
    }

    public void setPriceRangeBarRightIndex(long priceRangeBarRightIndex)
    {
        PriceRangeBarRightIndex = priceRangeBarRightIndex;
    }

    public void setPriceRangeBarStateLightOn(boolean state)
    {
        PriceRangeBarStateLightOn = state;
    }

}
