package unnamed;

/**
 * The house list's sort order changed; the map uses it for its next fetch.
 */
public class SortOrderChangedEvent {
    public final int sortOrder;

    public SortOrderChangedEvent(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
