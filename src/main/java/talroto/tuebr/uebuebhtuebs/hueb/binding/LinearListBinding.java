/*
 * View binding for a LinearLayout screen section holding a RecyclerView and several text views.
 * inflate builds R.layout.bakkëkmë and passes the root to bind. bind looks up five children by id
 * and throws NullPointerException naming the first one missing. The public fields expose the list
 * and the kept text views.
 */
package talroto.tuebr.uebuebhtuebs.hueb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.wechatcleaning.R;

public final class LinearListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Arguments come in bind's lookup order: list first, then the four text views.
     */
    public LinearListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the layout root, not the parent, reaches bind. The
        // parent is then added to by hand, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.bakkëkmë, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearListBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // All five lookups must succeed to reach the return. A break leaves id set to the one that
        // failed.
        missingId: {
            id = R.id.kr;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.hë;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.hbëmkekë;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.ëa;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.nnban;
            TextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            // The root view has to be a LinearLayout, or this cast throws ClassCastException.
            return new LinearListBinding((LinearLayout) rootView, recyclerView, firstText, secondText,
                    thirdText, fourthText);
        }
        // The numeric id is turned into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                .concat(missingId));
    }
}
