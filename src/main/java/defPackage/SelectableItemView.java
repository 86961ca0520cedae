package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The thumbnail of a list row; its selected state shows through its drawable state. */
public class SelectableItemView extends AppCompatImageView {

    public SelectableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
