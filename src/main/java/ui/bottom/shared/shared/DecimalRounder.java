package ui.bottom.shared.shared;

import android.view.View;

/** A click listener whose subclass handles the click. */
public abstract class DecimalRounder implements View.OnClickListener {
    public abstract void handleClick(View view);

    @Override
    public void onClick(View view) {
        handleClick(view);
    }
}
