package unnamed;

/**
 * A tap on an executed (dealt) row's reopen item, with whether the house may be edited and why not.
 */
public class ExecutedEditAvailabilityEvent extends RentRowEvent {
}
