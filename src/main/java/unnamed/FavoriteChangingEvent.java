package unnamed;

/**
 * A house is being added to or removed from the favourites. It is a CacheDirtyEvent, so the
 * favourites list, which subscribes to that, reloads when it is shown again.
 */
public class FavoriteChangingEvent extends CacheDirtyEvent {
}
