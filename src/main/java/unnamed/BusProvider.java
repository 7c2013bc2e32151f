package unnamed;

import com.squareup.otto.Bus;

/**
 * The app's one Otto bus. EventBus hands out this same instance, so an event posted through either
 * reaches subscribers registered through either.
 */
public class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    public static Bus getBus() {
        return BUS;
    }
}
