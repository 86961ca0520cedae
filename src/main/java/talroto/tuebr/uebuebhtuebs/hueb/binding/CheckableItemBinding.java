/*
 * View binding for a RelativeLayout row holding a check box, two images and four text views.
 * inflate builds the view tree from R.layout.eënbk and hands it to bind. bind looks up each child
 * by id and throws NullPointerException naming the first id it cannot find. The public fields then
 * give callers direct access to each looked-up view.
 */
package talroto.tuebr.uebuebhtuebs.hueb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.wechatcleaning.R;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    /**
     * The parameter order follows the lookup order in bind, not the field order, so positional
     * arguments must match bind's call.
     */
    public CheckableItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull RelativeLayout container, @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdText = thirdText;
        this.secondText = secondText;
        this.firstText = firstText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the returned View the layout's own root, which
        // bind needs, while a given parent still supplies layout params. Attaching happens through
        // addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.eënbk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // Each break leaves the block with id still holding the failed lookup, so the code after
        // the block can name it. Reaching the return means all eight lookups succeeded.
        missingId: {
            id = R.id.rekekb;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.bskm;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.hasnkkëe;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.ënrëab;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.hëtëke;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.ëmëah;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.ëa;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.lannovel;
            TextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new CheckableItemBinding((RelativeLayout) rootView, checkBox, firstImage, secondImage,
                    container, firstText, secondText, thirdText, fourthText);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so the
        // message names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                .concat(missingId));
    }
}
