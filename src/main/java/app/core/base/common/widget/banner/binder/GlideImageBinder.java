package app.core.base.common.widget.banner.binder;

import android.view.View;
import android.widget.ImageView;

public final class GlideImageBinder extends ImageBinder {

    @Override
    public void bindView(View view, Object data, int position) {
        if (data instanceof Integer) {
            cysatix.eb.uebuebhtuebs.tuebr.tneë(view.getContext())
                    .emënrek((int) data)
                    .nkëanak((ImageView) view);
        } else if (data instanceof String) {
            cysatix.eb.uebuebhtuebs.tuebr.tneë(view.getContext())
                    .tnmnns(data.toString())
                    .nkëanak((ImageView) view);
        }
    }
}
