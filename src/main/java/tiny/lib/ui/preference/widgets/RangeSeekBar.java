/*
 * A SeekBar whose position is simply its progress, so setPosition and getPosition read and write
 * the same number its listener reports.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.widget.SeekBar;

/**
 * Seek bar over the range set with setMin and setMax, whose progress is the position itself, so
 * its listener is told positions.
 */
public class RangeSeekBar extends SeekBar {

  public RangeSeekBar(Context context) {
    super(context);
  }

  public int getPosition() {
    return getProgress();
  }

  public void setPosition(int position) {
    setProgress(position);
  }
}
