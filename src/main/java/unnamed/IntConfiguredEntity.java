/*
 * An IntConfigurable built from an int setting; the constructor keeps no state from it.
 */
package unnamed;

public class IntConfiguredEntity implements IntConfigurable {
    public IntConfiguredEntity(int config) {
    }
}
