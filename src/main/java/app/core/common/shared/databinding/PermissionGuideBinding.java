package app.core.common.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.batteryanalysis.R;

/** Binding of layout/permission_guide.xml (the battery analysis permission guide). */
public final class PermissionGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;

    public PermissionGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLeft, @NonNull ImageView iconRight) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.permission_guide, null, false);
        return new PermissionGuideBinding((ConstraintLayout) root, root.findViewById(R.id.icon_left), root.findViewById(R.id.icon_right));
    }
}
