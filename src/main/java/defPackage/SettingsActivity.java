/*
 * Screen with a translucent status bar in QMUI's dark mode. It reports a ScanEvent when initView
 * runs, with name and source from StringDecryptor.decrypt. A debounced tap on the text view runs
 * invokeActivityAction, inherited from PermissionActivity2, and a tap on the image view finishes
 * the screen.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import core.lib.base.ui.permission.PermissionActivity2;
import app.ui.splash.progress.StringDecryptor;
import app.core.ui.view.databinding.ThreeLayoutBinding;
import app.sdk.analytics.tracking.event.ScanEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsActivity extends PermissionActivity2<ThreeLayoutBinding> {


    @Override
    public ThreeLayoutBinding inflateBinding(LayoutInflater inflater) {
        return ThreeLayoutBinding.inflate(inflater);
    }

    @Override
    public void initView(ThreeLayoutBinding binding,
                             Bundle savedInstanceState) {
        //狀態欄顏色
        QMUIStatusBarHelper.translucent(this);
        //狀態欄文本
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        // The event is reported before any click listener is attached, so it fires whether or not
        // the user taps anything.
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.setSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.build().report();

        // Function1 adapter that casts its argument to View and returns Unit.
        final class OnActionClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // Unlike the back button, this tap does not finish the screen here.
                SettingsActivity.this.invokeActivityAction();
            }

            public OnActionClick() {
                super(1);
            }
        }
        // QMUI's onClick drops taps that come less than 200 ms after an accepted one.
        ViewKtKt.onClick(binding.textView, 200L, new OnActionClick());

        //返回
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(SettingsActivity.this, view);
            }
        });

    }


    /**
     * 返回
     */
    public static final void onBackClick(SettingsActivity activity, View v) {
        // Closing the screen is the whole back action.
        activity.finish();
    }


}
