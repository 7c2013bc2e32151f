package unnamed;

/**
 * A tap on a closed row's reopen item, with whether the house may be edited and why not.
 */
public class EditAvailabilityEvent extends RentRowEvent {
}
