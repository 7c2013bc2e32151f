/*
 * Serializable holder for three whole numbers that Gson reads from the Floor, FloorDash and Room
 * keys, with plain getters and setters over public fields.
 */
package com.syvatix.rent.app.model.gson.landlord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FloorDetail implements Serializable {

    /**
     * Primitive int fields, so a missing key leaves 0, and an absent value cannot be told apart
     * from a real zero.
     */
    @SerializedName("Floor")
    @Expose
    public int floor;

    @SerializedName("FloorDash")
    @Expose
    public int floorDash;

    @SerializedName("Room")
    @Expose
    public int room;

    public int getFloor() {

        return floor;
    }

    public int getFloorDash() {

        return floorDash;
    }

    public int getRoom() {

        return room;
    }

    public void setFloor(int floor) {

        this.floor = floor;
    }

    public void setFloorDash(int floorDash) {

        this.floorDash = floorDash;
    }

    public void setRoom(int room) {

        this.room = room;
    }
}
