package lib.text.span.util;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

/** Collects text parts for one TextView and shows them together. */
public final class ViewTracker {
    private final TextView view;
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    private ViewTracker(TextView view) {
        this.view = view;
    }

    public static ViewTracker create(TextView view) {
        return new ViewTracker(view);
    }

    public ViewTracker put(CharSequence part) {
        text.append(part);
        return this;
    }

    public void show() {
        view.setText(text);
    }
}
