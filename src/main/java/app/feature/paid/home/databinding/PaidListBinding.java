package app.feature.paid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidhome.R;

/**
 * The PaidListBinding class is a ViewBinding implementation for the app's
 * {@link trade.cleanup.matrices.paidhome.R.layout#paid_list} layout file.
 */
public final class PaidListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final QMUIEmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Initializes a new instance of the PaidListBinding class.
     *
     * @param root   The root view of the layout.
     * @param container  The {@link FrameLayout} instance rendered in the layout.
     * @param emptyView  The {@link QMUIEmptyView} instance rendered in the layout.
     */
    public PaidListBinding(@NonNull LinearLayout root,
                           @NonNull FrameLayout container,
                           @NonNull QMUIEmptyView emptyView,
                           @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.container = container;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return  The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the {@link PaidListBinding} for the app's paid_list layout file.
     *
     * @param inflater  The LayoutInflater to use to inflate the layout.
     * @param root      The parent view to attach the inflated layout to.
     * @param attachToParent    Whether to attach the inflated layout to the
     *                          parent view.
     * @return The {@link PaidListBinding} instance.
     */
    @NonNull
    public static PaidListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToParent) {
        View v = inflater.inflate(R.layout.paid_list, root, false);
        if (attachToParent) root.addView(v);
        return bind(v);
    }

    /**
     * Inflates the {@link PaidListBinding} for the app's paid_list layout file.
     *
     * @param inflater  The LayoutInflater to use to inflate the layout.
     * @return  The {@link PaidListBinding} instance.
     */
    @NonNull
    public static PaidListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views in the layout to the {@link PaidListBinding} instance.
     *
     * @param v The root view of the layout.
     * @return  The {@link PaidListBinding} instance.
     * @throws NullPointerException If any of the required views are null.
     */
    @NonNull
    public static PaidListBinding bind(@NonNull View v) {
        int id = R.id.container;
        var container = (FrameLayout) v.findViewById(id);
        if (container != null) {
            id = R.id.empty_view;
            var emptyView = (QMUIEmptyView) v.findViewById(id);
            if (emptyView != null) {
                id = R.id.recycler_view;
                var recyclerView = (RecyclerView) v.findViewById(id);
                if (recyclerView != null) {
                    return new PaidListBinding((LinearLayout) v, container, emptyView, recyclerView);
                }
            }
        }
        String missingName = v.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingName));
    }
}
