/*
 * A text view that reads a font asset name from the customfontFontName XML attribute and applies
 * it as its typeface. Both constructors run initAttributes, which reads the attribute and recycles
 * the TypedArray. setCustomFont then loads the font directly from the app's assets.
 */
package defPackage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import trade.cleanup.matrices.adintercept.R;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        setCustomFont(typedArray.getString(R.styleable.CustomFontTextView_customfontFontName));
        typedArray.recycle();
    }

    public void setCustomFont(String assetName) {
        // A null or empty name keeps the default typeface; any other name creates a new Typeface
        // from assets on every call, with no caching.
        if (!TextUtils.isEmpty(assetName)) {
            setTypeface(Typeface.createFromAsset(getResources().getAssets(), assetName));
        }
    }
}
