package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Locale;

/**
 * Coordinates as the web services take them, and boxes around a point.
 */
public class LatLngFormatter {

    /**
     * "lat,lng" with a dot as the decimal mark whatever the locale, e.g. "25.033,121.5654".
     */
    public static String format(LatLng latLng) {
        return String.format(Locale.US, "%s,%s", latLng.latitude, latLng.longitude);
    }

    /**
     * The box whose north-east corner is center moved by (neLatOffset, neLngOffset) and whose
     * south-west corner is center moved by (swLatOffset, swLngOffset), in degrees.
     */
    public static LatLngBounds toBounds(LatLng center, double neLatOffset, double neLngOffset,
                                        double swLatOffset, double swLngOffset) {
        LatLng northeast = new LatLng(center.latitude + neLatOffset, center.longitude + neLngOffset);
        LatLng southwest = new LatLng(center.latitude + swLatOffset, center.longitude + swLngOffset);
        return new LatLngBounds(southwest, northeast);
    }
}
