/*
 * Gathers the integer ids of this package's layout resources into static final fields, each set
 * from the R.layout member of the same name when the class is initialized. R is named without an
 * import, so it has to be the R class of package tiny.lib.ui itself. Any of these values can go
 * wherever Android expects a layout id, such as LayoutInflater.inflate or Activity.setContentView.
 */
package tiny.lib.ui;

/**
 * Declared final, so it cannot be subclassed; it holds no instance state and every member is a
 * static int, so callers read the fields through the class name and need no instance.
 */
public final class LayoutIds {
	public static final int           base_switch_meta_pref = R.layout.base_switch_meta_pref;
	public static final int           base_grouped_meta_pref = R.layout.base_grouped_meta_pref;
	public static final int           meta_separator_horizontal = R.layout.meta_separator_horizontal;
	public static final int           meta_image_widget = R.layout.meta_image_widget;
	public static final int           meta_list_preference_widget = R.layout.meta_list_preference_widget;
	public static final int           base_meta_pref = R.layout.base_meta_pref;
	public static final int           wmsg_dialog = R.layout.wmsg_dialog;
	public static final int           progress_dialog = R.layout.progress_dialog;
	public static final int           action_bar_switch = R.layout.action_bar_switch;
	public static final int           preference_simple_color_picker_dialog = R.layout.preference_simple_color_picker_dialog;
	public static final int           preference_color_picker_dialog = R.layout.preference_color_picker_dialog;
	public static final int           preference_color_picker_widget = R.layout.preference_color_picker_widget;
	public static final int           preference_gravity_board = R.layout.preference_gravity_board;
	public static final int           preference_gravity_dialog = R.layout.preference_gravity_dialog;
	public static final int           preference_gravity_widget = R.layout.preference_gravity_widget;
	public static final int           preference_image_widget = R.layout.preference_image_widget;
	public static final int           preference_regex_dialog = R.layout.preference_regex_dialog;
	public static final int           preference_regex_dialog_item = R.layout.preference_regex_dialog_item;
	public static final int           preference_regex_editor = R.layout.preference_regex_editor;
	public static final int           preference_slider_dialog = R.layout.preference_slider_dialog;
	public static final int           preference_slider_widget = R.layout.preference_slider_widget;
	public static final int           preference_time_picker_dialog = R.layout.preference_time_picker_dialog;
	public static final int           preference_vibratetype2_dialog = R.layout.preference_vibratetype2_dialog;
	public static final int           vibratetype_settings = R.layout.vibratetype_settings;
	/**
	 * These and the remaining fields follow the same rule: each copies the R.layout entry of
	 * exactly its own name, so renaming or removing a layout resource stops this class from
	 * compiling until the field is changed to match.
	 */
	public static final int list_item_2 = R.layout.list_item_2;
	public static final int list_item_2_image = R.layout.list_item_2_image;
	public static final int list_item_2_multi_choice = R.layout.list_item_2_multi_choice;
	public static final int list_item_2_single_choice = R.layout.list_item_2_single_choice;
	public static final int list_item_2_image_multi_choice = R.layout.list_item_2_image_multi_choice;
	public static final int list_item_2_image_single_choice = R.layout.list_item_2_image_single_choice;
	public static final int title_spinner_item = R.layout.title_spinner_item;
	public static final int title_spinner_item_dropdown = R.layout.title_spinner_item_dropdown;
	public static final int alert_dialog = R.layout.alert_dialog;
	public static final int help_activity = R.layout.help_activity;
}
