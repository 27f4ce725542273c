/*
 * Lets the user style one home-screen widget, either a newly placed app widget or a stored one,
 * with a preview that is redrawn as settings change. Each styling control reports edits to
 * refresh(), which copies every control value into the in-memory widget record and re-renders the
 * preview. While loadWidgetIntoPreferences fills the controls from the record, suppressUpdates
 * makes saveWidgetFromPreferences a no-op. Defaults live in shared preferences under pref_dw_ keys
 * and can be loaded, saved or restored from the menu. Saving inserts the record if it is new and
 * requires an indicator and an entry to be chosen. It then returns the app widget id and refreshes
 * all widgets.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import fennevio.apps.ussd.widget.DrawableResourceIds;
import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.WidgetRenderer;
import fennevio.apps.ussd.widget.db.raw.RawWidget;
import fennevio.apps.ussd.widget.ui.base.BaseConfiguratorActivity;
import fennevio.apps.ussd.widget.ui.base.BaseDialogs;
import fennevio.apps.ussd.widget.ui.base.MenuLayout;
import fennevio.apps.ussd.widget.ui.base.MenuToggleListener;
import fennevio.apps.ussd.widget.ui.widgets.WidgetUpdater;
import fennevio.apps.ussd.widget.util.AppSettings;

import tiny.lib.misc.ClassResolver;
import tiny.lib.misc.annotation.InjectLayout;
import tiny.lib.misc.annotation.InjectView;
import tiny.lib.misc.app.DialogUtils;
import tiny.lib.misc.app.AppContext;
import tiny.lib.sorm.Sorm;
import tiny.lib.sorm.SormSession;
import tiny.lib.ui.preference.meta.MetaCheckBoxPreference;
import tiny.lib.ui.preference.meta.MetaColorPreference;
import tiny.lib.ui.preference.meta.MetaListPreference;
import tiny.lib.ui.preference.meta.MetaPreference;
import tiny.lib.ui.preference.meta.MetaSliderPreference;
import tiny.lib.ui.preference.meta.PreferenceClickListener;
import tiny.lib.ui.preference.meta.Refreshable;

/**
 * Acts as the menu toggle listener, the refresh target of the styling controls and the click
 * listener of the indicator preference, so all three kinds of callback land in this one object.
 */
