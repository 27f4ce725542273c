/*
 * Keeps entries refreshed through UssdExecutor when calls end, SMS arrive or are sent, or an
 * entry's interval passes. Each start command reloads every entry from AppDatabase into five
 * trigger lists and stops the service when all are empty. Broadcasts, sent-message observers and
 * alarms post delayed UPDATE_ENTRY messages to UpdaterHandler, which queues entries in
 * pendingEntries. updateFirstPendingEntry starts them one at a time, guarded by updateStartTime,
 * and the EntryChangeListener callbacks clear the guard and start the next. Without root and with
 * the screen off, the system screen timeout is shortened during an update and restored by alarm or
 * at screen off.
 */
package fennevio.apps.ussd.widget.svc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.ui.widgets.WidgetUpdater;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ussd.UssdExecutor;
import fennevio.apps.ussd.widget.util.ussd.listener.EntryChangeListener;
import tiny.lib.log.Logger;
import tiny.lib.phone.sms.MultipartSms;

import java.util.LinkedList;
import java.util.List;

public class UpdaterMonitor extends Service implements EntryChangeListener {

    private static final String CMD_PREFIX = "UpdateMonitor.";
    private static final String ACTION_RESTORE_TIMEOUT = CMD_PREFIX + "RESTORE_TIMEOUT";
    private static final String ACTION_UPDATE_BY_INTERVAL = CMD_PREFIX + "UPDATE_BY_INTERVAL";
    private static final String ACTION_UPDATE_ENTRIES = CMD_PREFIX + "UPDATE_ENTRIES";
    /**
     * Start-command action used by BrReceiver when no service instance exists;
     * EXTRA_BROADCAST_ACTION carries the original broadcast action on to onBroadcast.
     */
    private static final String ACTION_BROADCAST = CMD_PREFIX + "BROADCAST_RECEIVED";
    private static final String EXTRA_BROADCAST_ACTION = "broadcast_action";

    /**
     * Each URI gets its own SentMessageObserver. If one sent message grows both counts, onSmsOut
     * runs twice, but addEntryForUpdate ignores an entry that is already pending.
     */
    private static final Uri smsSentUri = Uri.parse("content://sms/sent");
    private static final Uri mmsSmsSentUri = Uri.parse("content://mms-sms/sent");

    /**
     * Fallback screen-off timeout in milliseconds (60 s), used when the system setting or the
     * restore intent's extra is missing.
     */
    private static final int TIMEOUT = 60000;

    /**
     * Set in onCreate and cleared in onDestroy; BrReceiver reads it to choose between calling the
     * running service and sending a start command.
     */
    static UpdaterMonitor instance;

    private AlarmManager alarmManager;

    private BrReceiver receiver;
    private SentMessageObserver smsSentObserver;
    private SentMessageObserver mmsSentObserver;

    /**
     * entriesIntent drives the hourly reload, intervalIntent the interval-update alarm, and
     * restoreTimeoutIntent the delayed restore of the screen settings.
     */
    private PendingIntent entriesIntent, intervalIntent, restoreTimeoutIntent;

    /**
     * outCall is decided when the call state leaves IDLE: RINGING means incoming, OFFHOOK means
     * outgoing. screenOn is seeded in onCreate and then tracked from screen broadcasts.
     */
    private boolean outCall = false, screenOn = true;

    /**
     * Elapsed-realtime stamp of the last started update, or 0 when none is running;
     * updateFirstPendingEntry treats a nonzero stamp younger than two minutes as busy.
     */
    private long updateStartTime = 0;
    private int callState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Entries waiting for an update, in arrival order and without duplicates. The head is not
     * always the next one run; see updateFirstPendingEntry.
     */
    List<EntryRecord> pendingEntries = new LinkedList<EntryRecord>();

    /**
     * Trigger lists rebuilt from the database on every command; one entry can sit in several of
     * them.
     */
    private List<EntryRecord>
            smsInEntries = new LinkedList<EntryRecord>(),
                    smsOutEntries = new LinkedList<EntryRecord>(),
                    callInEntries = new LinkedList<EntryRecord>(),
                    callOutEntries = new LinkedList<EntryRecord>(),
                    intervalEntries = new LinkedList<EntryRecord>();

