package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where the rental map starts before the user's location or a house is known: the middle of
 * Taiwan, which the map's opening zoom of 7.5 shows whole.
 */
public class MapDefaults {
    public static final LatLng DEFAULT_CENTER = new LatLng(23.6978, 120.9605);
}
