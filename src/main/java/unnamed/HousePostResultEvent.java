package unnamed;

/**
 * Result of a house upload. A failed upload posts the no-argument form, whose rent id 0 keeps the
 * form open; status is the server's certified action (1 asks for verification).
 */
public class HousePostResultEvent {
    public int status;
    public int rentId;

    public HousePostResultEvent() {
    }

    public HousePostResultEvent(int status, int rentId) {
        this.status = status;
        this.rentId = rentId;
    }

    public int getStatus() {
        return status;
    }

    public int getRentId() {
        return rentId;
    }
}
