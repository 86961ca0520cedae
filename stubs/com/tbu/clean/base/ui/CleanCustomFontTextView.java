/*
 * Stand-in for the cleaner UI library's CleanCustomFontTextView (com.tbu.clean.base.ui), which is
 * not served: a text view in the app's number font (FontLoader).
 */
package com.tbu.clean.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.common.util.FontLoader;

public class CleanCustomFontTextView extends AppCompatTextView {
    public CleanCustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            setTypeface(FontLoader.INSTANCE.getTypeface());
        } catch (RuntimeException e) {
            // the font asset is missing: the default font stays
        }
    }
}
