package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The removal icon on a saved-criteria row was tapped: the row, the icon the confirm popup is
 * placed at, the row's position and the criteria to remove.
 */
public class RemoveSearchCriteriaEvent {
    public final View itemView;
    public final ImageView anchorView;
    public final int position;
    public final long criteriaId;

    public RemoveSearchCriteriaEvent(View itemView, ImageView anchorView, int position, long criteriaId) {
        this.itemView = itemView;
        this.anchorView = anchorView;
        this.position = position;
        this.criteriaId = criteriaId;
    }
}
