package unnamed;

import com.syvatix.rent.app.model.gson.tenant.houses.HousesForRent;

/**
 * A page of houses the list loaded, shared with the map so it can place them too.
 */
public class HousesForRentLoadedEvent {
    public final HousesForRent houses;

    public HousesForRentLoadedEvent(HousesForRent houses) {
        this.houses = houses;
    }

    public HousesForRent getHouses() {
        return houses;
    }
}
