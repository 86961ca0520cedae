/*
 * Row that inflates check_item_layout into itself and keeps references to a size label and a check
 * icon, which later setters update. setTimeText chooses which byte size to show, setIsCheck swaps
 * the icon image, setShowCheckIcon toggles the icon's visibility, and setSize shows text as given.
 * Every setter checks its view field first and, when it is null because the lookup found no
 * matching id, throws Kotlin's uninitialized-property exception instead of updating.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.base.feature.util.ByteSizeFormatter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.deepcleaning.R;

public final class CheckItemLayout extends ConstraintLayout {
    public TextView labelText;
    public ImageView iconImage;

    public CheckItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as root attaches the layout's children to this view and returns
        // this, so initViews searches this view's own children.
        initViews(inflate(context, R.layout.check_item_layout, this));
    }

    /**
     * Must run before any setter; a field stays null if its id is absent from the inflated layout.
     */
    public final void initViews(View containerView) {
        this.labelText = containerView.findViewById(R.id.size_text);
        this.iconImage = containerView.findViewById(R.id.check_icon);
    }

    /**
     * Cases: sizeEnabled with junkSize above 0 shows the prefix plus the formatted junkSize;
     * sizeEnabled with junkSize 0 or negative shows the formatted totalSize; sizeEnabled false
     * also shows totalSize and ignores junkSize.
     */
    public final void setTimeText(boolean sizeEnabled, long totalSize, long junkSize) {
        if (sizeEnabled) {
            if (junkSize > 0L) {
                // Intrinsics.stringPlus joins the decrypted prefix and the formatted size, writing
                // null as the text "null".
                String text = Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        ByteSizeFormatter.INSTANCE.formatSize(junkSize));
                TextView textView = labelText;
                if (textView != null) {
                    textView.setText(text);
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached and only satisfies Java's flow rules.
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
            } else {
                String text = ByteSizeFormatter.INSTANCE.formatSize(totalSize);
                TextView textView = labelText;
                if (textView != null) {
                    textView.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
            }
        }
        // Reached only when sizeEnabled is false, because both enabled branches return or throw.
        TextView textView = labelText;
        if (textView != null) {
            textView.setText(ByteSizeFormatter.INSTANCE.formatSize(totalSize));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    /**
     * true shows ic_checked and false shows ic_unchecked; the image changes even while the icon is
     * hidden.
     */
    public final void setIsCheck(boolean checked) {
        if (checked) {
            ImageView imageView = iconImage;
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_checked);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        } else {
            ImageView imageView = iconImage;
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.ic_unchecked);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no space and the constraint layout
     * reflows around it.
     */
    public final void setShowCheckIcon(boolean showIcon) {
        if (showIcon) {
            ImageView imageView = iconImage;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        } else {
            ImageView imageView = iconImage;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        }
    }

    /**
     * Shows the caller's text unformatted, unlike setTimeText, which formats byte counts.
     */
    public final void setSize(String text) {
        TextView textView = labelText;
        if (textView != null) {
            textView.setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

}
