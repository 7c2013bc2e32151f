package unnamed;

/**
 * Posted once a house upload succeeded, so the listing screens reload.
 */
public class UploadSuccessEvent {
}
