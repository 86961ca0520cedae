package com.kwad.sdk.widget;

import android.view.View;

/**
 * Told when a view is tapped.
 */
public interface ViewGestureListener {
    void onViewClicked(View view);

    void onTipsClicked(View view);
}
