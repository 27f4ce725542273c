/*
 * Redisplays the preference activity's current entry by passing the activity and that entry to its
 * static showEntryOf.
 */
package fennevio.apps.ussd.widget.ui.pro;

final class EntryRefreshRunnable implements Runnable {

	private final EntryPreferenceActivity activity;

	EntryRefreshRunnable(EntryPreferenceActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		EntryPreferenceActivity.showEntryOf(activity, activity.entry);
	}

}
