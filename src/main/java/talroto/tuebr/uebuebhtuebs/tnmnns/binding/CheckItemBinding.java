/*
 * Gives typed access to the views of the check_item layout. inflate creates the layout without
 * attaching it, adds it to the parent when asked, and passes the root to bind. bind can also be
 * called on a root inflated elsewhere. It looks up each child id in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise it throws, naming the first id that was not
 * found.
 */
package talroto.tuebr.uebuebhtuebs.tnmnns.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.videocleaning.R;

public final class CheckItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    /**
     * Only assigns the given views to the final fields and does no lookup or null check, so the
     * non-null promise of the fields rests on bind.
     */
    public CheckItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull FrameLayout iconFrame, @NonNull ImageView icon, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull TextView confirmText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout parameters without attaching, so
        // attachment happens only in the explicit step below.
        View root = inflater.inflate(R.layout.check_item, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckItemBinding bind(@NonNull View rootView) {
        int id;
        // id is declared before the chain so that after a failed lookup it still holds the id
        // whose lookup returned null.
        View view = rootView;
        id = R.id.check_box;
        CheckBox checkBox = view.findViewById(id);
        if (checkBox != null) {
            id = R.id.icon_frame;
            FrameLayout iconFrame = view.findViewById(id);
            if (iconFrame != null) {
                id = R.id.icon;
                ImageView icon = view.findViewById(id);
                if (icon != null) {
                    id = R.id.check_list;
                    RecyclerView recyclerView = view.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.check_title;
                        TextView titleText = view.findViewById(id);
                        if (titleText != null) {
                            id = R.id.confirm;
                            TextView confirmText = view.findViewById(id);
                            if (confirmText != null) {
                                id = R.id.subtitle;
                                TextView subtitleText = view.findViewById(id);
                                if (subtitleText != null) {
                                    // The root is cast to ConstraintLayout; a root of another type
                                    // fails here with ClassCastException, not with the exception
                                    // below.
                                    return new CheckItemBinding((ConstraintLayout) view, checkBox, iconFrame, icon, recyclerView, titleText, confirmText, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The message is the decrypted prefix followed by
        // getResourceName of the id left in id, so if only R.id.confirm is absent the message ends
        // with the resource name of confirm.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
