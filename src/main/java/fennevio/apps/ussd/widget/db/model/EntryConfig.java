/*
 * Wraps one stored indicator part together with its owning indicator and turns it into display
 * text. A fixed part yields its svalue whole. A calculated part splits the entry's latest message
 * into tokens again on every call. It uses the indicator's custom regexp only when the indicator's
 * type asks for one, and takes the numeric token whose index equals soffset.
 */
package fennevio.apps.ussd.widget.db.model;

import fennevio.apps.ussd.widget.db.raw.RawIndicator;
import fennevio.apps.ussd.widget.db.raw.RawIndicatorEntry;
import fennevio.apps.ussd.widget.util.parse.NumberParser;
import fennevio.apps.ussd.widget.util.parse.Token;

/** One part of an indicator: fixed text, or a number taken from the entry's last message. */
public final class EntryConfig {
    public final RawIndicatorEntry data;
    private final IndicatorRecord owner;

    EntryConfig(IndicatorRecord owner, RawIndicatorEntry data) {
        this.owner = owner;
        this.data = data;
    }

    public final IndicatorRecord getOwner() {
        return owner;
    }

    /**
     * Fixed text as it is; a calculated part is the soffset-th number of the message, split as
     * IndicatorActivity shows it, formatted by the part's options. Null when there is no such number.
     */
    public final Token toToken() {
        if (data.type != RawIndicatorEntry.TYPE_CALCULATED) {
            return NumberParser.fullToken(data.svalue);
        }
        RawIndicator indicator = owner.data;
        String regexp = indicator.type == RawIndicator.TYPE_CUSTOM_REGEXP ? indicator.custom_regexp : null;
        // Example: with soffset 2 the first numeric token whose index is 2 is formatted. If no
        // token matches, the loop ends and null is returned, which IndicatorRecord.getText skips.
        for (Token token : NumberParser.splitTokens(owner.getOwner().data.message, regexp)) {
            if (token.numeric && token.index == data.soffset) {
                return NumberParser.formatValue(this, token);
            }
        }
        return null;
    }
}
