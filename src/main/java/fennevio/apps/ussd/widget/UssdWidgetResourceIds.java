/*
 * Declares a fixed table of named integer identifiers. The fields are public static final ints
 * split into four comma-separated groups, and each one is left blank at its declaration. A single
 * static initializer gives every field its number when the class is first initialized. The class
 * keeps no instance state and has no methods, so other code only reads these fields. Because the
 * values are assigned in the initializer and not in the declarations, the fields are not
 * compile-time constants. Readers fetch them at run time, and the names cannot serve as switch
 * case labels.
 */
package fennevio.apps.ussd.widget;

/**
 * The key names an IDE inspection for unused declarations, which would otherwise flag any field
 * here that nothing references. Java compilers must ignore warning names they do not recognise, so
 * this annotation changes no compiled behaviour.
 */
@SuppressWarnings("UnusedDeclaration")
public final class UssdWidgetResourceIds
{
	/**
	 * Every name in these groups is a blank final. Java's definite-assignment rules therefore
	 * require the static block to assign each one exactly once. Declaring a new name without a
	 * matching assignment, or assigning a name twice, fails to compile. This group takes the first
	 * unbroken run of numbers, from 2131230720 to 2131230768.
	 */
	public static final int		cancel, confirmRestart, daemonCheckingStatus, daemonControl, daemonControlSummary, daemonControlTitle, daemonDetection,
	daemonErrorCommunicating, daemonOptions, daemonSlot, daemonSlotStatusConnected, daemonSlotStatusConnecting, daemonSlotStatusCreating, daemonSlotStatusError,
	daemonSlotStatusInitializing, daemonSlotStatusNotExists, daemonSlotsCount, daemonStatusNotRunning, daemonStatusServiceRunning, daemonStatusTitle,
	daemonVersion, daemonWorkingTitle, gettingDaemonOptions, message_daemon_restarted, message_restart_daemon, mmiCancelled, mmiStarted, msgRebooting, prefPhoneOptionsTitle,
	prefRilOptions, prefUseDefaultsSummary, prefUseDefaultsTitle, reboot_failed, summaryRestartDaemon, titleRestartDaemon, title_restart, title_restart_device, summary_restart_device,
	ussdRunning, wizardDaemonPageRootGainedText, wizardDaemonPageRootGainedTitle, wizardPageDaemonDetectFailed, wizardPageDaemonDetectSuccess, wizardPageRootServiceFailedText,
	wizardPageRootServiceTestingText, wizardPageRootServiceTestingTitle, wizardRunningDetection, wizardRunningDetectionSubTitle, writingDaemonOptions;

