/*
 * Binds a ConstraintLayout view tree, giving direct access to an inner layout, an image, a
 * RecyclerView and a text view. inflate builds the tree and passes it to bind, which looks up
 * eight child ids in a fixed order. Any one missing ends the lookups and produces a
 * NullPointerException carrying that id's resource name. When all lookups succeed, bind returns a
 * holder whose getRoot is the view it received.
 */
package app.core.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batterymonitor.R;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout outerLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage, @NonNull TextView iconText,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView, @NonNull TextView extraText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; attaching waits for the flag, so the
        // inflated root is what bind receives.
        View root = inflater.inflate(R.layout.ëëhtës, parent, false);
        // A true flag assumes parent is non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the id of the first missing one is reported.
        int id;
        // Because every check breaks out of this block, the code after it runs only on failure,
        // and id then names the view that was absent.
        missingId: {
            id = R.id.tër;
            ConstraintLayout outerLayout = (ConstraintLayout) rootView.findViewById(id);
            if (outerLayout == null) {
                break missingId;
            }

            id = R.id.ka;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ëëmhë;
            ImageView iconImage = (ImageView) rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.ërtrnëbs;
            TextView iconText = (TextView) rootView.findViewById(id);
            if (iconText == null) {
                break missingId;
            }

            id = R.id.tneë;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.lannovel;
            // The found view must be a RecyclerView; otherwise the cast throws ClassCastException
            // rather than reaching the null check.
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.ktëah;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.rëts;
            TextView extraText = (TextView) rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new MainScreenBinding((ConstraintLayout) rootView, outerLayout, contentLayout, iconImage, iconText,
                    imageView, recyclerView, textView, extraText);
        }
        // Example: if the lookups before the RecyclerView all succeed but it is absent, id still
        // holds R.id.lannovel, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},  new byte[]{}).concat(missingId));
    }
}
