package tiny.lib.misc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import tiny.lib.misc.util.MainHandlers;
import tiny.lib.misc.util.StringUtils;

/**
 * Creates common dialogs in a convenient manner.
 */
public final class DialogUtils{

	// ========================================================================
	// Fields
	// ========================================================================
	
	/** Context used to resolve string resources. */
	protected static Context appContext = AppContext.context;
 
	/**
	 * <code>null</code> by default. <br />
	 * Weak reference to the current activity.
	 */
	protected static Reference<Activity> activityRef; 

	/**
	 * Maps each input dialog to its content view. ClickDispatcher removes the entry on the first
	 * click, or when the dialog is cancelled without one.
	 */
	static HashMap<DialogInterface, View> viewByDialog = new HashMap<DialogInterface, View>();

	// ========================================================================
	// Getters and Setters
	// ========================================================================

	/** Resolves a string resource, or returns {@code null} for id 0 */
	private static String getStringOrNull(int resId){
		// Id 0 means no text. getString(0) would throw Resources.NotFoundException.
		return resId == 0 ? null : appContext.getString(resId);
	}

	/**
	 * Sets the activity that dialogs are created for.
	 */
	public static void setActivity(Activity activity){
		// Held weakly, so keeping the reference does not stop a finished activity from being
		// collected.
		activityRef = new WeakReference<Activity>(activity);
	}

	/**
	 * The activity set last, or {@code null} if none is set or it was collected.
	 */
	public static Activity getActivity(){
		return activityRef != null ? activityRef.get() : null;
	}
	
	// ========================================================================
	// Dialog creation
	// ========================================================================

	/**
	 * Creates a cancelable alert dialog.
	 * 
	 * @param titleId Title of the message, or {@code 0} for no title
	 * @param messageId Content of the message, or {@code 0} for no content
	 * @param buttonId the text resource IDs for up to 3 buttons
	 * @return {@code AlertDialog} that can be displayed
	 */
	public static AlertDialog createAlertDialog(int titleId, int messageId, int... buttonId) {
		return buildAlertDialog(getStringOrNull(titleId), getStringOrNull(messageId), true, null, buttonId);
	}
	
	private static AlertDialog buildAlertDialog(String title, String message, boolean cancelable, 
													DialogInterface.OnClickListener clickListener, int... buttonId){
		// Every factory builds on getActivity(). setActivity() must have been called, and the
		// activity must still be reachable.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
										.setTitle(title)
										.setMessage(message)
										.setCancelable(cancelable);
		
		// Ids map in order to the positive, negative and neutral buttons, and ids past the third
		// are ignored. For example, two ids give a positive and a negative button only.
		if(buttonId.length > 0){
			builder.setPositiveButton(buttonId[0], clickListener);
		}
		
		if(buttonId.length > 1){
			builder.setNegativeButton(buttonId[1], clickListener);
		}

		if(buttonId.length > 2){
			builder.setNeutralButton(buttonId[2], clickListener);
		}
		
		return builder.create();
	}
	
	/**
	 * Same as {@linkplain #createAlertDialog(int, int, int...)}, but not cancelable and with a callback attached to the buttons
	 * 
	 * @param titleId title resource id or 0 for no title
	 * @param messageId text resource id or 0 for no text
	 * @param clickListener who will get information about the user's choice
	 * @param buttonId the text resource IDs for up to 3 buttons
	 * @return preconfigured <code>AlertDialog</code>
	 */
	public static AlertDialog createAlertDialogWithListener(int titleId, int messageId, DialogInterface.OnClickListener clickListener, int... buttonId) {
		return buildAlertDialog(getStringOrNull(titleId), getStringOrNull(messageId), false, clickListener, buttonId);
	}
	
