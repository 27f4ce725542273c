package tiny.lib.misc.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.instance.InstanceRegistry;
import tiny.lib.misc.inject.ViewIdType;
import tiny.lib.misc.inject.ViewInject;
import tiny.lib.misc.ui.ActionBarWrapper;

/**
 * Base class for activities.<br>
 * Registers itself with {@link ActivityTracker} and {@link DialogUtils},
 * and keeps an instance id across saved states.
 * 
 * @see DialogUtils
 * @see ActivityTracker
 */
public class ExActivity extends Activity implements View.OnClickListener, InstanceIdHolder{
	// ============================================
	// Fields
	// ============================================

	/** The action bar wrapper, injected. */
	@ViewInject(type=ViewIdType.ExActionBar)
	protected ActionBarWrapper actionBar;
	
	@ViewInject(type=ViewIdType.ContentView)
	protected View contentView;
	
	/** true if paused */
	private boolean paused = true;

	/** true after {@link #onDestroy()} */
	private boolean destroyed;

	/** this instance's id, kept in the saved instance state */
	protected int instanceId = -1;

	// ============================================
	// Constructors and initialization phase
	// ============================================

	@Override
	public void onCreate(Bundle savedInstanceState){
		// The id survives recreation through the saved state. A missing key yields -1.
		if(savedInstanceState != null){
			instanceId = savedInstanceState.getInt("__exInstId__", -1);
		}
		
		// A new id is drawn only on a fresh start or when the saved id is missing.
		if(instanceId < 0){
			instanceId = InstanceRegistry.nextId();
		}

		// Added before super.onCreate(), so the activity is already tracked while the base class
		// restores its state.
		ActivityTracker.add(this);
		
		super.onCreate(savedInstanceState);
		DialogUtils.setActivity(this);
		InstanceRegistry.register(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		// This key must match the one read in onCreate().
		outState.putInt("__exInstId__", instanceId);
	}
	
	@Override
	public final int getInstanceId(){
		return instanceId;
	}
	
	@Override
	protected void onDestroy(){
		// Set before super.onDestroy(), so isDestroyed() reports true from then on.
		destroyed = true;
		super.onDestroy();
	}

	@Override
	public boolean isDestroyed(){
		return destroyed;
	}
	
	@Override
	public void finish(){
		// Removed only on finish(). An activity destroyed without finish() stays in
		// ActivityTracker.
		ActivityTracker.remove(this);
		super.finish();
	}

	@Override
	public void setContentView(int layoutResID){
		super.setContentView(layoutResID);
		// Views are injected after the layout is set, so the annotated fields can be found in it.
		InstanceRegistry.injectViews(this, ExActivity.class);
	}

	@Override
	public void setContentView(View view){
		super.setContentView(view);
		InstanceRegistry.injectViews(this, ExActivity.class);
	}
	
   @Override
    public void setContentView(View view, ViewGroup.LayoutParams params){
        super.setContentView(view, params);
        InstanceRegistry.injectViews(this, ExActivity.class);
    }
	
	// ============================================================
	// Public methods
	// ============================================================		
	
	@Override
	public void onClick(View v) { }
	
	@Override
	protected void onPause() {
		paused = true;
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		paused = false;
		super.onResume();
		// Registered again on resume, so DialogUtils builds dialogs for the activity in front, not
		// for the last one created.
		DialogUtils.setActivity(this);
	}
	
	/**
	 * Sets the activity title and the title of the action bar wrapper, if any.
	 */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		
		if(actionBar != null){
			actionBar.setTitle(title);
		}
	}
}
