/*
 * Holds one boolean, public so callers may bypass getEnabled.
 */
package unnamed;

public class BooleanFlag {

  public boolean enabled = false;

  public BooleanFlag(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean getEnabled() {
    return this.enabled;
  }

}
