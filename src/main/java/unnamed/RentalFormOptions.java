/*
 * Fixed lookup tables for a rental listing form. There are six option groups (bills, facilities,
 * safety, appliances, furniture, nearby places), and each has three maps. A group's CheckBoxLabels
 * map turns a check box view ID into a string resource, its Codes map turns that string resource
 * into a numeric option code, and its Labels map turns a code back into the string resource. The
 * static block fills every map once, when the class is first initialized. Four int arrays and a
 * small nested enum sit beside the maps.
 */
package unnamed;

import com.syvatix.rent.app.R;

import java.util.HashMap;

public class RentalFormOptions
{
    /**
     * Unlike the other maps, this one is created at its declaration. Field initializers and static
     * blocks run in textual order, so the map already exists when the static block puts entries
     * into it.
     */
    public static HashMap<Integer, Integer> billTypeCodes = new HashMap<>();
    /**
     * Inverse of billTypeCodes, from bill code 1..6 to the string resource for it. Both maps must
     * change together, or a lookup in one direction stops finding its entry.
     */
    public static HashMap<Integer, Integer> billTypeLabels;
    /**
     * Maps a check box view ID to a bill string resource. Chaining it with billTypeCodes turns a
     * ticked box into a code: checkBox_row_2_column_1 gives the electric bill string, and
     * billTypeCodes maps that to 3.
     */
    public static HashMap<Integer, Integer> billCheckBoxLabels;

    /**
     * Facility codes start again at 1, so they overlap bill codes 1..3. A code alone does not say
     * which group it came from, so the caller must pick the map of the right group.
     */
    public static HashMap<Integer, Integer> facilityCodes;
    public static HashMap<Integer, Integer> facilityLabels;
    public static HashMap<Integer, Integer> facilityCheckBoxLabels;

    /**
     * Safety codes 4..7 follow the facility codes 1..3. Appliances, furniture and nearby places
     * carry on up to 36, so these five groups share one range with no repeated code.
     */
    public static HashMap<Integer, Integer> safetyCodes;
    public static HashMap<Integer, Integer> safetyLabels;
    public static HashMap<Integer, Integer> safetyCheckBoxLabels;

    /**
     * Appliances are the largest group, with fifteen codes from 8 through 22.
     */
    public static HashMap<Integer, Integer> applianceCodes;
    public static HashMap<Integer, Integer> applianceLabels;
    public static HashMap<Integer, Integer> applianceCheckBoxLabels;

    /**
     * Furniture codes run from 23 through 28.
     */
    public static HashMap<Integer, Integer> furnitureCodes;
    public static HashMap<Integer, Integer> furnitureLabels;
    public static HashMap<Integer, Integer> furnitureCheckBoxLabels;

    /**
     * Nearby place codes run from 29 through 36, the top of the shared range.
     */
    public static HashMap<Integer, Integer> nearbyPlaceCodes;
    public static HashMap<Integer, Integer> nearbyPlaceLabels;
    public static HashMap<Integer, Integer> nearbyPlaceCheckBoxLabels;

    /**
     * Index 0 holds -1 and the rest count up from 0 to 11, so for i from 1 to 12 the entry is i -
     * 1. final fixes only the array reference; any caller can still overwrite its elements.
     */
    public static final int[] categoryCodes = new int[]
            {
                    -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
            };

    /**
     * Six ascending values in steps of 5000 from 10000 to 25000, plus 0 and 999999999. The largest
     * still fits in an int, whose maximum is 2147483647.
     */
    public static final int[] priceThresholds = new int[]
            {
                    0, 10000, 15000, 20000, 25000, 999999999
            };

    /**
     * Entries 0 through 5 are followed by a trailing -1, so the array is not sorted as a whole and
     * Arrays.binarySearch over all of it gives no valid result.
     */
    public static final int[] ratingLevels = new int[]
            {
                    0, 1, 2, 3, 4, 5, -1
            };

    /**
     * Same shape as ratingLevels: ascending steps of 10 from 0 to 50, then a trailing -1 that
     * breaks the order.
     */
    public static final int[] distanceThresholds = new int[]
            {
                    0, 10, 20, 30, 40, 50,  -1
            };

    /**
     * Nested enums are implicitly static, so callers reach this one as
     * RentalFormOptions.LocationType without an outer instance.
     */
    public static enum LocationType
    {
        School, CommunityBuilding;
    }

