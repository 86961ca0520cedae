package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

/**
 * Tells the listener when the view is tapped.
 */
public class ViewGestureHelper {
    public ViewGestureHelper(Context context, final View view, final ViewGestureListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewClicked(v);
            }
        });
    }
}
