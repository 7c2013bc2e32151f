/*
 * Single-method source of a Task that yields a HouseResult.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public abstract interface TaskSource
{
  public abstract Task<HouseResult> getTask();
}
