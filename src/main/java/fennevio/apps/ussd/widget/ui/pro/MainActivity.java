/*
 * Runs the main screen, listing the indicators of every stored entry with a slide-out menu and
 * per-row buttons. onCreate handles the first-run root prompt, checks the network service, offers
 * an import and queues run(). run() gathers all indicators and posts a ListAdapterRunnable to
 * build the list. Row buttons start USSD updates with this activity as the change listener. Its
 * callbacks refresh widgets and redraw the list, and onActivityResult reloads the whole list. A
 * status broadcast receiver is registered only between onStart and onStop.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import fennevio.apps.ussd.widget.DrawableResourceIds;
import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.svc.DaemonService;
import fennevio.apps.ussd.widget.svc.ExtendedNetworkService;
import fennevio.apps.ussd.widget.ui.base.BaseDialogs;
import fennevio.apps.ussd.widget.ui.base.BaseListActivity;
import fennevio.apps.ussd.widget.ui.base.MenuLayout;
import fennevio.apps.ussd.widget.ui.base.MenuToggleListener;
import fennevio.apps.ussd.widget.ui.base.adapter.ItemViewClickListener;
import fennevio.apps.ussd.widget.ui.base.adapter.SelectionAdapter;
import fennevio.apps.ussd.widget.ui.widgets.WidgetUpdater;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ImportTask;
import fennevio.apps.ussd.widget.util.ussd.UssdExecutor;
import fennevio.apps.ussd.widget.util.ussd.listener.EntryChangeListener;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.log.Logger;
import tiny.lib.misc.ClassResolver;
import tiny.lib.misc.annotation.ContentLayout;
import tiny.lib.misc.annotation.InjectView;
import tiny.lib.misc.app.DialogUtils;
import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.ViewContextProvider;
import tiny.lib.misc.app.AppContext;
import tiny.lib.misc.util.Intents;
import tiny.lib.misc.util.MainHandlers;
import tiny.lib.phone.utils.PhoneUtils;

@ContentLayout(resource = "R.layout.main_activity")
public class MainActivity extends BaseListActivity implements DialogInterface.OnClickListener, ItemViewClickListener, MenuToggleListener, EntryChangeListener, Runnable {
	@InjectView(resource = "R.id.menu_panel")
	private MenuLayout mMenu;
	
	@InjectView(resource = "R.id.button_menu_toggle", clickListener = true)
	LinearLayout menuToggleBtn;

    @InjectView(resource = "R.id.button_manage_codes", clickListener = true)
    LinearLayout manageCodesBtn;
	
	@InjectView(resource = "R.id.button_widgets")
	Button widgetsBtn;	
	
	@InjectView(resource = "R.id.button_settings")
	Button settingsBtn;

    @InjectView(resource = "R.id.button_help")
    Button helpBtn;

			
	@InjectView(resource = "R.id.image_menu_toggle")
	private ImageView mMenuToggleIcon;

	/**
	 * Created once and reused; it is registered in onStart and unregistered in onStop.
	 */
	private StatusUpdateReceiver statusReceiver;

	/**
	 * Stays null until the list has been built; onResume checks for that before notifying.
	 */
	ExArrayAdapter<IndicatorRecord> indicatorsAdapter;
	
	/**
	 * Holds the per-indicator selected map toggled by row clicks and a cache that is cleared
	 * whenever data changes.
	 */
	SelectionAdapter selectionAdapter;
	/**
	 * True only when the menu was opened with the hardware menu key; onBackPressed closes the menu
	 * only in that case.
	 */
	private boolean menuKeyPressed = false;

	@Override 
	protected void onStop()
	{
		if (statusReceiver != null)
		{
			unregisterReceiver(statusReceiver);
		}
		super.onStop();
	}
	
	@Override 
	protected void onStart()
	{
		super.onStart();
		if (statusReceiver == null)
		{
			statusReceiver = new StatusUpdateReceiver(this);
		}
		// Only broadcasts with the exact action "ACTION_UPDATE_STATUS" reach the receiver.
		registerReceiver(statusReceiver, new IntentFilter("ACTION_UPDATE_STATUS")); 
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mMenu.setOnMenuToggleListener(this);
		WidgetUpdater.getInstance(this).updateAll();
		AppSettings s = AppSettings.getInstance(this);
		// The flag is read with a default of true and written as false straight away, so only the
		// very first launch sees firstRun true.
		s.firstRun = s.preferences.getBoolean(s.context.getResources().getString(UssdWidgetResourceIds.pref_first_run), true);
		s.preferences.edit().putBoolean(s.context.getResources().getString(UssdWidgetResourceIds.pref_first_run), false).commit();

		// On first run the root dialog is shown, and its buttons reach onClick(DialogInterface,
		// int). Later runs without root check the service right away.
		if (s.firstRun)
		{
			BaseDialogs.createDialog(UssdWidgetResourceIds.title_su_dialog, UssdWidgetResourceIds.message_su_dialog,
					false, this, UssdWidgetResourceIds.button_grant, UssdWidgetResourceIds.button_no).show();	
		} else if (!AppSettings.getInstance(this).isRootAvailable())
		{
			checkServiceRunning(this);
		}

		
		// Created before the list load is queued, since list clicks and entry callbacks use its
		// maps.
		selectionAdapter = new SelectionAdapter(this);

		
		// The import dialog is offered whenever a database file named "balanceddata" exists in the
		// app's database path.
		if (ImportTask.getInstance().context.getDatabasePath("balanceddata").exists()) {
			ImportDialogClickListener listener = new ImportDialogClickListener(this);
			BaseDialogs.createDialog(UssdWidgetResourceIds.message_import, listener, UssdWidgetResourceIds.button_yes, UssdWidgetResourceIds.button_no).show();
		}

		// Queues this activity's run(), which loads the indicators.
		MainHandlers.execute(this);

		
		WidgetUpdater.getInstance(this).updateAll();
		AppSettings.getInstance(this);
		// The static licence check follows the getInstance call above. A failure shows a dialog
		// with exit and retry buttons.
		if (!AppSettings.isLicensed()) {
			showLicenseCheckFailedDialog();
		}
		
		// With root available, DaemonService is started with its boot action on every create.
		if (AppSettings.getInstance(AppContext.context).isRootAvailable()) {
			startService(Intents.create(DaemonService.class).setAction("DaemonService.ACTION_ON_BOOT"));
		}
		
		PhoneUtils.init(this);
	}
	
	
	public final void showLicenseCheckFailedDialog() {
		DialogUtils.createAlertDialogWithListener(UssdWidgetResourceIds.app_name, UssdWidgetResourceIds.msgLicenseCheckFailed, new PermissionDialogClickListener(this),
				new int[] { UssdWidgetResourceIds.exit, UssdWidgetResourceIds.retry }).show();
	}
	

	// Shows a reboot hint when the extended network service of this package is not running.
	public static void checkServiceRunning(Activity activity) {	

		boolean running = false;
	    // Integer.MAX_VALUE asks for every running service. A match needs both this package name
	    // and the ExtendedNetworkService class name, so a same-named service in another package
	    // does not count.
	    List<ActivityManager.RunningServiceInfo> rs = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
	    final String packageName = activity.getPackageName();
		   for (ActivityManager.RunningServiceInfo r : rs) {
			      if (packageName.equals(r.service.getPackageName()) && ExtendedNetworkService.class.getName().equals(r.service.getClassName())) {
			         running = true;
			         break;
			      }
			   }
			if (!running) {
				BaseDialogs.activity = activity;
				BaseDialogs.createDialog(UssdWidgetResourceIds.message_reboot_required, null, UssdWidgetResourceIds.button_close).show(); 
			}
	}	

	

	@Override public void onBackPressed() {
		// If the menu was opened with the toggle button, menuKeyPressed is false, so Back leaves
		// the screen even with the menu shown.
		if (mMenu.isMenuShown() && menuKeyPressed) {
			mMenu.toggle();
		}
		else {
			super.onBackPressed();
		}
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// The menu key toggles the menu, and the event still goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
			menuKeyPressed = true;
			mMenu.toggle();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Runs for any returning activity whatever the request or result code. It drops cached
		// selection data and reloads all indicators.
		selectionAdapter.cache.clear();
		MainHandlers.execute(this);
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Values stored while the screen was away show again
		if (indicatorsAdapter != null) indicatorsAdapter.notifyDataSetChanged();
	}

	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == IdResources.button_menu_toggle) {
			menuKeyPressed = false;
			mMenu.toggle();
		}

		else if (id == IdResources.button_manage_codes) {
			// Request code 61441 for the entries screen; indicator management uses 65399.
			startActivityForResult(new Intent(this, EntriesActivity.class), 61441);
		}

			
		else if (id == IdResources.button_widgets) {
			startActivity(new Intent(this, WidgetConfigurationActivity.class));
		}

		
		else if (id == IdResources.button_settings) {
			startActivity(new Intent(this, ApplicationPreferences.class));
		}

        else if (id == IdResources.button_help) {
            startActivity(new Intent(this, BalancedHelpActivity.class));
        }

	}

	
	@Override
	public final void updateMenuToggleIcon(boolean isMenuShown) {
		mMenuToggleIcon.setImageResource(isMenuShown ? DrawableResourceIds.ic_menu_hide : DrawableResourceIds.ic_menu_show);
	}
	
	
	@Override
	public final void onEntryUpdated(EntryRecord entryRecord) {
		// Called when an entry update completes: widgets are redrawn, the selection cache dropped
		// and the list refreshed.
		Logger.debug("Entry.--onDone(%s)", entryRecord);
		WidgetUpdater.getInstance(this).updateAll();
		selectionAdapter.cache.clear();
		indicatorsAdapter.notifyDataSetChanged();	

	}
	
	
	@Override
	public final void onEntryUpdateFailed(EntryRecord entry, int errorCode) {
		Logger.debug("Entry.--onError(%s)", entry, errorCode);
		indicatorsAdapter.notifyDataSetChanged();

	}
	
	
	@Override
	public final void onStatusChanged() {
		indicatorsAdapter.notifyDataSetChanged();

	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)

	{
	    IndicatorRecord indicator = indicatorsAdapter.getItem(position);
	    SelectionAdapter adapter = selectionAdapter;
	    Boolean isSelected = adapter.selected.get(indicator);
	    // Toggles selection: a missing or false entry becomes true, and true becomes false.
	    adapter.selected.put(indicator, isSelected == null || isSelected == false);
	    indicatorsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	switch (which) {
		   case DialogInterface.BUTTON_POSITIVE:
              // Root is marked available before the check runs. SuCheckTask gets a one-element
              // array, so the task can report its result through a shared reference.
              AppSettings.getInstance(AppContext.context).setRootAvailable(true);
              DialogUtils.showToast(UssdWidgetResourceIds.message_granting);
              boolean[] granted = new boolean[1];    
              DialogUtils.showProgress(UssdWidgetResourceIds.title_su_dialog,
              UssdWidgetResourceIds.checking_root, new SuCheckTask(this, granted));
              break;
		   case DialogInterface.BUTTON_NEGATIVE:
			  // Declining root checks the service and records root as unavailable.
			  checkServiceRunning(this);
			  AppSettings.getInstance(AppContext.context).setRootAvailable(false);
		      break;
	     }
	}

	@Override
	public void run() {
		
		ArrayList<IndicatorRecord> indicators = new ArrayList<IndicatorRecord>();
		// Gathers the children of every entry in database order into one list, which is posted to
		// build the adapter.
		for (EntryRecord e : AppDatabase.getInstance().entries.getAll(null)) {
			indicators.addAll(e.getChildren(null));
		}
		
		ClassResolver.post(new ListAdapterRunnable(this, indicators));

		
	}

	@Override
	public void onClick(View view, ViewContextProvider<IndicatorRecord> provider, IndicatorRecord indicator) {
		int id = view.getId();
		
		    // Update acts on the owning entry's status: 1 runs the USSD request, 2 stores the
		    // current SIM serial and saves, and 0 shows a SIM-not-ready dialog. The status is read
		    // again after the save, and other values do nothing.
		    if (id == IdResources.btn_update) {
		    	
		    	if (indicator.getOwner().getStatus() == 1) {
		    		// Passes this activity, an EntryChangeListener, so onEntryUpdated or
		    		// onEntryUpdateFailed refreshes the list afterwards.
		    		UssdExecutor.getInstance().execute(indicator.getOwner(), 0, this);
		    	}
		    	else {
		    		if (indicator.getOwner().getStatus() == 2) {
		    			AppSettings.getInstance(AppContext.context);
		    			indicator.getOwner().data.setSimSerial(AppSettings.getSimSerial());
		    			indicator.getOwner().data.save();
		    			indicatorsAdapter.notifyDataSetChanged();
		    		}

		    		if (indicator.getOwner().getStatus() == 0) {
		    			BaseDialogs.createDialog(UssdWidgetResourceIds.message_sim_not_ready, new DataRefreshDialogListener(this), UssdWidgetResourceIds.btn_close).show();
		    		}
		    	}
		    }
		    
		    else if (id == IdResources.btn_manage) {
		    	// ClassResolver.resolve picks the concrete activity class to start.
		    	final Intent intent = new Intent(this, ClassResolver.resolve(IndicatorActivity.class));
		    	intent.putExtra("entry_id", indicator.getOwner().data._id);
		    	// The "indicator_index" extra carries the indicator's database _id, not a list
		    	// position; LogOptionsActivity reads the same key and hands it to getChild.
		    	intent.putExtra("indicator_index", indicator.data._id);
		    	
		    	startActivityForResult(intent, 65399);

		    }
		
		   else if (id == IdResources.btn_clear_stats) {
			   // Clearing statistics runs DeleteEntryRunnable through MainHandlers rather than
			   // inline in the click.
			   MainHandlers.execute(new DeleteEntryRunnable(this, indicator));
		   }	
		}

}
