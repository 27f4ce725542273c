/*
 * Wraps one entry row and loads its indicators lazily as SormEntity children, querying indicator
 * rows by entry_id. It also packs the extra USSD inputs into one '|'-joined string and stamps each
 * new response message with the current time. It tells whether the code may run by comparing the
 * entry's SIM serial with the current one.
 */
package fennevio.apps.ussd.widget.db.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fennevio.apps.ussd.widget.db.raw.RawEntry;
import fennevio.apps.ussd.widget.db.raw.RawIndicator;
import fennevio.apps.ussd.widget.util.AppSettings;
import tiny.lib.misc.app.AppContext;
import tiny.lib.misc.util.StringUtils;
import tiny.lib.sorm.ObjectQuery;
import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.SormEntity;
import tiny.lib.sorm.SormSession;

/** One USSD code (entry) with its indicators, in the order they were added. */
public final class EntryRecord extends SormEntity<IndicatorRecord> {
    public final RawEntry data;

    public EntryRecord(RawEntry data) {
        this.data = data;
    }

    @Override
    protected final ArrayList<IndicatorRecord> loadChildren(SormSession session) {
        ArrayList<IndicatorRecord> indicators = new ArrayList<IndicatorRecord>();
        for (RawIndicator rawIndicator : ObjectQuery.query(RawIndicator.class, session, -1, PersistentDbObject.ID, RawIndicator._entry_id + " = ?",
                Integer.toString(data._id))) {
            indicators.add(new IndicatorRecord(this, rawIndicator));
        }
        return indicators;
    }

    @Override
    protected final IndicatorRecord newChild() {
        RawIndicator rawIndicator = new RawIndicator();
        // The new indicator is tied to this entry by id, so data._id must already be set, which
        // EntryStore.create ensures by inserting the row first.
        rawIndicator.entry_id = data._id;
        return new IndicatorRecord(this, rawIndicator);
    }

    @Override
    protected final PersistentDbObject rowOf(IndicatorRecord indicator) {
        return indicator.data;
    }

    /** Also deletes the indicator's parts and logged values. */
    @Override
    public final void removeChild(IndicatorRecord indicator) {
        // Parts go first through clearValues, then the logged values, and only then does the base
        // class remove the indicator itself.
        indicator.clearValues(SormSession.getConnection());
        EntryStore.delete(indicator);
        super.removeChild(indicator);
    }

    /** Takes the latest response message, as of now; the caller saves. */
    public final void setMessage(String message) {
        data.message = message;
        // last_update moves together with the message; nothing is written until the caller saves.
        data.last_update = System.currentTimeMillis();
    }

    /** The inputs that follow the code, stored as the USSD sequence, '|' between them. */
    public final void setExtraInputs(List<String> inputs) {
        StringBuilder sequence = new StringBuilder();
        for (String input : inputs) {
            // The separator goes only between inputs: ["1","2"] becomes "1|2", and an empty list
            // gives an empty string.
            if (sequence.length() > 0) {
                sequence.append('|');
            }
            sequence.append(input);
        }
        data.ussd_sequence = sequence.toString();
    }

    /** The inputs set by setExtraInputs, in order. */
    public final List<String> getExtraInputs() {
        ArrayList<String> inputs = new ArrayList<String>();
        // An empty sequence yields no inputs rather than one empty input. Limit -1 keeps trailing
        // empty fields, so "1||" gives ["1","",""].
        if (data.ussd_sequence.length() > 0) {
            inputs.addAll(Arrays.asList(data.ussd_sequence.split("\\|", -1)));
        }
        return inputs;
    }

    /** 1: ready to run; 2: the entry belongs to another SIM; 0: no SIM ready. */
    public final int getStatus() {
        // The returned object is not kept; the call comes before the static getSimSerial reads the
        // current serial.
        AppSettings.getInstance(AppContext.context);
        String simSerial = AppSettings.getSimSerial();
        if (StringUtils.isEmpty(simSerial)) {
            return 0;
        }
        // Example: a current serial "A" with a stored "A" gives 1, and a stored "B" or null gives
        // 2. An empty current serial gives 0 before any comparison.
        return simSerial.equals(data.sim_serial) ? 1 : 2;
    }

    /** The last update failed, so the values shown are old. */
    public final boolean isDimmed() {
        return data.update_status == RawEntry.STATUS_ERROR;
    }
}
