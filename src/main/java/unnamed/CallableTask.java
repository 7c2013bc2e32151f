/*
 * Abstract type that is both a TaskBase and a Callable; subclasses supply call().
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class CallableTask<V> extends TaskBase implements Callable<V>
{
}
