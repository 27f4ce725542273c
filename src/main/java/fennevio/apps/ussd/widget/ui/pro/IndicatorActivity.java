/*
 * Builds an indicator's display template from its entry's last USSD response. The response is
 * split into tokens and laid out as wrapped rows of TextViews; tapping a numeric token adds a
 * calculated part, and the delimiter dialog adds literal text. Each part is an EntryConfig child
 * record, stored in the database and also appended to indicatorValues, whose order sets the
 * preview row. renderIndicators redraws that preview and saves the indicator. A result carrying
 * code 65297 updates one part's formatting fields, found by its list position.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.StyleAndTextResourceIds;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryConfig;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.raw.RawIndicator;
import fennevio.apps.ussd.widget.db.raw.RawIndicatorEntry;
import fennevio.apps.ussd.widget.util.parse.NumberParser;
import fennevio.apps.ussd.widget.util.parse.Token;
import tiny.lib.log.Logger;
import tiny.lib.sorm.SormSession;
import tiny.lib.sorm.SormEntity;

public class IndicatorActivity extends Activity implements DialogInterface.OnClickListener, View.OnClickListener {
    private LinearLayout messageView;
    LinearLayout indicatorView;

    /**
     * Holds the same parts as the indicator's children in the same order. onActivityResult finds a
     * part by its position in this list.
     */
    List<EntryConfig> indicatorValues;
    /**
     * Created by addDelimiter and read when the dialog's positive button is pressed.
     */
    EditText delimiterInput;

    IndicatorRecord indicator;
    EntryRecord entry;

    /**
     * The activity is the listener for both buttons. The message adds the delimiter tip in
     * parentheses on a second line.
     */
    static void addDelimiter(IndicatorActivity activity) {
        Logger.debug("BalancedIndicatorActivity.addDelimiter()");
        activity.delimiterInput = new EditText(activity);

        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(UssdWidgetResourceIds.dialog_add_delimiter) + "\n("
                        + activity.getString(UssdWidgetResourceIds.tip_delimiters) + ")")
                .setTitle(activity.getString(UssdWidgetResourceIds.dialog_title_delimiter))
                .setPositiveButton(activity.getString(UssdWidgetResourceIds.button_ok), activity)
                .setNegativeButton(activity.getString(UssdWidgetResourceIds.button_cancel), activity)
                .setView(activity.delimiterInput).create().show();
    }

    /**
     * Creates a child part under the indicator from a tapped message token and saves it before it
     * is shown.
     */
    static void addValueToIndicator(IndicatorActivity activity, Token token) {
        Logger.debug("BalancedIndicatorActivity.addValueToIndicator(%s)", token);
        SormEntity parent = activity.indicator;
        SormSession.getConnection();
        final EntryConfig config = (EntryConfig) parent.createChild();

        // Numeric tokens are stored by offset, plain text by its value
        config.data.type = token.numeric ? RawIndicatorEntry.TYPE_CALCULATED : RawIndicatorEntry.TYPE_STRING;
        if (!token.numeric)
            config.data.svalue = token.text;
        else
            config.data.soffset = token.index;
        config.data.save();

        // The part is appended to the in-memory list so it appears at the end of the preview
        // without a reload.
        activity.indicatorValues.add(config);
        activity.renderIndicators();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("BalancedIndicatorActivity.initView()");
        indicatorValues = new ArrayList<EntryConfig>();

        setContentView(LayoutResources.indicator_activity);

        // Both ids default to -1 when the extras are missing.
        final int entryId = getIntent().getIntExtra("entry_id", -1);
        final int indicatorId = getIntent().getIntExtra("indicator_index", -1);

        entry = AppDatabase.getInstance().entries.findById(entryId);
        // This listener is set before the null check and so is attached even when the activity is
        // about to finish.
        findViewById(IdResources.indicator_regexp_options).setOnClickListener(this);

        // finish() does not stop onCreate, so the rest of the setup is kept in the else branch.
        if (entry == null)
            finish();
        else {
            indicator = entry.getChild(indicatorId);
            messageView = (LinearLayout) findViewById(IdResources.message_view);
            indicatorView = (LinearLayout) findViewById(IdResources.indicator_view);
            findViewById(IdResources.indicator_add_delimiter_button).setOnClickListener(new IndicatorClickListener(this));
            findViewById(IdResources.indicator_clear_all_button).setOnClickListener(new ClearAllClickListener(this));
            findViewById(IdResources.indicator_advanced_options).setOnClickListener(new AdvancedOptionsClickListener(this));

            // Parts already saved are loaded in getChildren order before the first render.
            for (EntryConfig v : indicator.getChildren(null))
                indicatorValues.add(v);

            renderMessage();
            renderIndicators();
        }
    }

    @Override
    public void onBackPressed() {
        // Only an indicator whose offset is still -1 is changed. Its text is tokenised with the
        // default parser, with a null regexp.
        if (indicator.data.offset == -1) {
            final Token[] tokens = NumberParser.findTokens(indicator.getText(), null);

            // Alone token, accept indicator
            if (tokens.length == 1)
                if (NumberParser.parseFloat(tokens[0].text) != null) {
                    indicator.data.offset = 0;
                    indicator.data.save();
                    indicator.notifyChanged();
                }
        }
        super.onBackPressed();
    }

    final void renderIndicators() {
        Logger.debug("BalancedIndicatorActivity.renderIndicatorText()");

        // Old rows are removed so every call rebuilds the preview from indicatorValues.
        indicatorView.removeAllViews();
        indicatorView.removeAllViewsInLayout();

        LinearLayout internalLine = new LinearLayout(this);
        internalLine.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        LinearLayout.LayoutParams wrapLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        internalLine.setLayoutParams(layoutParams);

        indicatorView.addView(internalLine);
        // The wrap limit depends on screen width. On a 480-pixel display maxWidth is 470, and the
        // preview starts a new line once the running width passes 450.
        int maxWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth() - 10;
        int currentWidth = 0;

        for (EntryConfig config : indicatorValues) {
            final Token parsedToken = config.toToken();

            // Parts whose toToken returns null are skipped and take no space.
            if (parsedToken != null) {
                final String value = parsedToken.text;
                final Rect r = new Rect();
                TextView rowView = new TextView(this);

                rowView.setLayoutParams(wrapLayout);
                rowView.setText(value);
                rowView.setTag(config);

                // Calculated parts are coloured, underlined and clickable, with the EntryConfig as
                // tag for the options listener. Literal parts stay plain and cannot be clicked.
                if (config.data.type == RawIndicatorEntry.TYPE_CALCULATED) {
                    rowView.setTextAppearance(this, StyleAndTextResourceIds.text_rendered_message_link_ind);
                    rowView.setTextColor(0xFF6CBAE9);
                    SpannableString spanString = new SpannableString(value);
                    spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                    rowView.setText(spanString);
                    rowView.setTag(config);
                    rowView.setOnClickListener(new IndicatorEntryOptionsClickListener(this));
                } else rowView.setTextAppearance(this, StyleAndTextResourceIds.text_rendered_message_ind);

                rowView.getPaint().getTextBounds(value, 0, value.length(), r);
                // -r.left + r.width() equals r.right, the measured text extent including its left
                // bearing.
                currentWidth += -r.left + r.width();

                // Doesn't fit in this line, slice a new one
                if (currentWidth > maxWidth - 20) {
                    internalLine = new LinearLayout(this); // reset
                    internalLine.setOrientation(LinearLayout.HORIZONTAL);
                    internalLine.setLayoutParams(layoutParams);
                    indicatorView.addView(internalLine);
                    // The token that overflowed starts the new line, so the running width restarts
                    // at that token's width.
                    currentWidth = r.width();
                }
                internalLine.addView(rowView);
            }
        }
        // The indicator is saved after every redraw.
        indicator.data.save();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Logger.debug("BalancedIndicatorActivity.onClick(%s,%d)", dialogInterface, which);

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Any text, empty or not, becomes a literal part. The negative button falls
                // outside the switch and adds nothing.
                final Token token = NumberParser.fullToken(delimiterInput.getText().toString());

                SormEntity parent = indicator;
                SormSession.getConnection();
                final EntryConfig config = (EntryConfig) parent.createChild();
                config.data.svalue = token.text;
                config.data.save();

                indicatorValues.add(config);
                renderIndicators();
        }
    }

    @Override
    protected void onActivityResult(int op, int result, Intent data) {
        Logger.debug("BalancedIndicatorActivity.onActivityResult(%d,%d,%s)", op, result, data);

        // Only this result code applies option changes. The part is chosen by the "indicator_id"
        // extra as a list index, defaulting to 0, and "as_is" defaults to 1, which means true.
        if (result == 65297) {
            EntryConfig config = indicatorValues.get(data.getIntExtra("indicator_id", 0));
            config.data.entry_multiplier = data.getStringExtra("multiplier");
            config.data.entry_leading_zeroes = data.getIntExtra("leading_zeroes", 0);
            config.data.entry_negative_presence_prefix = data.getStringExtra("negative_prefix");
            config.data.entry_negative_presence_suffix = data.getStringExtra("negative_suffix");
            config.data.entry_round_values = data.getIntExtra("round_value", 0);
            config.data.entry_asis = data.getIntExtra("as_is", 1) == 1;
            config.data.save();
            renderIndicators();
        }
        // super is called in every case, whether or not the result was applied.
        super.onActivityResult(op, result, data);
    }

    private void renderMessage() {
        Logger.debug("BalancedIndicatorActivity.renderMessageText()");
        String message = entry.data.message;
        final int maxWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth() - 10;

        LinearLayout internalLine = new LinearLayout(this);
        internalLine.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        LinearLayout.LayoutParams wrapLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        internalLine.setLayoutParams(layoutParams);
        messageView.addView(internalLine);

        // The custom expression is used only while the type is TYPE_CUSTOM_REGEXP; otherwise
        // splitTokens receives null.
        final String customRegexp = indicator.data.type == RawIndicator.TYPE_CUSTOM_REGEXP ? indicator.data.custom_regexp : null;
        final Token[] parsedTokens = NumberParser.splitTokens(message, customRegexp);
        int currentWidth = 0;

        for (Token token : parsedTokens) {
            final Rect r = new Rect();

            TextView rowView = new TextView(this);
            rowView.setTag(token);
            rowView.setLayoutParams(wrapLayout);
            rowView.setText(token.text);

            // Numeric tokens are underlined and clickable and carry the Token as tag. Other tokens
            // are plain text.
            if (token.numeric) {
                rowView.setTextAppearance(this, StyleAndTextResourceIds.text_rendered_message_link);
                rowView.setTextColor(0xFF6CBAE9);

                SpannableString spanString = new SpannableString(token.text);
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                rowView.setText(spanString);
                rowView.setOnClickListener(new IndicatorTagClickListener(this));
            } else rowView.setTextAppearance(this, StyleAndTextResourceIds.text_rendered_message);

            // Measuring the text plus "_" adds room for a gap after each token. Unlike the
            // preview, this layout wraps only once the full maxWidth is passed.
            rowView.getPaint().getTextBounds(token.text + "_", 0, token.text.length() + 1, r);
            currentWidth += -r.left + r.width();

            // Doesn't fit in this line, slice a new one
            if (currentWidth > maxWidth) {
                internalLine = new LinearLayout(this); // reset
                internalLine.setOrientation(LinearLayout.HORIZONTAL);
                internalLine.setLayoutParams(layoutParams);
                messageView.addView(internalLine);
                currentWidth = r.width();
            }
            internalLine.addView(rowView);
        }
    }

    @Override
    public void onClick(View view) {
        // Opens the regexp editor for this indicator, passing its entry_id and its _id as
        // "indicator_index", with request code 0xFF01.
        if (view.getId() == IdResources.indicator_regexp_options) {
            final Intent iRegexp = new Intent(this, EntryAdvancedPreferences.class);
            iRegexp.putExtra("entry_id", indicator.data.entry_id);
            iRegexp.putExtra("indicator_index", indicator.data._id);

            startActivityForResult(iRegexp, 0xFF01);
        }
    }
}
