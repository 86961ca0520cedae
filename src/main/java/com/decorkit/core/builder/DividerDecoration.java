package com.decorkit.core.builder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** Builds a line between the rows of a vertical list, of the set thickness and colour. */
public final class DividerDecoration {
    private final Context context;
    private int size = 1;
    private int color;

    public DividerDecoration(Context context) {
        this.context = context;
    }

    public DividerDecoration setSize(int size) {
        this.size = size;
        return this;
    }

    public DividerDecoration setColor(int color) {
        this.color = color;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        GradientDrawable line = new GradientDrawable();
        line.setColor(color);
        line.setSize(0, size);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(line);
        return decoration;
    }
}
