/*
 * Counterpart of ActiveTextUpdater: it copies each animated integer into the AutoGrowthTextView
 * and shows the processor's text or the bare number, but only while running is false.
 */
package antivirus.fullscan;

import android.animation.ValueAnimator;
import android.text.TextUtils;

import com.ralrobex.av.ui.view.AutoGrowthTextView;

public class IdleTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AutoGrowthTextView textView;

    public IdleTextUpdater(AutoGrowthTextView textViewRef) {
        this.textView = textViewRef;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (!textView.running) {
            textView.currentValue = (Integer) animator.getAnimatedValue();
            if (textView.textProcessor != null) {
                String txt = textView.textProcessor.process(textView.getContext(), textView.currentValue);
                // An empty processed string leaves the shown text as it was, even though
                // currentValue has already moved on.
                if (!TextUtils.isEmpty(txt)) {
                    AutoGrowthTextView.updateText(textView, txt);
                }
            } else {
                AutoGrowthTextView.updateText(textView, String.valueOf(textView.currentValue));
            }
        }
    }
}
