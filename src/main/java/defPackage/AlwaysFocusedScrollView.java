/*
 * A ScrollView that reports itself as focused at all times, whatever the real focus state; the
 * two-argument constructor routes through the mask constructor, which keeps attrs and sets the
 * style attribute to 0.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 始终认为自己获取到焦点的ScrollView
 */
@SuppressWarnings("unused")
public final class AlwaysFocusedScrollView extends ScrollView {
    /**
     * Any caller asking this view whether it has focus gets true, even while another view holds
     * focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    public AlwaysFocusedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AlwaysFocusedScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; for
        // example, mask 4 keeps attrs and uses style 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AlwaysFocusedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
