/*
 * Wraps obtainStyledAttributes for one attribute and allows a missing attribute set.
 */
package tiny.lib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Reads single attributes from an XML attribute set.
 */
public final class AttrUtils{
	private AttrUtils(){}

	/** The set's value of the one attribute at index 0, or {@code null} without a set; recycle it. */
	public static TypedArray obtain(Context context, AttributeSet attrs, int attr){
		// Callers must check for null before reading or recycling the result.
		if(attrs == null){
			return null;
		}
		return context.obtainStyledAttributes(attrs, new int[]{attr});
	}
}
