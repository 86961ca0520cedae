/*
 * A View that measures with the parent's specs and then replaces its measured dimensions, using
 * the width spec and an EXACTLY spec built from the status bar height that DimenUtil reports.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.base.feature.util2.DimenUtil;

/**
 * 高度固定的子类 View
 */
@SuppressWarnings("unused")
public class ExactHeightView extends View {
    public ExactHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The result of this super call is overwritten right after by setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(DimenUtil.getStatusBarHeight(getContext())
                , MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, newHeightMeasureSpec);
    }
}
