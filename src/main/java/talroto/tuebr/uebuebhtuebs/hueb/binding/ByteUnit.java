package talroto.tuebr.uebuebhtuebs.hueb.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.wechatcleaning.R;

/** Binding of the WeChat page footer, whose text shows the total size found. */
public final class ByteUnit implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView avatar;

    private ByteUnit(@NonNull View rootView, @NonNull TextView avatar) {
        this.rootView = rootView;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ByteUnit bind(@NonNull View rootView) {
        TextView avatar = rootView.findViewById(R.id.tv_title);
        if (avatar == null) {
            throw new NullPointerException(rootView.getResources().getResourceName(R.id.tv_title));
        }
        return new ByteUnit(rootView, avatar);
    }
}
