/*
 * Binds the recycler layout's root LinearLayout, frame layout and RecyclerView into one object.
 * Both inflate variants inflate without attaching and then call bind, which looks up the two child
 * views by id and fails with the name of the first one missing.
 */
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

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidhome.R;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so a true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // Remembers the id of the view being looked up so the error can name it
        int id = R.id.frame_layout;
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.frame_layout);
        if (frameLayout != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                // The root is cast to LinearLayout; a root of another type throws
                // ClassCastException rather than the missing-view error.
                return new RecyclerBinding((LinearLayout) rootView, frameLayout, recyclerView);
            }
        }
        // The message is a decoded prefix followed by the full resource name of the id still held,
        // e.g. the frame layout's when that view is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
