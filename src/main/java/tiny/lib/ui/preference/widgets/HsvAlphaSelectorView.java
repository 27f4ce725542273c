/*
 * Draws the given color as a vertical fade, fully opaque at the top and fully transparent at the
 * bottom, with a white line marking the current alpha, and turns touches into an alpha. setColor
 * and setAlphaValue only store the value and redraw; a touch sets the alpha through setAlphaValue
 * and then tells the listener.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical strip of one color from opaque at the top to transparent at the bottom; touching it
 * picks an alpha.
 */
public class HsvAlphaSelectorView extends View {

  private final Paint paint = new Paint();
  private final Paint markerPaint = new Paint();
  private int color;
  private int alpha;
  private OnAlphaChangedListener listener;

  public HsvAlphaSelectorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    markerPaint.setColor(Color.WHITE);
  }

  public void setOnAlphaChangedListener(OnAlphaChangedListener listener) {
    this.listener = listener;
  }

  /** Sets the color whose alpha is picked; its own alpha is ignored. */
  public void setColor(int color) {
    this.color = color;
    invalidate();
  }

  public void setAlphaValue(int alpha) {
    this.alpha = alpha;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The alpha is forced to 0xff at y 0 and to 0 at the bottom, whatever alpha the color carries.
    paint.setShader(new LinearGradient(0, 0, 0, getHeight(), color | 0xff000000, color & 0x00ffffff,
        Shader.TileMode.CLAMP));
    canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    // Alpha 255 puts the marker at the top and 0 at the bottom; alpha 51 on a 200-pixel strip
    // gives y = 200 × 0.8 = 160.
    float y = getHeight() * (1 - alpha / 255f);
    canvas.drawRect(0, y - 1, getWidth(), y + 1, markerPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Clamped, so drags past the ends give 255 or 0; y 50 on a 200-pixel strip gives round(255 ×
    // 0.75) = 191. Returning true keeps the move events coming after the down event.
    float y = Math.max(0, Math.min(event.getY(), getHeight()));
    setAlphaValue(Math.round(255 * (1 - y / getHeight())));
    if (listener != null) {
      listener.onAlphaChanged(alpha);
    }
    return true;
  }
}
