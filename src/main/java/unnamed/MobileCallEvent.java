package unnamed;

/**
 * A tap on a message row's call icon: the house (rent id) the message is about, the tenant's
 * phone number and name, and the posting list's type as action.
 */
public class MobileCallEvent {
    public long placeId;
    public String phoneNumber;
    public String name;
    public int action;

    public MobileCallEvent(long placeId, String phoneNumber, String name, int action) {
        this.placeId = placeId;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public long getPlaceId() {
        return placeId;
    }
}
