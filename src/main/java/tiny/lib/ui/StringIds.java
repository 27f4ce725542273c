/*
 * Copies this package's string resource ids into static final int fields, each from the R.string
 * member with the same name, with R resolved in tiny.lib.ui since nothing is imported. A value
 * here is an id, not text: getting the text takes a Context or Resources call such as getString,
 * which picks the entry for the device's current configuration, so one field can yield different
 * text per locale. The fields share no state and need no call order.
 */
package tiny.lib.ui;

/**
 * Holds only static fields, so it is read as StringIds.name; show_source and library_btn_reset
 * also appear in ViewIds, but there they come from R.id, so the same-named fields belong to
 * different resource types and must not be swapped.
 */
public final class StringIds {
	/**
	 * The lib_log_ fields are not all in this block: lib_log_crashdialog_collecting_message is
	 * declared much further down, so a search for the whole group should not stop at the end of
	 * these lines.
	 */
	public static final int           lib_log_notify_ticker_message = R.string.lib_log_notify_ticker_message;
	public static final int           lib_log_notify_content_message = R.string.lib_log_notify_content_message;
	public static final int           lib_log_crashdialog_title_appcrash = R.string.lib_log_crashdialog_title_appcrash;
	public static final int           lib_log_crashdialog_title_appcrash_non_fatal = R.string.lib_log_crashdialog_title_appcrash_non_fatal;
	public static final int           lib_log_crashdialog_message_appcrash = R.string.lib_log_crashdialog_message_appcrash;
	public static final int           lib_log_crashdialog_message_appcrash_non_fatal = R.string.lib_log_crashdialog_message_appcrash_non_fatal;
	public static final int           lib_log_crashdialog_description_hint = R.string.lib_log_crashdialog_description_hint;
	public static final int           lib_log_crashdialog_description_missing = R.string.lib_log_crashdialog_description_missing;
	public static final int           lib_log_crashdialog_button_send_report = R.string.lib_log_crashdialog_button_send_report;
	public static final int           lib_log_crashdialog_button_view_report = R.string.lib_log_crashdialog_button_view_report;
	public static final int           lib_log_crashdialog_button_close = R.string.lib_log_crashdialog_button_close;
	public static final int           lib_log_appcrash_default_email = R.string.lib_log_appcrash_default_email;
	public static final int           lib_log_appcrash_text_wtf = R.string.lib_log_appcrash_text_wtf;
	public static final int           lib_log_appcrash_email_chooser_title = R.string.lib_log_appcrash_email_chooser_title;
	public static final int           lib_log_appcrash_mail_subj_text = R.string.lib_log_appcrash_mail_subj_text;
	/**
	 * Each of these is an independent id, so the order of the declarations carries no meaning and
	 * fields can be reordered without changing any value.
	 */
	public static final int           left = R.string.left;
	public static final int           top = R.string.top;
	public static final int           center = R.string.center;
	public static final int           right = R.string.right;
	public static final int           bottom = R.string.bottom;
	public static final int           horizontal = R.string.horizontal;
	public static final int           vertical = R.string.vertical;
	public static final int           select_alignment = R.string.select_alignment;
	public static final int           textOn = R.string.textOn;
	public static final int           textOff = R.string.textOff;
	/**
	 * The unit ids and s_filesize are separate entries; this class only supplies ids and holds no
	 * logic that picks between them, so any such choice is made by the code that reads them.
	 */
	public static final int           s_byte = R.string.s_byte;
	public static final int           s_kbyte = R.string.s_kbyte;
	public static final int           s_mbyte = R.string.s_mbyte;
	public static final int           s_gbyte = R.string.s_gbyte;
	public static final int           s_tbyte = R.string.s_tbyte;
	public static final int           s_filesize = R.string.s_filesize;
	public static final int           label_more = R.string.label_more;
	public static final int           time_picker_hours = R.string.time_picker_hours;
	public static final int           time_picker_minutes = R.string.time_picker_minutes;
	public static final int           time_picker_seconds = R.string.time_picker_seconds;
	public static final int           vibrate_type_display_format = R.string.vibrate_type_display_format;
	public static final int           vibrate_type_none = R.string.vibrate_type_none;
	public static final int           vibrate_type_label_enable = R.string.vibrate_type_label_enable;
	public static final int           vibrate_type_label_pulse_length = R.string.vibrate_type_label_pulse_length;
	public static final int           vibrate_type_label_pause_length = R.string.vibrate_type_label_pause_length;
	public static final int           vibrate_type_label_repeat_count = R.string.vibrate_type_label_repeat_count;
	public static final int           fmt_time_hour_dec = R.string.fmt_time_hour_dec;
	public static final int           fmt_time_hour_frac = R.string.fmt_time_hour_frac;
	public static final int           fmt_time_minute = R.string.fmt_time_minute;
	public static final int           fmt_time_second = R.string.fmt_time_second;
	public static final int           help_browser_title = R.string.help_browser_title;
	public static final int           hex = R.string.hex;
	public static final int           regexp_editor = R.string.regexp_editor;
	public static final int           preview = R.string.preview;
	public static final int           original = R.string.original;
	public static final int           pattern = R.string.pattern;
	public static final int           replace = R.string.replace;
	public static final int           result = R.string.result;
	public static final int           show_source = R.string.show_source;
	public static final int           number_picker_increment = R.string.number_picker_increment;
	public static final int           number_picker_decrement = R.string.number_picker_decrement;
	public static final int           library_btn_reset = R.string.library_btn_reset;
	/**
	 * Short entries like these are ordinary string ids too; each field is final, so its value is
	 * fixed when StringIds is initialized and cannot be reassigned afterwards.
	 */
	public static final int           left_arrow = R.string.left_arrow;
	public static final int           right_arrow = R.string.right_arrow;
	public static final int           bracket_open = R.string.bracket_open;
	public static final int           bracket_close = R.string.bracket_close;
	public static final int           close = R.string.close;
	public static final int           ok = R.string.ok;
	public static final int           cancel = R.string.cancel;
	public static final int           library_preview_of_color = R.string.library_preview_of_color;
	public static final int           pick_color = R.string.pick_color;
	public static final int           lib_log_crashdialog_collecting_message = R.string.lib_log_crashdialog_collecting_message;
	/**
	 * Adding a string here means adding it to the resources first, because the initializer refers
	 * to R.string by name and will not compile otherwise.
	 */
	public static final int           license_company_name = R.string.license_company_name;
	public static final int           license_privacy_url = R.string.license_privacy_url;
	public static final int           off = R.string.off;
}