	/**
	 * This group's numbers do not form one range. Most names here fall between 2131230769 and
	 * 2131230954. The pref_ names, preferences_file, regexp_editor and result take values from
	 * 2131230997 to 2131231043 instead. There they interleave with fourth-group names, for example
	 * preview at 2131231040 and replace at 2131231042.
	 */
	public static final int		app_name, btn_add_widget, btn_cancel, btn_clear_stats, btn_manage, btn_reset, btn_save, dialog_add_delimiter,
	dialog_beta_expired, dialog_parser_regexp, dialog_title_delimiter, empty_indicators, header_widget_preview, label_advanced_props, label_modify_ussd_code,
	label_na, label_never, label_no_indicators_defined, label_parser_regexp, label_separator, label_slider_hours, label_slider_sec, last_update, lib_log_appcrash_default_email,
	lib_log_appcrash_email_chooser_title, lib_log_appcrash_mail_subj_text,
	lib_log_appcrash_text_wtf, lib_log_crashdialog_button_close, lib_log_crashdialog_button_send_report, lib_log_crashdialog_button_view_report,
	lib_log_crashdialog_description_hint, lib_log_crashdialog_description_missing, lib_log_crashdialog_message_appcrash, lib_log_crashdialog_message_appcrash_non_fatal,
	lib_log_crashdialog_title_appcrash, lib_log_crashdialog_title_appcrash_non_fatal, lib_log_notify_content_message, lib_log_notify_ticker_message, menu_clear_entry,
	menu_delete, message_add_indicator, message_add_ussd_code, message_done, message_error, message_error_request, message_granting, message_import, message_importing_db,
	message_network_answer, message_new_sms, message_no_indicators, message_no_response, message_parser_regexp, message_permissions_failed, message_permissions_granted,
	message_reboot_required, message_saved_defaults, message_select_indicator, message_sim_not_ready, message_sms_expectation, message_su_dialog, message_updating,
	message_ussd_expectation, message_ussd_request, message_ussd_running, message_waiting_sms, message_wrong_sim, pref_debug_mode, pref_entry_advanced, pref_entry_code,
	pref_entry_regexp, pref_first_run, pref_indicator_entry_as_is, pref_indicator_entry_leading_zeroes, pref_indicator_entry_multiplier, pref_indicator_entry_negative_prefix,
	pref_indicator_entry_negative_suffix, pref_indicator_entry_round_value, pref_indicator_group, pref_indicator_negative_presence, pref_indicator_title, pref_indicators_list,
	pref_log_list, pref_root_availavle, pref_root_enabled, pref_sim_checking, pref_text_alignment, pref_update_interval, pref_ussd_group, pref_ussd_indicator_number,
	pref_ussd_message, pref_ussd_number, pref_ussd_update_incall, pref_ussd_update_insms, pref_ussd_update_interval, pref_ussd_update_locked, pref_ussd_update_outcall,
	pref_ussd_update_outsms, pref_widget_action_event, pref_widget_appearance, pref_widget_color, pref_widget_horz_padding, pref_widget_indicator, pref_widget_round_up,
	pref_widget_shadow_color, pref_widget_shadow_offset, pref_widget_title_font_size, pref_widget_value_font_size, pref_write_developer, preferences_file, regexp_editor,
	reset_default, result, save_default, summary_debug_mode, summary_indicator_entry_as_is, summary_log_enabled_for, summary_negative, summary_pref_back_color,
	summary_pref_back_fill_all, summary_sim_checking, summary_su_permissions, summary_text_alignment, summary_vert_text_alignment, summary_widget_appearance,
	summary_widget_click_action, summary_widget_color, summary_widget_horz_padding, summary_widget_indicator, summary_widget_shadow_color, summary_widget_shadow_offset,
	summary_widget_shadow_radius, summary_widget_title_font_size, summary_widget_value_font_size, summary_write_developer, tip_delimiters, tip_indicator, title_about,
	title_add_ussd_code, title_advanced_options, title_advanced_properties, title_configure_numbers, title_create_new_ussd, title_debug_mode, title_enable_logging, title_error, title_general,
	title_help, title_indicator_entry_as_is, title_indicator_entry_leading_zeroes, title_indicator_entry_multiplier, title_indicator_entry_negative_prefix,
	title_indicator_entry_negative_suffix, title_indicator_entry_round_value, title_indicator_group, title_indicator_last_update, title_indicator_negative_presence,
	title_indicator_not_defined, title_indicator_set_title, title_indicator_text, title_indicator_this_day, title_indicator_this_month, title_indicator_this_week,
	title_indicators_list, title_modify_ussd, title_new_indicator, title_no_predefined_indicators, title_parser_regexp, title_pref_back_color, title_pref_back_fill_all,
	title_request_preferences, title_setup_indicator, title_sms_responce, title_su_dialog,
	title_su_permissions, title_support, title_text_alignment, title_title, title_update_after_incall, title_update_after_insms, title_update_after_outcall,
	title_update_after_outsms, title_update_by_event, title_update_interval, title_update_on_screen_lock, title_ussd_code_number, title_ussd_codes, title_ussd_group,
	title_ussd_number, title_ussd_response, title_values_logging, title_sim_checking, title_vert_text_alignment, title_widget_appearance, title_widget_click_action,
	title_widget_color, title_widget_horz_padding, title_widget_indicator, title_widget_preview, title_widget_round_value, title_widget_shadow_color,
	title_widget_shadow_offset, title_widget_shadow_radius, title_widget_title_font_size, title_widget_value_font_size, title_write_developper;

