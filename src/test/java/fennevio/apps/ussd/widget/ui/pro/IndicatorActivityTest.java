/*
 * Stores an entry whose answer is "Left 200 min and 35 SMS" with an empty indicator, then builds
 * that indicator in IndicatorActivity from the answer's tokens. Tapping 200, typing a delimiter
 * and tapping 35 gives "200 / 35". The value's format screen doubles 200, the log screen picks
 * which value is logged, and the regexp screen stores a custom pattern. Each sub-screen is started
 * from the indicator screen and opened through Ui.follow; where a result matters, it is handed
 * back by hand with receiveResult. Clearing resets the parts, the offset and the built view.
 */
package fennevio.apps.ussd.widget.ui.pro;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.PreferenceGroup;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;

/** Building an indicator from the answer's numbers and text, its value format, log and regexp. */
@RunWith (RobolectricTestRunner.class)
public class IndicatorActivityTest
{
	@Test
	public void indicatorIsBuiltFormattedLoggedParsedAndCleared () throws InterruptedException
	{
		EntryRecord entry = AppDatabase.getInstance ().entries.create ();
		entry.data.number = "*101#";
		entry.data.message = "Left 200 min and 35 SMS";
		entry.data.save ();
		IndicatorRecord indicator = entry.createChild ();
		indicator.data.name = "Left";
		indicator.data.save ();
		// The indicator is passed by its _id in the "indicator_index" extra together with the
		// entry's id.
		IndicatorActivity activity = Ui.start (IndicatorActivity.class,
				new Intent ().putExtra ("entry_id", entry.data._id).putExtra ("indicator_index", indicator.data._id));
		// message_view holds the answer split into tappable tokens; indicator_view holds the parts
		// built so far.
		ViewGroup answer = (ViewGroup) activity.findViewById (IdResources.message_view);
		ViewGroup built = (ViewGroup) activity.findViewById (IdResources.indicator_view);

		// tap a number, type a delimiter, tap the other number
		Ui.find (answer, TextView.class, "200").performClick ();
		activity.findViewById (IdResources.indicator_add_delimiter_button).performClick ();
		AlertDialog delimiter = Ui.dialog (activity.getString (UssdWidgetResourceIds.dialog_title_delimiter));
		Ui.edit (delimiter).setText (" / ");
		Ui.press (delimiter, BUTTON_POSITIVE);
		Ui.find (answer, TextView.class, "35").performClick ();
		// The parts join in the order they were added: number, delimiter, number.
		assertEquals ("200 / 35", indicator.getText ());

		// a value's format: twice the number
		Ui.find (built, TextView.class, "200").performClick ();
		// Tapping a built number opens that value's format screen.
		IndicatorEntryPreferences format = Ui.follow (activity, IndicatorEntryPreferences.class);
		EditTextPreference multiplier = (EditTextPreference) Ui.tap (format, format.getString (UssdWidgetResourceIds.pref_indicator_entry_multiplier));
		multiplier.getEditText ().setText ("2");
		Ui.press (Ui.dialogOf (multiplier), BUTTON_POSITIVE);
		Ui.tap (format, format.getString (UssdWidgetResourceIds.pref_indicator_entry_as_is));
		// Back press sets the format screen's result, which is then handed to the indicator screen
		// by hand because the two activities run apart here.
		format.onBackPressed ();
		shadowOf (activity).receiveResult (format.getIntent (), shadowOf (format).getResultCode (), shadowOf (format).getResultIntent ());
		// 200 × 2 = 400, now shown as "400.00" after the as-is row was tapped; the 35 part keeps
		// its plain form.
		assertEquals ("400.00 / 35", indicator.getText ());

		// the value to log
		activity.findViewById (IdResources.indicator_advanced_options).performClick ();
		LogOptionsActivity log = Ui.follow (activity, LogOptionsActivity.class);
		Ui.tap (log, "pref_enable_logging");
		Ui.tap (log, "35");
		// Choosing the 35 row closes the log screen and stores offset 1 on the indicator.
		assertTrue (log.isFinishing ());
		assertEquals (1, indicator.data.offset);
		// shown again, only that number is marked, not the text around it
		activity.findViewById (IdResources.indicator_advanced_options).performClick ();
		PreferenceGroup tokens = (PreferenceGroup) Ui.follow (activity, LogOptionsActivity.class).findPreference (activity.getString (UssdWidgetResourceIds.pref_log_list));
		// Only rows with a summary count as marked; exactly one means the surrounding words of the
		// answer were not marked as well.
		int marked = 0;
		for (int i = 0; i < tokens.getPreferenceCount (); i++)
			if (tokens.getPreference (i).getSummary () != null)
				marked++;
		assertEquals (1, marked);

		// an own regexp for finding the numbers
		activity.findViewById (IdResources.indicator_regexp_options).performClick ();
		EntryAdvancedPreferences advanced = Ui.follow (activity, EntryAdvancedPreferences.class);
		EditTextPreference regexp = (EditTextPreference) Ui.tap (advanced, advanced.getString (UssdWidgetResourceIds.pref_entry_regexp));
		regexp.getEditText ().setText ("(\\d+) SMS");
		Ui.press (Ui.dialogOf (regexp), BUTTON_POSITIVE);
		assertEquals ("(\\d+) SMS", indicator.data.custom_regexp);
		// Saving a custom regexp also sets the indicator's type to 1.
		assertEquals (1, indicator.data.type);

		activity.findViewById (IdResources.indicator_clear_all_button).performClick ();
		assertTrue (indicator.getChildren (null).isEmpty ());
		// Clearing removes every part, returns the offset to -1 and leaves the built view with no
		// children.
		assertEquals (-1, indicator.data.offset);
		assertEquals (0, built.getChildCount ());
	}
}
