/*
 * A ConstraintLayout that passes its width measure spec as the height spec too, so the layout and
 * its children are measured against a square of the available width.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressWarnings("unused")
public final class SquareConstraintLayout2 extends ConstraintLayout {
    public SquareConstraintLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
