/*
 * Lists the saved USSD entries and records new ones. The user types a code, Initializer runs the
 * request and calls back here, and dialogs ask whether the network or SMS answer is the one
 * wanted. saveEntry then stores an EntryRecord and opens its editor. The callbacks share the typed
 * code, the last response text, the typed replies, the request id, a queue of received SMS and a
 * wait flag. SMS that are not kept for an entry are handed back to the phone daemon by
 * dismissDialogs. The list is loaded in run(), which posts an EntriesAdapterRunnable.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import fennevio.apps.ussd.widget.DrawableResourceIds;
import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.ui.base.BaseListActivity;
import fennevio.apps.ussd.widget.ui.base.MenuLayout;
import fennevio.apps.ussd.widget.ui.base.MenuToggleListener;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ussd.Initializer;
import fennevio.apps.ussd.widget.util.ussd.listener.EntryChangeListener;
import tiny.lib.log.Logger;
import tiny.lib.misc.ClassResolver;
import tiny.lib.misc.annotation.ContentView;
import tiny.lib.misc.annotation.InjectView;
import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.util.MainHandlers;
import tiny.lib.misc.util.ItemList;
import tiny.lib.phone.daemon.data.PhoneDaemonSmsBundle;
import tiny.lib.phone.daemon.service.PhoneDaemonHelper;
import tiny.lib.phone.sms.MultipartSms;
import tiny.lib.phone.sms.SmsWrapper;
import tiny.lib.sorm.Sorm;
import tiny.lib.sorm.SormSession;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Every dialog uses this one object as its button listener, so onClick(DialogInterface, int) tells
 * them apart by comparing the dialog it receives.
 */
