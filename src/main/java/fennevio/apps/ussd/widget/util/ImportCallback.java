/*
 * Single hook that ImportTask.run invokes after dismissing its progress dialog, whether or not the
 * import succeeded.
 */
package fennevio.apps.ussd.widget.util;

/**
 * Told on the main thread that an {@link ImportTask} has finished.
 */
public interface ImportCallback
{
	void onComplete ();
}
