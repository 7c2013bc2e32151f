package unnamed;

/**
 * The search form's starting filters: the whole range of each bar (thumbs at its first and last
 * index of the RentalFormOptions thresholds), with the price bar lit.
 */
public class SearchDefaults {
    public enum RangeBarState {
        LIGHT_ON, LIGHT_OFF
    }

    public static final int PRICE_RIGHT_INDEX = RentalFormOptions.priceThresholds.length - 1;
    public static final int PRICE_LOW = RentalFormOptions.priceThresholds[0];
    public static final int PRICE_HIGH = RentalFormOptions.priceThresholds[PRICE_RIGHT_INDEX];
    public static final RangeBarState PRICE_RANGE_STATE = RangeBarState.LIGHT_ON;

    public static final int LAYOUT_RIGHT_INDEX = RentalFormOptions.ratingLevels.length - 1;
    public static final int ROOM_LOW = RentalFormOptions.ratingLevels[0];
    public static final int ROOM_HIGH = RentalFormOptions.ratingLevels[LAYOUT_RIGHT_INDEX];

    public static final int GROUND_LEVEL_RIGHT_INDEX = RentalFormOptions.distanceThresholds.length - 1;
    public static final int PIN_LOW = RentalFormOptions.distanceThresholds[0];
    public static final int PIN_HIGH = RentalFormOptions.distanceThresholds[GROUND_LEVEL_RIGHT_INDEX];
}
