package unnamed;

/**
 * The house list starts again from its first page, so the map drops the houses it buffered.
 */
public class ListReloadEvent {
}
