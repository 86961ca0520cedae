package lib.text.span.util;

import android.text.Html;
import android.text.Spanned;

/** Turns a raw HTML string into styled text ready to show. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static Spanned fromRaw(String raw) {
        return Html.fromHtml(raw, Html.FROM_HTML_MODE_LEGACY);
    }

    public static CharSequence toDisplay(Spanned spanned) {
        int end = spanned.length();
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return spanned.subSequence(0, end);
    }
}
