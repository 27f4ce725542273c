/*
 * Draws a widget image for one indicator. The renderer looks up the entry named by the widget's
 * entry_id in the shared AppDatabase and takes its indicator child named by indicator_id. It
 * paints the indicator's name as a title line above the indicator's text value in a new ARGB
 * bitmap. Colors, font sizes, shadow, padding, alignment and background come from the wrapped
 * RawWidget row. The entry's dimmed state or status can fade or gray the text. Each render call
 * repeats the lookup and allocates a new bitmap, so nothing is kept between calls.
 */
package fennevio.apps.ussd.widget.db.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.raw.RawWidget;

/**
 * Wraps one RawWidget row; WidgetStore caches one renderer per row id.
 */
public final class WidgetRenderer {
    public final RawWidget widget;

    public WidgetRenderer(RawWidget rawWidget) {
        this.widget = rawWidget;
    }

    /**
     * The bitmap is sized from the measured text, so its dimensions change with font sizes, text
     * widths and padding.
     */
    public final Bitmap render() {
        // A missing entry or indicator is not an error: a null leaves the placeholder title and
        // value below, and the later null checks on entryRecord keep the plain widget color.
        EntryRecord entryRecord = AppDatabase.getInstance().entries.findById(this.widget.entry_id);
        IndicatorRecord indicator = entryRecord != null ? entryRecord.getChild(this.widget.indicator_id) : null;
        String title = "<none>";
        String value = "0.0";
        if (indicator != null) {
            title = indicator.data.name;
            value = indicator.getText();
        }
        Rect titleBounds = new Rect();
        Rect valueBounds = new Rect();
        Rect titleLineBounds = new Rect();
        Rect valueLineBounds = new Rect();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        paint.setTextSize(this.widget.title_font_size);
        if (entryRecord != null && entryRecord.isDimmed()) {
            // Dimmed entries keep the widget's RGB but scale alpha to 60 percent; e.g. alpha 255
            // becomes 255*60/100 = 153 by integer division.
            paint.setColor(Color.argb(Color.alpha(this.widget.color) * 60 / 100, Color.red(this.widget.color), Color.green(this.widget.color), Color.blue(this.widget.color)));
        } else {
            paint.setColor(this.widget.color);
            // The dimmed check runs first, so a dimmed entry is never grayed; status 2 averages
            // the channels, e.g. RGB (255, 0, 0) gives gray 85, and alpha 255 becomes 242.
            if (entryRecord != null && entryRecord.getStatus() == 2) {
                int gray = (Color.red(this.widget.color) + Color.green(this.widget.color) + Color.blue(this.widget.color)) / 3;
                paint.setColor(Color.argb(Color.alpha(this.widget.color) * 95 / 100, gray, gray, gray));
            }
        }
        // One value serves as both dx and dy, so the shadow moves the same distance on both axes;
        // both lines get the same shadow.
        paint.setShadowLayer(this.widget.shadow_radius, this.widget.shadow_offset, this.widget.shadow_offset, this.widget.shadow_color);
        paint.getTextBounds(title, 0, title.length(), titleBounds);
        // a sample with ascenders and descenders keeps the line height independent of the text
        paint.getTextBounds("ApFD,SEg", 0, "ApFD,SEg".length(), titleLineBounds);
        // Keeps the real text's horizontal extent but the sample's top and bottom, so line height
        // depends only on font size and a short title such as "ace" still reserves the full
        // height.
        titleBounds.set(titleBounds.left, titleLineBounds.top, titleBounds.right, titleLineBounds.bottom);
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setSubpixelText(true);
        paint2.setAntiAlias(true);
        // Repeats the title paint's color rules so both lines fade or gray together; a change to
        // one block must be copied to the other.
        if (entryRecord != null && entryRecord.isDimmed()) {
            paint2.setColor(Color.argb(Color.alpha(this.widget.color) * 60 / 100, Color.red(this.widget.color), Color.green(this.widget.color), Color.blue(this.widget.color)));
        } else {
            paint2.setColor(this.widget.color);
            if (entryRecord != null && entryRecord.getStatus() == 2) {
                int gray = (Color.red(this.widget.color) + Color.green(this.widget.color) + Color.blue(this.widget.color)) / 3;
                paint2.setColor(Color.argb(Color.alpha(this.widget.color) * 95 / 100, gray, gray, gray));
            }
        }
        paint2.setTextSize(this.widget.value_font_size);
        // Only the value is drawn bold.
        paint2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paint2.setShadowLayer(this.widget.shadow_radius, this.widget.shadow_offset, this.widget.shadow_offset, this.widget.shadow_color);
        paint2.getTextBounds(value, 0, value.length(), valueBounds);
        paint2.getTextBounds("ApFD,SEg", 0, "ApFD,SEg".length(), valueLineBounds);
        valueBounds.set(valueBounds.left, valueLineBounds.top, valueBounds.right, valueLineBounds.bottom);
        // Width is horizontal_padding + 10 + the wider line, and height is both line heights + 30;
        // e.g. padding 20, title width 80 and value width 120 give a width of 150.
        Bitmap bitmap = Bitmap.createBitmap(titleBounds.width() > valueBounds.width() ? this.widget.horizontal_padding + 10 + titleBounds.width() : this.widget.horizontal_padding + 10 + valueBounds.width(), titleBounds.height() + valueBounds.height() + 30, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap is filled with back_fill_color only when back_fill_all is false; otherwise it
        // keeps the pixels it was created with.
        if (!this.widget.back_fill_all) {
            canvas.drawColor(this.widget.back_fill_color);
        }
        // An alignment outside 0..2 leaves x at 0 and both paints at their default left alignment.
        int x = 0;
        switch (this.widget.horizontal_align) {
            case RawWidget.ALIGN_LEFT:
                paint.setTextAlign(Paint.Align.LEFT);
                paint2.setTextAlign(Paint.Align.LEFT);
                // Left text starts after half the padding plus 2 px; e.g. padding 20 puts x at 12.
                x = (this.widget.horizontal_padding / 2) + 2;
                break;
            case RawWidget.ALIGN_CENTER:
                paint.setTextAlign(Paint.Align.CENTER);
                paint2.setTextAlign(Paint.Align.CENTER);
                // Centered text is anchored at the bitmap's midpoint, so here padding only widens
                // the bitmap.
                x = bitmap.getWidth() / 2;
                break;
            case RawWidget.ALIGN_RIGHT:
                paint.setTextAlign(Paint.Align.RIGHT);
                paint2.setTextAlign(Paint.Align.RIGHT);
                // Mirrors the left case with a 4 px margin; e.g. width 150 and padding 20 give x =
                // 136.
                x = (bitmap.getWidth() - 4) - (this.widget.horizontal_padding / 2);
                break;
        }
        canvas.drawText(title, x, (-titleBounds.top) + 10, paint);
        // The value line starts at titleHeight + 15, leaving 5 px under the title and 15 px under
        // the value; with the 10 px above, this makes up the +30 in the height.
        canvas.drawText(value, x, (titleBounds.height() - valueBounds.top) + 15, paint2);
        return bitmap;
    }
}
