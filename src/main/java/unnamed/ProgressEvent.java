package unnamed;

/**
 * Posted by a new-house step while it loads data; the activity blocks step navigation while
 * loading is true.
 */
public class ProgressEvent {
    public boolean loading;

    public ProgressEvent(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
