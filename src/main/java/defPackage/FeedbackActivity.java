/*
 * Screen that sets the status bar to translucent with QMUI's dark mode. A debounced tap on the
 * text view runs invokeActivityAction, inherited from PermissionActivity2, and a tap on the image
 * view closes the screen.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import core.lib.base.ui.permission.PermissionActivity2;
import app.core.ui.view.databinding.ImageTextLayoutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackActivity extends PermissionActivity2<ImageTextLayoutBinding> {


    @Override
    public ImageTextLayoutBinding inflateBinding(LayoutInflater inflater) {
        return ImageTextLayoutBinding.inflate(inflater);
    }

    @Override
    public void initView(ImageTextLayoutBinding binding,
                             Bundle savedInstanceState) {
        //狀態欄顏色
        QMUIStatusBarHelper.translucent(this);
        //狀態欄文本
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        // A Kotlin-style Function1 that casts its single argument to View, forwards it to onClick
        // and returns Unit. super(1) declares that arity.
        final class OnActionClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                FeedbackActivity.this.invokeActivityAction();
            }

            public OnActionClick() {
                super(1);
            }
        }
        // 200L is the wait, in milliseconds, that QMUI's onClick uses to drop repeated taps.
        ViewKtKt.onClick(binding.textView, 200L, new OnActionClick());

        //返回
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(FeedbackActivity.this, view);
            }
        });

    }


    /**
     * 返回
     */
    public static final void onBackClick(FeedbackActivity activity, View v) {
        // Only finishes the screen; no result or callback is involved.
        activity.finish();
    }


}
