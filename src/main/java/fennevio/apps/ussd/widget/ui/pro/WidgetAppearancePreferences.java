/*
 * Edits a widget's appearance: text and shadow color, shadow offset, horizontal padding, title and
 * value font sizes, text alignment and click action. onCreate fills each preference from the
 * launching Intent's extras, keyed by the same resource strings, and falls back to defaults when
 * an extra is absent. onBackPressed sends every current value back under those keys with
 * RESULT_OK, so leaving with back confirms the edits. WidgetPreferenceActivity.onActivityResult
 * reads the result with matching defaults.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;

import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.PreferenceResourceIds;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.ui.base.BasePreferenceActivity;
import tiny.lib.ui.preference.ColorPreference;
import tiny.lib.ui.preference.SliderPreference;

public class WidgetAppearancePreferences extends BasePreferenceActivity
{	
	/**
	 * Set by WidgetColorChangeListener and WidgetShadowColorChangeListener as colors are picked;
	 * onBackPressed reads the colors from the color preferences themselves.
	 */
	int color;
	int shadowColor;

	private ColorPreference colorPreference;
	private ColorPreference shadowColorPreference;
	private SliderPreference shadowOffsetPreference;
	private SliderPreference horzPaddingPreference;
	private SliderPreference titleFontSizePreference;
	private SliderPreference valueFontSizePreference;
	private ListPreference actionEventPreference;
	private ListPreference textAlignmentPreference;

	@Override
	public void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		addPreferencesFromResource( PreferenceResourceIds.balanced_widget_appearance_preferences );
		setContentView(LayoutResources.base_preferences);
		
		// The casts assume the resource loaded above declares these keys with these preference
		// types.
		colorPreference 		= (ColorPreference) findPreferenceByKey ( getString( UssdWidgetResourceIds.pref_widget_color ));
		shadowColorPreference 	= (ColorPreference) findPreferenceByKey ( getString( UssdWidgetResourceIds.pref_widget_shadow_color ));
		shadowOffsetPreference 	= (SliderPreference) findPreferenceByKey ( getString( UssdWidgetResourceIds.pref_widget_shadow_offset ));
		horzPaddingPreference 	= (SliderPreference) findPreferenceByKey ( getString( UssdWidgetResourceIds.pref_widget_horz_padding ));
		textAlignmentPreference	= (ListPreference) findPreferenceByKey ( getString( UssdWidgetResourceIds.pref_text_alignment ));
		titleFontSizePreference	= (SliderPreference) findPreferenceByKey ( getString( UssdWidgetResourceIds.pref_widget_title_font_size ));
		valueFontSizePreference	= (SliderPreference) findPreferenceByKey ( getString( UssdWidgetResourceIds.pref_widget_value_font_size ));		
		
		Intent intent = getIntent();
		
		shadowOffsetPreference.setPersistent ( true );
		horzPaddingPreference.setPersistent	( true );
		titleFontSizePreference.setPersistent ( true );
		valueFontSizePreference.setPersistent ( true );
		
		// Font sizes start at 14 for the title and 34 for the value, the same defaults used below
		// when the Intent has no extra.
		titleFontSizePreference.setValue(14);
		valueFontSizePreference.setValue(34);
		
		// Both font sliders range from 4 to 50.
		titleFontSizePreference.maxValue = 50;
		valueFontSizePreference.maxValue = 50;
		
		titleFontSizePreference.minValue = 4;
		valueFontSizePreference.minValue = 4;		
		
		// The Intent value replaces the default; with no extra, the slider stays at 14 or 34.
		titleFontSizePreference.setValue ( intent.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_title_font_size ), 14 ));
		valueFontSizePreference.setValue ( intent.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_value_font_size), 34));	
		
		// Shadow offset ranges from 0 to 10 and horizontal padding from 0 to 50, both defaulting
		// to 0.
		horzPaddingPreference.minValue	= 0;
		shadowOffsetPreference.minValue = 0;		
	
		shadowOffsetPreference.setValue ( intent.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_shadow_offset ), 0 ));		
		shadowOffsetPreference.setDefaultValue ( 0 );	
		horzPaddingPreference.setDefaultValue ( 0 );		
		shadowOffsetPreference.maxValue = 10;		
		
		horzPaddingPreference.setValue ( intent.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_horz_padding), 0 ));		
		horzPaddingPreference.maxValue = 50;	
				
		// Colors are ARGB ints: opaque white for text and opaque black for the shadow when the
		// Intent carries none.
		colorPreference.setColor ( intent.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_color ), 0xffffffff) );
		shadowColorPreference.setColor ( intent.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_shadow_color ), 0xff000000) );
		// Alignment and action event travel as entry indexes, not entry values; index 0 is the
		// first entry.
		textAlignmentPreference.setValueIndex( intent.getIntExtra( getString( UssdWidgetResourceIds.pref_text_alignment ), 0 ));
		
		actionEventPreference = (ListPreference) findPreferenceByKey ( getString( UssdWidgetResourceIds.pref_widget_action_event ));
		actionEventPreference.setPersistent( true );
		actionEventPreference.setValueIndex( intent.getIntExtra( getString( UssdWidgetResourceIds.pref_widget_action_event), 0 ));	

		colorPreference.setOnPreferenceChangeListener( new WidgetColorChangeListener( this ));
		shadowColorPreference.setOnPreferenceChangeListener( new WidgetShadowColorChangeListener( this ));
	}
	
	@Override
	public void onBackPressed ()
	{		
		// The superclass is not called, and finish() closes the screen after the result is set, so
		// back always returns RESULT_OK with the current values.
		Intent retIntent = new Intent ();		
		
		retIntent.putExtra( getString( UssdWidgetResourceIds.pref_widget_color ), colorPreference.color);
		retIntent.putExtra( getString( UssdWidgetResourceIds.pref_widget_shadow_color ), shadowColorPreference.color);
		retIntent.putExtra( getString( UssdWidgetResourceIds.pref_widget_shadow_offset ), shadowOffsetPreference.currentValue);
		retIntent.putExtra( getString( UssdWidgetResourceIds.pref_widget_horz_padding ), horzPaddingPreference.currentValue);
		retIntent.putExtra( getString( UssdWidgetResourceIds.pref_widget_title_font_size ), titleFontSizePreference.currentValue);
		retIntent.putExtra( getString( UssdWidgetResourceIds.pref_widget_value_font_size ), valueFontSizePreference.currentValue);
		// findIndexOfValue turns the selected entry value back into the index form that onCreate
		// accepted. For example, an incoming index 2 selects the third entry and is returned as 2.
		// It gives -1 when the current value is not among the entries.
		retIntent.putExtra( getString( UssdWidgetResourceIds.pref_text_alignment), textAlignmentPreference.findIndexOfValue(textAlignmentPreference.getValue()));
		retIntent.putExtra( getString( UssdWidgetResourceIds.pref_widget_action_event), actionEventPreference.findIndexOfValue(actionEventPreference.getValue()));			
		
		setResult( RESULT_OK, retIntent );
		finish();
	}
}
