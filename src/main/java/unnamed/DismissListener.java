package unnamed;

/**
 * Told when a removal confirmation closes without or after removing its row.
 */
public interface DismissListener {
    void onDismiss();
}
