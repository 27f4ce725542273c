/*
 * Draws a vertical rainbow with a white line at the current hue and turns touches into a hue.
 * setHue only stores and redraws; a touch sets the hue through setHue and then tells the listener.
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
 * Vertical strip of all hues, 360 at the top and 0 at the bottom; touching it picks a hue.
 */
public class HsvHueSelectorView extends View {

  /** The hues from the top (360) to the bottom (0), one every 60 degrees. */
  private static final int[] HUES = {
      Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED };

  private final Paint paint = new Paint();
  private final Paint markerPaint = new Paint();
  private float hue;
  private OnHueChangedListener listener;

  public HsvHueSelectorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    markerPaint.setColor(Color.WHITE);
  }

  public void setOnHueChangedListener(OnHueChangedListener listener) {
    this.listener = listener;
  }

  public float getHue() {
    return hue;
  }

  public void setHue(float hue) {
    this.hue = hue;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // A null positions array spaces the seven colors evenly, so each sixth of the height covers 60
    // degrees of hue, with red at both ends.
    paint.setShader(new LinearGradient(0, 0, 0, getHeight(), HUES, null, Shader.TileMode.CLAMP));
    canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    // Hue 360 sits at the top and 0 at the bottom; hue 90 on a 240-pixel strip gives y = 240 ×
    // 0.75 = 180.
    float y = getHeight() * (1 - hue / 360f);
    canvas.drawRect(0, y - 1, getWidth(), y + 1, markerPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Clamped to the strip; the middle gives 180, which is cyan, and the very top gives 360 rather
    // than 0.
    float y = Math.max(0, Math.min(event.getY(), getHeight()));
    setHue(360f * (1 - y / getHeight()));
    if (listener != null) {
      listener.onHueChanged(hue);
    }
    return true;
  }
}
