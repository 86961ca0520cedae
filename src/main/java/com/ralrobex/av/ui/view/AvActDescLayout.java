/*
 * A vertical linear layout that shows one ScanInfoView row per string in a list. It reuses
 * existing child rows and adds new ones only when the list outgrows them. Rows beyond the list are
 * hidden rather than removed, so the number of children never shrinks.
 */
package com.ralrobex.av.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import antivirus.fullscan.ScanInfoView;

import java.util.List;

public class AvActDescLayout extends LinearLayout {
    public AvActDescLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public final void setupLayout() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setActDesc(List<String> actDesc) {
        if (actDesc == null) return;
        bindItems(actDesc, actDesc.size());
    }

    public void bindItems(List<String> actDesc, int expectedItemCount) {
        if (actDesc == null) return;

        final int existingViewCount = getChildCount();
        // Looping to the larger count visits every existing child, so surplus rows get hidden.
        // Example: 5 children and a 3-item list show rows 0 to 2 and hide rows 3 and 4; 2 children
        // and 3 items reuse two rows and add one.
        final int actualTargetCount = Math.max(existingViewCount, expectedItemCount);
        for (int i = 0; i < actualTargetCount; i++) {
            // Whether a row shows depends on actDesc.size(), while the loop bound depends on
            // expectedItemCount; if that count is below both the list size and the child count,
            // items past the bound are neither shown nor added.
            if (i < actDesc.size()) {
                // 当前这个item需要显示
                ScanInfoView itemView;
                if (i < getChildCount()) {
                    // 这是一个复用view
                    itemView = (ScanInfoView) getChildAt(i);
                    if (itemView != null) {
                        itemView.setVisibility(VISIBLE);
                    }
                } else {
                    // 需要新创建一个view对象
                    itemView = new ScanInfoView(getContext());
                    ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    itemView.setLayoutParams(params);
                    addView(itemView);
                }
                if (itemView != null) {
                    String text = actDesc.get(i);
                    if (text != null) {
                        itemView.setText(text);
                    } else {
                        // A null entry hides its row instead of showing empty text.
                        itemView.setVisibility(GONE);
                    }
                }
            } else {
                // 这个item不需要显示，将这个复用view隐藏
                if (i < getChildCount()) {
                    ScanInfoView view = (ScanInfoView) getChildAt(i);
                    if (view != null) {
                        view.setVisibility(GONE);
                    }
                }
            }
        }
    }
}
