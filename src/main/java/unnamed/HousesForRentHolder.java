/*
 * Wraps one HousesForRent value in an object that exposes it through a public field and a getter.
 */
package unnamed;

import com.syvatix.rent.app.model.gson.tenant.houses.HousesForRent;

public class HousesForRentHolder {
    public HousesForRent housesForRent;

    public HousesForRentHolder(HousesForRent housesForRent){
        this.housesForRent=housesForRent;
    }

    public HousesForRent getHousesForRent() {
        return housesForRent;
    }
}
