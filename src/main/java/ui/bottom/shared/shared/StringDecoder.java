package ui.bottom.shared.shared;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds a TextView's text piece by piece: each append starts a piece, and the calls after it style that piece
 * (colour, size, a click). build() sets the text.
 */
public final class StringDecoder {
    private final TextView view;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int start;

    private StringDecoder(TextView view) {
        this.view = view;
    }

    public static StringDecoder from(TextView view) {
        return new StringDecoder(view);
    }

    public StringDecoder append(CharSequence piece) {
        start = text.length();
        text.append(piece);
        return this;
    }

    public StringDecoder newLine() {
        return append("\n");
    }

    public StringDecoder setColor(int color) {
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The piece's text size, in dp when dip is true, else in pixels. */
    public StringDecoder setSize(int size, boolean dip) {
        text.setSpan(new AbsoluteSizeSpan(size, dip), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public StringDecoder bold() {
        text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Makes the piece a link in the given colour that calls the listener. */
    public StringDecoder appendClickable(final int color, final boolean underline, final View.OnClickListener listener) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underline);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public void build() {
        view.setText(text);
    }
}
