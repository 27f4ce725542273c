/*
 * Copies the view ids used in this package's layouts into static final int fields, each from the
 * identically named member of R.id, with R found in tiny.lib.ui because nothing is imported. These
 * are the values passed to findViewById on an inflated view or activity, so they work together
 * with the layouts listed in LayoutIds: an id only finds a view when the inflated tree contains a
 * view declared with it. The class keeps no other state and needs no setup.
 */
package tiny.lib.ui;

/**
 * Only static members, so it is used as ViewIds.name; it is a separate namespace from StringIds,
 * which is why show_source and library_btn_reset can appear in both with values taken from
 * different R classes.
 */
public final class ViewIds {
	public static final int           settings_button = R.id.settings_button;
	/**
	 * dialog_title here and dialogTitle further down are two separate fields copied from two
	 * separate R.id entries, so code must use the one its layout actually declares.
	 */
	public static final int                dialog_layout = R.id.dialog_layout;
	public static final int                dialog_title = R.id.dialog_title;
	public static final int                dialog_title_icon = R.id.dialog_title_icon;
	public static final int                dialog_title_text = R.id.dialog_title_text;
	public static final int                dialog_message = R.id.dialog_message;
	public static final int                dialog_content = R.id.dialog_content;
	public static final int                dialog_top_separator = R.id.dialog_top_separator;
	public static final int                dialog_bottom_separator = R.id.dialog_bottom_separator;
	public static final int                dialog_button_bar = R.id.dialog_button_bar;
	public static final int                dialog_button_positive = R.id.dialog_button_positive;
	public static final int                dialog_button_neutral = R.id.dialog_button_neutral;
	public static final int                dialog_button_negative = R.id.dialog_button_negative;
	/**
	 * findViewById returns null when the searched tree has no view with the given id, so using one
	 * of these ids against a layout that does not declare it yields null rather than an error at
	 * that point.
	 */
	public static final int                prefView = R.id.prefView;
	public static final int                meta_settings_button = R.id.meta_settings_button;
	public static final int                check_box = R.id.check_box;
	public static final int                tv_title = R.id.tv_title;
	public static final int                tv_summary = R.id.tv_summary;
	public static final int                pref_custom_view = R.id.pref_custom_view;
	public static final int                progress = R.id.progress;
	public static final int                actionBar = R.id.actionBar;
	public static final int                content = R.id.content;
	public static final int                image = R.id.image;
	public static final int                check = R.id.check;
	public static final int                radio = R.id.radio;
	/**
	 * library_widget_frame_outer and library_widget_frame_inner are distinct ids despite their
	 * related names, and the color fields between them are each separate entries as well;
	 * declaration order here has no effect on any value.
	 */
	public static final int                library_widget_frame_outer = R.id.library_widget_frame_outer;
	public static final int                meta_widget_image = R.id.meta_widget_image;
	public static final int                library_color_value = R.id.library_color_value;
	public static final int                library_color_hsv_alpha = R.id.library_color_hsv_alpha;
	public static final int                library_color_hsv_value = R.id.library_color_hsv_value;
	public static final int                library_color_hsv_hue = R.id.library_color_hsv_hue;
	public static final int                library_color_hex = R.id.library_color_hex;
	public static final int                library_widget_frame_inner = R.id.library_widget_frame_inner;
	/**
	 * The library_gravity_dialog_ fields come in matching sets per axis, a panel, a group and
	 * three buttons; each is only an id, so which button stands for which alignment is not settled
	 * in this class.
	 */
	public static final int                library_gravity_dialog_vert_panel = R.id.library_gravity_dialog_vert_panel;
	public static final int                library_gravity_dialog_vert_group = R.id.library_gravity_dialog_vert_group;
	public static final int                library_gravity_dialog_btn_vert_top = R.id.library_gravity_dialog_btn_vert_top;
	public static final int                library_gravity_dialog_btn_vert_center = R.id.library_gravity_dialog_btn_vert_center;
	public static final int                library_gravity_dialog_btn_vert_bottom = R.id.library_gravity_dialog_btn_vert_bottom;
	public static final int                library_gravity_dialog_horz_panel = R.id.library_gravity_dialog_horz_panel;
	public static final int                library_gravity_dialog_horz_group = R.id.library_gravity_dialog_horz_group;
	public static final int                library_gravity_dialog_btn_horz_left = R.id.library_gravity_dialog_btn_horz_left;
	public static final int                library_gravity_dialog_btn_horz_center = R.id.library_gravity_dialog_btn_horz_center;
	public static final int                library_gravity_dialog_btn_horz_right = R.id.library_gravity_dialog_btn_horz_right;
	public static final int                gravity_board = R.id.gravity_board;
	public static final int                library_widget_gravity_board = R.id.library_widget_gravity_board;
	public static final int                library_widget_gravity_board_disabler = R.id.library_widget_gravity_board_disabler;
	public static final int                library_image_res = R.id.library_image_res;
	public static final int                library_image_res_disable = R.id.library_image_res_disable;
	/**
	 * regex_editor is a different field from StringIds.regexp_editor, whose name differs by one
	 * letter and which comes from R.string; the two values are not interchangeable.
	 */
	public static final int                regex_editor = R.id.regex_editor;
	public static final int                text_line = R.id.text_line;
	public static final int                preview_panel = R.id.preview_panel;
	public static final int                show_source = R.id.show_source;
	public static final int                original_text = R.id.original_text;
	public static final int                preview_text = R.id.preview_text;
	public static final int                pattern_edit_text = R.id.pattern_edit_text;
	public static final int                button_edit_left = R.id.button_edit_left;
	public static final int                button_insert_pattern = R.id.button_insert_pattern;
	public static final int                button_edit_right = R.id.button_edit_right;
	public static final int                replace_edit_text = R.id.replace_edit_text;
	public static final int                button_replace_left = R.id.button_replace_left;
	public static final int                button_insert_replace = R.id.button_insert_replace;
	public static final int                button_replace_right = R.id.button_replace_right;
	public static final int                library_btn_reset = R.id.library_btn_reset;
	public static final int                library_widget_prefix = R.id.library_widget_prefix;
	public static final int                library_edit_value = R.id.library_edit_value;
	public static final int                library_widget_suffix = R.id.library_widget_suffix;
	public static final int                library_seek_value = R.id.library_seek_value;
	public static final int                library_widget_value = R.id.library_widget_value;
	/**
	 * A new view id must first exist in the resources under the same name, since the initializer
	 * refers to R.id by that name and compilation fails otherwise.
	 */
	public static final int                customTimePicker = R.id.customTimePicker;
	public static final int                check_enable = R.id.check_enable;
	public static final int                seeks_group = R.id.seeks_group;
	public static final int                text_pulse_length = R.id.text_pulse_length;
	public static final int                seek_pulse_length = R.id.seek_pulse_length;
	public static final int                text_pause_length = R.id.text_pause_length;
	public static final int                seek_pause_length = R.id.seek_pause_length;
	public static final int                text_repeat_count = R.id.text_repeat_count;
	public static final int                seek_repeat_count = R.id.seek_repeat_count;
	public static final int                spinnerItemMainText = R.id.spinnerItemMainText;
	public static final int                spinnerItemSubText = R.id.spinnerItemSubText;
	public static final int                imageLeft = R.id.imageLeft;
	public static final int                imageRight = R.id.imageRight;
	public static final int                dialogTitle = R.id.dialogTitle;
	public static final int                dialogText = R.id.dialogText;
	public static final int                alpha_color_picker = R.id.alpha_color_picker;
	/**
	 * Like every field here, message is copied once when ViewIds is initialized and, being final,
	 * cannot be reassigned, so code holding this value keeps the same id for the life of the
	 * process.
	 */
	public static final int message = R.id.message;
}
