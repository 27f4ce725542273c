/*
 * Filters an ExArrayAdapter over four items through a test binder, then checks the count, the rows
 * the list gets, and the whole list restored once the filter is cleared. filter starts the
 * asynchronous filtering and idles the main looper until the completion callback sets done.
 */
package tiny.lib.misc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list shown through ExArrayAdapter and filtered by its binder. */
@RunWith(RobolectricTestRunner.class)
public class ExArrayAdapterTest{
	/** Test-only binder: rows are text views; an item matches when it starts with the filter text. */
	static final class NameBinder implements ViewBinder<String>, ItemFilter{
		@Override
		public View newView(ViewContextProvider<String> provider, ViewGroup parent){
			return new TextView(provider.getContext());
		}

		@Override
		public void bindView(ExArrayAdapter<String> adapter, String item, int position, View view){
			((TextView)view).setText(item);
		}

		@Override
		public boolean matches(Object item, String prefix){
			// Only the item is lowercased here; the test expects Al to match Alpha and ALPS, so
			// the prefix must arrive here already lowercased.
			return ((String)item).toLowerCase().startsWith(prefix);
		}
	}

	/**
	 * An array, so the filter listener's lambda can write to it; it is reset before each filter
	 * call.
	 */
	private final boolean[] done = new boolean[1];

	/** Filters as a user typing would, and waits for the result to reach the list. */
	private void filter(ExArrayAdapter<String> adapter, String text) throws InterruptedException{
		done[0] = false;
		adapter.getFilter().filter(text, count -> done[0] = true);
		// Tries up to 500 times at 10 ms each; idling the looper delivers the result that is
		// posted to the main thread.
		for(int i = 0; i < 500 && !done[0]; i++){
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void filtersCaseInsensitivelyThenRestoresTheWholeList() throws InterruptedException{
		ExArrayAdapter<String> adapter = new ExArrayAdapter<String>(RuntimeEnvironment.getApplication(),
				new ArrayList<String>(Arrays.asList("Alpha", "beta", "ALPS", "gamma")), new NameBinder());
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		list.setAdapter(adapter);

		filter(adapter, "Al");
		assertEquals(2, adapter.getCount());
		// a row the list asks for as it shrinks gets an empty view, which no item reuses
		View empty = adapter.getView(3, null, list);
		assertNotNull(empty);
		assertEquals("ALPS", ((TextView)adapter.getView(1, empty, list)).getText().toString());

		filter(adapter, "");
		// An empty filter text brings back all four items in their first order.
		assertEquals(4, adapter.getCount());
		assertEquals("gamma", adapter.getItem(3));
	}
}
