/*
 * Fills one count card's text from a CountItem. The item's index picks a threat, safe-installed or
 * ignored label. The number comes from the result activity, so the holder's context must be an
 * AntivirusResultActivity.
 */
package app.antivirus.countlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.adapter.BaseCardHolder;
import app.ui.adapter.CardItem;

import com.ralrobex.av.AntivirusResultActivity;
import com.ralrobex.av.R;

import java.util.Locale;

public class CountViewHolder extends BaseCardHolder{
    
    public final Context context;
    
    public CountItem item;
    
    public int count;
    
    public final TextView countText;
    
    public CountViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        countText = itemView.findViewById(R.id.count_text);
    }

    @Override
    public void bind(CardItem item) {
        // Anything other than a CountItem leaves the card showing what it was last bound to.
        if (item == null || !(item instanceof CountItem)) {
            return;
        }
        this.item = (CountItem) item;
        // Without a listener the count is not fetched again, so the count kept in this holder from
        // an earlier bind is shown.
        if (this.item.listener != null) {
            count = AntivirusResultActivity.
                    getCountForType((AntivirusResultActivity) context, this.item.index);
        }
        if (this.item == null || countText == null) {
            return;
        }
        // Index 1 fills the count into a format string, and indexes 2 and 3 append it in brackets,
        // e.g. a title plus " (4)". Any other index leaves the text unchanged.
        switch (this.item.index) {
            case 1:
                String s = String.format(Locale.US, context.getResources().getString(R.string.threat_count_format), count);
                countText.setText(s);
                break;
            case 2:
                countText.setText(context.getResources().getString(R.string.safe_installed_title) + " (" + count + ")");
                break;
            case 3:
                countText.setText(context.getResources().getString(R.string.ignored_title) + " (" + count + ")");
                break;
        }
    }
}
