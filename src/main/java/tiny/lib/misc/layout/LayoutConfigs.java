package tiny.lib.misc.layout;

import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Layout parameters of one width and height, as plain and as linear-layout parameters.
 */
public final class LayoutConfigs{
	public static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
	public static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

	public final ViewGroup.LayoutParams params;
	public final LinearLayout.LayoutParams linearParams;

	private LayoutConfigs(int width, int height){
		params = new ViewGroup.LayoutParams(width, height);
		linearParams = new LinearLayout.LayoutParams(width, height);
	}

	public static LayoutConfigs create(int width, int height){
		return new LayoutConfigs(width, height);
	}

	/** MATCH by MATCH. */
	public static LayoutConfigs get(){
		return new LayoutConfigs(MATCH, MATCH);
	}
}
