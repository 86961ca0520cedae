/*
 * Binds a list-label layout whose root is a FrameLayout containing five texts and a LinearLayout,
 * and keeps the root, the third text and that LinearLayout. inflate creates the tree detached and
 * hands it to bind. bind checks six ids in a fixed order and constructs the binding only when
 * every one resolves. Otherwise it throws a NullPointerException that names the first id it could
 * not find.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

public final class LabelListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final LinearLayout itemLayout;

    public LabelListBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText,
                             @NonNull TextView thirdText, @NonNull LinearLayout itemLayout,
                             @NonNull TextView fourthText, @NonNull TextView fifthText) {
        this.rootView = rootView;
        this.thirdText = thirdText;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The view is inflated detached so the returned view is this layout's root. A null parent
        // with attachToParent set throws at addView.
        View root = inflater.inflate(R.layout.bbërrrakh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. If the first three texts are found but R.id.hënëmes is
        // absent, id ends as R.id.hënëmes and that name is reported.
        int id;
        missingId: {
            id = R.id.ëëhtës;
            TextView firstText = rootView.findViewById(id);
            if (firstText != null) {
                id = R.id.tër;
                TextView secondText = rootView.findViewById(id);
                if (secondText != null) {
                    id = R.id.rekekb;
                    TextView thirdText = rootView.findViewById(id);
                    if (thirdText != null) {
                        id = R.id.hënëmes;
                        LinearLayout itemLayout = rootView.findViewById(id);
                        if (itemLayout != null) {
                            id = R.id.eënbk;
                            TextView fourthText = rootView.findViewById(id);
                            if (fourthText != null) {
                                id = R.id.bakkëkmë;
                                TextView fifthText = rootView.findViewById(id);
                                if (fifthText != null) {
                                    // The root is cast to FrameLayout only after all six children
                                    // are found. A root of another type throws ClassCastException
                                    // here, not the NullPointerException below.
                                    return new LabelListBinding((FrameLayout) rootView, firstText, secondText, thirdText, itemLayout, fourthText, fifthText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The message joins the text from decrypt with the resource name of the id that failed.
        throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
    }
}
