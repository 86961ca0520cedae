package app.shared.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

/** The binding of the layout {@code action_button}: the action and the dismissal. */
public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public ActionButtonBinding(@NonNull View rootView, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.action_button, null, false);
        return new ActionButtonBinding(root, root.findViewById(R.id.action_button_primary), root.findViewById(R.id.action_button_secondary));
    }
}
