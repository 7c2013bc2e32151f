package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The heart on a favourites row was tapped: the row, the icon the confirm popup is placed at, the
 * row's position and the favourite to remove.
 */
public class RemoveFavoriteEvent {
    public final View itemView;
    public final ImageView anchorView;
    public final int position;
    public final long favoriteId;
    public final String caseName;

    public RemoveFavoriteEvent(View itemView, ImageView anchorView, int position, long favoriteId, String caseName) {
        this.itemView = itemView;
        this.anchorView = anchorView;
        this.position = position;
        this.favoriteId = favoriteId;
        this.caseName = caseName;
    }
}
