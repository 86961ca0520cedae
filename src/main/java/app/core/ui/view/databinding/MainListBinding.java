/*
 * Binds the duplicate-sets screen, a LinearLayout root holding a frame, a RecyclerView, nested
 * linear and relative layouts, several texts and an image. It stores the root and eight of the
 * children as public fields for callers. inflate creates the tree detached and passes its root to
 * bind. bind resolves eleven ids one after another and constructs the binding only if none is
 * missing. On the first miss it throws a NullPointerException whose message ends in that id's
 * resource name, so the failing view can be found in the layout.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

public final class MainListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final ImageView imageView;

    public MainListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
                            @NonNull TextView firstText, @NonNull RecyclerView recyclerView,
                            @NonNull LinearLayout firstLayout, @NonNull RelativeLayout relativeLayout,
                            @NonNull LinearLayout rootLayout, @NonNull TextView secondText,
                            @NonNull TextView thirdText, @NonNull TextView fourthText,
                            @NonNull LinearLayout secondLayout, @NonNull TextView fifthText, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.firstText = firstText;
        this.recyclerView = recyclerView;
        this.firstLayout = firstLayout;
        this.relativeLayout = relativeLayout;
        this.secondText = secondText;
        this.fifthText = fifthText;
        this.imageView = imageView;
    }

    /**
     * Returns the same LinearLayout that bind cast from its argument, the object also passed as
     * rootLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's own LinearLayout rather than the parent, so the
        // cast in bind sees the right view. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.duplicate_sets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainListBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being searched. It is updated before each lookup, so after a
        // failed chain it names the first missing child.
        int id;
        missingId: {
            id = R.id.hasnkkëe;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout != null) {
                id = R.id.hëtëke;
                TextView firstText = rootView.findViewById(id);
                if (firstText != null) {
                    id = R.id.etabentë;
                    // The result is cast to RecyclerView, so a view with this id of another type
                    // throws ClassCastException instead of failing the null check.
                    RecyclerView recyclerView = rootView.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.snb;
                        LinearLayout firstLayout = rootView.findViewById(id);
                        if (firstLayout != null) {
                            id = R.id.nrë;
                            RelativeLayout relativeLayout = rootView.findViewById(id);
                            if (relativeLayout != null) {
                                // The root itself is cast here, partway through the chain, and
                                // passed as a separate argument. A root that is not a LinearLayout
                                // throws ClassCastException at this point, before the remaining
                                // six lookups run.
                                LinearLayout rootLayout = (LinearLayout) rootView;
                                id = R.id.mëkrbkr;
                                TextView secondText = rootView.findViewById(id);
                                if (secondText != null) {
                                    id = R.id.ënëëh;
                                    TextView thirdText = rootView.findViewById(id);
                                    if (thirdText != null) {
                                        id = R.id.sëbëbëraë;
                                        TextView fourthText = rootView.findViewById(id);
                                        if (fourthText != null) {
                                            id = R.id.ëeëamë;
                                            LinearLayout secondLayout = rootView.findViewById(id);
                                            if (secondLayout != null) {
                                                id = R.id.ën;
                                                TextView fifthText = rootView.findViewById(id);
                                                if (fifthText != null) {
                                                    id = R.id.mëë;
                                                    ImageView imageView = rootView.findViewById(id);
                                                    if (imageView != null) {
                                                        // All eleven children were found. For example, if
                                                        // only R.id.mëë were absent, control would skip this
                                                        // and report R.id.mëë instead.
                                                        return new MainListBinding((LinearLayout) rootView, frameLayout, firstText, recyclerView, firstLayout, relativeLayout, rootLayout, secondText, thirdText, fourthText, secondLayout, fifthText, imageView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only reached after a null lookup. Breaking out of the label leads to the throw
            // below.
            break missingId;
        }
        String missingId = app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Appends the resource name of the failing id to the text from decrypt and throws it as a
        // NullPointerException.
        throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
    }
}
