/*
 * Generic success or error callback; EMPTY_CALLBACK is one shared raw instance whose methods
 * ignore their arguments.
 */
package unnamed;

public interface ResultCallback<T> {

	public void onSuccess(T object);
	
	public void onError(Exception e);
	
	@SuppressWarnings("rawtypes")
	public static final ResultCallback EMPTY_CALLBACK = new NoOpCallback();
	
	class NoOpCallback implements ResultCallback<Object> {

		@Override
		public void onSuccess(Object object) {
		}

		@Override
		public void onError(Exception e) {
		}

	}
}
