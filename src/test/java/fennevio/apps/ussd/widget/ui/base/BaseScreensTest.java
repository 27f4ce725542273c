/*
 * Robolectric tests of the app's screens as their base classes build them: the main list screen's
 * layout, menu toggle and list, the first-run root dialog, and the entry preference screen. Each
 * test builds its activity with setup, so the activity is created, started and resumed before the
 * checks.
 */
package fennevio.apps.ussd.widget.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import fennevio.apps.ussd.widget.DrawableResourceIds;
import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.ui.pro.EntryPreferenceActivity;
import fennevio.apps.ussd.widget.ui.pro.MainActivity;

/** The app's screens laid out and wired by their base classes from their annotations. */
@RunWith (RobolectricTestRunner.class)
public class BaseScreensTest
{
	@Test
	public void listScreenLaysOutFromItsAnnotationAndTakesClicks ()
	{
		MainActivity activity = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		MenuLayout menu = (MenuLayout) activity.findViewById (IdResources.menu_panel);
		View toggle = activity.findViewById (IdResources.button_menu_toggle);
		ImageView icon = (ImageView) activity.findViewById (IdResources.image_menu_toggle);

		// The list view the base class hands out is the one in the layout with Android's list id.
		assertSame (activity.findViewById (android.R.id.list), activity.getListView ());
		// The base class makes the activity itself the toggle's click listener.
		assertSame (activity, shadowOf (toggle).getOnClickListener ());
		toggle.performClick ();
		assertTrue (menu.isMenuShown ());
		// Once the menu is shown, the toggle icon switches to the hide icon.
		assertEquals (DrawableResourceIds.ic_menu_hide, shadowOf (icon.getDrawable ()).getCreatedFromResId ());
	}

	@Test
	public void mainListKeepsTheSelection () throws InterruptedException
	{
		// Saved before the activity starts, so the list has one indicator row to show.
		EntryRecord entry = AppDatabase.getInstance ().entries.create ();
		entry.data.number = "*100#";
		entry.data.save ();
		IndicatorRecord indicator = entry.createChild ();
		indicator.data.name = "Balance";
		indicator.data.save ();

		MainActivity activity = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		ListView list = activity.getListView ();
		// the indicators are loaded off the main thread
		for (int i = 0; i < 500 && list.getAdapter () == null; i++)
		{
			Thread.sleep (10);
			shadowOf (Looper.getMainLooper ()).idle ();
		}

		View row = list.getAdapter ().getView (0, null, list);
		assertEquals ("Balance", ((TextView) row.findViewById (IdResources.indicator_name)).getText ().toString ());
		// A row starts with its advanced section hidden.
		assertEquals (View.GONE, row.findViewById (IdResources.advanced_view).getVisibility ());

		list.performItemClick (row, 0, 0);
		// The row is rebuilt through the adapter, reusing the old view, so the visible section
		// shows that the list remembered the click and not just the view.
		row = list.getAdapter ().getView (0, row, list);
		assertEquals (View.VISIBLE, row.findViewById (IdResources.advanced_view).getVisibility ());
	}

	@Test
	public void firstRunDialogShowsItsButtonsAndCallsBack ()
	{
		MainActivity activity = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		AlertDialog suDialog = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs ())
		{
			// Several dialogs may be shown at start; the root dialog is picked out by its title.
			if (activity.getString (UssdWidgetResourceIds.title_su_dialog).equals (String.valueOf (shadowOf ((AlertDialog) dialog).getTitle ())))
			{
				suDialog = (AlertDialog) dialog;
			}
		}

		assertEquals (activity.getString (UssdWidgetResourceIds.button_grant), suDialog.getButton (AlertDialog.BUTTON_POSITIVE).getText ().toString ());
		assertEquals (activity.getString (UssdWidgetResourceIds.button_no), suDialog.getButton (AlertDialog.BUTTON_NEGATIVE).getText ().toString ());

		// "no": the extended network service is not running here, so the reboot hint follows
		suDialog.getButton (AlertDialog.BUTTON_NEGATIVE).performClick ();
		// Lets the click's follow-up post its next dialog before that dialog is read.
		shadowOf (Looper.getMainLooper ()).idle ();
		assertEquals (activity.getString (UssdWidgetResourceIds.message_reboot_required), shadowOf (ShadowAlertDialog.getLatestAlertDialog ()).getMessage ().toString ());
	}

	@Test
	public void preferenceScreenLoadsItsPreferencesAndTakesClicks ()
	{
		EntryPreferenceActivity activity = Robolectric.buildActivity (EntryPreferenceActivity.class).setup ().get ();

		// The preference with the entry-code key was loaded into the screen.
		assertNotNull (activity.findPreferenceByKey (activity.getString (UssdWidgetResourceIds.pref_entry_code)));
		View addIndicator = activity.findViewById (IdResources.button_add_indicator);
		// As on the main screen, the activity handles the add-indicator button's clicks.
		assertSame (activity, shadowOf (addIndicator).getOnClickListener ());
	}
}
