package unnamed;

/**
 * A tap on one of a published row's function buttons; viewId names the button.
 */
public class HouseClickEvent extends RentRowEvent {
}
