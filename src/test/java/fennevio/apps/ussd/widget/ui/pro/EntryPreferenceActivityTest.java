/*
 * Saves an entry with one indicator, opens EntryPreferenceActivity for its id and works through
 * the screen. The code row's EditTextPreference dialog rewrites the entry's number and the row
 * title. Context item 2 on position 4 removes the indicator, and the empty view appears. The add
 * button and name dialog create a new indicator and start IndicatorActivity. Tapping the
 * update-interval row then starts the lite triggers screen, where the upgrade dialog's negative
 * button finishes it.
 */
package fennevio.apps.ussd.widget.ui.pro;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.lite.R;
import ussd.widget.lite.ui.lite.LiteUpdateIntervalPreferenceActivity;

/** A code's screen: its code edited, indicators removed and added, the lite build's trigger prompt. */
@RunWith (RobolectricTestRunner.class)
public class EntryPreferenceActivityTest
{
	@Test
	public void codeIsEditedIndicatorsRemovedAndAddedAndTriggersNeedTheFullVersion () throws InterruptedException
	{
		// The entry and its child are saved before the screen starts, because the screen loads
		// them by the "entry_id" extra.
		EntryRecord entry = AppDatabase.getInstance ().entries.create ();
		entry.data.number = "*100#";
		entry.data.save ();
		IndicatorRecord balance = entry.createChild ();
		balance.data.name = "Balance";
		balance.data.save ();
		EntryPreferenceActivity activity = Ui.start (EntryPreferenceActivity.class, new Intent ().putExtra ("entry_id", entry.data._id));
		View empty = activity.findViewById (IdResources.empty_ds);
		// With one indicator stored, the empty view is hidden; it must become visible once the
		// list is empty.
		assertEquals (View.GONE, empty.getVisibility ());

		EditTextPreference code = (EditTextPreference) Ui.tap (activity, activity.getString (UssdWidgetResourceIds.pref_entry_code));
		code.getEditText ().setText ("*101#");
		Ui.press (Ui.dialogOf (code), BUTTON_POSITIVE);
		// The entry object created by the test shows the new number without being reloaded, so the
		// screen changed this record in place; the row title follows the code.
		assertEquals ("*101#", entry.data.number);
		assertEquals ("*101#", code.getTitle ().toString ());

		// the indicator rows follow the category, code, triggers and indicators rows
		Preference row = (Preference) activity.getListView ().getAdapter ().getItem (4);
		assertEquals ("Balance", row.getTitle ().toString ());
		// Item 2 at position 4, the same row read above, removes that indicator.
		activity.onContextItemSelected (new RoboMenuItem (2)
		{
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo ()
			{
				return new AdapterView.AdapterContextMenuInfo (null, 4, 0);
			}
		});
		assertTrue (entry.getChildren (null).isEmpty ());
		assertEquals (View.VISIBLE, empty.getVisibility ());

		activity.findViewById (IdResources.button_add_indicator).performClick ();
		AlertDialog name = Ui.dialog (activity.getString (UssdWidgetResourceIds.title_new_indicator));
		Ui.edit (name).setText ("Minutes");
		Ui.press (name, BUTTON_POSITIVE);
		// The new indicator is the entry's only child, so it sits at index 0.
		IndicatorRecord minutes = entry.getChildren (null).get (0);
		assertEquals ("Minutes", minutes.data.name);
		// Ui.follow checks that the next started activity is IndicatorActivity, then opens it with
		// the same intent so the editor gets the new indicator.
		IndicatorActivity editor = Ui.follow (activity, IndicatorActivity.class);
		assertEquals (minutes, editor.indicator);

		// the lite build puts its upgrade prompt over the update triggers
		Ui.tap (activity, activity.getString (UssdWidgetResourceIds.pref_update_interval));
		LiteUpdateIntervalPreferenceActivity triggers = Ui.follow (activity, LiteUpdateIntervalPreferenceActivity.class);
		Ui.press (Ui.dialog (activity.getString (R.string.message_lite_version)), BUTTON_NEGATIVE);
		// Pressing the negative button of the lite prompt finishes the triggers screen.
		assertTrue (triggers.isFinishing ());
	}
}
