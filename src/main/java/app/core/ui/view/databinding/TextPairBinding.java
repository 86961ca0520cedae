/*
 * Binds a small layout whose ConstraintLayout root holds two texts and keeps all three views as
 * fields. inflate creates the tree detached and passes the root to bind. bind looks up both texts
 * in order and builds the binding only when both exist, else it throws a NullPointerException
 * naming the missing one.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
                            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with false returns this layout's root, not the parent. Attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.emënrek, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // Set before each lookup. If ëbttb is found but ënranhn is not, id holds R.id.ënranhn when
        // the exception is built.
        int id;
        missingId: {
            id = R.id.ëbttb;
            TextView firstText = rootView.findViewById(id);
            if (firstText != null) {
                id = R.id.ënranhn;
                TextView secondText = rootView.findViewById(id);
                if (secondText != null) {
                    return new TextPairBinding((ConstraintLayout) rootView, firstText, secondText);
                }
            }
            // Only reached when a lookup returned null. It falls through to the throw below.
            break missingId;
        }
        String missingId = app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
    }
}
