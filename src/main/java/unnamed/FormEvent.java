package unnamed;

import com.syvatix.rent.app.model.gson.landlord.RentalData;

/**
 * Posted by the new-house steps to LandlordNewHouseActivity. Type 0 asks to advance, type 1 reports
 * the step now shown (with the indices of its neighbours, -1 for none), type 2 submits rentalData.
 */
public class FormEvent {
    public int type;
    public int previousIndex = -1;
    public int currentIndex = -1;
    public int nextIndex = -1;
    public RentalData rentalData;

    public FormEvent(int type) {
        this.type = type;
    }

    public FormEvent(int type, int previousIndex, int currentIndex, int nextIndex) {
        this.type = type;
        this.previousIndex = previousIndex;
        this.currentIndex = currentIndex;
        this.nextIndex = nextIndex;
    }

    public FormEvent(int type, RentalData rentalData) {
        this.type = type;
        this.rentalData = rentalData;
    }
}
