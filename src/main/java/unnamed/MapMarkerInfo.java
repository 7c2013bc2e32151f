/*
 * Map marker data for clustering: a position plus title and snippet text.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public interface MapMarkerInfo extends ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
