package fennevio.apps.ussd.widget;

/**
 * Holds int constants named for views and panels. Each is a compile-time constant, so the Java
 * compiler copies its value into every class that reads it. After changing a number here, every
 * user must be recompiled or it keeps the old value.
 */
public final class IdResources
{
	/**
	 * Values run from 2131492864 to 2131493029 with no gaps and no repeats, 166 names in all. A
	 * repeated value would make two names indistinguishable to code that compares or switches on
	 * them. The first thirteen, through dialog_button_negative at 2131492876, are consecutive.
	 */
	public static final int settings_button = 2131492864;
	public static final int dialog_layout = 2131492865;
	public static final int dialog_title = 2131492866;
	public static final int dialog_title_icon = 2131492867;
	public static final int dialog_title_text = 2131492868;
	public static final int dialog_top_separator = 2131492869;
	public static final int dialog_message = 2131492870;
	public static final int dialog_content = 2131492871;
	public static final int dialog_bottom_separator = 2131492872;
	public static final int dialog_button_bar = 2131492873;
	public static final int dialog_button_positive = 2131492874;
	public static final int dialog_button_neutral = 2131492875;
	public static final int dialog_button_negative = 2131492876;
	/**
	 * Numbering jumps here from 2131492876 to 2131492892. The skipped range, 2131492877 to
	 * 2131492891, belongs to the names at the end of the class. Only the values matter here, not
	 * the order of the lines.
	 */
	public static final int  prefView = 2131492892;
	public static final int check_box = 2131492893;
	public static final int tv_title = 2131492894;
	public static final int tv_summary = 2131492895;
	public static final int pref_custom_view = 2131492896;
	public static final int meta_settings_button = 2131492897;
	public static final int base_preferences_screen = 2131492898;
	public static final int button_add_code = 2131492899;
	public static final int button_menu_toggle = 2131492900;
	public static final int image_menu_toggle = 2131492901;
	public static final int text_title = 2131492902;
	public static final int text_summary = 2131492903;
	public static final int empty_ds = 2131492904;
	public static final int progress = 2131492905;
	public static final int button_add_indicator = 2131492906;
	public static final int actionBar = 2131492907;
	public static final int content = 2131492908;
	public static final int message_view = 2131492909;
	public static final int indicator_advanced_options = 2131492910;
	public static final int indicator_regexp_options = 2131492911;
	public static final int indicator_view = 2131492912;
	public static final int indicator_clear_all_button = 2131492913;
	public static final int indicator_add_delimiter_button = 2131492914;
	public static final int update_progress = 2131492915;
	public static final int update_status = 2131492916;
	public static final int indicator_name = 2131492917;
	public static final int indicator_value = 2131492918;
	public static final int log_delta_value = 2131492919;
	public static final int advanced_view = 2131492920;
	public static final int log_day_label = 2131492921;
	public static final int log_day_value = 2131492922;
	public static final int log_week_label = 2131492923;
	public static final int log_week_value = 2131492924;
	public static final int log_month_label = 2131492925;
	public static final int log_month_value = 2131492926;
	public static final int log_update_label = 2131492927;
	public static final int log_update_value = 2131492928;
	public static final int btn_update = 2131492929;
	public static final int btn_manage = 2131492930;
	public static final int btn_clear_stats = 2131492931;
	public static final int image = 2131492932;
	public static final int check = 2131492933;
	public static final int radio = 2131492934;
	public static final int button_manage_codes = 2131492935;
	public static final int menu_panel = 2131492936;
	public static final int button_widgets = 2131492937;
	public static final int button_settings = 2131492938;
	public static final int button_help = 2131492939;
	public static final int title = 2131492940;
	public static final int summary = 2131492941;
	public static final int library_widget_frame_outer = 2131492942;
	public static final int library_color_value = 2131492943;
	public static final int meta_widget_image = 2131492944;
	public static final int library_color_hsv_alpha = 2131492945;
	public static final int library_color_hsv_value = 2131492946;
	public static final int library_color_hsv_hue = 2131492947;
	public static final int library_color_hex = 2131492948;
	public static final int library_widget_frame_inner = 2131492949;
	public static final int library_gravity_dialog_vert_panel = 2131492950;
	public static final int library_gravity_dialog_vert_group = 2131492951;
	public static final int library_gravity_dialog_btn_vert_top = 2131492952;
	public static final int library_gravity_dialog_btn_vert_center = 2131492953;
	public static final int library_gravity_dialog_btn_vert_bottom = 2131492954;
	public static final int library_gravity_dialog_horz_panel = 2131492955;
	public static final int library_gravity_dialog_horz_group = 2131492956;
	public static final int library_gravity_dialog_btn_horz_left = 2131492957;
	public static final int library_gravity_dialog_btn_horz_center = 2131492958;
	public static final int library_gravity_dialog_btn_horz_right = 2131492959;
	public static final int gravity_board = 2131492960;
	public static final int library_widget_gravity_board = 2131492961;
	public static final int library_widget_gravity_board_disabler = 2131492962;
	public static final int library_image_res = 2131492963;
	public static final int library_image_res_disable = 2131492964;
	public static final int regex_editor = 2131492965;
	public static final int text_line = 2131492966;
	public static final int preview_panel = 2131492967;
	public static final int show_source = 2131492968;
	public static final int original_text = 2131492969;
	public static final int preview_text = 2131492970;
	public static final int pattern_edit_text = 2131492971;
	public static final int button_edit_left = 2131492972;
	public static final int button_insert_pattern = 2131492973;
	public static final int button_edit_right = 2131492974;
	public static final int replace_edit_text = 2131492975;
	public static final int button_replace_left = 2131492976;
	public static final int button_insert_replace = 2131492977;
	public static final int button_replace_right = 2131492978;
	public static final int alpha_color_picker = 2131492979;
	public static final int library_btn_reset = 2131492980;
	public static final int library_widget_prefix = 2131492981;
	public static final int library_edit_value = 2131492982;
	public static final int library_widget_suffix = 2131492983;
	public static final int library_seek_value = 2131492984;
	public static final int library_widget_value = 2131492985;
	public static final int customTimePicker = 2131492986;
	public static final int check_enable = 2131492987;
	public static final int seeks_group = 2131492988;
	public static final int text_pulse_length = 2131492989;
	public static final int seek_pulse_length = 2131492990;
	public static final int text_pause_length = 2131492991;
	public static final int seek_pause_length = 2131492992;
	public static final int text_repeat_count = 2131492993;
	public static final int seek_repeat_count = 2131492994;
	public static final int message = 2131492995;
	public static final int spinnerItemMainText = 2131492996;
	public static final int spinnerItemSubText = 2131492997;
	public static final int warning = 2131492998;
	public static final int appsList = 2131492999;
	public static final int btnLeft = 2131493000;
	public static final int btnRight = 2131493001;
	public static final int text1 = 2131493002;
	public static final int text2 = 2131493003;
	public static final int mc_indicator_pref = 2131493004;
	public static final int mc_text_color_pref = 2131493005;
	public static final int mc_background_color_pref = 2131493006;
	public static final int mc_background_fill_all_pref = 2131493007;
	public static final int mc_title_text_size_pref = 2131493008;
	public static final int mc_value_text_size_pref = 2131493009;
	public static final int mc_shadow_color_pref = 2131493010;
	public static final int mc_shadow_radius_pref = 2131493011;
	public static final int mc_shadow_offset_pref = 2131493012;
	public static final int mc_text_align_pref = 2131493013;
	public static final int mc_text_vert_align_pref = 2131493014;
	public static final int mc_text_horz_padding_pref = 2131493015;
	public static final int mc_click_action_pref = 2131493016;
	public static final int btn_save = 2131493017;
	public static final int btn_reset = 2131493018;
	public static final int btn_cancel = 2131493019;
	public static final int btn_save_defaults = 2131493020;
	public static final int btn_revert_defaults = 2131493021;
	public static final int llRoot = 2131493022;
	public static final int llBottom = 2131493023;
	public static final int btnAddWidget = 2131493024;
	public static final int imageLeft = 2131493025;
	public static final int imageRight = 2131493026;
	public static final int dialogTitle = 2131493027;
	public static final int dialogText = 2131493028;
	public static final int etWidgetIndicator = 2131493029;
	/**
	 * The last fifteen entries fill the gap left above, in no particular order: tvHelp is
	 * 2131492877 and widget_preview is 2131492891. When adding a name, pick a value not used
	 * anywhere in this class, not just one past the last line. balanced_widget also exists in
	 * LayoutResources with a different value, 2130903044. Static imports of both would make the
	 * simple name ambiguous, so qualify it with the class name.
	 */
	public static final int balanced_widget = 2131492889;
	public static final int widget_preview = 2131492891;
	public static final int ivBackground = 2131492888;
	public static final int ivBalanceText = 2131492890;
	public static final int tvHelp = 2131492877;
	public static final int btHelp = 2131492878;
	public static final int tvIndicatorTitle = 2131492879;
	public static final int tvIndicatorValue = 2131492880;
	public static final int tvIndicatorDayTitle = 2131492881;
	public static final int tvIndicatorDayValue = 2131492882;
	public static final int tvIndicatorWeekTitle = 2131492883;
	public static final int tvIndicatorWeekValue = 2131492884;
	public static final int tvIndicatorMonthTitle = 2131492885;
	public static final int tvIndicatorMonthValue = 2131492886;
	public static final int tvLastUpdate = 2131492887;
}
