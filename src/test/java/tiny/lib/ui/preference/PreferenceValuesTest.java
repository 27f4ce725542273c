/*
 * Drives two preference screens under Robolectric as a user would. It opens a preference's dialog
 * by clicking its list row or the view, types or drags values, presses the dialog buttons, and
 * then reads what the screen hands back. The first test reads the extras of
 * WidgetAppearancePreferences' result Intent after the back key. The second reads a
 * MetaSliderPreference's position and the value that the save-defaults button writes to
 * AppSettings. Each button press is followed by idling the main looper, so that work posted by the
 * click has run before the next step looks at the state.
 */
package tiny.lib.ui.preference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.ui.pro.NewWidgetConfiguratorActivity;
import fennevio.apps.ussd.widget.ui.pro.WidgetAppearancePreferences;
import fennevio.apps.ussd.widget.util.AppSettings;
import tiny.lib.ui.ViewIds;
import tiny.lib.ui.preference.meta.MetaSliderPreference;

/** Colour and slider preferences keep what the user sets in their dialogs. */
@RunWith (RobolectricTestRunner.class)
public class PreferenceValuesTest
{
	@Test
	public void appearanceScreenReturnsTheColourAndSizeTheUserSet ()
	{
		WidgetAppearancePreferences activity = Robolectric.buildActivity (WidgetAppearancePreferences.class).setup ().get ();
		String colorKey = activity.getString (UssdWidgetResourceIds.pref_widget_color);

		ColorPreference color = (ColorPreference) activity.findPreferenceByKey (colorKey);
		click (activity, color);
		EditText hex = (EditText) color.getDialog ().findViewById (ViewIds.library_color_hex);
		// A readable colour is typed first, so the unreadable text that follows can be checked not
		// to replace it.
		hex.setText ("#80112233");
		hex.setText ("#8011");          // unreadable: shown red, the picked colour stays
		// Exactly one ForegroundColorSpan is expected: the red marking of the whole unreadable
		// text.
		assertEquals (1, hex.getText ().getSpans (0, hex.length (), ForegroundColorSpan.class).length);
		// OK is pressed while the field holds "#8011", and the colour confirmed is expected to be
		// 0x80112233, as checked at the end.
		confirm ((AlertDialog) color.getDialog ());

		// a size dragged in a dialog that is then cancelled is not taken by the next OK
		String sizeKey = activity.getString (UssdWidgetResourceIds.pref_widget_value_font_size);
		SliderPreference size = (SliderPreference) activity.findPreferenceByKey (sizeKey);
		click (activity, size);
		// The listener is called directly, with progress 5 and fromUser true, to imitate a drag
		// without touching a SeekBar.
		size.onProgressChanged (null, 5, true);
		((AlertDialog) size.getDialog ()).getButton (AlertDialog.BUTTON_NEGATIVE).performClick ();
		// Idling lets the dismissal caused by the cancel finish before the row is clicked again.
		shadowOf (Looper.getMainLooper ()).idle ();
		click (activity, size);
		// The dialog is reopened and accepted without any change, so the expected 34 is the size
		// held before the cancelled drag to 5.
		confirm ((AlertDialog) size.getDialog ());

		activity.onBackPressed ();
		Intent result = shadowOf (activity).getResultIntent ();
		// The hex literal 0x80112233 is a negative int, so it is compared exactly, alpha byte
		// included. The default 0 shows up if the extra is missing.
		assertEquals (0x80112233, result.getIntExtra (colorKey, 0));
		assertEquals (34, result.getIntExtra (sizeKey, 0));
	}

	@Test
	public void configuratorSliderKeepsTheValueTypedInItsDialog ()
	{
		NewWidgetConfiguratorActivity activity = Robolectric.buildActivity (NewWidgetConfiguratorActivity.class).setup ().get ();
		MetaSliderPreference size = (MetaSliderPreference) activity.findViewById (IdResources.mc_title_text_size_pref);

		size.performClick ();
		// performClick shows the slider's dialog, and Robolectric records it as the latest
		// AlertDialog, so no reference from the preference is needed.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog ();
		EditText text = find (shadowOf (dialog).getView ());
		text.setText ("30");
		text.setText ("80");            // above the 4..50 range: refused, the slider stays at 30
		confirm (dialog);
		assertEquals (30, size.getPosition ());

		activity.findViewById (IdResources.btn_save_defaults).performClick ();
		// The default 0 lies outside the 4..50 range, so a value that was never saved cannot pass
		// as 30.
		assertEquals (30, AppSettings.getInstance (activity).preferences.getInt ("pref_dw_title_size", 0));
	}

	/** Clicks the preference's row in the screen's list. */
	private static void click (PreferenceActivity activity, Preference preference)
	{
		ListView list = activity.getListView ();
		// Rows are matched by identity with the adapter's items. The loop does not stop at a
		// match, so an item listed twice would be clicked twice.
		for (int i = 0; i < list.getAdapter ().getCount (); i++)
		{
			if (list.getAdapter ().getItem (i) == preference)
			{
				// A null view and id 0 are enough for the list to call the screen's item-click
				// handling for position i.
				list.performItemClick (null, i, 0);
			}
		}
	}

	private static void confirm (AlertDialog dialog)
	{
		dialog.getButton (AlertDialog.BUTTON_POSITIVE).performClick ();
		// The click's result is posted to the main looper, so the looper is idled before callers
		// inspect the preference or the activity.
		shadowOf (Looper.getMainLooper ()).idle ();
	}

	/** The first text field in the view tree. */
	private static EditText find (View view)
	{
		if (view instanceof EditText)
		{
			return (EditText) view;
		}
		// The instanceof check in the condition ends the loop at once for a plain View. The search
		// is depth-first, so the field found is the first in child order.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount (); i++)
		{
			EditText found = find (((ViewGroup) view).getChildAt (i));
			if (found != null)
			{
				return found;
			}
		}
		// Null when the tree holds no EditText, which would make the caller's setText throw.
		return null;
	}
}
