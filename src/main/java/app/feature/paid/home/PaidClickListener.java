/*
 * Captures six flags, an activity and an AppInfo host when constructed. On each click it hands
 * them, with the clicked view, to the static AppInfo.handleGuideClick, which decides what the
 * click does.
 */
package app.feature.paid.home;

import androidx.fragment.app.FragmentActivity;

/**
 * Click listener that passes its captured flags, activity and host fragment,
 * together with the clicked view, on to {@link AppInfo#handleGuideClick}.
 */
public final class PaidClickListener implements android.view.View.OnClickListener {
    public final boolean firstFlag;
    public final FragmentActivity activity;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean sixthFlag;
    public final AppInfo host;
    public final boolean fourthFlag;
    public final boolean fifthFlag;

    /**
     * The parameter order differs from the field order: sixthFlag comes after fifthFlag and just
     * before host, so callers must pass arguments in this order.
     */
    public PaidClickListener(final boolean firstFlag, final FragmentActivity activity,
                             final boolean secondFlag, final boolean thirdFlag,
                             final boolean fourthFlag,
                             final boolean fifthFlag,
                             final boolean sixthFlag,
                             final AppInfo host) {
        this.firstFlag = firstFlag;
        this.activity = activity;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.host = host;
    }

    /** Forwards the click to the hosting fragment's handler. */
    @Override
    public final void onClick(final android.view.View it) {
        // Arguments go out in constructor order rather than field order, with the clicked view
        // last.
        AppInfo.handleGuideClick(firstFlag, activity, secondFlag, thirdFlag, fourthFlag, fifthFlag,
                sixthFlag, host, it);
    }
}