    /**
     * True while the system holds the shortened screen timeout; savedStayOn and savedScreenTimeout
     * then hold the values to put back.
     */
    private boolean screenTimeoutReplaced = false;

    private int savedStayOn = 0, savedScreenTimeout = TIMEOUT;

    /**
     * The service is only started, never bound, so no binder is returned.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        Logger.debug("UpdaterMonitor.onCreate()");

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // Broadcasts report only changes, so the current screen and call states are read once here
        // as the starting point.
        screenOn = pm.isScreenOn();

        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (tm != null) callState = tm.getCallState();

        if (receiver == null) {
            receiver = new BrReceiver();

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            filter.addAction("android.provider.Telephony.SMS_RECEIVED");
            filter.addAction("fennevio.daemon.phone.SMS_OUTGOING");
            filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);

            registerReceiver(receiver, filter);
        }

        ContentResolver cr = getContentResolver();

        if (mmsSentObserver == null) {
            // Each observer takes its baseline count in its constructor, before it is registered.
            // notifyForDescendants is true, so changes under the URI also count.
            mmsSentObserver = new SentMessageObserver(this, mmsSmsSentUri);
            cr.registerContentObserver(mmsSmsSentUri, true, mmsSentObserver);
        }

        if (smsSentObserver == null) {
            smsSentObserver = new SentMessageObserver(this, smsSentUri);
            cr.registerContentObserver(smsSentUri, true, smsSentObserver);
        }

        Intent i = new Intent(this, UpdaterMonitor.class);
        i.setAction(ACTION_UPDATE_BY_INTERVAL);
        // All three PendingIntents use request code 0; their differing actions keep them distinct,
        // and FLAG_UPDATE_CURRENT makes a later getService with the same action replace the
        // extras.
        intervalIntent = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        i = new Intent(this, UpdaterMonitor.class);
        i.setAction(ACTION_UPDATE_ENTRIES);
        entriesIntent = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    }

    /**
     * Only called on platforms older than onStartCommand. Because onStartCommand is overridden
     * without calling super, newer platforms never route through here, and each command is handled
     * once.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        handleCommand(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return handleCommand(intent);
    }

    @Override
    public void onDestroy() {
        Logger.debug("UpdateMonitor.onDestroy()");

        releaseObservers();

        instance = null;

        super.onDestroy();
    }

    private int handleCommand(Intent intent) {
        // A sticky restart delivers a null intent, which is handled like a plain start with no
        // action.
        final String action = intent == null ? null : intent.getAction();

        Logger.verbose("UpdateMonitor.handleCommand(%s)", action);

        // Left true except for the restore-timeout command, so restoring the screen settings does
        // not reschedule the interval alarm.
        boolean setNextAlarm = true;

        if (ACTION_RESTORE_TIMEOUT.equals(action)) {
            restoreScreenTimeout(intent);
            setNextAlarm = false;
        }

        if (ACTION_UPDATE_ENTRIES.equals(action)) {
            // the entries list is reloaded below for every command
        }

        // Reloading on every command, including the hourly entriesIntent alarm, lets edited
        // entries reach the trigger lists on the next command.
        callOutEntries.clear();
        callInEntries.clear();
        smsInEntries.clear();
        smsOutEntries.clear();
        intervalEntries.clear();

        for (EntryRecord entry : AppDatabase.getInstance().entries.getAll(null)) {
            if (entry.data.update_by_incall > 0) callInEntries.add(entry);

            if (entry.data.update_by_outcall > 0) callOutEntries.add(entry);

            if (entry.data.update_by_insms > 0) smsInEntries.add(entry);

            if (entry.data.update_by_outsms > 0) smsOutEntries.add(entry);

            if (entry.data.update_interval > 0) intervalEntries.add(entry);
        }

        // Cancel then set keeps a single hourly reload. ELAPSED_REALTIME does not wake the device,
        // so the reload waits until it is awake.
        alarmManager.cancel(entriesIntent);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, AlarmManager.INTERVAL_HOUR + SystemClock.elapsedRealtime(), entriesIntent);

        boolean canUpdate = callInEntries.size() > 0 || callOutEntries.size() > 0 ||
                smsInEntries.size() > 0 || smsOutEntries.size() > 0 || intervalEntries.size() > 0;

        if (!canUpdate) {
            Logger.debug("UpdaterMonitor: nothing can be updated, stopping");

            releaseObservers();

            // entriesIntent was already rescheduled above, so the service starts again within an
            // hour and rechecks the database.
            alarmManager.cancel(intervalIntent);

            UpdaterMonitor.this.stopSelf();

            return START_STICKY_COMPATIBILITY;
        }

        // Forwarded broadcasts are acted on only after the lists are rebuilt, so with no entries
        // the service stops without handling them.
        if (ACTION_BROADCAST.equals(action))
            onBroadcast(intent.getStringExtra(EXTRA_BROADCAST_ACTION));
        else if (ACTION_UPDATE_BY_INTERVAL.equals(action)) {
            Logger.debug("UpdateMonitor.onUpdateByInterval");

            long now = System.currentTimeMillis();

            for (EntryRecord entry : intervalEntries) {
                int hours = entry.data.update_interval;
                if (hours <= 0) continue;

                // Due once a full interval has passed since last_update, compared against
                // wall-clock time. With interval 2, last_update 10:00 and now 12:30, the next
                // update is 12:00, which is before now, so the entry is posted without delay.
                long nextUpdate = entry.data.last_update + hours * 60 * 60 * 1000;
                if (nextUpdate >= now) continue;

                Message msg = handler.obtainMessage(UpdaterHandler.UPDATE_ENTRY, entry);
                handler.sendMessage(msg);
            }
        }

        if (setNextAlarm && intervalEntries.size() > 0) updateEntriesUpdateAlarm();

        return START_STICKY;
    }

    /**
     * Each field is nulled after unregistering, so the call from onDestroy that follows the stop
     * path in handleCommand finds nothing left to release.
     */
    private void releaseObservers() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }

        ContentResolver cr = getContentResolver();

        if (mmsSentObserver != null) {
            cr.unregisterContentObserver(mmsSentObserver);
            mmsSentObserver = null;
        }

        if (smsSentObserver != null) {
            cr.unregisterContentObserver(smsSentObserver);
            smsSentObserver = null;
        }
    }

    /**
     * Called on the handler thread when a trigger delay expires. The entry joins the queue once,
     * and an update is attempted at once, which the busy or airplane checks may refuse.
     */
    static void addEntryForUpdate(UpdaterMonitor monitor, EntryRecord entry) {
        if (!monitor.pendingEntries.contains(entry)) monitor.pendingEntries.add(entry);
        Logger.debug("UpdaterMonitor.addEntryForUpdate(%s)", entry);

        monitor.updateFirstPendingEntry(false);
    }

    static void handleBroadcast(UpdaterMonitor monitor, String action) {
        monitor.onBroadcast(action);
    }

    /**
     * Created during construction, so it is bound to the thread that creates the service and
     * exists before onCreate builds the observers that post on it.
     */
    final Handler handler = new UpdaterHandler(this);

    private void onBroadcast(String action) {
        Logger.verbose("UpdateMonitor.onBroadcast(%s)", action);

        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.debug("UpdateMonitor.onScreenOn");

            screenOn = true;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.debug("UpdateMonitor.onScreenOff");

            // Screen off first restores any replaced timeout settings and then tries to start a
            // pending entry, preferring those marked update_on_screen_off.
            screenOn = false;

            restoreScreenTimeout(null);

            updateFirstPendingEntry(true);
        } else if ("fennevio.daemon.phone.SMS_OUTGOING".equals(action)) {
            onSmsOut();
        } else if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) {
            Logger.debug("UpdateMonitor.onSmsIn");

            for (EntryRecord entry : smsInEntries) {
                Message msg = handler.obtainMessage(UpdaterHandler.UPDATE_ENTRY, entry);
                // The same field both enables the trigger and gives its delay in seconds:
                // update_by_insms 30 posts the entry after 30000 ms.
                handler.sendMessageDelayed(msg, entry.data.update_by_insms * 1000);
            }
        } else if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action))
            updateFirstPendingEntry(false);
        else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            final TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (tm == null) {
                Logger.warn("no telephony manager!");
                return;
            }

            final int currentState = tm.getCallState();

            // An incoming call goes IDLE to RINGING (outCall false), then OFFHOOK, then IDLE,
            // firing callInEntries. An outgoing call goes IDLE to OFFHOOK (outCall true), then
            // IDLE, firing callOutEntries. A missed call goes RINGING to IDLE and fires nothing.
            if (callState == TelephonyManager.CALL_STATE_OFFHOOK && currentState == TelephonyManager.CALL_STATE_IDLE)
                if (outCall) {
                    Logger.debug("UpdateMonitor.onCallOut");

                    for (EntryRecord entry : callOutEntries) {
                        Message msg = handler.obtainMessage(UpdaterHandler.UPDATE_ENTRY, entry);
                        handler.sendMessageDelayed(msg, entry.data.update_by_outcall * 1000);
                    }
                } else {
                    Logger.debug("UpdateMonitor.onCallIn");

                    for (EntryRecord entry : callInEntries) {
                        Message msg = handler.obtainMessage(UpdaterHandler.UPDATE_ENTRY, entry);
                        handler.sendMessageDelayed(msg, entry.data.update_by_incall * 1000);
                    }
                }

            if (callState == TelephonyManager.CALL_STATE_IDLE)
                if (currentState == TelephonyManager.CALL_STATE_RINGING) outCall = false;
                else if (currentState == TelephonyManager.CALL_STATE_OFFHOOK) outCall = true;

            // Stored last so that both checks above compare against the previous state.
            callState = currentState;
        }
    }

    /**
     * Reached from the sent-message observers and from the outgoing-SMS broadcast; each entry is
     * posted with its own delay in seconds.
     */
    final void onSmsOut() {
        Logger.debug("UpdateMonitor.onSmsOut");

        for (EntryRecord entry : smsOutEntries) {
            Message msg = handler.obtainMessage(UpdaterHandler.UPDATE_ENTRY, entry);
            handler.sendMessageDelayed(msg, entry.data.update_by_outsms * 1000);
        }
    }

    /**
     * Finds the earliest upcoming interval update among entries that are not already pending and
     * were not updated in the last ten seconds. It sets one RTC_WAKEUP alarm for that time, or
     * cancels the alarm when no entry qualifies.
     */
    private void updateEntriesUpdateAlarm() {
        Logger.debug("UpdaterMonitor.updateEntriesUpdateAlarm()");

        long alarmTime = Long.MAX_VALUE;

        final long now = System.currentTimeMillis();

        // Overdue entries are scheduled at this point, two minutes ahead, instead of at a boundary
        // already passed.
        long endTime = now + 2 * 60 * 1000;

        for (EntryRecord entry : intervalEntries) {
            int millis = entry.data.update_interval;
            if (millis <= 0) continue;

            if (pendingEntries.contains(entry)) continue;

            millis *= 60 * 60 * 1000;

            final long lastUpdate = entry.data.last_update;

            final int tenSec = 10 * 1000;

            if (now < lastUpdate + tenSec) continue;

            // n counts the intervals begun since lastUpdate. With a one-hour interval and
            // lastUpdate 10:00, now 10:20 gives n = 1 and next 11:00. Now 12:30 gives n = 3, so
            // the entry is overdue and uses endTime, 12:32. At exactly 11:00, n = 1 gives next
            // equal to now, which is skipped below.
            long n = (long) Math.ceil((double) (now - lastUpdate) / (double) millis);
            if (n < 1) n = 1;

            long nextUpdate = lastUpdate + n * millis;

            if (n > 1) nextUpdate = endTime;

            Logger.debug("updateEntriesUpdateAlarm: now=%d, lastUpdate=%d, interval=%d, n=%d, nextUpdate=%d",
                    now / 1000, entry.data.last_update / 1000, millis / 1000, n, nextUpdate / 1000);

            if (nextUpdate <= now) {
                Logger.warn("WTF, nextUpdate smaller that now: now=%d, lastUpdate=%d, interval=%d, n=%d, nextUpdate=%d",
                        now, lastUpdate, millis, nextUpdate);
                continue;
            }

            if (nextUpdate < alarmTime) alarmTime = nextUpdate;

            // Scanning stops once alarmTime equals endTime; later entries are not checked.
            if (alarmTime == endTime) break;
        }

        if (alarmTime == Long.MAX_VALUE) {
            alarmManager.cancel(intervalIntent);
            Logger.debug("UpdaterMonitor.updateEntriesUpdateAlarm: nothing to update");
        } else {
            Logger.debug("updateEntriesUpdateAlarm: now=%d, alarmTime=%d", now / 1000, alarmTime / 1000);
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, intervalIntent);
        }
    }

    /**
     * Starts at most one pending entry per call. It returns early while an update started within
     * the last two minutes, when nothing is pending, or in airplane mode. Entries stay queued, and
     * the airplane-mode broadcast or a listener callback retries.
     */
    private void updateFirstPendingEntry(boolean fromScreenOff) {
        Logger.debug("UpdaterMonitor.doUpdateEntryIfExist(%s) updatingNow=%s, screenOn=%s, pendingItems=%d",
                fromScreenOff, updateStartTime, screenOn, pendingEntries.size());

        final long now = SystemClock.elapsedRealtime();

        // an update started less than two minutes ago still runs
        if (updateStartTime > 0 && updateStartTime + 120000 > now)
            return;

        if (pendingEntries.isEmpty()) return;

        ContentResolver cr = getContentResolver();

        boolean airplane = Settings.System.getInt(cr, Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

        Logger.debug("UpdaterMonitor.isAirPlane: %s", airplane);

        if (airplane) return;

        // Reached only when the previous update has finished or is older than two minutes, so its
        // stamp is dropped before a new one starts.
        updateStartTime = 0;

        // Right after the screen turns off, the first entry with update_on_screen_off set is
        // preferred. Otherwise the first entry without that flag runs, or, with the screen off,
        // the first entry of all. Flagged entries wait while the screen is on.
        if (fromScreenOff && !screenOn) {
            for (EntryRecord entry : pendingEntries)
                if (entry.data.update_on_screen_off != 0) {
                    updateEntry(entry);

                    return;
                }
        }

        for (EntryRecord entry : pendingEntries) {
            if (entry.data.update_on_screen_off <= 0 || !screenOn) {
                updateEntry(entry);
                break;
            }
        }

        Logger.debug("UpdaterMonitor.doUpdateEntryIfExist: nothing to update");
    }

    /**
     * Removes the entry from the queue, stamps updateStartTime, and hands the entry to
     * UssdExecutor with this service as listener; its callbacks start the next pending entry.
     */
    private void updateEntry(EntryRecord entry) {
        Logger.debug("UpdaterMonitor.doUpdateEntry(%s)", entry);

        pendingEntries.remove(entry);

        updateStartTime = SystemClock.elapsedRealtime();

        if (!screenOn && !AppSettings.getInstance(this).isRootAvailable()) {
            ContentResolver cr = getContentResolver();
            Logger.debug("UpdaterMonitor.setScreenTimeoutMinimal() mScreenTimeoutReplaced=%s", screenTimeoutReplaced);

            // Originals are saved only on the first replacement; a later update made while still
            // replaced would otherwise save the shortened 15 s values as originals.
            if (!screenTimeoutReplaced) {
                savedStayOn = Settings.System.getInt(cr, Settings.System.STAY_ON_WHILE_PLUGGED_IN, 0);
                savedScreenTimeout = Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, TIMEOUT);
            }

            final int CHECK_TIMEOUT = 15000;

            Intent i = new Intent(this, UpdaterMonitor.class);
            i.setAction(ACTION_RESTORE_TIMEOUT);
            i.putExtra("stay_on", savedStayOn);
            i.putExtra("timeout", savedScreenTimeout);
            restoreTimeoutIntent = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

            // The restore alarm fires 30000 ms ahead (twice CHECK_TIMEOUT). It is set before the
            // settings change and carries the originals in its extras.
            long time = SystemClock.elapsedRealtime() + CHECK_TIMEOUT * 2;

            screenTimeoutReplaced = true;

            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, time, restoreTimeoutIntent);

            Settings.System.putInt(cr, Settings.System.STAY_ON_WHILE_PLUGGED_IN, 0);
            Settings.System.putInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, CHECK_TIMEOUT);
        }

        UssdExecutor.getInstance().execute(entry, 3, this);
    }

    /**
     * Cancels any scheduled restore alarm, then writes the saved values back. From the screen-off
     * path (null intent) it writes only while replaced. From the alarm it always writes, taking
     * the extras when screenTimeoutReplaced is false, as after the service was recreated with
     * default field values.
     */
    private void restoreScreenTimeout(Intent intent) {
        Logger.debug("UpdaterMonitor.restoreScreenTimeout() mScreenTimeoutReplaced=%s, piRestore=%s",
                screenTimeoutReplaced, restoreTimeoutIntent);

        if (restoreTimeoutIntent != null) {
            alarmManager.cancel(restoreTimeoutIntent);
            restoreTimeoutIntent = null;
        }

        ContentResolver cr = getContentResolver();

        int stayOn = savedStayOn;
        int screenTimeout = savedScreenTimeout;

        if (intent == null) {
            if (!screenTimeoutReplaced) return;

            Settings.System.putInt(cr, Settings.System.STAY_ON_WHILE_PLUGGED_IN, stayOn);
            Settings.System.putInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, screenTimeout);
        } else {
            if (!screenTimeoutReplaced) {
                stayOn = intent.getIntExtra("stay_on", 0);
                screenTimeout = intent.getIntExtra("timeout", TIMEOUT);
            }

            Settings.System.putInt(cr, Settings.System.STAY_ON_WHILE_PLUGGED_IN, stayOn);
            Settings.System.putInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, screenTimeout);
        }

        screenTimeoutReplaced = false;
    }

    @Override
    public final boolean handleUssdResponse(String id, String ussdRequest, Object result) {
        return false;
    }

    @Override
    public final boolean onSmsReceived(String id, String ussdRequest, String ussdResponse, Object result, MultipartSms sms) {
        return false;
    }

    @Override
    public final void onUssdError(String id, int response) {
    }

    @Override
    public final boolean showUssdRequestDialog(String id, String ussdRequest, Object result) {
        return false;
    }

    /**
     * Success and failure both clear the busy stamp and start the next pending entry; only success
     * refreshes all widgets. Each then broadcasts ACTION_UPDATE_STATUS.
     */
    @Override
    public final void onEntryUpdated(EntryRecord entry) {
        updateStartTime = 0;
        updateFirstPendingEntry(false);
        WidgetUpdater.getInstance(this).updateAll();
        sendBroadcast(new Intent("ACTION_UPDATE_STATUS"));
    }

    @Override
    public final void onEntryUpdateFailed(EntryRecord entry, int source) {
        updateStartTime = 0;
        updateFirstPendingEntry(false);
        sendBroadcast(new Intent("ACTION_UPDATE_STATUS"));
    }

    @Override
    public final void onStatusChanged() {
        sendBroadcast(new Intent("ACTION_UPDATE_STATUS"));
    }

    /**
     * Sends a start command with no action, which reloads the trigger lists and reschedules the
     * alarms.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, UpdaterMonitor.class));
    }

    static final class BrReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            UpdaterMonitor svc = UpdaterMonitor.instance;

            Logger.verbose("UpdaterMonitor$BrReceiver: %s, svc=%s", action, svc);

            // When the service is not running, the broadcast is passed on as a BROADCAST_RECEIVED
            // command.
            if (svc == null) {
                Intent i = new Intent(context, UpdaterMonitor.class);
                i.setAction(ACTION_BROADCAST);
                i.putExtra(EXTRA_BROADCAST_ACTION, action);

                context.startService(i);
                return;
            }

            // With an instance running, the broadcast is handled directly on the receiver's
            // thread.
            UpdaterMonitor.handleBroadcast(svc, action);
        }

    }

}
