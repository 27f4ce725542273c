/*
 * Shows or hides a fragment's lazy view. When show is set it adds the view to the fragment's
 * container with the shared layout params, makes it visible and fades it in from transparent to
 * the given alpha over 400 ms; otherwise it removes the view. Nothing happens when the fragment
 * has no lazy view.
 */
package tiny.lib.misc.app;

import android.view.View;
import android.view.animation.Animation;

import tiny.lib.misc.layout.LayoutConfigs;

/** Adds the lazy view with a fade-in, or removes it */
final class LazyViewFader implements Runnable{
	// ========================================================================
	// Fields
	// ========================================================================
	
	final ExDialogFragmentBase fragment;
	final boolean show;
	final float alpha;

	// ========================================================================
	// Constructors
	// ========================================================================

	LazyViewFader(ExDialogFragmentBase fragment, boolean show, float alpha){
		this.fragment = fragment;
		this.show = show;
		this.alpha = alpha;
	}

	// ========================================================================
	// Methods
	// ========================================================================

	@Override
	public final void run(){
		if(fragment.lazyView != null){
			if(show){
				Animation fadeIn = fragment.getFadeAnimation(0.0f, alpha, 400L);
				
				fragment.containerView.addView(fragment.lazyView, LayoutConfigs.get().params);
				fragment.lazyView.setVisibility(View.VISIBLE);
				fragment.lazyView.setAnimation(fadeIn);
				// startNow begins the fade at the current time.
				fadeIn.startNow();
			}
			else{
				fragment.containerView.removeView(fragment.lazyView);
			}
		}
	}
}
