package unnamed;

/**
 * A tap on a row of the landlord's listings: which view, which house, whether the house may be
 * edited and why not. Each list posts its own subclass, so subscribers tell the lists apart.
 */
public abstract class RentRowEvent {
    public int viewId;
    public int rentId;
    public boolean editable;
    public String reason;

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public void setRentId(int rentId) {
        this.rentId = rentId;
    }

    public void setAvailableEdit(Boolean availableEdit) {
        this.editable = availableEdit != null && availableEdit;
    }

    public void setUnAvailableEditReason(String reason) {
        this.reason = reason;
    }

    public int getViewId() {
        return viewId;
    }

    public int getRentId() {
        return rentId;
    }

    public boolean isEditable() {
        return editable;
    }

    public String getReason() {
        return reason;
    }
}
