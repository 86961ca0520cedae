package app.shared.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

/** The binding of the layout {@code title_image}: a title and a closing image. */
public final class TitleImageBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    public TitleImageBinding(@NonNull View rootView, @NonNull TextView title, @NonNull ImageView image) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleImageBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.title_image, null, false);
        return new TitleImageBinding(root, root.findViewById(R.id.title_image_title), root.findViewById(R.id.title_image_close));
    }
}