	/**
	 * Creates an input dialog, which contains an editable text view beneath the message.
	 * 
	 * @param titleId the title resource Id, or 0 for no title 
	 * @param messageId the message resource Id, or 0 for no message 
	 * @param defaultText the default content of the inner <code>EditText</code>
	 * @param clickListener receives the entered text when a button is clicked
	 * @param buttonId the text resource IDs of the positive and the negative button
	 * @return a preconfigured dialog
	 */
	public static AlertDialog createInputDialog(int titleId, int messageId, String defaultText, final TextClickCallback clickListener, int... buttonId) {
		String title = getStringOrNull(titleId);
		String message = getStringOrNull(messageId);
		// Id 0 always resolves to null, so no hint is set.
		String hint = getStringOrNull(0);
		Activity activity = getActivity();
		
		LinearLayout parent = new LinearLayout(activity);
		
		// small padding around the input
		parent.setPadding(7, 7, 7, 7);
		parent.setGravity(Gravity.CENTER);

		// add the editable text field
		EditText input = new EditText(activity);
		
		input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
		parent.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		if(!StringUtils.isEmpty(defaultText)){
			input.setText(defaultText);
		}
		
		if(!StringUtils.isEmpty(hint)){
			input.setHint(hint);
		}
		
		final InputClickListener subListener = new InputClickListener(clickListener, input);
			
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
		builder.setTitle(title)
				.setMessage(message)
				.setCancelable(true);
		
		AlertDialog dialog = builder.create();
		
		// One dispatcher serves both buttons. The `which` argument tells them apart.
		ClickDispatcher dispatcher = new ClickDispatcher(subListener);
		
		dialog.setView(parent);
		// buttonId needs at least two entries. Fewer throws ArrayIndexOutOfBoundsException.
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, getStringOrNull(buttonId[0]), dispatcher);
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getStringOrNull(buttonId[1]), dispatcher);
		dialog.setOnCancelListener(dispatcher);
		// Registered so ClickDispatcher can pass this content view to the callback.
		viewByDialog.put(dialog, parent);
		
		return dialog;
	}
	
	/**
	 * Returns a list dialog without title, showing the given items.
	 * 
	 * @param listItems the items to show
	 * @param clickListener ({@code DialogInterface.OnClickListener})
	 * @return preconfigured <code>AlertDialog</code>
	 */
	public static AlertDialog createListDialog(String[] listItems, DialogInterface.OnClickListener clickListener) {
		return new AlertDialog.Builder(getActivity())        
			.setTitle(null)        
			.setItems(listItems, clickListener)        
			.create();
	}

	private static ProgressDialog buildProgressDialog(String title, String message){
		ProgressDialog result = new ProgressDialog(getActivity());
		
		result.setTitle(title);
		result.setMessage(message);
		// Not cancelable by the user. Only the work ending or a cancel() call closes it.
		result.setCancelable(false);
		result.setIndeterminate(true);
		
		return result;
	}
	
	/**
	 * Creates an indeterminate, not cancelable progress dialog.<br>
	 * @param messageId Message to show in the progress dialog
	 * @return Prepared {@link ProgressDialog}, to be displayed with {@code show()}
	 */
	public static ProgressDialog createProgressDialog(int messageId){
		// Progress dialogs from this factory never have a title.
		return buildProgressDialog(getStringOrNull(0), getStringOrNull(messageId));
	}
	
	/**
	 * Shows a short toast with the given text.
	 * @param messageId the text resource id
	 */
	public static void showToast(int messageId){
		Toast.makeText(appContext, messageId, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Runs the task while a progress dialog is shown.<br>
	 * Cancelling or dismissing the dialog before the work is done interrupts the worker thread.
	 * @param titleId Title of the progress dialog, or 0 for none
	 * @param messageId Message to show in the progress dialog, or 0 for none
	 * @param task the work to run
	 */
	public static void showProgress(int titleId, int messageId, ProgressTask task){
		// The dialog is not shown here. ProgressRunnable posts the show, records its own thread as
		// the worker, and runs the task there.
		String title = getStringOrNull(titleId);
		String message = getStringOrNull(messageId);
		
		ProgressDialog dialog = buildProgressDialog(title, message);
		ProgressHandler handler = new ProgressHandler(dialog, task);
		
		// Listeners are attached before the work is scheduled, so closing the dialog early can
		// interrupt the worker.
		dialog.setOnCancelListener(new ProgressCancelListener(handler, task));
		dialog.setOnDismissListener(new ProgressDismissListener(handler, task));
		
		MainHandlers.execute(new ProgressRunnable(handler, task, dialog));
	}
}
