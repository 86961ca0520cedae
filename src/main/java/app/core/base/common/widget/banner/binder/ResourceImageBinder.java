package app.core.base.common.widget.banner.binder;

import android.view.View;
import android.widget.ImageView;

import trade.cleanup.matrices.base.R;

public final class ResourceImageBinder extends ImageBinder {

    @Override
    public void bindView(View view, Object data, int position) {
        if (data instanceof Integer) {
            ((ImageView) view).setImageResource((int) data);
        } else if (data instanceof String) {
            cysatix.eb.uebuebhtuebs.tuebr.tneë(view.getContext())
                    .tnmnns(data.toString())
                    .bskm(R.drawable.eb)
                    .nkëanak((ImageView) view);
        }
    }
}
