/*
 * Draws a saturation-value square for one hue, with a ring marking the current pick, and turns
 * touches into a saturation and a value. setHSV and setHue only store and redraw. A touch stores
 * both new values, redraws and passes them to the listener, which never receives the hue.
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
 * Square of one hue with saturation growing to the right and value to the top; touching it picks
 * a saturation and value.
 */
public class HsvColorValueView extends View {

  private final Paint paint = new Paint();
  private final Paint markerPaint = new Paint();
  private float hue;
  private float saturation;
  private float value;
  private OnSaturationOrValueChangedListener listener;

  public HsvColorValueView(Context context, AttributeSet attrs) {
    super(context, attrs);
    markerPaint.setColor(Color.WHITE);
    markerPaint.setStyle(Paint.Style.STROKE);
  }

  public void setOnSaturationOrValueChanged(OnSaturationOrValueChangedListener listener) {
    this.listener = listener;
  }

  /** Shows the given hue, saturation and value. */
  public void setHSV(float[] hsv) {
    hue = hsv[0];
    saturation = hsv[1];
    value = hsv[2];
    invalidate();
  }

  public void setHue(float hue) {
    this.hue = hue;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    // Clears the previous frame's gradient, which would otherwise paint over the flat hue color.
    paint.setShader(null);
    // Three layers: the pure hue, then white fading out to the right so the left edge is
    // unsaturated, then black fading in toward the bottom so the value falls downward.
    paint.setColor(Color.HSVToColor(new float[] { hue, 1f, 1f }));
    canvas.drawRect(0, 0, width, height, paint);
    paint.setShader(new LinearGradient(0, 0, width, 0, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
    canvas.drawRect(0, 0, width, height, paint);
    paint.setShader(new LinearGradient(0, 0, 0, height, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    canvas.drawRect(0, 0, width, height, paint);
    // The marker uses the same mapping as touches: saturation 0.25 and value 0.75 on a 100 × 100
    // view draw at (25, 25).
    canvas.drawCircle(saturation * width, (1 - value) * height, 4, markerPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Both axes are clamped to 0..1, and y is flipped so the top is value 1; a touch at (75, 20)
    // on 100 × 100 gives saturation 0.75 and value 0.8.
    saturation = Math.max(0, Math.min(event.getX() / getWidth(), 1));
    value = 1 - Math.max(0, Math.min(event.getY() / getHeight(), 1));
    invalidate();
    if (listener != null) {
      listener.onSaturationOrValueChanged(saturation, value);
    }
    return true;
  }
}