	/**
	 * These names take numbers that sit inside the second group's span. btn_attach_to_sim takes
	 * 2131230771, between btn_add_widget and btn_cancel, and btn_close takes 2131230774.
	 * btn_update through button_yes take most of 2131230778 to 2131230799, ending just below
	 * dialog_add_delimiter's 2131230800. checking_root is the exception and lands far later, at
	 * 2131230963.
	 */
	public static final int		btn_attach_to_sim, btn_close, btn_update, button_add, button_add_delimiter, button_add_entry, button_add_indicator, button_cancel,
	button_clear_all, button_close, button_grant, button_help, button_log_options, button_manage_ussd_codes, button_no, button_ok, button_save_settings, button_send,
	button_settings, button_use_this, button_wait_sms, button_widgets, button_yes, checking_root;

	/**
	 * Most of this group sits at the top of the table, from 2131230959 to 2131231076, and shares
	 * that span with the second group's pref_ names. widget_name_1x1 through widget_name_4x1
	 * instead take 2131230955 to 2131230958, directly after title_write_developper.
	 */
	public static final int		bottom, bracket_close, bracket_open, center, close, exit, fmt_time_hour_dec, fmt_time_hour_frac, fmt_time_minute, fmt_time_second, help_browser_title, hex,
	horizontal, label_more, left, left_arrow, lib_log_crashdialog_collecting_message, library_btn_reset, library_preview_of_color, license_company_name, license_privacy_url,
	log_appcrash_report_email, log_override_tag, message_root_failed, message_root_gained, mms_save, mms_save_as, msgLicenseCheckFailed, number_picker_decrement, number_picker_increment, off, ok, original, pattern,
	phoneServicePermissionDesc, pick_color, pref_current_theme, preview, replace, retry, right, right_arrow, s_byte, s_filesize, s_gbyte, s_kbyte, s_mbyte, s_tbyte, save_mms_text,
	save_mms_title, select_alignment, show_source, summary_request_root, textOff, textOn, time_picker_hours, time_picker_minutes, time_picker_seconds, title_request_root,
	top, versions_dlg_left_btn, versions_dlg_right_btn, versions_dlg_title, versions_dlg_warning, vertical, vibrate_type_display_format, vibrate_type_label_enable,
	vibrate_type_label_pause_length, vibrate_type_label_pulse_length, vibrate_type_label_repeat_count, vibrate_type_none, widget_name_1x1, widget_name_2x1, widget_name_3x1, widget_name_4x1, wizardPageRootServiceFailedSeLinuxWarning;

