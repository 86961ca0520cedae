/*
 * Stand-in for the sticky-recyclerview library's CommonRecyclerView (com.tbu.stickyrecyclerview), which is
 * not served: the camera detection page only finds it and shows or hides it, so it is a plain RecyclerView
 * with a vertical list layout.
 */
package com.tbu.stickyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CommonRecyclerView extends RecyclerView {

    public CommonRecyclerView(Context context) {
        this(context, null);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
