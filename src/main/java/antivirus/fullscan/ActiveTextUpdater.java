/*
 * Mirrors an animator's integer into an AutoGrowthTextView, but only while the view's running flag
 * is set. Each frame stores the value in currentValue, then shows either the text processor's
 * output or the plain number.
 */
package antivirus.fullscan;

import android.animation.ValueAnimator;
import android.text.TextUtils;

import com.ralrobex.av.ui.view.AutoGrowthTextView;

public class ActiveTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AutoGrowthTextView textView;

    public ActiveTextUpdater(AutoGrowthTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Frames that arrive while running is false are ignored entirely, so currentValue keeps
        // its last value.
        if (textView.running) {
            textView.currentValue = (Integer) animation.getAnimatedValue();
            if (textView.textProcessor != null) {
                String processedText = textView.textProcessor.process(
                        textView.getContext(),
                        textView.currentValue
                );
                if (!TextUtils.isEmpty(processedText)) {
                    AutoGrowthTextView.updateText(textView, processedText);
                }
            } else {
                AutoGrowthTextView.updateText(
                        textView,
                        String.valueOf(textView.currentValue)
                );
            }
        }
    }
}
