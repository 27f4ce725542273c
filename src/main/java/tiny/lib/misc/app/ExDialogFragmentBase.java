package tiny.lib.misc.app;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Dialog fragment that can fade a lazily built view into its container ({@link LazyViewFader}).
 */
public class ExDialogFragmentBase extends DialogFragment{
	/** The lazily built view, or null once it is gone. */
	View lazyView;

	/** The container the lazy view is added to. */
	ViewGroup containerView;

	/** An alpha animation from one alpha to another over the given time. */
	Animation getFadeAnimation(float fromAlpha, float toAlpha, long durationMillis){
		Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
		animation.setDuration(durationMillis);
		return animation;
	}
}
