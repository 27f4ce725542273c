/*
 * Configures one home-screen widget, either a new one being placed or an existing one opened for
 * editing. A "widget_id" extra holding a database row id selects edit mode. Without it, the
 * launcher's app widget id is used and a fresh RawWidget is drafted. The chosen indicator and
 * appearance live in this activity's fields, which the picker screens change through
 * onActivityResult, and a preview is rendered after each change. The save button in onClick writes
 * them to the row, then redraws all widgets.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.PreferenceResourceIds;
import fennevio.apps.ussd.widget.StyleAndTextResourceIds;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.model.WidgetRenderer;
import fennevio.apps.ussd.widget.db.raw.RawWidget;
import fennevio.apps.ussd.widget.ui.base.BasePreferenceActivity;
import fennevio.apps.ussd.widget.ui.widgets.WidgetUpdater;
import tiny.lib.log.Logger;
import tiny.lib.misc.util.ItemList;
import tiny.lib.sorm.SormCollection;
import tiny.lib.sorm.SormSession;

public class WidgetPreferenceActivity extends BasePreferenceActivity implements View.OnClickListener
{	
	private ImageView previewImage;
	
	/**
	 * The row being configured; in add mode it is a draft that is not stored until onClick.
	 */
	private WidgetRenderer widget;
	/**
	 * Null until an indicator is loaded from the edited row or returned by the picker; onClick
	 * does nothing while it is null.
	 */
	private IndicatorRecord indicator;

	private Preference indicatorPreference;
	private Preference appearancePreference;

	private View previewFooter;

	/**
	 * Appearance chosen on this screen, copied into a row by applyChoices; the defaults match
	 * those of WidgetAppearancePreferences.
	 */
	int color 		= 0xffffffff;
	int shadowColor	= 0xff000000;
	
	int horizontalPadding = 0;
	int horizontalAlign = 0;
	
	int shadowOffset = 0;
	int titleFontSize = 14;
	int valueFontSize = 34;	
	int clickAction = 1;
	
	private int width = 72;
	private int height = 72;	
	/**
	 * The launcher's app widget id, or AppWidgetManager.INVALID_APPWIDGET_ID when the extra is
	 * absent; every result sends it back.
	 */
	private Integer appWidgetId;
	
	// =============================================================================
	// CALL/EVENTS
	// =============================================================================
	
	@Override
	public void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );		
		
		Bundle extras = getIntent().getExtras();
		// With no extras, nothing is set up and no result is set.
		if (extras != null)
		{
			appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
			
			if (getIntent().hasExtra("widget_id"))
			{
				// Edit mode loads the stored row and its indicator, and relabels the button as a
				// save button.
				int wId = getIntent().getIntExtra("widget_id", 0);
				
				widget = AppDatabase.getInstance().widgets.findById ( wId );
				
				addPreferencesFromResource ( PreferenceResourceIds.widget_preferences );
				setContentView(LayoutResources.widget_preferences_screen);	

				previewFooter 	= getLayoutInflater().inflate( LayoutResources.widget_preveiw, null );
				getListView().addFooterView ( previewFooter );

				previewImage = (ImageView) previewFooter.findViewById( IdResources.widget_preview );
				
				indicatorPreference = findPreferenceByKey ( getString(UssdWidgetResourceIds.pref_widget_indicator));
				appearancePreference = findPreferenceByKey ( getString(UssdWidgetResourceIds.pref_widget_appearance));
				
				Button addNewWidget = (Button) findViewById( IdResources.btnAddWidget );
				
				addNewWidget.setText(getString(UssdWidgetResourceIds.button_save_settings));
				addNewWidget.setTextAppearance ( this, StyleAndTextResourceIds.style_text_no_shadow );
				addNewWidget.setOnClickListener ( this );
				
				// The indicator is found through the row's entry_id and indicator_id, so that
				// entry must still exist.
				indicator = AppDatabase.getInstance().entries.findById ( widget.widget.entry_id ).getChild ( widget.widget.indicator_id );
				
				// The fields start from the stored row, so a save with no changes writes the same
				// values back.
				color = widget.widget.color;				
				shadowColor = widget.widget.shadow_color;				
				horizontalPadding = widget.widget.horizontal_padding;
				horizontalAlign = widget.widget.horizontal_align;				
				shadowOffset = widget.widget.shadow_offset;				
				titleFontSize = widget.widget.title_font_size;
				valueFontSize = widget.widget.value_font_size;				
				width = widget.widget.width;				
				clickAction = widget.widget.click_action;				
				
				updatePreview ();
				
				indicatorPreference.setOnPreferenceClickListener ( new IndicatorsOpenClickListener( this ));
				appearancePreference.setOnPreferenceClickListener ( new AppearancePreferenceClickListener( this ));
				
				ItemList<EntryRecord> entries = AppDatabase.getInstance().entries.getAll( null );
				
				// With no entries there is nothing to pick, so MainActivity is opened;
				// onActivityResult ignores its result, code 65331.
				if ( entries.size() == 0)
				{
					startActivityForResult ( new Intent( this, MainActivity.class ), 65331 );
				}
			}
			else
			{
				// In add mode the draft takes the provider's minimum width for the placed widget.
				width = AppWidgetManager.getInstance(this).getAppWidgetInfo( appWidgetId ).minWidth;
				widget = new WidgetRenderer ( new RawWidget());
				widget.widget.width = width;

				addPreferencesFromResource ( PreferenceResourceIds.widget_preferences );
				setContentView(LayoutResources.widget_preferences_screen);	

				previewFooter 	= getLayoutInflater().inflate( LayoutResources.widget_preveiw, null );
				getListView().addFooterView ( previewFooter );

				previewImage = (ImageView) previewFooter.findViewById( IdResources.widget_preview );
				
				indicatorPreference = findPreferenceByKey ( getString(UssdWidgetResourceIds.pref_widget_indicator));
				appearancePreference = findPreferenceByKey ( getString(UssdWidgetResourceIds.pref_widget_appearance));
				
				Button addNewWidget = (Button) findViewById( IdResources.btnAddWidget );
				addNewWidget.setTextAppearance ( this, StyleAndTextResourceIds.style_text_no_shadow );
							
				addNewWidget.setOnClickListener ( this );				
				
				updatePreview ();
				
				clickAction = 0;
				
				indicatorPreference.setOnPreferenceClickListener ( new IndicatorsPreferenceClickListener( this ));
				appearancePreference.setOnPreferenceClickListener ( new AppearanceMenuClickListener( this ));
				
				ItemList<EntryRecord> entries = AppDatabase.getInstance().entries.getAll( null );
				
				if ( entries.size() == 0)
				{
					startActivityForResult ( new Intent( this, MainActivity.class ), 65331 );
				}
			}

			// Until a result is set again, closing the screen reports RESULT_CANCELED, which tells
			// a launcher placing the widget that configuration was cancelled.
			setResult ( RESULT_CANCELED );
		}
	}
	
	private void updatePreview()
	{
		// A copy of the row takes the values chosen here, so nothing unsaved reaches the row.
		RawWidget preview = new RawWidget();
		preview.copyFrom ( widget.widget );
		applyChoices ( preview );
		previewImage.setImageBitmap(new WidgetRenderer ( preview ).render ());
	}

	/**
	 * Writes the indicator, once one is chosen, and the appearance chosen on this screen into w.
	 */
	private void applyChoices ( RawWidget w )
	{
		if (indicator != null)
		{
			w.indicator_id = indicator.data._id;
			w.entry_id = indicator.getOwner().data._id;
		}
		w.color = color;
		w.shadow_color = shadowColor;
		w.horizontal_align = horizontalAlign;
		w.horizontal_padding = horizontalPadding;
		w.shadow_offset = shadowOffset;
		w.title_font_size = titleFontSize;
		w.value_font_size = valueFontSize;
		w.click_action = clickAction;
	}

	// =============================================================================
	// LISTINERS
	// =============================================================================	
	
	@Override
	public void onClick ( View v )
	{	
		if (indicator != null)
		{
			if (getIntent().hasExtra("widget_id"))
			{
				// Edit mode writes the choices into the stored row itself and saves it. Result
				// code 0xffff goes back with the app widget id.
				applyChoices ( widget.widget );
			
				widget.widget.save ();
				
				WidgetUpdater.getInstance ( this ).updateAll();
				
				returnResult(0xffff );
				finish();
			}
			else if ( appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID && v.getId() == IdResources.btnAddWidget )
			{
				// Add mode runs only for a valid app widget id and a click on the add button.
				Logger.debug ( "added ussd.widget: " + "");

				SormCollection widgets = AppDatabase.getInstance().widgets;
				SormSession.getConnection();
				// A new row is created in the widgets collection and its fields are copied into
				// the draft. The draft then takes the app widget id and the choices, and is saved.
				WidgetRenderer newWidget = (WidgetRenderer) widgets.create();			
				widget.widget.copyFrom (newWidget.widget);			
				
				AppWidgetManager.getInstance ( this ).getAppWidgetInfo ( appWidgetId );
				
				widget.widget.app_widget_id = appWidgetId;
				applyChoices ( widget.widget );
				
				widget.widget.save ();
				// the cached row object, which the widgets are drawn from, takes the saved values
				newWidget.widget.copyFrom ( widget.widget );
				
				WidgetUpdater.getInstance ( this ).updateAll();
				
				returnResult(RESULT_OK);
				finish();
			}
		}
		
	}

	@Override
	protected	void onActivityResult( int requestCode, int resultCode, Intent data ) 
	{
		// Results from MainActivity (65331) are skipped. Any other result with data may carry an
		// indicator choice, appearance values, or both.
		if (requestCode != 65331 )
		{	
			if (data != null )
			{
				// The "retid" and "reteid" extras come from IndicatorItemClickListener: the
				// indicator's id and its owning entry's id.
				if ( data.hasExtra("retid")) 
				{
					int iId = data.getIntExtra("retid", 0);
					
					int eId = data.getIntExtra("reteid", 0);
					indicator = AppDatabase.getInstance().entries.findById ( eId ).getChild (iId);
					indicatorPreference.setSummary(indicator.data.name);
				}
			
				// Code 65348 carries the appearance extras under the keys that
				// WidgetAppearancePreferences writes; a missing key falls back to the default
				// given here.
				if ( requestCode == 65348 )
				{
					color = data.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_color ), 0xffffffff);
					shadowColor = data.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_shadow_color ), 0xff000000);
					
					shadowOffset = data.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_shadow_offset ), 0 );
					
					titleFontSize = data.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_title_font_size ), 14 );
					valueFontSize = data.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_value_font_size ), 34 );				
					
					horizontalPadding = data.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_horz_padding ), 0xff000000 );
					horizontalAlign = data.getIntExtra( getString( UssdWidgetResourceIds.pref_text_alignment ), 0xff000000 );				

					clickAction = data.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_action_event ), 1 );					
				}
				
				// The preview is redrawn after any returned data, even when nothing changed.
				updatePreview();			
			}				
		}
	}
	
	private void returnResult ( int result )
	{
		// Every result carries the app widget id, so the host can match the result to the widget
		// being placed.
		Intent resultValue = new Intent ();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId );
		setResult(result, resultValue );
	}
	
	@Override
	public void onBackPressed ()
	{
		// Back reports a cancel before the default back handling closes the screen.
		returnResult( RESULT_CANCELED );
		
		super.onBackPressed ();
	}
}
