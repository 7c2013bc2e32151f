package unnamed;

/**
 * A tap on one of a published row's function buttons; viewId names the button.
 */
public class HouseClickEvent {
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
