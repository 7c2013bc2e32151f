package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRent;

/**
 * One house on the rental map. The cluster manager places it at its position, and the renderer
 * draws it as a price tag.
 */
public class HouseClusterItem implements MapMarkerInfo {
    public final LatLng mPosition;
    public final HouseForRent mHouse;

    public HouseClusterItem(LatLng position, HouseForRent house) {
        mPosition = position;
        mHouse = house;
    }

    public HouseForRent getHouse() {
        return mHouse;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mHouse.getCaseName();
    }

    @Override
    public String getSnippet() {
        return mHouse.getAddressShow();
    }
}
