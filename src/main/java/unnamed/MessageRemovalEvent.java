package unnamed;

import android.view.View;

/**
 * A tap on a row's delete area. itemView is the row to animate out, anchorView places the
 * confirmation, mode is the posting list's type, and dismissListener (may be null) is told when
 * the confirmation closes.
 */
public class MessageRemovalEvent {
    public View itemView;
    public View anchorView;
    public int position;
    public int mode;
    public DismissListener dismissListener;

    public MessageRemovalEvent(View itemView, View anchorView, int position, int mode, DismissListener dismissListener) {
        this.itemView = itemView;
        this.anchorView = anchorView;
        this.position = position;
        this.mode = mode;
        this.dismissListener = dismissListener;
    }
}
