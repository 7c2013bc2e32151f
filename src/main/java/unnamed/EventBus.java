package unnamed;

import com.squareup.otto.Bus;

/**
 * Accessors for the app's one Otto bus; every one returns BusProvider's instance.
 */
public class EventBus {

    public static Bus getInstance() {
        return BusProvider.getInstance();
    }

    public static Bus getDefault() {
        return BusProvider.getInstance();
    }

    public static Bus getBus() {
        return BusProvider.getInstance();
    }

    public static Bus get() {
        return BusProvider.getInstance();
    }
}
