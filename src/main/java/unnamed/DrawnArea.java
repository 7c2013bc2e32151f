package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The polygon the user drew on the map with a finger, closed from the last point back to the
 * first. Houses are shown only when their position lies inside it.
 */
public class DrawnArea {
    public final List<LatLng> points;

    private DrawnArea(List<LatLng> points) {
        this.points = Collections.unmodifiableList(points);
    }

    /**
     * Points on the edge count as inside; fewer than three points enclose nothing.
     */
    public boolean contains(GeoPoint point) {
        if (points.size() < 3) {
            return false;
        }
        LatLng target = new LatLng(point.latitude, point.longitude);
        return PolyUtil.containsLocation(target, points, false)
                || PolyUtil.isLocationOnEdge(target, points, false);
    }

    public static class Builder {
        private final List<LatLng> points = new ArrayList<>();

        public Builder addPoint(GeoPoint point) {
            points.add(new LatLng(point.latitude, point.longitude));
            return this;
        }

        public DrawnArea build() {
            return new DrawnArea(new ArrayList<>(points));
        }
    }
}
