/*
 * Task continuation that ignores its owner argument and the finished task, always returning null
 * as its result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NullContinuation
  implements Continuation
{
  public NullContinuation(ContinuationOwner paramContinuationOwner) {}
  
  @Override
  public final Object then(Task paramTask)
  {
    return null;
  }
}
