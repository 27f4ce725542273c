/*
 * Shows one USSD entry: its code as an editable preference whose summary is the last response with
 * parsed numbers coloured, and below it the entry's indicators. onCreate binds the menu panel and
 * preferences, loads the entry from the "entry_id" extra (finishing when the extra is missing),
 * and posts itself to MainHandlers; run then moves to the UI thread through EntryRefreshRunnable.
 * showEntry is the shared refresh path, reached from resume, from returns of the interval and
 * advanced screens, from code edits and from USSD responses, and it rebuilds the indicator rows.
 * New indicators are created from a dialog and then edited in IndicatorActivity.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fennevio.apps.ussd.widget.ColorResourceIds;
import fennevio.apps.ussd.widget.DrawableResourceIds;
import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.ui.base.BasePreferenceActivity;
import fennevio.apps.ussd.widget.ui.base.IndicatorPreference;
import fennevio.apps.ussd.widget.ui.base.MenuLayout;
import fennevio.apps.ussd.widget.ui.base.MenuToggleListener;
import fennevio.apps.ussd.widget.ui.widgets.WidgetUpdater;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ContextHolder;
import fennevio.apps.ussd.widget.util.ussd.listener.EntryChangeListener;
import fennevio.apps.ussd.widget.util.parse.NumberParser;
import fennevio.apps.ussd.widget.util.parse.Token;
import tiny.lib.log.Logger;
import tiny.lib.misc.ClassResolver;
import tiny.lib.misc.annotation.ContentLayout;
import tiny.lib.misc.annotation.InjectPreference;
import tiny.lib.misc.annotation.InjectView;
import tiny.lib.misc.annotation.PreferencesResource;
import tiny.lib.misc.util.MainHandlers;
import tiny.lib.phone.sms.MultipartSms;
import tiny.lib.sorm.SormSession;
import tiny.lib.sorm.SormEntity;

@ContentLayout(resource = "R.layout.entry_preferences")
@PreferencesResource(resource = "R.xml.entry_preferences")
public class EntryPreferenceActivity extends BasePreferenceActivity implements DialogInterface.OnClickListener, MenuToggleListener, EntryChangeListener, Runnable {
    @InjectView(resource = "R.id.button_add_indicator", clickListener = true)
    LinearLayout manageCodesBtn;

    @InjectView(resource = "R.id.button_help")
    Button helpBtn;

    @InjectView(resource = "R.id.button_widgets")
    Button widgetsBtn;

    @InjectView(resource = "R.id.button_settings")
    Button settingsBtn;

    @InjectPreference(resource = "R.string.pref_entry_code", clickListener = true, changeListener = true)
    private EditTextPreference entryPreference;

    @InjectPreference(resource = "R.string.pref_update_interval", clickListener = true)
    private Preference updateInterval;

    @InjectPreference(resource = "R.string.pref_indicators_list")
    private PreferenceCategory indicatorsList;

    @InjectView(resource = "R.id.menu_panel")
    private MenuLayout mMenu;
    @InjectView(resource = "R.id.image_menu_toggle")
    private ImageView mMenuToggleIcon;
    @InjectView(resource = "R.id.button_menu_toggle", clickListener = true)
    LinearLayout menuToggleBtn;

    /**
     * A new EditText is created each time the add-indicator dialog opens; the dialog's positive
     * button reads it.
     */
    private EditText newIndicatorInput;
    EntryRecord entry;
    /**
     * True when the panel was opened with the menu key and false when it was opened with the
     * toggle button. onBackPressed closes the panel itself only in the first case.
     */
    private boolean menuVisible = false;

    /**
     * Gives other code in this package access to the private showEntry.
     */
    static void showEntryOf(EntryPreferenceActivity activity, EntryRecord entry) {
        activity.showEntry(entry);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMenu = (MenuLayout) findViewById(IdResources.menu_panel);
        mMenu.setOnMenuToggleListener(this);
        mMenuToggleIcon = (ImageView) findViewById(IdResources.image_menu_toggle);

        entryPreference = (EditTextPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_entry_code));
        entryPreference.setOnPreferenceChangeListener(this);

        indicatorsList = (PreferenceCategory) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_indicators_list));

        findPreferenceByKey(getString(UssdWidgetResourceIds.pref_update_interval)).setOnPreferenceClickListener(this);

        getListView().setOnCreateContextMenuListener(this);

        // Without an entry id the activity finishes and entry stays null. onResume still runs
        // showEntry, which does nothing while entry is null.
        if (getIntent().hasExtra("entry_id")) {
            entry = AppDatabase.getInstance().entries.findById(getIntent().getIntExtra("entry_id", 0));
            // Runs this activity's run() through MainHandlers, which in turn queues
            // EntryRefreshRunnable on the UI thread.
            MainHandlers.execute(this);
        } else finish();
    }

    @Override
    public void onBackPressed() {
        // The panel is closed here only when the menu key opened it. In every other case back
        // refreshes all widgets before leaving, so they pick up edits made on this screen.
        if (mMenu.isMenuShown() && menuVisible) mMenu.toggle();
        else {
            WidgetUpdater.getInstance(this).updateAll();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
            menuVisible = true;
            mMenu.toggle();
        }
        // The event is still passed to super, so default key handling continues after the panel
        // toggles.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        // The new code is saved at once and the screen is redrawn. Returning true lets the
        // EditTextPreference keep the value.
        entry.data.number = (String) o;
        entry.data.save();

        showEntry(entry);
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Each key starts its sub-screen with this entry's _id. The request codes 4 and 3 are the
        // ones onActivityResult matches. Returning false leaves the default click handling in
        // place.
        if (preference.getKey() != null && preference.getKey().equals(getString(UssdWidgetResourceIds.pref_entry_advanced))) {
            final Intent iRegexp = new Intent(this, ClassResolver.resolve(EntryAdvancedPreferences.class));
            iRegexp.putExtra("entry_id", entry.data._id);
            startActivityForResult(iRegexp, 4);
        }

        if (preference.getKey() != null && preference.getKey().equals(getString(UssdWidgetResourceIds.pref_update_interval))) {
            final Intent iInterval = new Intent(this, ClassResolver.resolve(UpdateIntervalPreferenceActivity.class));
            iInterval.putExtra("entry_id", entry.data._id);
            startActivityForResult(iInterval, 3);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int op, int result, Intent i) {
        // Both sub-screens only need a redraw when they return. Other codes, including 0 from
        // IndicatorActivity, go to super, and onResume redraws in any case.
        switch (op) {
            case 4:
                showEntry(entry);
                break;
            case 3:
                showEntry(entry);
                break;
            default:
                super.onActivityResult(op, result, i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showEntry(entry);
    }

    private void showEntry(EntryRecord entryRecord) {
        // The guard checks the field entry, not the parameter. All later reads come from
        // entryRecord.
        if (entry != null) {
            entryPreference.setTitle(entryRecord.data.number);

            ContextHolder c = AppSettings.getInstance(this).contextHolder;
            final SpannableStringBuilder sb = new SpannableStringBuilder(entryRecord.data.message);

            // Highlight the parsed numbers inside the last response
            Token[] tokens = NumberParser.findTokens(entryRecord.data.message, entryRecord.data.parser_regexp);
            // Spans are SPAN_EXCLUSIVE_EXCLUSIVE with an exclusive end. A token with start 8 and
            // end 13 colours characters 8 through 12 of the message.
            for (Token token : tokens)
                sb.setSpan(new ForegroundColorSpan(c.owner.context.getResources().getColor(ColorResourceIds.entry_parsed)), token.start, token.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            entryPreference.setSummary(sb);
            // Setting both the default and the text makes the edit dialog open with the current
            // code rather than a stale persisted value.
            entryPreference.setDefaultValue(entryRecord.data.number);
            entryPreference.setText(entryRecord.data.number);

            // This passes the field entry, not the entryRecord parameter.
            showIndicators(entry);
        }
    }

    private void showIndicators(final EntryRecord entry) {
        // The category is cleared and refilled on every refresh, so removed or renamed indicators
        // disappear without any separate bookkeeping.
        indicatorsList.removeAll();
        for (IndicatorRecord indicatorRecord : entry.getChildren(null)) {
            final IndicatorPreference rowPref = new IndicatorPreference(this);
            indicatorsList.addPreference(rowPref);
            // Rows are not persistent, so they never write into SharedPreferences. Each row holds
            // its record for the context menu and gets its own click listener.
            rowPref.setPersistent(false);
            rowPref.setTitle(indicatorRecord.data.name);
            rowPref.setSummary(indicatorRecord.getText());
            rowPref.indicator = indicatorRecord;
            rowPref.setOnPreferenceClickListener(new EntryIndicatorClickListener(this, indicatorRecord));
        }

        // The empty-state view is shown only when the category ends up with no rows.
        if (indicatorsList.getPreferenceCount() == 0)
            findViewById(fennevio.apps.ussd.widget.IdResources.empty_ds).setVisibility(View.VISIBLE);
        else
            findViewById(fennevio.apps.ussd.widget.IdResources.empty_ds).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        if (id == fennevio.apps.ussd.widget.IdResources.button_menu_toggle) {
            // The toggle button marks the panel as not opened by the menu key.
            menuVisible = false;
            mMenu.toggle();
        } else if (id == fennevio.apps.ussd.widget.IdResources.button_add_indicator) {
            Logger.debug("BalancedEntryPreferenceActivity.addNewIndicator()");
            newIndicatorInput = new EditText(this);

            final AlertDialog.Builder alert = new AlertDialog.Builder(this)
                    .setMessage(getString(UssdWidgetResourceIds.message_add_indicator))
                    .setTitle(getString(UssdWidgetResourceIds.title_new_indicator))
                    .setPositiveButton(UssdWidgetResourceIds.button_add, this)
                    .setNegativeButton(UssdWidgetResourceIds.button_cancel, this)
                    .setView(newIndicatorInput);

            // Both dialog buttons call onClick(DialogInterface, int) below.
            alert.create().show();
        } else if (id == fennevio.apps.ussd.widget.IdResources.button_widgets) {
            startActivity(new Intent(this, WidgetConfigurationActivity.class));
        } else if (id == fennevio.apps.ussd.widget.IdResources.button_settings) {
            startActivity(new Intent(this, ApplicationPreferences.class));
        } else if (id == fennevio.apps.ussd.widget.IdResources.button_help) {
            startActivity(new Intent(this, BalancedHelpActivity.class));
        }
    }

    @Override
    public final void updateMenuToggleIcon(boolean visible) {
        mMenuToggleIcon.setImageResource(visible ? DrawableResourceIds.ic_menu_hide : DrawableResourceIds.ic_menu_show);
    }

    @Override
    public final boolean handleUssdResponse(String number, String contents, Object extras) {
        entry.setMessage(contents);
        entry.data.number = number;
        entry.data.save();
        showEntry(entry);
        return true;
    }

    @Override
    public final void onUssdError(String ussdCode, int errorType) {
    }

    @Override
    public final boolean onSmsReceived(String address, String contents, String originalRequest,
                                             Object extras, MultipartSms fullMessage) {
        // Returning false leaves SMS messages unhandled by this screen.
        return false;
    }

    @Override
    public final boolean showUssdRequestDialog(String ussdCode, String contents, Object extras) {
        // Returning false means this screen never asks for the USSD request dialog.
        return false;
    }

    @Override
    public void run() {
        // Called from the MainHandlers post in onCreate. The refresh work is sent to the UI thread
        // because it touches views.
        runOnUiThread(new EntryRefreshRunnable(this));
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Only the positive button with non-empty text creates an indicator. Cancel and
                // empty input just close the dialog.
                if (newIndicatorInput.getText().length() > 0) {
                    IndicatorRecord indicator;
                    try {
                        SormEntity parent = entry;
                        // If getConnection, createChild or save throws, the error is logged and the
                        // indicator editor is not opened.
                        SormSession.getConnection();
                        indicator = (IndicatorRecord) parent.createChild();

                        indicator.data.name = newIndicatorInput.getText().toString();
                        indicator.data.save();
                    } catch (Exception e) {
                        Logger.error("BalancedEntryPreferenceActivity.onClick()", e);
                        break;
                    }

                    // The new indicator's _id is sent as "indicator_index". Request code 0 is not
                    // matched in onActivityResult, so the list is redrawn through onResume on
                    // return.
                    final Intent in = new Intent(this, IndicatorActivity.class);
                    in.putExtra("entry_id", entry.data._id);
                    in.putExtra("indicator_index", indicator.data._id);

                    startActivityForResult(in, 0);
                }
                break;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Logger.debug("BalancedEntryPreferenceActivity.onContextItemSelected()");

        AdapterView.AdapterContextMenuInfo menuInfo;
        menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The row comes from the list adapter position. It is cast to IndicatorPreference before
        // the item id is checked.
        IndicatorPreference row = (IndicatorPreference) getListView().getAdapter().getItem(menuInfo.position);
        final IndicatorRecord indicator = (IndicatorRecord) row.indicator;

        switch (item.getItemId()) {
            case 2:
                // delete indicator
                if (menuInfo.position >= 4) {
                    entry.removeChild(indicator);
                    showIndicators(entry);
                }
                break;
        }
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Only rows at position 4 or later get the single item, id 2, which onContextItemSelected
        // handles as delete.
        if (mi.position > 3)
            menu.add(0, 2, 0, UssdWidgetResourceIds.menu_clear_entry);
    }
}
