/*
 * A GridView whose height is measured against an AT_MOST limit far larger than any screen, so it
 * reports the full height of all its rows instead of clipping them to the space offered.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 以最大可用高度测量的 GridView
 */
@SuppressWarnings("unused")
public class ExpandedGridView extends GridView {
    public ExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting MAX_VALUE right by 2 keeps the size within the bits a MeasureSpec leaves for
        // size, clear of the mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
