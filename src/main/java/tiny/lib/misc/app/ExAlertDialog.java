package tiny.lib.misc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import tiny.lib.log.Logger;
import tiny.lib.misc.util.ResourceUtils;

/**
 * Alert dialog that resolves its theme by API level and an owner activity for its context.
 * 
 * <p>
 * The show, dismiss and cancel callbacks are passed on to the listeners set on this dialog
 * only once per show / dismiss / cancel.
 * </p>
 */
public class ExAlertDialog extends AlertDialog implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener,
		DialogInterface.OnDismissListener, DialogInterface.OnShowListener{
	// =========================================================
	// Constants
	// =========================================================

	/**
	 * Resolved id of the internal alert dialog theme.
	 */
	public static int alertThemeId = ResourceUtils.resolveId("com.android.internal.R.style.Theme_Dialog_Alert");

    /**
     * Theme passed to the dialog constructor.  
     */
    public static int themeStyle;
	
    /**
     * Second theme id, resolved together with {@link #themeStyle}.
     */
    public static int titleStyle;

	// =========================================================
	// Fields
	// =========================================================

	/** true after onShow, until dismissed or cancelled */
	private boolean shown;
	
	/** true after onDismiss, until shown again */
	private boolean dismissed;

	/** true after onCancel, until shown again */
	private boolean cancelled;
	
	/** true after the first call of show() */
	private boolean showing;
	
	private DialogInterface.OnCancelListener cancelListener;
	private DialogInterface.OnDismissListener dismissListener;
	private DialogInterface.OnShowListener showListener;
	
    private View customView;
 
    static {
    	// The theme is chosen by API level. On API levels below 11, the resolved internal alert
    	// theme id is used for both values.
    	if(Build.VERSION.SDK_INT >= 14){
    		themeStyle = AlertDialog.THEME_DEVICE_DEFAULT_DARK;
    		titleStyle = AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
    	}
    	else if(Build.VERSION.SDK_INT >= 11){
    		themeStyle = AlertDialog.THEME_HOLO_DARK;
    		titleStyle = AlertDialog.THEME_HOLO_LIGHT;
    	}
    	else{
        	themeStyle = 0;
    		titleStyle = 0;
			
    		// If resolution throws, both values stay 0.
    		try{
				themeStyle = titleStyle = alertThemeId;
			}catch (Exception e) {
				Logger.logThrowable("Can't resolve android internal ids", e);
			}
    	}
    }
	
	// =========================================================
	// Constructors and initialization phase
	// =========================================================

	/**
	 * Construct a dialog for the given context.<br>
	 * If it is no activity and no activity is set in {@link DialogUtils}, the activity from {@link ActivityTracker} is used.
	 */
	public ExAlertDialog(Context context){
		this(context, (byte) 0);
	}	
	
	/**
	 * Falls back to the tracked activity only when the context is not an activity and DialogUtils
	 * holds none. If DialogUtils holds one, the given context is kept unchanged.
	 */
	private static Context resolveContext(Context context){
		if(!(context instanceof Activity) && DialogUtils.getActivity() == null){
			return ActivityTracker.getCurrent();
		}
		else{
			return context;
		}
	}
	
	public ExAlertDialog(Context context, byte unused){
		// super() must come first, so the context is resolved once for the base dialog and again
		// for the owner activity below.
		super(resolveContext(context), themeStyle);
		
		context = resolveContext(context);
		
		// The dialog registers itself through super. The overridden setters below then only store
		// the caller's listener, which the callbacks here forward.
		super.setOnCancelListener(this);
		super.setOnDismissListener(this);
		super.setOnShowListener(this);
		
		if(context instanceof Activity){
			setOwnerActivity((Activity)context);
		}
	}
	
    @Override
	public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
    	// Does not replace the registration on super. The stored listener is called from
    	// onCancel().
    	cancelListener = listener;
	}

    @Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    	dismissListener = listener;
	}

    @Override
	public void setOnShowListener(DialogInterface.OnShowListener listener) {
    	showListener = listener;
	}

    @Override
    public void show(){
    	// Only the first call sets the flag. super.show() runs every time.
    	if(!showing){
    		showing = true;
    		getContext();
    	}
    	
    	super.show();
    }

	@Override
	public void setView(View view) {
		customView = view;
		super.setView(view);
	}

	@Override
	public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
		customView = view;
		super.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
	}
	
	/**
	 * Convenience method.<br>
	 * Sets the button with this dialog as its click listener.
	 */
	public void setButtonWithListener(int whichButton, CharSequence text){
		setButton(whichButton, text, this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which){ }

	@Override
	public void onShow(DialogInterface dialog){
    	// Forwards once per show. The flag resets on dismiss or cancel, so the next show forwards
    	// again.
    	if(!shown){
            shown = true;
            dismissed = false;
            cancelled = false;

			if(showListener != null){
				showListener.onShow(dialog);
			}
    	}
	}

	@Override
	public void onDismiss(DialogInterface dialog){
    	// Separate flags let a cancel followed by a dismiss forward each callback once.
    	if(!dismissed){
            dismissed = true;
            shown = false;

			if(dismissListener != null){
				dismissListener.onDismiss(dialog);
			}
    	}
	}

	@Override
	public void onCancel(DialogInterface dialog){
		if(!cancelled){
			cancelled = true;
			shown = false;
			
			if(cancelListener != null){
				cancelListener.onCancel(dialog);
			}
		}
	}
}
