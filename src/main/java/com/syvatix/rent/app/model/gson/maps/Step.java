/*
 * Holds one step of a route as Gson reads it from JSON: five nested objects (distance, duration,
 * end and start locations, polyline) and three strings. Snake_case keys such as end_location and
 * travel_mode are mapped to camelCase fields by @SerializedName, while distance, duration,
 * maneuver and polyline bind under their own field names. Each field is public and also has a
 * plain getter and setter over the same storage, so callers may use either form.
 */
package com.syvatix.rent.app.model.gson.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Step {

    @Expose
    public Distance_ distance;
    @Expose
    public Duration_ duration;
    /**
     * A response without end_location leaves this null, so code reading the end point must check
     * it first.
     */
    @SerializedName("end_location")
    @Expose
    public EndLocation_ endLocation;
    /**
     * Kept as the raw string from the response; nothing here strips or parses markup.
     */
    @SerializedName("html_instructions")
    @Expose
    public String htmlInstructions;
    /**
     * A step without a "maneuver" key leaves this null.
     */
    @Expose
    public String maneuver;
    @Expose
    public Polyline polyline;
    @SerializedName("start_location")
    @Expose
    public StartLocation_ startLocation;
    /**
     * Plain String rather than an enum, so any value the JSON carries is accepted unchecked.
     */
    @SerializedName("travel_mode")
    @Expose
    public String travelMode;

    /**
     * 
     * @return
     *     The distance
     */
    public Distance_ getDistance() {
        // Returns the stored object itself, not a copy, so changes made through it show in this
        // step.
        return distance;
    }

    /**
     * 
     * @return
     *     The duration
     */
    public Duration_ getDuration() {
        return duration;
    }

    /**
     * 
     * @return
     *     The endLocation
     */
    public EndLocation_ getEndLocation() {
        return endLocation;
    }

    /**
     * 
     * @return
     *     The htmlInstructions
     */
    public String getHtmlInstructions() {
        return htmlInstructions;
    }

    /**
     * 
     * @return
     *     The maneuver
     */
    public String getManeuver() {
        return maneuver;
    }

    /**
     * 
     * @return
     *     The polyline
     */
    public Polyline getPolyline() {
        return polyline;
    }

    /**
     * 
     * @return
     *     The startLocation
     */
    public StartLocation_ getStartLocation() {
        return startLocation;
    }

    /**
     * 
     * @return
     *     The travelMode
     */
    public String getTravelMode() {
        return travelMode;
    }

    /**
     * 
     * @param distance
     *     The distance
     */
    public void setDistance(Distance_ distance) {
        this.distance = distance;
    }

    /**
     * 
     * @param duration
     *     The duration
     */
    public void setDuration(Duration_ duration) {
        this.duration = duration;
    }

    /**
     * 
     * @param endLocation
     *     The end_location
     */
    public void setEndLocation(EndLocation_ endLocation) {
        // Replaces the reference only; the previous end location object is not modified.
        this.endLocation = endLocation;
    }

    /**
     * 
     * @param htmlInstructions
     *     The html_instructions
     */
    public void setHtmlInstructions(String htmlInstructions) {
        this.htmlInstructions = htmlInstructions;
    }

    /**
     * 
     * @param maneuver
     *     The maneuver
     */
    public void setManeuver(String maneuver) {
        this.maneuver = maneuver;
    }

    /**
     * 
     * @param polyline
     *     The polyline
     */
    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    /**
     * 
     * @param startLocation
     *     The start_location
     */
    public void setStartLocation(StartLocation_ startLocation) {
        this.startLocation = startLocation;
    }

    /**
     * 
     * @param travelMode
     *     The travel_mode
     */
    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }

}
