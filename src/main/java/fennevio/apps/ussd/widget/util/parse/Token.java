/*
 * A mutable piece of text with its start and end offsets, ordinal index and numeric flag.
 * NumberParser creates these tokens and rewrites their fields in place while trimming and
 * splitting text.
 */
package fennevio.apps.ussd.widget.util.parse;

public final class Token {

    public Integer start;
    public Integer end;
    public String text;
    public Integer index;
    public boolean numeric;

    Token(Token token) {
        this.start = token.start;
        this.end = token.end;
        this.text = token.text;
        this.index = token.index;
        this.numeric = token.numeric;
    }

    /**
     * Defaults to numeric; findTokens uses this constructor for regex matches.
     */
    Token(Integer start, Integer end, Integer index, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.index = index;
        this.numeric = true;
    }

    Token(Integer start, Integer end, Integer index, String text, boolean numeric) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.index = index;
        this.numeric = numeric;
    }
}
