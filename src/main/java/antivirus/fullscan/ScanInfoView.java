/*
 * Inflates a small layout with two text views and shows a value behind a dash. setText fills both
 * views and skips any view the layout lookup did not find, so it runs even when one is missing.
 */
package antivirus.fullscan;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.av.R;

public class ScanInfoView extends FrameLayout {
    public TextView valueText;
    public TextView dashText;

    public ScanInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        inflate(context, R.layout.scanInfoLayout, this);
        this.dashText = (TextView) findViewById(R.id.dashTextId);
        this.valueText = (TextView) findViewById(R.id.valueTextId);
    }

    public void setText(String text) {
        if (this.dashText != null) {
            this.dashText.setText("- ");
        }
        if (this.valueText != null) {
            this.valueText.setText(text);
        }
    }
}