@InjectLayout(name = "R.layout.widget_configurator")
public class NewWidgetConfiguratorActivity extends BaseConfiguratorActivity implements MenuToggleListener, Refreshable,
        PreferenceClickListener {

    /**
     * Opens the indicator picker when clicked; unlike the styling controls below, it gets no
     * change listener.
     */
    @InjectView(resource = "R.id.mc_indicator_pref")
    MetaPreference indicatorPreference;
    @InjectView(resource = "R.id.mc_click_action_pref")
    MetaListPreference clickActionPref;
    @InjectView(resource = "R.id.mc_shadow_offset_pref")
    MetaSliderPreference shadowOffsetPreference;
    @InjectView(resource = "R.id.mc_shadow_radius_pref")
    MetaSliderPreference shadowRadiusPreference;
    @InjectView(resource = "R.id.mc_shadow_color_pref")
    MetaColorPreference shadowColorPreference;
    @InjectView(resource = "R.id.mc_text_align_pref")
    MetaListPreference horzAlignmentPreference;
    @InjectView(resource = "R.id.mc_text_horz_padding_pref")
    MetaSliderPreference horzPaddingPreference;
    @InjectView(resource = "R.id.mc_text_vert_align_pref")
    MetaListPreference vertAlignmentPreference;
    @InjectView(resource = "R.id.mc_title_text_size_pref")
    MetaSliderPreference titleTextSizePreference;
    @InjectView(resource = "R.id.mc_value_text_size_pref")
    MetaSliderPreference valueTextSizePreference;
    @InjectView(resource = "R.id.mc_text_color_pref")
    MetaColorPreference textColorPreference;
    @InjectView(resource = "R.id.mc_background_color_pref")
    MetaColorPreference backColorPreference;
    @InjectView(resource = "R.id.mc_background_fill_all_pref")
    MetaCheckBoxPreference backFillAllPreference;
    /**
     * Shows the rendered widget bitmap; tapping it opens the same indicator picker as
     * indicatorPreference.
     */
    @InjectView(resource = "R.id.widget_preview", clickListener = true)
    ImageView widgetPreview;
    @InjectView(resource = "R.id.menu_panel")
    private MenuLayout mMenu;
    @InjectView(resource = "R.id.image_menu_toggle")
    private ImageView mMenuToggleIcon;
    @InjectView(resource = "R.id.button_menu_toggle", clickListener = true)
    LinearLayout menuToggleBtn;
    @InjectView(resource = "R.id.btn_save", clickListener = true)
    LinearLayout btnSave;
    @InjectView(resource = "R.id.btn_cancel", clickListener = true)
    LinearLayout btnCancel;
    @InjectView(resource = "R.id.btn_save_defaults", clickListener = true)
    LinearLayout btnSaveDefaults;
    @InjectView(resource = "R.id.btn_revert_defaults", clickListener = true)
    LinearLayout btnRevertDefaults;
    @InjectView(resource = "R.id.btn_reset", clickListener = true)
    LinearLayout btnReset;
    /**
     * Record being edited; in new-widget mode it has no database row until Save swaps it for a
     * database-created copy, and it stays null when an edit id matches no record.
     */
    private WidgetRenderer widget;
    // 0 while configuring a new app widget, 1 while editing a stored widget
    private int mode = 0;
    private boolean suppressUpdates;
    /**
     * True only when the menu was last toggled with the hardware Menu key; Back then closes the
     * menu instead of leaving, while a menu opened by the on-screen button is not closed by Back.
     */
    private boolean menuKeyPressed = false;

    /**
     * Fills every control from the stored defaults, using built-in fallbacks for keys never saved,
     * e.g. title size 12 and value size 36; it touches only the controls, so callers follow with
     * saveWidgetFromPreferences to copy them into the record.
     */
    private void loadDefaultsIntoPreferences() {
        clickActionPref.setIndex(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_click_action", 1));

        shadowColorPreference.setColor(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_shadow_color", -16777216));
        shadowOffsetPreference.setPosition(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_shadow_offset", 5));
        shadowRadiusPreference.setPosition(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_shadow_radius", 5));
        horzAlignmentPreference.setIndex(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_horz_align", 0));
        horzPaddingPreference.setPosition(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_horz_padding", 0));
        vertAlignmentPreference.setIndex(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_vert_align", 1));
        titleTextSizePreference.setPosition(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_title_size", 12));
        valueTextSizePreference.setPosition(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_value_size", 36));
        textColorPreference.setColor(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_text_color", -1));
        backColorPreference.setColor(AppSettings.getInstance(AppContext.context).preferences.getInt("pref_dw_back_color", 0));
        backFillAllPreference.setChecked(AppSettings.getInstance(AppContext.context).preferences.getBoolean("pref_dw_back_fill_all", false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMenu.setOnMenuToggleListener(this);


        // Each styling control reports edits back to this activity; the indicator preference alone
        // is registered as clickable instead.
        clickActionPref.setOnPreferenceChangedListener(this);
        indicatorPreference.setOnPreferenceClickListener(this);
        shadowColorPreference.setOnPreferenceChangedListener(this);
        shadowOffsetPreference.setOnPreferenceChangedListener(this);
        shadowRadiusPreference.setOnPreferenceChangedListener(this);
        horzAlignmentPreference.setOnPreferenceChangedListener(this);
        horzPaddingPreference.setOnPreferenceChangedListener(this);
        vertAlignmentPreference.setOnPreferenceChangedListener(this);
        titleTextSizePreference.setOnPreferenceChangedListener(this);
        valueTextSizePreference.setOnPreferenceChangedListener(this);
        textColorPreference.setOnPreferenceChangedListener(this);
        backColorPreference.setOnPreferenceChangedListener(this);
        backFillAllPreference.setOnPreferenceChangedListener(this);

        if (getIntent() != null) {
            // A widget_id extra, as built by createIntent, means editing a stored widget in mode
            // 1; if no record matches, widget stays null, and the later save, preview and reset
            // steps do nothing.
            if (getIntent().hasExtra("widget_id")) {
                mode = 1;
                int widgetId = getIntent().getIntExtra("widget_id", 0);
                widget = AppDatabase.getInstance().widgets.findById(widgetId);

                if (widget != null) {
                    loadWidgetIntoPreferences();
                    refreshPreview();
                }
            } else {
                // Without widget_id, the controls start from the saved defaults.
                loadDefaultsIntoPreferences();
            }

            // The configure request for a placed widget carries EXTRA_APPWIDGET_ID; because this
            // runs after the branch above, it resets mode to 0 and replaces any widget loaded
            // there.
            if (getIntent().hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
                mode = 0;
                RawWidget w = new RawWidget();
                w.app_widget_id = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                // A zero id is treated as invalid, so the request ends with RESULT_CANCELED and
                // onCreate stops before any widget is built.
                if (w.app_widget_id == 0) {
                    cancel();
                    return;
                }

                // Wraps the unsaved raw record for rendering; its size comes from the provider's
                // minimum width and height.
                widget = new WidgetRenderer(w);
                AppWidgetManager manager = AppWidgetManager.getInstance(this);
                AppWidgetProviderInfo info = manager.getAppWidgetInfo(w.app_widget_id);
                w.height = info.minHeight;
                w.width = info.minWidth;

                // Defaults go into the controls and then into the new record, so the first preview
                // already shows them before any edit.
                loadDefaultsIntoPreferences();
                saveWidgetFromPreferences();
                refreshPreview();

                // Sums the child indicators of every entry; with zero, the no-indicators alert is
                // shown, since Save needs an indicator id and an entry id above zero.
                int totalIndicators = 0;
                for (EntryRecord entry : AppDatabase.getInstance().entries.getAll(null)) {
                    totalIndicators += entry.getChildren(null).size();
                }

                if (totalIndicators == 0)
                    DialogUtils.createAlertDialogWithListener(0, UssdWidgetResourceIds.message_no_indicators, new LaunchEntriesClickListener(this), new int[]{
                            UssdWidgetResourceIds.button_ok}).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets DialogUtils to this activity again on each resume, not just once at creation.
        DialogUtils.setActivity(this);
    }

    /**
     * Reverse of saveWidgetFromPreferences; suppressUpdates is raised for the whole copy, so any
     * save attempted while the controls are being set leaves the record untouched.
     */
    private void loadWidgetIntoPreferences() {
        if (widget != null) {
            suppressUpdates = true;
            clickActionPref.setIndex(widget.widget.click_action);

            shadowColorPreference.setColor(widget.widget.shadow_color);
            shadowOffsetPreference.setPosition(widget.widget.shadow_offset);
            shadowRadiusPreference.setPosition(widget.widget.shadow_radius);
            horzAlignmentPreference.setIndex(widget.widget.horizontal_align);
            horzPaddingPreference.setPosition(widget.widget.horizontal_padding);
            titleTextSizePreference.setPosition(widget.widget.title_font_size);
            valueTextSizePreference.setPosition(widget.widget.value_font_size);
            textColorPreference.setColor(widget.widget.color);
            vertAlignmentPreference.setIndex(widget.widget.vertical_align);
            backColorPreference.setColor(widget.widget.back_fill_color);
            backFillAllPreference.setChecked(widget.widget.back_fill_all);
            suppressUpdates = false;
        }
    }

    /**
     * Copies all control values into the in-memory record only; nothing reaches the database until
     * Save calls save(). It is skipped while suppressUpdates is set or when there is no widget.
     */
    private void saveWidgetFromPreferences() {
        if (widget != null && !suppressUpdates) {
            widget.widget.click_action = clickActionPref.getIndex();
            widget.widget.shadow_color = shadowColorPreference.getColor();
            widget.widget.shadow_offset = shadowOffsetPreference.getPosition();
            widget.widget.shadow_radius = shadowRadiusPreference.getPosition();
            widget.widget.horizontal_align = horzAlignmentPreference.getIndex();
            widget.widget.horizontal_padding = horzPaddingPreference.getPosition();

            widget.widget.title_font_size = titleTextSizePreference.getPosition();
            widget.widget.value_font_size = valueTextSizePreference.getPosition();
            widget.widget.color = textColorPreference.getColor();
            widget.widget.vertical_align = vertAlignmentPreference.getIndex();
            widget.widget.back_fill_color = backColorPreference.getColor();
            widget.widget.back_fill_all = backFillAllPreference.isChecked();
        }
    }

    /**
     * Renders the record into the preview bitmap; the view background takes the fill color only
     * when back_fill_all is set, and otherwise is set to 0, which as an ARGB int is fully
     * transparent.
     */
    private void refreshPreview() {
        if (widget != null) {
            widgetPreview.setImageBitmap(widget.render());
            if (widget.widget.back_fill_all)
                widgetPreview.setBackgroundColor(widget.widget.back_fill_color);
            else
                widgetPreview.setBackgroundColor(0);
        }
    }

    @Override
    public final void updateMenuToggleIcon(boolean menuOpen) {
        mMenuToggleIcon.setImageResource(menuOpen ? DrawableResourceIds.ic_menu_hide : DrawableResourceIds.ic_menu_show);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == IdResources.button_menu_toggle) {
            // Opening the menu by button clears menuKeyPressed, so a later Back leaves the screen
            // rather than just closing the menu.
            menuKeyPressed = false;
            mMenu.toggle();
        } else if (id == IdResources.btn_save) {

            if (widget != null) {

                // An unsaved record is replaced by a new database-created row with all fields
                // copied in, so save() below writes a real row and later edits apply to that copy.
                if (widget.widget.isNew()) {
                    Sorm sorm = AppDatabase.getInstance().widgets;
                    SormSession.getConnection();

                    final WidgetRenderer insertedWidget = (WidgetRenderer) sorm.create();
                    widget.widget.copyTo(insertedWidget.widget);
                    widget = insertedWidget;
                }

                // Both ids must be above zero, meaning an indicator was picked through the preview
                // or the indicator preference; otherwise a dialog asks for one and the screen
                // stays open.
                if (widget.widget.indicator_id > 0 && widget.widget.entry_id > 0) {
                    widget.widget.save();
                    finishWithResult(RESULT_OK);
                    finish();
                } else {
                    BaseDialogs.createDialog(UssdWidgetResourceIds.message_select_indicator, null,
                            UssdWidgetResourceIds.button_ok
                    ).show();
                }
            }
        } else if (id == IdResources.btn_reset) {
            resetPreferences();
        } else if (id == IdResources.btn_save_defaults) {
            // Each control value is committed under the same key that loadDefaultsIntoPreferences
            // reads, with one commit per key.
            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_click_action", clickActionPref.getIndex()).commit();

            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_shadow_color", shadowColorPreference.getColor()).commit();
            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_shadow_offset", shadowOffsetPreference.getPosition()).commit();
            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_shadow_radius", shadowRadiusPreference.getPosition()).commit();

            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_horz_align", horzAlignmentPreference.getIndex()).commit();
            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_horz_padding", horzPaddingPreference.getPosition()).commit();
            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_vert_align", vertAlignmentPreference.getIndex()).commit();

            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_title_size", titleTextSizePreference.getPosition()).commit();
            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_value_size", valueTextSizePreference.getPosition()).commit();
            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_text_color", textColorPreference.getColor()).commit();
            AppSettings.getInstance(AppContext.context).preferences.edit().putInt("pref_dw_back_color", backColorPreference.getColor()).commit();
            AppSettings.getInstance(AppContext.context).preferences.edit().putBoolean("pref_dw_back_fill_all", backFillAllPreference.isChecked()).commit();

            Toast.makeText(this, UssdWidgetResourceIds.message_saved_defaults, Toast.LENGTH_SHORT).show();
            mMenu.toggle();
        } else if (id == IdResources.btn_revert_defaults) {
            // Restores the defaults into the controls and the record and redraws; nothing is
            // written to the database.
            loadDefaultsIntoPreferences();
            saveWidgetFromPreferences();
            refreshPreview();
            mMenu.toggle();
        } else if (id == IdResources.btn_cancel) {
            cancel();
        } else if (id == IdResources.widget_preview) {
            openIndicatorsPreferences();
        }
    }

    /**
     * In new-widget mode the record is simply dropped; in edit mode resetPreferences first undoes
     * the edits, before finishWithResult refreshes all widgets.
     */
    final void cancel() {
        if (mode != 0)
            resetPreferences();
        finishWithResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Reset means defaults in new-widget mode; in edit mode the record is reloaded from the
     * database when it already has a row, and the controls are then refilled from the record.
     */
    private void resetPreferences() {
        if (widget != null) {
            if (mode == 0) {
                loadDefaultsIntoPreferences();
                saveWidgetFromPreferences();
            } else {
                if (!widget.widget.isNew()) {
                    widget.widget.load();
                }
                loadWidgetIntoPreferences();
            }
            refreshPreview();
        }
    }

    /**
     * Only RESULT_OK carries the app widget id back to the caller; every result then runs
     * WidgetUpdater.updateAll.
     */
    private void finishWithResult(int result) {
        Intent intent = new Intent();
        if (widget != null && result == RESULT_OK)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.widget.app_widget_id);
        setResult(result, intent);
        WidgetUpdater.getInstance(this).updateAll();
    }

    private void openIndicatorsPreferences() {
        // The request code here is the one onActivityResult checks for.
        startActivityForResult(new Intent(this, WidgetIndicatorsPreferences.class), 0xFF03);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0xFF03) {
            // retid is the picked indicator and reteid is its entry, each defaulting to 0 if
            // absent; only the in-memory record changes, so the choice is stored only when Save
            // runs.
            if (resultCode == RESULT_OK && data.hasExtra("retid")) {
                int indicatorId = data.getIntExtra("retid", 0);
                int entryId = data.getIntExtra("reteid", 0);

                if (widget != null) {
                    widget.widget.indicator_id = indicatorId;
                    widget.widget.entry_id = entryId;
                }

                refreshPreview();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes a menu opened with the Menu key; otherwise the record is reloaded,
        // discarding unsaved edits, before the activity closes.
        if (mMenu.isMenuShown() && menuKeyPressed)
            mMenu.toggle();
        else {
            if (widget != null)
                widget.widget.load();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Marks the menu as key-toggled before toggling it; the event still goes on to the default
        // key handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
            menuKeyPressed = true;
            mMenu.toggle();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the edit-mode intent; the target class comes from ClassResolver.resolve, and the
     * widget_id extra sends onCreate into mode 1.
     */
    public static Intent createIntent(Context context, int widgetId) {
        Intent intent = new Intent(context, ClassResolver.resolve(NewWidgetConfiguratorActivity.class));
        intent.putExtra("widget_id", widgetId);
        return intent;
    }

    @Override
    public final void refresh() {
        // Styling-change callback; the record must be updated before the redraw, because render()
        // reads from the record.
        saveWidgetFromPreferences();
        refreshPreview();
    }

    @Override
    public void onClick(MetaPreference preference) {
        // The identity check lets only the indicator preference open the picker.
        if (indicatorPreference == preference) {
            openIndicatorsPreferences();
        }
    }

}
