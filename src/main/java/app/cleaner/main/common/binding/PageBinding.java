/*
 * Binds the page layout: a ConstraintLayout root holding a button, a check box, a RelativeLayout,
 * a RecyclerView and a label. inflate builds the layout and hands the root to bind. bind finds
 * each child by id in a fixed order and builds the binding only when all five are present. The
 * RelativeLayout is looked up and passed to the constructor, so its absence still makes binding
 * fail, but the binding keeps no field for it.
 */
package app.cleaner.main.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.packagecleaning.R;

public final class PageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView label;

    public PageBinding(@NonNull ConstraintLayout root,
            @NonNull Button button,
            @NonNull CheckBox checkBox,
            @NonNull RelativeLayout linearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView label) {
        this.root = root;
        this.button = button;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and adds the root to parent only when asked; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing
        missingId: {
            id = R.id.page_button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.page_check_box;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            // page_layout must exist for bind to succeed, even though only the constructor
            // receives it.
            id = R.id.page_layout;
            RelativeLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.page_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.page_label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // Reached only after every lookup found its view; the root must be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new PageBinding((ConstraintLayout) rootView, button, checkBox, linearLayout,
                    recyclerView, label);
        }
        // id still holds the last id tried, which is the first one findViewById could not find
        // under rootView, and its resource name is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}).concat(missingId));
    }
}