    /**
     * Runs once, during class initialization, so no caller can read these maps before they are
     * filled. Each group is built in the same order: Codes, then Labels, then CheckBoxLabels.
     */
    static
    {
        // Keys are string resource IDs and values are bill codes. The same resources appear as the
        // values of billTypeLabels.
        billTypeCodes.put(R.string.button_maintenance_bill, 1);
        billTypeCodes.put(R.string.button_water_bill, 2);
        billTypeCodes.put(R.string.button_electric_bill, 3);
        billTypeCodes.put(R.string.button_gas_bill, 4);
        billTypeCodes.put(R.string.button_parking_space_bill, 5);
        billTypeCodes.put(R.string.button_other_bill, 6);

        // Each Labels map must be the exact inverse of its Codes map. Adding an option therefore
        // takes one put in each of the three maps of its group.
        billTypeLabels = new HashMap<>();
        billTypeLabels.put(1, R.string.button_maintenance_bill);
        billTypeLabels.put(2, R.string.button_water_bill);
        billTypeLabels.put(3, R.string.button_electric_bill);
        billTypeLabels.put(4, R.string.button_gas_bill);
        billTypeLabels.put(5, R.string.button_parking_space_bill);
        billTypeLabels.put(6, R.string.button_other_bill);

        // Six boxes fill a two-column grid row by row, so box n maps to code n: row 3 column 2 is
        // box 6 and gives 6.
        billCheckBoxLabels = new HashMap<>();
        billCheckBoxLabels.put(R.id.checkBox_row_1_column_1, R.string.button_maintenance_bill);
        billCheckBoxLabels.put(R.id.checkBox_row_1_column_2, R.string.button_water_bill);
        billCheckBoxLabels.put(R.id.checkBox_row_2_column_1, R.string.button_electric_bill);
        billCheckBoxLabels.put(R.id.checkBox_row_2_column_2, R.string.button_gas_bill);
        billCheckBoxLabels.put(R.id.checkBox_row_3_column_1, R.string.button_parking_space_bill);
        billCheckBoxLabels.put(R.id.checkBox_row_3_column_2, R.string.button_other_bill);


        facilityCodes = new HashMap<>();
        facilityCodes.put(R.string.button_elevator, 1);
        facilityCodes.put(R.string.button_public_balcony, 2);
        facilityCodes.put(R.string.button_leisure_facilities, 3);

        facilityLabels = new HashMap<>();
        facilityLabels.put(1, R.string.button_elevator);
        facilityLabels.put(2, R.string.button_public_balcony);
        facilityLabels.put(3, R.string.button_leisure_facilities);

        // The same check box IDs are reused in every group's CheckBoxLabels map. Each map is only
        // meaningful for the layout of its own group, and a lookup in another group's map returns
        // a different option. Here box n maps to code n, up to box 3.
        facilityCheckBoxLabels = new HashMap<>();
        facilityCheckBoxLabels.put(R.id.checkBox_row_1_column_1, R.string.button_elevator);
        facilityCheckBoxLabels.put(R.id.checkBox_row_1_column_2, R.string.button_public_balcony);
        facilityCheckBoxLabels.put(R.id.checkBox_row_2_column_1, R.string.button_leisure_facilities);


        safetyCodes = new HashMap<>();
        safetyCodes.put(R.string.button_fire_extinguisher, 4);
        safetyCodes.put(R.string.button_escape_sling, 5);
        safetyCodes.put(R.string.button_emergency_light, 6);
        safetyCodes.put(R.string.button_monitoring_system, 7);

        safetyLabels = new HashMap<>();
        safetyLabels.put(4, R.string.button_fire_extinguisher);
        safetyLabels.put(5, R.string.button_escape_sling);
        safetyLabels.put(6, R.string.button_emergency_light);
        safetyLabels.put(7, R.string.button_monitoring_system);

        // Box n, counted row by row, maps to code n + 3: row 2 column 2 is box 4 and gives 7.
        safetyCheckBoxLabels = new HashMap<>();
        safetyCheckBoxLabels.put(R.id.checkBox_row_1_column_1, R.string.button_fire_extinguisher);
        safetyCheckBoxLabels.put(R.id.checkBox_row_1_column_2, R.string.button_escape_sling);
        safetyCheckBoxLabels.put(R.id.checkBox_row_2_column_1, R.string.button_emergency_light);
        safetyCheckBoxLabels.put(R.id.checkBox_row_2_column_2, R.string.button_monitoring_system);


        applianceCodes = new HashMap<>();
        applianceCodes.put(R.string.button_water_heater, 8);
        applianceCodes.put(R.string.button_natural_gas, 9);
        applianceCodes.put(R.string.button_cloth_washer, 10);
        applianceCodes.put(R.string.button_de_hydrating_machine, 11);
        applianceCodes.put(R.string.button_tumble, 12);
        applianceCodes.put(R.string.button_drinking_fountain, 13);
        applianceCodes.put(R.string.button_microwave_oven, 14);
        applianceCodes.put(R.string.button_induction_cooker, 15);
        applianceCodes.put(R.string.button_gas_stove, 16);
        applianceCodes.put(R.string.button_broadband_internet, 17);
        applianceCodes.put(R.string.button_cable_channel, 18);
        applianceCodes.put(R.string.button_telephone, 19);
        applianceCodes.put(R.string.button_television, 20);
        applianceCodes.put(R.string.button_refrigerator, 21);
        applianceCodes.put(R.string.button_air_conditioner, 22);

        applianceLabels = new HashMap<>();
        applianceLabels.put(8, R.string.button_water_heater);
        applianceLabels.put(9, R.string.button_natural_gas);
        applianceLabels.put(10, R.string.button_cloth_washer);
        applianceLabels.put(11, R.string.button_de_hydrating_machine);
        applianceLabels.put(12, R.string.button_tumble);
        applianceLabels.put(13, R.string.button_drinking_fountain);
        applianceLabels.put(14, R.string.button_microwave_oven);
        applianceLabels.put(15, R.string.button_induction_cooker);
        applianceLabels.put(16, R.string.button_gas_stove);
        applianceLabels.put(17, R.string.button_broadband_internet);
        applianceLabels.put(18, R.string.button_cable_channel);
        applianceLabels.put(19, R.string.button_telephone);
        applianceLabels.put(20, R.string.button_television);
        applianceLabels.put(21, R.string.button_refrigerator);
        applianceLabels.put(22, R.string.button_air_conditioner);

        // Box n, counted row by row, maps to code n + 7: row 4 column 1 is box 7 and gives 14.
        applianceCheckBoxLabels = new HashMap<>();
        applianceCheckBoxLabels.put(R.id.checkBox_row_1_column_1, R.string.button_water_heater);
        applianceCheckBoxLabels.put(R.id.checkBox_row_1_column_2, R.string.button_natural_gas);
        applianceCheckBoxLabels.put(R.id.checkBox_row_2_column_1, R.string.button_cloth_washer);
        applianceCheckBoxLabels.put(R.id.checkBox_row_2_column_2, R.string.button_de_hydrating_machine);
        applianceCheckBoxLabels.put(R.id.checkBox_row_3_column_1, R.string.button_tumble);
        applianceCheckBoxLabels.put(R.id.checkBox_row_3_column_2, R.string.button_drinking_fountain);
        applianceCheckBoxLabels.put(R.id.checkBox_row_4_column_1, R.string.button_microwave_oven);
        applianceCheckBoxLabels.put(R.id.checkBox_row_4_column_2, R.string.button_induction_cooker);
        applianceCheckBoxLabels.put(R.id.checkBox_row_5_column_1, R.string.button_gas_stove);
        applianceCheckBoxLabels.put(R.id.checkBox_row_5_column_2, R.string.button_broadband_internet);
        applianceCheckBoxLabels.put(R.id.checkBox_row_6_column_1, R.string.button_cable_channel);
        applianceCheckBoxLabels.put(R.id.checkBox_row_6_column_2, R.string.button_telephone);
        applianceCheckBoxLabels.put(R.id.checkBox_row_7_column_1, R.string.button_television);
        applianceCheckBoxLabels.put(R.id.checkBox_row_7_column_2, R.string.button_refrigerator);
        // Fifteen items leave row 8 with only column 1. There is no entry for
        // checkBox_row_8_column_2, so HashMap.get returns null for that ID.
        applianceCheckBoxLabels.put(R.id.checkBox_row_8_column_1, R.string.button_air_conditioner);


        furnitureCodes = new HashMap<>();
        furnitureCodes.put(R.string.button_desk, 23);
        furnitureCodes.put(R.string.button_book_shelf, 24);
        furnitureCodes.put(R.string.button_chair, 25);
        furnitureCodes.put(R.string.button_wardrobe, 26);
        furnitureCodes.put(R.string.button_single_bed, 27);
        furnitureCodes.put(R.string.button_twin_size_bed, 28);

        furnitureLabels = new HashMap<>();
        furnitureLabels.put(23, R.string.button_desk);
        furnitureLabels.put(24, R.string.button_book_shelf);
        furnitureLabels.put(25, R.string.button_chair);
        furnitureLabels.put(26, R.string.button_wardrobe);
        furnitureLabels.put(27, R.string.button_single_bed);
        furnitureLabels.put(28, R.string.button_twin_size_bed);

        // Box n maps to code n + 22: row 3 column 2 is box 6 and gives 28.
        furnitureCheckBoxLabels = new HashMap<>();
        furnitureCheckBoxLabels.put(R.id.checkBox_row_1_column_1, R.string.button_desk);
        furnitureCheckBoxLabels.put(R.id.checkBox_row_1_column_2, R.string.button_book_shelf);
        furnitureCheckBoxLabels.put(R.id.checkBox_row_2_column_1, R.string.button_chair);
        furnitureCheckBoxLabels.put(R.id.checkBox_row_2_column_2, R.string.button_wardrobe);
        furnitureCheckBoxLabels.put(R.id.checkBox_row_3_column_1, R.string.button_single_bed);
        furnitureCheckBoxLabels.put(R.id.checkBox_row_3_column_2, R.string.button_twin_size_bed);


        nearbyPlaceCodes = new HashMap<>();
        nearbyPlaceCodes.put(R.string.button_department_store, 29);
        nearbyPlaceCodes.put(R.string.button_convenient_store, 30);
        nearbyPlaceCodes.put(R.string.button_traditional_market, 31);
        nearbyPlaceCodes.put(R.string.button_night_market, 32);
        nearbyPlaceCodes.put(R.string.button_park_and_green_area, 33);
        nearbyPlaceCodes.put(R.string.button_school, 34);
        nearbyPlaceCodes.put(R.string.button_medical_institution, 35);
        nearbyPlaceCodes.put(R.string.button_police_office, 36);

        nearbyPlaceLabels = new HashMap<>();
        nearbyPlaceLabels.put(29, R.string.button_department_store);
        nearbyPlaceLabels.put(30, R.string.button_convenient_store);
        nearbyPlaceLabels.put(31, R.string.button_traditional_market);
        nearbyPlaceLabels.put(32, R.string.button_night_market);
        nearbyPlaceLabels.put(33, R.string.button_park_and_green_area);
        nearbyPlaceLabels.put(34, R.string.button_school);
        nearbyPlaceLabels.put(35, R.string.button_medical_institution);
        nearbyPlaceLabels.put(36, R.string.button_police_office);

        // Box n maps to code n + 28: row 4 column 2 is box 8 and gives 36, the highest code in any
        // group.
        nearbyPlaceCheckBoxLabels = new HashMap<>();
        nearbyPlaceCheckBoxLabels.put(R.id.checkBox_row_1_column_1, R.string.button_department_store);
        nearbyPlaceCheckBoxLabels.put(R.id.checkBox_row_1_column_2, R.string.button_convenient_store);
        nearbyPlaceCheckBoxLabels.put(R.id.checkBox_row_2_column_1, R.string.button_traditional_market);
        nearbyPlaceCheckBoxLabels.put(R.id.checkBox_row_2_column_2, R.string.button_night_market);
        nearbyPlaceCheckBoxLabels.put(R.id.checkBox_row_3_column_1, R.string.button_park_and_green_area);
        nearbyPlaceCheckBoxLabels.put(R.id.checkBox_row_3_column_2, R.string.button_school);
        nearbyPlaceCheckBoxLabels.put(R.id.checkBox_row_4_column_1, R.string.button_medical_institution);
        nearbyPlaceCheckBoxLabels.put(R.id.checkBox_row_4_column_2, R.string.button_police_office);
    }
}
