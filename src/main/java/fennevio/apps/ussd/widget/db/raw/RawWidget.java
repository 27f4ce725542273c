/*
 * Maps one row of the widgets table. It holds the settings WidgetRenderer reads to draw a widget,
 * and the ids that bind the widget to an app widget, an entry and an indicator. The constants name
 * click actions, alignments and columns. No methods are declared, so defaults come only from
 * column annotations and field initializers.
 */
package fennevio.apps.ussd.widget.db.raw;

import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.annotations.Column;
import tiny.lib.sorm.annotations.Table;

@Table(name = "widgets")
public class RawWidget extends PersistentDbObject {
    /**
     * Values for click_action; the column default of 0 is ACTION_UPDATE.
     */
    public static final int ACTION_SHOW_STATS = 1;
    public static final int ACTION_UPDATE = 0;
    /**
     * Horizontal and vertical alignments share codes: 0 is LEFT or TOP, 1 is CENTER, and 2 is
     * RIGHT or BOTTOM, so a value means something only with the field that holds it.
     */
    public static final int ALIGN_BOTTOM = 2;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_TOP = 0;
    public static final String _app_widget_id = "app_widget_id";
    public static final String _back_fill_all = "back_fill_all";
    public static final String _back_fill_color = "back_fill_color";
    public static final String _click_action = "click_action";
    public static final String _color = "color";
    public static final String _entry_id = "entry_id";
    public static final String _height = "height";
    public static final String _horizontal_align = "horizontal_align";
    public static final String _horizontal_padding = "horizontal_padding";
    public static final String _indicator_id = "indicator_id";
    public static final String _round_value = "round_value";
    public static final String _shadow_color = "shadow_color";
    public static final String _shadow_offset = "shadow_offset";
    public static final String _shadow_radius = "shadow_radius";
    public static final String _show_title = "show_title";
    public static final String _title_font_size = "title_font_size";
    public static final String _value_font_size = "value_font_size";
    public static final String _vertical_align = "vertical_align";
    public static final String _vertical_padding = "vertical_padding";
    public static final String _width = "width";
    @Column(nullable = false, defaultValue = "0")
    public int app_widget_id;
    /**
     * The column default of 1 is ALIGN_CENTER; unlike vertical_align, this field has no Java
     * initializer.
     */
    @Column(nullable = false, defaultValue = "1")
    public int horizontal_align;
    @Column(nullable = false, defaultValue = "1")
    public int vertical_align = 1;
    @Column(nullable = false, defaultValue = "0")
    public int click_action;
    @Column(nullable = false, defaultValue = "0")
    public int indicator_id;
    @Column(nullable = false, defaultValue = "0")
    public int entry_id;
    /**
     * WidgetRenderer passes both sizes straight to Paint.setTextSize, which takes pixels.
     */
    @Column(nullable = false, defaultValue = "14")
    public int title_font_size;
    @Column(nullable = false, defaultValue = "36")
    public int value_font_size;
    @Column(nullable = false, defaultValue = "1")
    public boolean show_title;
    /**
     * An ARGB int; WidgetRenderer uses it for both text lines and derives faded and gray versions
     * from it.
     */
    @Column(nullable = false, defaultValue = "16777215")
    public int color;
    @Column(nullable = false, defaultValue = "2")
    public int shadow_radius;
    /**
     * Used as both the x and the y shadow offset.
     */
    @Column(nullable = false, defaultValue = "4")
    public int shadow_offset;
    @Column(nullable = false, defaultValue = "0")
    public int shadow_color;
    /**
     * WidgetRenderer adds this to the bitmap width; for left or right alignment, half of it
     * becomes the side margin.
     */
    @Column(nullable = false, defaultValue = "0")
    public int horizontal_padding;
    @Column(nullable = false, defaultValue = "0")
    public int vertical_padding;
    @Column(nullable = false, defaultValue = "0")
    public int width;
    @Column(nullable = false, defaultValue = "0")
    public int height;
    @Column(nullable = false, defaultValue = "0")
    public boolean round_value = false;
    /**
     * When false, WidgetRenderer paints the whole bitmap with back_fill_color; when true, it skips
     * that fill.
     */
    @Column(nullable = false, defaultValue = "0")
    public boolean back_fill_all = false;
    @Column(nullable = false, defaultValue = "0")
    public int back_fill_color = 0;
}
