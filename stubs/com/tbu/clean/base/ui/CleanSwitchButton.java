/*
 * Stand-in for the cleaner UI library's CleanSwitchButton (com.tbu.clean.base.ui), which is not
 * served: an on/off switch that can also be set without its animation.
 */
package com.tbu.clean.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class CleanSwitchButton extends SwitchCompat {
    public CleanSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        jumpDrawablesToCurrentState();
    }
}
