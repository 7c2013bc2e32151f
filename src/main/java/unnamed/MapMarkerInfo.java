package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface MapMarkerInfo {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
