/*
 * Registrar whose create takes the FirebaseApp, Context and Dependency from the given container
 * and passes all three to Component.of; INSTANCE is one shared, ready-made registrar.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class FirebaseComponentFactory
  implements ComponentRegistrar
{
  public static final ComponentRegistrar INSTANCE = new FirebaseComponentFactory();
  
  @Override
  public final Object create(ComponentContainer paramComponentContainer)
  {
    return Component.of(paramComponentContainer.get(FirebaseApp.class), paramComponentContainer.get(Context.class), paramComponentContainer.get(Dependency.class));
  }
}
