/*
 * A FrameLayout that inflates R.layout.layoutItem into itself and is shown or hidden through show
 * and hide. Being clickable, it consumes taps so views beneath it do not react while it is
 * visible.
 */
package com.brilaria.lazyprofit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brilaria.lazyprofit.R;

public final class WhiteProgressBar extends FrameLayout {

    public WhiteProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layoutItem, this);

        setClickable(true);
    }

    public final void show() {
        // Clears any tag left on the view before making it visible.
        setTag(null);
        setVisibility(VISIBLE);
    }

    public final void hide() {
        // GONE rather than INVISIBLE, so the bar also stops taking layout space.
        setVisibility(GONE);
    }
}