@ContentView(layout = "R.layout.entries_activity")
public class EntriesActivity extends BaseListActivity implements DialogInterface.OnCancelListener,
		DialogInterface.OnClickListener, View.OnClickListener, MenuToggleListener, EntryChangeListener,
		Runnable {
	@InjectView(resource = "R.id.button_menu_toggle", clickListener = true)
	LinearLayout		menuToggleBtn;
	@InjectView(resource = "R.id.button_add_code", clickListener = true)
	LinearLayout		manageCodesBtn;

	@InjectView(resource = "R.id.button_widgets")
	Button							widgetsBtn;
	@InjectView(resource = "R.id.button_settings")
	Button							settingsBtn;
	@InjectView(resource = "R.id.button_help")
	Button							helpBtn;

	@InjectView(resource = "R.id.menu_panel")
	private MenuLayout			mMenu;
	@InjectView(resource = "R.id.image_menu_toggle")
	private ImageView		mMenuToggleIcon;

	/**
	 * True only when the panel was opened with the hardware menu key. The toggle button resets it,
	 * so Back closes the panel only in the menu-key case.
	 */
	private boolean			menuKeyPressed	= false;

	private AlertDialog	ussdResponseDialog, addCodeDialog, smsResponseDialog,
			ussdRequestDialog;
	private ProgressDialog					progressDialog, waitingSmsDialog;
	private EditText								inputField, ussdRequestInput;
	/**
	 * ussdCode is the code typed into the add dialog and becomes the entry's number.
	 * lastUssdResponse is the latest response text, used when saving.
	 */
	private String									lastUssdResponse, ussdCode;
	/**
	 * Full SMS received during a request, oldest first. The SMS dialog shows the head without
	 * removing it. "Yes" polls it, "wait" removes and redelivers it, and dismissDialogs drains
	 * whatever is left.
	 */
	private LinkedList<MultipartSms>	pendingSms	= new LinkedList<MultipartSms>();
	/**
	 * Replies typed into the request dialog, in the order sent. They are stored on the entry and
	 * cleared when a new code is started.
	 */
	private List<String>						extraInputs	= new ArrayList<String>();

	/**
	 * Set when the user chooses to wait for an SMS and none is queued yet. The next onSmsReceived
	 * shows that SMS and clears the flag.
	 */
	private boolean									awaitingSms	= false;
	ExArrayAdapter<EntryRecord>			entriesAdapter;

	/**
	 * Id returned by startRequest or sendResponse and passed on to waitForSms.
	 */
	private int											requestId;

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.entries_activity);
		mMenu = (MenuLayout) findViewById(IdResources.menu_panel);
		mMenu.setOnMenuToggleListener(this);
		// Hands run() to MainHandlers, which loads all entries and builds the list adapter.
		MainHandlers.execute(this);
		getListView().setOnCreateContextMenuListener(this);
		// One EditText is reused for every add dialog. The add button clears it before each show.
		inputField = new EditText(this);
		inputField.setInputType(InputType.TYPE_CLASS_PHONE);
		inputField.setPadding(10, 0, 10, 0);
		// Not cancelable, so the add dialog closes only through its buttons, which both route to
		// onClick(DialogInterface, int).
		addCodeDialog = new AlertDialog.Builder(this)
				.setMessage(getString(UssdWidgetResourceIds.message_add_ussd_code))
				.setTitle(getString(UssdWidgetResourceIds.title_add_ussd_code)).setView(inputField).setCancelable(false)
				.setPositiveButton(getString(UssdWidgetResourceIds.button_add), this)
				.setNegativeButton(getString(UssdWidgetResourceIds.button_cancel), this).create();
		setResult(RESULT_OK);

	}

	@Override
	public void onCancel (DialogInterface dialog)
	{
		if (dialog.equals(waitingSmsDialog)) {
			dismissDialogs();
			AppSettings.getInstance(this);
			Initializer.getInstance().stopSmsListening();
		}
	}

	@Override
	public void onClick (View v)
	{
		final int Id = v.getId();
		if (Id == IdResources.button_menu_toggle) {
			menuKeyPressed = false;
			mMenu.toggle();
		} else if (Id == IdResources.button_add_code) {
			inputField.setText("");
			addCodeDialog.show();
		} else if (Id == IdResources.button_widgets) {
			startActivity(new Intent(this, WidgetConfigurationActivity.class));
		} else if (Id == IdResources.button_settings) {
			startActivity(new Intent(this, ApplicationPreferences.class));
		} else if (Id == IdResources.button_help) {
			startActivity(new Intent(this, BalancedHelpActivity.class));
		}
	}

	@Override
	public void onClick (DialogInterface dialog, int which)
	{
		if (dialog.equals(addCodeDialog)) {
			switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					String input = inputField.getText().toString();
					// Blank or whitespace-only input starts nothing. For input "*100#" the code is
					// stored and the request starts with that exact string.
					if (input.trim().length() > 0) {
						// Resets per-request state so replies or a wait flag from an earlier
						// request don't carry into the new entry.
						awaitingSms = false;
						extraInputs.clear();
						ussdCode = input;
						dismissDialogs();
						showProgressDialog();
						AppSettings.getInstance(this);
						requestId = Initializer.getInstance().startRequest(input, "", this);
						// SMS listening starts with the request, so SMS arriving during the USSD
						// exchange are queued before the user decides to wait.
						Initializer.getInstance().waitForSms(requestId);
					}
					break;

				default:
					break;
			}
		}

		if (dialog.equals(ussdResponseDialog)) {
			switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					// save entry
					saveEntry(ussdCode, lastUssdResponse, false, false, null);
					AppSettings.getInstance(this);
					Initializer.getInstance().cancelRequest();
					break;
				case DialogInterface.BUTTON_NEUTRAL:
					// "Wait for SMS" shows an SMS already queued at once. Otherwise it sets
					// awaitingSms and shows the waiting dialog until onSmsReceived arrives.
					if (pendingSms.size() > 0) {
						showSmsDialog(pendingSms.peek());
					} else {
						awaitingSms = true;
						AppSettings.getInstance(this);
						Initializer.getInstance().waitForSms(requestId);
						showWaitingSmsDialog();
					}
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					AppSettings.getInstance(this);
					Initializer.getInstance().cancelRequest();
					dismissDialogs();
					break;

				default:
					break;
			}

		}
		if (dialog.equals(smsResponseDialog)) {
			switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					// save entry; the queue is empty if onStop already handed the SMS back
					saveEntry(ussdCode, lastUssdResponse, false, true, pendingSms.poll());
					AppSettings.getInstance(this);
					Initializer.getInstance().cancelRequest();
					dismissDialogs();
					break;
				case DialogInterface.BUTTON_NEUTRAL:
					// Rejects the shown SMS by giving every part back to the phone daemon on its
					// own SIM slot. It then shows the next queued SMS or goes back to waiting.
					if (pendingSms.size() > 0) {
						MultipartSms mpart = pendingSms.remove();
						for (SmsWrapper s : mpart.parts) {
							PhoneDaemonSmsBundle b = PhoneDaemonSmsBundle.fromBundle(s.toBundle());
							PhoneDaemonHelper.InstantiateSms.deliver(b, s.slot);
						}
					}
					if (pendingSms.size() > 0) {
						showSmsDialog(pendingSms.peek());
					} else {
						awaitingSms = true;
						showWaitingSmsDialog();
					}
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					AppSettings.getInstance(this);
					Initializer.getInstance().cancelRequest();
					dismissDialogs();
					break;

				default:
					break;
			}

		}
		if (dialog.equals(ussdRequestDialog)) {
			switch (which) {
				// A non-blank reply is sent as the next step of the same session and remembered in
				// extraInputs. A blank reply cancels the whole request.
				case DialogInterface.BUTTON_POSITIVE:
					if (ussdRequestInput != null) {
						String inputString = ussdRequestInput.getText().toString();
						if (inputString != null && inputString.trim().length() > 0) {
							extraInputs.add(inputString);
							showProgressDialog();
							AppSettings.getInstance(this);
							requestId = Initializer.getInstance()
									.sendResponse(inputString, "", EntriesActivity.this);
							Initializer.getInstance().waitForSms(requestId);
						} else {
							dismissDialogs();
							AppSettings.getInstance(this);
							Initializer.getInstance().cancelRequest();
						}
					}
					break;
				case DialogInterface.BUTTON_NEUTRAL:
					// "Use this" saves the current answer as a cancellable entry, including any
					// replies typed so far.
					saveEntry(ussdCode, lastUssdResponse, true, false, null);
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					AppSettings.getInstance(this);
					Initializer.getInstance().cancelRequest();
					dismissDialogs();
					break;

				default:
					break;
			}

		}

		if (dialog.equals(progressDialog)) {
			switch (which) {
				// The progress dialog's cancel button only cancels the request; the dialog closes
				// through the button itself.
				case DialogInterface.BUTTON_POSITIVE:
					AppSettings.getInstance(this);
					Initializer.getInstance().cancelRequest();
					break;

				default:
					break;
			}
		}
		if (dialog.equals(waitingSmsDialog)) {
			switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					AppSettings.getInstance(this);
					Initializer.getInstance().cancelRequest();
					dismissDialogs();
					break;

				default:
					break;
			}
		}
	}

	@Override
	public boolean onSmsReceived (String address, String contents, String originalRequest,
			Object extras, MultipartSms fullMessage)
	{

		// lastUssdResponse is overwritten with originalRequest on every call, even one without a
		// full message.
		lastUssdResponse = originalRequest;
		if (fullMessage != null) {
			pendingSms.add(fullMessage);
			// The SMS is shown right away only if the user already asked to wait. Otherwise it
			// stays queued until "wait" is pressed.
			if (awaitingSms) {
				showSmsDialog(pendingSms.peek());
				awaitingSms = false;
			}
			if (waitingSmsDialog != null) {
				waitingSmsDialog.cancel();
			}
		}
		return true;
	}

	@Override
	public boolean handleUssdResponse (String ussdCode, String contents, Object extras)
	{
		// Without root, the network text is saved at once with no confirmation and the method
		// returns false. With root, a yes/no/wait dialog asks about it first.
		if(!AppSettings.getInstance(this).isRootAvailable()) {
			if(progressDialog!=null)progressDialog.cancel();
			saveEntry(this.ussdCode, contents, false, false, null);
			return false;
		}
		else {
		lastUssdResponse = contents;
		// Message layout: the network-answer label, a separator, the response, a separator, then
		// the question about whether this was expected.
		ussdResponseDialog = new AlertDialog.Builder(this)
				.setTitle(getString(UssdWidgetResourceIds.title_ussd_response))
				.setMessage(
						getString(UssdWidgetResourceIds.message_network_answer) + getString(UssdWidgetResourceIds.label_separator)
								+ contents + getString(UssdWidgetResourceIds.label_separator)
								+ getString(UssdWidgetResourceIds.message_ussd_expectation)).setCancelable(false)
				.setPositiveButton(getString(UssdWidgetResourceIds.button_yes), this)
				.setNegativeButton(getString(UssdWidgetResourceIds.button_no), this)
				.setNeutralButton(getString(UssdWidgetResourceIds.button_wait_sms), this).setCancelable(false).create();
		ussdResponseDialog.show();
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		return true;
		}
	}

	@Override
	public boolean showUssdRequestDialog (String ussdCode, String contents, Object extras)
	{
		// Builds the reply dialog with numeric input. A failure to show it is only logged, the
		// progress dialog is still closed, and the result is always false.
		lastUssdResponse = contents;
		try {
			ussdRequestInput = new EditText(this);
			ussdRequestInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			ussdRequestDialog = new AlertDialog.Builder(this)
					.setMessage(
							getString(UssdWidgetResourceIds.message_network_answer) + getString(UssdWidgetResourceIds.label_separator)
									+ contents + getString(UssdWidgetResourceIds.label_separator)
									+ getString(UssdWidgetResourceIds.message_ussd_request)).setTitle(UssdWidgetResourceIds.title_ussd_response)
					.setCancelable(false).setNegativeButton(getString(UssdWidgetResourceIds.button_cancel), this)
					.setPositiveButton(getString(UssdWidgetResourceIds.button_send), this)
					.setNeutralButton(getString(UssdWidgetResourceIds.button_use_this), this).setView(ussdRequestInput)
					.create();

			ussdRequestDialog.show();
		}
		catch (Exception e) {
			Logger.error("showUssdRequestDialog", e);
		}
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		return false;
	}

	private void showProgressDialog ()
	{
		// Each call creates a new ProgressDialog and replaces the field, so later comparisons in
		// onClick match only the newest one.
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(getString(UssdWidgetResourceIds.message_ussd_running));
		progressDialog.setButton(getString(UssdWidgetResourceIds.button_cancel), this);
		progressDialog.show();
	}

	private void showWaitingSmsDialog ()
	{

		waitingSmsDialog = new ProgressDialog(this);
		waitingSmsDialog.setIndeterminate(true);
		// Back cannot close this dialog; only its cancel button can, and that cancels the request.
		waitingSmsDialog.setCancelable(false);
		waitingSmsDialog.setMessage(getString(UssdWidgetResourceIds.message_waiting_sms));
		waitingSmsDialog.setButton(getString(UssdWidgetResourceIds.button_cancel), this);
		waitingSmsDialog.show();

	}

	private void showSmsDialog (MultipartSms fullSms)
	{
		// Shows the queue head passed in, with sender address and body. Removing it from the queue
		// is left to the button handlers.
		smsResponseDialog = new AlertDialog.Builder(this)
				.setTitle(getString(UssdWidgetResourceIds.title_sms_responce))
				.setMessage(
						String.format(getString(UssdWidgetResourceIds.message_new_sms), fullSms.address)
								+ getString(UssdWidgetResourceIds.label_separator) + fullSms.body
								+ getString(UssdWidgetResourceIds.label_separator) + getString(UssdWidgetResourceIds.message_sms_expectation))
				.setCancelable(false).setPositiveButton(getString(UssdWidgetResourceIds.button_yes), this)
				.setNegativeButton(getString(UssdWidgetResourceIds.button_no), this)
				.setNeutralButton(getString(UssdWidgetResourceIds.button_wait_sms), this).setCancelable(false).create();
		smsResponseDialog.show();

	}

	@Override
	public void onUssdError (String ussdCode, int errorType)
	{
		// Closes the progress, waiting, SMS and response dialogs if they are showing before the
		// error is reported.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		if (waitingSmsDialog != null && waitingSmsDialog.isShowing()) {
			waitingSmsDialog.cancel();
		}
		if (smsResponseDialog != null && smsResponseDialog.isShowing()) {
			smsResponseDialog.cancel();
		}
		if (ussdResponseDialog != null && ussdResponseDialog.isShowing()) {
			ussdResponseDialog.cancel();
		}
		// errorType 1 shows the no-response message; any other value shows the generic request
		// error.
		if (errorType == 1) {

			try {
				new AlertDialog.Builder(this).setTitle(getString(UssdWidgetResourceIds.title_error))
						.setMessage(getString(UssdWidgetResourceIds.message_no_response)).setCancelable(true)
						.setNegativeButton(getString(UssdWidgetResourceIds.button_close), null).create().show();
			}
			catch (Exception e) {
				// If the error dialog cannot be shown, the request is cancelled here. The same
				// cancel and cleanup run again below in every case.
				AppSettings.getInstance(this);
				Initializer.getInstance().cancelRequest();
				dismissDialogs();
			}

		} else {

			try {
				new AlertDialog.Builder(this).setTitle(getString(UssdWidgetResourceIds.title_error))
						.setMessage(getString(UssdWidgetResourceIds.message_error_request)).setCancelable(true)
						.setNegativeButton(getString(UssdWidgetResourceIds.button_close), null).create().show();
			}
			catch (Exception e) {
				AppSettings.getInstance(this);
				Initializer.getInstance().cancelRequest();
				dismissDialogs();
			}
		}
		// After any error, queued SMS are redelivered, listening stops and the request is
		// cancelled.
		dismissDialogs();
		AppSettings.getInstance(this);
		Initializer.getInstance().cancelRequest();
	}

	@Override
	public void onBackPressed ()
	{
		// Back closes the panel only if it was opened by the menu key; in every other case it does
		// the default back action.
		if (mMenu.isMenuShown() && menuKeyPressed) {
			mMenu.toggle();
		} else
			super.onBackPressed();
	}

	@Override
	protected void onResume ()
	{
		super.onResume();
		if (entriesAdapter != null)
			entriesAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		// The menu key toggles the panel but is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
			menuKeyPressed = true;
			mMenu.toggle();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void updateMenuToggleIcon (boolean menuVisible)
	{
		mMenuToggleIcon.setImageResource(menuVisible ? DrawableResourceIds.ic_menu_hide
				: DrawableResourceIds.ic_menu_show);
	}

	@Override
	protected void onPause ()
	{
		// With root, leaving the screen cancels the request and clears dialogs. Without root,
		// nothing is cancelled here.
		if (AppSettings.getInstance(this).isRootAvailable()) {
			AppSettings.getInstance(this);
			Initializer.getInstance().cancelRequest();
			dismissDialogs();
		}
		super.onPause();
	}

	/**
	 * Cancels only the waiting dialog and leaves other open dialogs alone. It then redelivers
	 * every queued SMS part and stops SMS listening.
	 */
	private void dismissDialogs ()
	{
		if (waitingSmsDialog != null) {
			waitingSmsDialog.cancel();
		}
		// hand every SMS not taken for an entry back to the phone daemon
		while (pendingSms.size() > 0) {
			MultipartSms mpart = pendingSms.remove();
			for (SmsWrapper s : mpart.parts) {
				PhoneDaemonSmsBundle b = PhoneDaemonSmsBundle.fromBundle(s.toBundle());
				PhoneDaemonHelper.InstantiateSms.deliver(b, s.slot);
			}
		}

		AppSettings.getInstance(this);
		Initializer.getInstance().stopSmsListening();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run ()
	{
		// getAll(null) fetches every stored entry for the list.
		ItemList<EntryRecord> query = AppDatabase.getInstance().entries.getAll(null);

		ClassResolver.post(new EntriesAdapterRunnable(this, query));
	}

	private void openEntryEditor (EntryRecord entry)
	{
		Intent intent = new Intent(this, EntryPreferenceActivity.class);
		// The editor receives the entry's row id. onActivityResult ignores the request code and
		// just refreshes the list.
		intent.putExtra("entry_id", entry.data._id);
		startActivityForResult(intent, 61442);
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		if (entriesAdapter != null)
			entriesAdapter.notifyDataSetChanged();
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void saveEntry (String code, String response, boolean isCancellable,
			boolean hasMessage, MultipartSms sms)
	{
		// Nothing is saved without a non-empty code and a non-null response. An empty response
		// string is still saved.
		if (code == null || code.length() <= 0 || response == null) {
			return;
		}

		Sorm entries = AppDatabase.getInstance().entries;
		SormSession.getConnection();
		EntryRecord entry = (EntryRecord) entries.create();

		entry.data.number = code;
		entry.setMessage(response);
		// Typed replies are attached only when at least one was sent.
		if (extraInputs.size() > 0) {
			entry.setExtraInputs(extraInputs);
		}
		entry.data.uses_cancellable = isCancellable;
		// SMS fields are filled only when an SMS is wanted and one was actually taken from the
		// queue; only the SMS dialog's "yes" asks for this.
		if (hasMessage && sms != null) {
			// Set message response
			entry.data.message = sms.body;
			entry.data.uses_sms = true;
			entry.data.sms_response_sender = sms.address;
		}

		entry.data.save();
		// Every save opens the editor for the new record, so the user can finish it right away.
		openEntryEditor(entry);
		if (this.entriesAdapter != null)
			this.entriesAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onStop ()
	{
		// Leaving the screen always drains queued SMS back to the daemon and stops listening,
		// whether or not root is available.
		dismissDialogs();
		AppSettings.getInstance(this);
		Initializer.getInstance().stopSmsListening();
		super.onStop();
	}

	@Override
	protected void onListItemClick (ListView l, View v, int position, long id)
	{
		// The clicked position indexes straight into the adapter, so the list must be backed by
		// entriesAdapter.
		openEntryEditor(entriesAdapter.getItem(position));
		super.onListItemClick(l, v, position, id);
	}

	@Override
	public void onCreateContextMenu (ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo)
	{
		// Item id 2 is the delete action that onContextItemSelected matches.
		menu.add(0, 2, 0, getString(UssdWidgetResourceIds.menu_delete));
	}

	@Override
	public boolean onContextItemSelected (MenuItem item)
	{
		Logger.debug("EntriesActivity.onContextItemSelected()");
		final int id = item.getItemId();
		switch (id) {
			case 2:
				// The long-pressed row comes from AdapterContextMenuInfo.position; that record is
				// deleted from the database. The method returns true for every item.
				EntryRecord entry = entriesAdapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
				AppDatabase.getInstance().entries.delete(entry);
				entriesAdapter.notifyDataSetChanged();

				break;
			default:
				break;
		}
		return true;
	}

}
