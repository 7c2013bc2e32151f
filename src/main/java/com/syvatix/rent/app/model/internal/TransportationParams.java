/*
 * Walking-distance data for four kinds of transit stop (railway, MRT, bus and HSR), each kept as a
 * station name and a walking time in minutes. Gson maps the fields through @SerializedName keys.
 * The class also implements Android Parcelable, so an instance can travel inside a Parcel or
 * Bundle. writeToParcel and the private Parcel constructor must handle the eight fields in the
 * same order and with matching types, because a Parcel carries no field names. The public
 * constructor sets all eight values at once; there is no no-argument constructor.
 */
package com.syvatix.rent.app.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransportationParams implements Parcelable {

    @Expose
    @SerializedName("RailwayStationName")
    public String railwayStationName;

    /**
     * Minutes are plain ints, so a missing JSON key leaves the field at 0. A stored 0 therefore
     * cannot be told apart from an absent value.
     */
    @Expose
    @SerializedName("RailwayStationWalkingTimeMinutes")
    public int railwayStationWalkingTimeMinutes;

    @Expose
    @SerializedName("MRTStationName")
    public String mrtStationName;

    @Expose
    @SerializedName("MRTStationWalkingTimeMinutes")
    public int mrtStationWalkingTimeMinutes;

    @Expose
    @SerializedName("BusStationName")
    public String busStationName;

    @Expose
    @SerializedName("BusStationWalkingTimeMinutes")
    public int busStationWalkingTimeMinutes;

    @Expose
    @SerializedName("HSRStationName")
    public String hsrStationName;

    @Expose
    @SerializedName("HSRStationWalkingTimeMinutes")
    public int hsrStationWalkingTimeMinutes;

    public String getBusStationName() {
        return busStationName;
    }

    public int getBusStationWalkingTimeMinutes() {
        return busStationWalkingTimeMinutes;
    }

    public String getHsrStationName() {
        return hsrStationName;
    }

    public int getHsrStationWalkingTimeMinutes() {
        return hsrStationWalkingTimeMinutes;
    }

    public String getMrtStationName() {
        return mrtStationName;
    }

    public int getMrtStationWalkingTimeMinutes() {
        return mrtStationWalkingTimeMinutes;
    }

    public String getRailwayStationName() {
        return railwayStationName;
    }

    public int getRailwayStationWalkingTimeMinutes() {
        return railwayStationWalkingTimeMinutes;
    }

    public void setBusStationName(String busStationName) {
        this.busStationName = busStationName;
    }

    public void setBusStationWalkingTimeMinutes(int busStationWalkingTimeMinutes) {
        this.busStationWalkingTimeMinutes = busStationWalkingTimeMinutes;
    }

    public void setHsrStationName(String hsrStationName) {
        this.hsrStationName = hsrStationName;
    }

    public void setHsrStationWalkingTimeMinutes(int hsrStationWalkingTimeMinutes) {
        this.hsrStationWalkingTimeMinutes = hsrStationWalkingTimeMinutes;
    }

    public void setMrtStationName(String mrtStationName) {
        this.mrtStationName = mrtStationName;
    }

    public void setMrtStationWalkingTimeMinutes(int mrtStationWalkingTimeMinutes) {
        this.mrtStationWalkingTimeMinutes = mrtStationWalkingTimeMinutes;
    }

    public void setRailwayStationName(String railwayStationName) {
        this.railwayStationName = railwayStationName;
    }

    public void setRailwayStationWalkingTimeMinutes(int railwayStationWalkingTimeMinutes) {
        this.railwayStationWalkingTimeMinutes = railwayStationWalkingTimeMinutes;
    }

    @Override
    public String toString() {
        return "TransportationParams{" +
                "railwayStationName='" + railwayStationName + '\'' +
                ", railwayStationWalkingTimeMinutes=" + railwayStationWalkingTimeMinutes +
                ", mrtStationName='" + mrtStationName + '\'' +
                ", mrtStationWalkingTimeMinutes=" + mrtStationWalkingTimeMinutes +
                ", busStationName='" + busStationName + '\'' +
                ", busStationWalkingTimeMinutes=" + busStationWalkingTimeMinutes +
                ", hsrStationName='" + hsrStationName + '\'' +
                ", hsrStationWalkingTimeMinutes=" + hsrStationWalkingTimeMinutes +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Write order is railway, MRT, bus, HSR, each name before its minutes, and the Parcel
        // constructor reads in exactly this order. Adding, removing or swapping a write here
        // without the same change there shifts every later value; for example, the reader would
        // try to read a minutes int where a name string was written.
        dest.writeString(railwayStationName);
        dest.writeInt(railwayStationWalkingTimeMinutes);
        dest.writeString(mrtStationName);
        dest.writeInt(mrtStationWalkingTimeMinutes);
        dest.writeString(busStationName);
        dest.writeInt(busStationWalkingTimeMinutes);
        dest.writeString(hsrStationName);
        dest.writeInt(hsrStationWalkingTimeMinutes);
    }

    /**
     * Parcelable requires a public static CREATOR field. The Android framework uses it to rebuild
     * instances from a Parcel and to allocate typed arrays.
     */
    public static Parcelable.Creator<TransportationParams> CREATOR = new Parcelable.Creator<TransportationParams>() {
        @Override
        public TransportationParams createFromParcel(Parcel source) {
            // Delegates to the private constructor, which consumes the values in write order.
            return new TransportationParams(source);
        }

        @Override
        public TransportationParams[] newArray(int size) {
            // Returns an array of nulls of the requested length for the caller to fill.
            return new TransportationParams[size];
        }
    };

    /**
     * Takes each station name followed by its walking minutes, in the same railway, MRT, bus, HSR
     * order used for parceling.
     */
    public TransportationParams(String railwayStationName,
                                int railwayStationWalkingTimeMinutes,
                                String mrtStationName,
                                int mrtStationWalkingTimeMinutes,
                                String busStationName,
                                int busStationWalkingTimeMinutes,
                                String hsrStationName,
                                int hsrStationWalkingTimeMinutes)
    {
        this.railwayStationName = railwayStationName;
        this.railwayStationWalkingTimeMinutes = railwayStationWalkingTimeMinutes;
        this.mrtStationName = mrtStationName;
        this.mrtStationWalkingTimeMinutes = mrtStationWalkingTimeMinutes;
        this.busStationName = busStationName;
        this.busStationWalkingTimeMinutes = busStationWalkingTimeMinutes;
        this.hsrStationName = hsrStationName;
        this.hsrStationWalkingTimeMinutes = hsrStationWalkingTimeMinutes;
    }

    private TransportationParams(Parcel in)
    {
        // Each read mirrors writeToParcel field by field: string, int, string, int, and so on for
        // the four station kinds.
        railwayStationName = in.readString();
        railwayStationWalkingTimeMinutes = in.readInt();
        mrtStationName = in.readString();
        mrtStationWalkingTimeMinutes = in.readInt();
        busStationName = in.readString();
        busStationWalkingTimeMinutes = in.readInt();
        hsrStationName = in.readString();
        hsrStationWalkingTimeMinutes = in.readInt();
    }

}
