package app.shared.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

/** The binding of the layout {@code receiver_close}; the screen looks up its close button itself. */
public final class ReceiverCloseBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ReceiverCloseBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiverCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return new ReceiverCloseBinding(inflater.inflate(R.layout.receiver_close, null, false));
    }
}