	/**
	 * The block runs once, during class initialization, before outside code can observe any of
	 * these fields. Its assignments are ordered roughly by declaration group, not by value, so the
	 * ascending numbers restart several times. For example, the line after
	 * title_write_developper's 2131230954 assigns 2131230771 to btn_attach_to_sim.
	 */
	static
	{
		// Across the whole table the numbers form three runs, 2131230720–2131230768,
		// 2131230769–2131230958 and 2131230959–2131231076. Within each run, values rise in
		// case-sensitive character order of the names. In this run, cancel is 2131230720,
		// confirmRestart is 2131230721, and each later name adds one up to writingDaemonOptions.
		cancel = 2131230720;
		confirmRestart = 2131230721;
		daemonCheckingStatus = 2131230722;
		daemonControl = 2131230723;
		daemonControlSummary = 2131230724;
		daemonControlTitle = 2131230725;
		daemonDetection = 2131230726;
		daemonErrorCommunicating = 2131230727;
		daemonOptions = 2131230728;
		daemonSlot = 2131230729;
		daemonSlotStatusConnected = 2131230730;
		daemonSlotStatusConnecting = 2131230731;
		daemonSlotStatusCreating = 2131230732;
		daemonSlotStatusError = 2131230733;
		daemonSlotStatusInitializing = 2131230734;
		daemonSlotStatusNotExists = 2131230735;
		// This value shows the case-sensitive ordering. daemonSlotStatusError (2131230733) comes
		// before daemonSlotsCount (2131230736) because capital S sorts ahead of lowercase s.
		// daemonStatusNotRunning follows next at 2131230737 because "St" sorts after "Sl".
		daemonSlotsCount = 2131230736;
		daemonStatusNotRunning = 2131230737;
		daemonStatusServiceRunning = 2131230738;
		daemonStatusTitle = 2131230739;
		daemonVersion = 2131230740;
		daemonWorkingTitle = 2131230741;
		gettingDaemonOptions = 2131230742;
		message_daemon_restarted = 2131230743;
		message_restart_daemon = 2131230744;
		mmiCancelled = 2131230745;
		mmiStarted = 2131230746;
		msgRebooting = 2131230747;
		prefPhoneOptionsTitle = 2131230748;
		prefRilOptions = 2131230749;
		prefUseDefaultsSummary = 2131230750;
		prefUseDefaultsTitle = 2131230751;
		reboot_failed = 2131230752;
		summaryRestartDaemon = 2131230753;
		// summary_restart_device is declared after title_restart_device but numbered here, at
		// 2131230754, ahead of titleRestartDaemon's 2131230755. This follows the character
		// ordering: an underscore sorts after capital R but before lowercase t.
		summary_restart_device = 2131230754;
		titleRestartDaemon = 2131230755;
		title_restart = 2131230756;
		title_restart_device = 2131230757;
		ussdRunning = 2131230758;
		wizardDaemonPageRootGainedText = 2131230759;
		wizardDaemonPageRootGainedTitle = 2131230760;
		wizardPageDaemonDetectFailed = 2131230761;
		wizardPageDaemonDetectSuccess = 2131230762;
		wizardPageRootServiceFailedText = 2131230763;
		wizardPageRootServiceTestingText = 2131230764;
		wizardPageRootServiceTestingTitle = 2131230765;
		wizardRunningDetection = 2131230766;
		wizardRunningDetectionSubTitle = 2131230767;
		writingDaemonOptions = 2131230768;
		// The second run starts here. app_name takes 2131230769, one above writingDaemonOptions,
		// and the character ordering begins again from the letter a.
		app_name = 2131230769;
		btn_add_widget = 2131230770;
		// 2131230771 is skipped in this sequence because btn_attach_to_sim, assigned further down,
		// holds it. Its name sorts between btn_add_widget and btn_cancel. btn_close takes
		// 2131230774 in the same way.
		btn_cancel = 2131230772;
		btn_clear_stats = 2131230773;
		btn_manage = 2131230775;
		btn_reset = 2131230776;
		btn_save = 2131230777;
		// This group uses none of the values from 2131230778 to 2131230799. btn_update and the
		// button_ names, assigned further down, take most of them. Their names sort between
		// btn_save and dialog_add_delimiter.
		dialog_add_delimiter = 2131230800;
		dialog_beta_expired = 2131230801;
		dialog_parser_regexp = 2131230802;
		dialog_title_delimiter = 2131230803;
		empty_indicators = 2131230804;
		header_widget_preview = 2131230805;
		label_advanced_props = 2131230806;
		label_modify_ussd_code = 2131230807;
		label_na = 2131230808;
		label_never = 2131230809;
		label_no_indicators_defined = 2131230810;
		label_parser_regexp = 2131230811;
		label_separator = 2131230812;
		label_slider_hours = 2131230813;
		label_slider_sec = 2131230814;
		last_update = 2131230815;
		lib_log_appcrash_default_email = 2131230816;
		lib_log_appcrash_email_chooser_title = 2131230817;
		lib_log_appcrash_mail_subj_text = 2131230818;
		lib_log_appcrash_text_wtf = 2131230819;
		lib_log_crashdialog_button_close = 2131230820;
		lib_log_crashdialog_button_send_report = 2131230821;
		lib_log_crashdialog_button_view_report = 2131230822;
		lib_log_crashdialog_description_hint = 2131230823;
		lib_log_crashdialog_description_missing = 2131230824;
		lib_log_crashdialog_message_appcrash = 2131230825;
		lib_log_crashdialog_message_appcrash_non_fatal = 2131230826;
		lib_log_crashdialog_title_appcrash = 2131230827;
		lib_log_crashdialog_title_appcrash_non_fatal = 2131230828;
		lib_log_notify_content_message = 2131230829;
		lib_log_notify_ticker_message = 2131230830;
		menu_clear_entry = 2131230831;
		menu_delete = 2131230832;
		message_add_indicator = 2131230833;
		message_add_ussd_code = 2131230834;
		message_done = 2131230835;
		message_error = 2131230836;
		message_error_request = 2131230837;
		message_granting = 2131230838;
		message_import = 2131230839;
		message_importing_db = 2131230840;
		message_network_answer = 2131230842;
		message_new_sms = 2131230843;
		message_no_indicators = 2131230844;
		message_no_response = 2131230845;
		message_parser_regexp = 2131230846;
		message_permissions_failed = 2131230847;
		message_permissions_granted = 2131230848;
		message_reboot_required = 2131230849;
		message_saved_defaults = 2131230850;
		message_select_indicator = 2131230851;
		message_sim_not_ready = 2131230852;
		message_sms_expectation = 2131230853;
		message_su_dialog = 2131230854;
		message_updating = 2131230855;
		message_ussd_expectation = 2131230856;
		message_ussd_request = 2131230857;
		message_ussd_running = 2131230858;
		message_waiting_sms = 2131230859;
		message_wrong_sim = 2131230860;
		// reset_default and save_default are declared among the pref_ names, yet their values
		// 2131230861 and 2131230862 continue this run. They sort between message_wrong_sim and
		// summary_debug_mode. A name's position in the declarations says nothing about its number.
		reset_default = 2131230861;
		save_default = 2131230862;
		summary_debug_mode = 2131230863;
		summary_indicator_entry_as_is = 2131230864;
		summary_log_enabled_for = 2131230865;
		summary_negative = 2131230866;
		summary_pref_back_color = 2131230867;
		summary_pref_back_fill_all = 2131230868;
		summary_sim_checking = 2131230869;
		summary_su_permissions = 2131230870;
		summary_text_alignment = 2131230871;
		summary_vert_text_alignment = 2131230872;
		summary_widget_appearance = 2131230873;
		summary_widget_click_action = 2131230874;
		summary_widget_color = 2131230875;
		summary_widget_horz_padding = 2131230876;
		summary_widget_indicator = 2131230877;
		summary_widget_shadow_color = 2131230878;
		summary_widget_shadow_offset = 2131230879;
		summary_widget_shadow_radius = 2131230880;
		summary_widget_title_font_size = 2131230881;
		summary_widget_value_font_size = 2131230882;
		summary_write_developer = 2131230883;
		tip_delimiters = 2131230884;
		tip_indicator = 2131230885;
		title_about = 2131230886;
		title_add_ussd_code = 2131230887;
		title_advanced_options = 2131230888;
		title_advanced_properties = 2131230889;
		title_configure_numbers = 2131230890;
		title_create_new_ussd = 2131230891;
		title_debug_mode = 2131230892;
		title_enable_logging = 2131230893;
		title_error = 2131230894;
		title_general = 2131230895;
		title_help = 2131230896;
		title_indicator_entry_as_is = 2131230897;
		title_indicator_entry_leading_zeroes = 2131230898;
		title_indicator_entry_multiplier = 2131230899;
		title_indicator_entry_negative_prefix = 2131230900;
		title_indicator_entry_negative_suffix = 2131230901;
		title_indicator_entry_round_value = 2131230902;
		title_indicator_group = 2131230903;
		title_indicator_last_update = 2131230904;
		title_indicator_negative_presence = 2131230905;
		title_indicator_not_defined = 2131230906;
		title_indicator_set_title = 2131230907;
		title_indicator_text = 2131230908;
		title_indicator_this_day = 2131230909;
		title_indicator_this_month = 2131230910;
		title_indicator_this_week = 2131230911;
		title_indicators_list = 2131230912;
		title_modify_ussd = 2131230913;
		title_new_indicator = 2131230914;
		title_no_predefined_indicators = 2131230915;
		title_parser_regexp = 2131230916;
		title_pref_back_color = 2131230917;
		title_pref_back_fill_all = 2131230918;
		title_request_preferences = 2131230919;
		title_setup_indicator = 2131230920;
		// title_sim_checking is declared near the end of its group but numbered here, at
		// 2131230921. In character order it falls between title_setup_indicator and
		// title_sms_responce.
		title_sim_checking = 2131230921;
		title_sms_responce = 2131230922;
		title_su_dialog = 2131230923;
		title_su_permissions = 2131230924;
		title_support = 2131230925;
		title_text_alignment = 2131230926;
		title_title = 2131230927;
		title_update_after_incall = 2131230928;
		title_update_after_insms = 2131230929;
		title_update_after_outcall = 2131230930;
		title_update_after_outsms = 2131230931;
		title_update_by_event = 2131230932;
		title_update_interval = 2131230933;
		title_update_on_screen_lock = 2131230934;
		title_ussd_code_number = 2131230935;
		title_ussd_codes = 2131230936;
		title_ussd_group = 2131230937;
		title_ussd_number = 2131230938;
		title_ussd_response = 2131230939;
		title_values_logging = 2131230940;
		title_vert_text_alignment = 2131230941;
		title_widget_appearance = 2131230942;
		title_widget_click_action = 2131230943;
		title_widget_color = 2131230944;
		title_widget_horz_padding = 2131230945;
		title_widget_indicator = 2131230946;
		title_widget_preview = 2131230947;
		title_widget_round_value = 2131230948;
		title_widget_shadow_color = 2131230949;
		title_widget_shadow_offset = 2131230950;
		title_widget_shadow_radius = 2131230951;
		title_widget_title_font_size = 2131230952;
		title_widget_value_font_size = 2131230953;
		// title_write_developper ends the second group's assignments at 2131230954. The
		// widget_name_ entries that follow it numerically, 2131230955 to 2131230958, are assigned
		// at the end of the block.
		title_write_developper = 2131230954;
		// The third group's assignments start here. Their values drop back below those just
		// assigned, because each value fills a place in the second run's character order and does
		// not extend the sequence.
		btn_attach_to_sim = 2131230771;
		btn_close = 2131230774;
		btn_update = 2131230778;
		button_add = 2131230779;
		button_add_delimiter = 2131230780;
		button_add_entry = 2131230781;
		button_add_indicator = 2131230782;
		button_cancel = 2131230784;
		button_clear_all = 2131230785;
		button_close = 2131230786;
		button_grant = 2131230787;
		button_help = 2131230788;
		button_log_options = 2131230789;
		button_manage_ussd_codes = 2131230790;
		button_no = 2131230791;
		button_ok = 2131230792;
		button_save_settings = 2131230793;
		button_send = 2131230794;
		button_settings = 2131230795;
		button_use_this = 2131230796;
		button_wait_sms = 2131230797;
		button_widgets = 2131230798;
		button_yes = 2131230799;
		// checking_root belongs to the third group, but its value 2131230963 lies in the third
		// run. In character order it sits between center and close, which take 2131230962 and
		// 2131230964.
		checking_root = 2131230963;
		// The third run starts here at 2131230959 with bottom. It continues in character order up
		// to wizardPageRootServiceFailedSeLinuxWarning.
		bottom = 2131230959;
		bracket_close = 2131230960;
		bracket_open = 2131230961;
		center = 2131230962;
		close = 2131230964;
		exit = 2131230965;
		fmt_time_hour_dec = 2131230966;
		fmt_time_hour_frac = 2131230967;
		fmt_time_minute = 2131230968;
		fmt_time_second = 2131230969;
		help_browser_title = 2131230970;
		hex = 2131230971;
		horizontal = 2131230972;
		label_more = 2131230973;
		left = 2131230974;
		left_arrow = 2131230975;
		lib_log_crashdialog_collecting_message = 2131230976;
		library_btn_reset = 2131230977;
		library_preview_of_color = 2131230978;
		license_company_name = 2131230979;
		license_privacy_url = 2131230980;
		log_appcrash_report_email = 2131230981;
		log_override_tag = 2131230982;
		message_root_failed = 2131230983;
		message_root_gained = 2131230984;
		mms_save = 2131230985;
		mms_save_as = 2131230986;
		msgLicenseCheckFailed = 2131230987;
		number_picker_decrement = 2131230988;
		number_picker_increment = 2131230989;
		off = 2131230990;
		ok = 2131230991;
		original = 2131230992;
		pattern = 2131230993;
		phoneServicePermissionDesc = 2131230994;
		pick_color = 2131230995;
		pref_current_theme = 2131230996;
		// The pref_ names start here, though they are declared in the second group. In character
		// order pref_debug_mode follows pref_current_theme, so it takes 2131230997 in this run.
		// preferences_file ends the pref_ names at 2131231039, just before preview.
		pref_debug_mode = 2131230997;
		pref_entry_advanced = 2131230998;
		pref_entry_code = 2131230999;
		pref_entry_regexp = 2131231000;
		pref_first_run = 2131231001;
		pref_indicator_entry_as_is = 2131231002;
		pref_indicator_entry_leading_zeroes = 2131231003;
		pref_indicator_entry_multiplier = 2131231004;
		pref_indicator_entry_negative_prefix = 2131231005;
		pref_indicator_entry_negative_suffix = 2131231006;
		pref_indicator_entry_round_value = 2131231007;
		pref_indicator_group = 2131231008;
		pref_indicator_negative_presence = 2131231009;
		pref_indicator_title = 2131231010;
		pref_indicators_list = 2131231011;
		pref_log_list = 2131231012;
		pref_root_availavle = 2131231013;
		pref_root_enabled = 2131231014;
		pref_sim_checking = 2131231015;
		pref_text_alignment = 2131231016;
		pref_update_interval = 2131231017;
		pref_ussd_group = 2131231018;
		pref_ussd_indicator_number = 2131231019;
		pref_ussd_message = 2131231020;
		pref_ussd_number = 2131231021;
		pref_ussd_update_incall = 2131231022;
		pref_ussd_update_insms = 2131231023;
		pref_ussd_update_interval = 2131231024;
		pref_ussd_update_locked = 2131231025;
		pref_ussd_update_outcall = 2131231026;
		pref_ussd_update_outsms = 2131231027;
		pref_widget_action_event = 2131231028;
		pref_widget_appearance = 2131231029;
		pref_widget_color = 2131231030;
		pref_widget_horz_padding = 2131231031;
		pref_widget_indicator = 2131231032;
		pref_widget_round_up = 2131231033;
		pref_widget_shadow_color = 2131231034;
		pref_widget_shadow_offset = 2131231035;
		pref_widget_title_font_size = 2131231036;
		pref_widget_value_font_size = 2131231037;
		pref_write_developer = 2131231038;
		preferences_file = 2131231039;
		preview = 2131231040;
		regexp_editor = 2131231041;
		replace = 2131231042;
		result = 2131231043;
		retry = 2131231044;
		right = 2131231045;
		right_arrow = 2131231046;
		s_byte = 2131231047;
		s_filesize = 2131231048;
		s_gbyte = 2131231049;
		s_kbyte = 2131231050;
		s_mbyte = 2131231051;
		s_tbyte = 2131231052;
		save_mms_text = 2131231053;
		save_mms_title = 2131231054;
		select_alignment = 2131231055;
		show_source = 2131231056;
		summary_request_root = 2131231057;
		textOff = 2131231058;
		textOn = 2131231059;
		time_picker_hours = 2131231060;
		time_picker_minutes = 2131231061;
		time_picker_seconds = 2131231062;
		title_request_root = 2131231063;
		top = 2131231064;
		versions_dlg_left_btn = 2131231065;
		versions_dlg_right_btn = 2131231066;
		versions_dlg_title = 2131231067;
		versions_dlg_warning = 2131231068;
		vertical = 2131231069;
		vibrate_type_display_format = 2131231070;
		vibrate_type_label_enable = 2131231071;
		vibrate_type_label_pause_length = 2131231072;
		vibrate_type_label_pulse_length = 2131231073;
		vibrate_type_label_repeat_count = 2131231074;
		vibrate_type_none = 2131231075;
		// These four names are assigned last, yet they close the second run. widget_name_1x1 sorts
		// after title_write_developper and before bottom, so the values 2131230955 to 2131230958
		// fall between the two runs.
		widget_name_1x1 = 2131230955;
		widget_name_2x1 = 2131230956;
		widget_name_3x1 = 2131230957;
		widget_name_4x1 = 2131230958;
		// The block ends with the highest value in the table, 2131231076. When adding a name,
		// choose a number no other field holds, because two names with the same value cannot be
		// told apart by the int alone.
		wizardPageRootServiceFailedSeLinuxWarning = 2131231076;
	}
}
