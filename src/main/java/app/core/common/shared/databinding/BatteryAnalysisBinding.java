/*
 * Wraps the battery analysis layout so callers reach its child views through typed fields instead
 * of repeated lookups. The inflate methods build the view tree and hand it to bind, which finds
 * every expected child by id, failing on the first one that is absent. On success bind passes all
 * the views to the constructor, which keeps only some of them as fields. getRoot then returns the
 * root view that bind was given.
 */
package app.core.common.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batteryanalysis.R;

public final class BatteryAnalysisBinding implements ViewBinding {
    /**
     * Holds the same view that was passed to bind, cast to ConstraintLayout; for inflate this is
     * the freshly inflated layout root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LinearLayout hint;

    @NonNull
    public final ProgressBar period;

    @NonNull
    public final TextView percent;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView threshold;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView status;

    @NonNull
    public final ImageView year;

    // Views passed here without a matching field are only checked for presence in bind().
    public BatteryAnalysisBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull FrameLayout week, @NonNull ConstraintLayout content,
                                  @NonNull ConstraintLayout weekSummary, @NonNull LinearLayout hint,
                                  @NonNull ImageView year, @NonNull LinearLayout mode,
                                  @NonNull ProgressBar period, @NonNull TextView percent,
                                  @NonNull TextView summary, @NonNull TextView threshold,
                                  @NonNull TextView time, @NonNull TextView title, @NonNull TextView value,
                                  @NonNull TextView label, @NonNull TextView caption,
                                  @NonNull TextView detail, @NonNull TextView note,
                                  @NonNull TextView status, @NonNull TextView footer) {
        this.rootView = rootView;
        this.content = content;
        this.hint = hint;
        this.period = period;
        this.percent = percent;
        this.summary = summary;
        this.threshold = threshold;
        this.title = title;
        this.label = label;
        this.detail = detail;
        this.status = status;
        this.year = year;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root itself, so a caller attaching it elsewhere moves the view tree
        // that every field of this binding points into.
        return rootView;
    }

    @NonNull
    public static BatteryAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, and the root is not
        // attached anywhere; the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryAnalysisBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can size the root's layout params from it, while
        // attaching is kept separate (false) and done explicitly below.
        View root = inflater.inflate(R.layout.battery_analysis, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the lookups run on the same tree whether or not it
        // was added to the parent.
        return bind(root);
    }

    @NonNull
    public static BatteryAnalysisBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break out of the block, it still names the view
        // that was not found.
        int id;
        // Each lookup breaks out of this labeled block on the first null, skipping the remaining
        // lookups and the return; for example, if the hint view is absent, the checks for week,
        // content and weekSummary pass, id is left as R.id.hint, and control falls to the
        // exception below.
        missingId: {
            id = R.id.week;
            FrameLayout week = rootView.findViewById(id);
            if (week == null) {
                break missingId;
            }

            id = R.id.content;
            final ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.week_summary;
            ConstraintLayout weekSummary = rootView.findViewById(id);
            if (weekSummary == null) {
                break missingId;
            }

            id = R.id.hint;
            LinearLayout hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.year;
            final ImageView year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            id = R.id.mode;
            LinearLayout mode = rootView.findViewById(id);
            if (mode == null) {
                break missingId;
            }

            id = R.id.period;
            ProgressBar period = rootView.findViewById(id);
            if (period == null) {
                break missingId;
            }

            id = R.id.percent;
            final TextView percent = rootView.findViewById(id);
            if (percent == null) {
                break missingId;
            }

            id = R.id.summary;
            final TextView summary = rootView.findViewById(id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.threshold;
            final TextView threshold = rootView.findViewById(id);
            if (threshold == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = rootView.findViewById(id);
            if (value == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = rootView.findViewById(id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = rootView.findViewById(id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = rootView.findViewById(id);
            if (note == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.footer;
            TextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            // Reached only when all twenty views were found; the cast throws ClassCastException if
            // the view given to bind is not a ConstraintLayout.
            return new BatteryAnalysisBinding((ConstraintLayout) rootView, week, content,
                    weekSummary, hint, year, mode, period, percent,
                    summary, threshold, time, title, value,
                    label, caption, detail, note, status, footer);
        }
        // getResourceName turns the id into the package:type/entry form, so the error names the
        // missing view, for example ending in id/hint.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the decrypted prefix followed by that resource name; a missing
        // view is reported as a NullPointerException rather than returning a partly bound object.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[0], new byte[0]).concat(missingId));
    }
}
