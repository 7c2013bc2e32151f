/*
 * Exposes an OnBackPressedDispatcher on top of the LifecycleHost contract.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedOwner extends LifecycleHost {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
