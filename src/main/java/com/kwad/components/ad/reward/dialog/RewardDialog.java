/*
 * A full-screen, transparent dialog fragment that shows coupon content for a rewarded ad. show
 * serializes the ad template to JSON and stores it in the fragment arguments together with the
 * coupon int array. onCreate parses both back into fields, and onCreateContentView builds a
 * RewardDialogView from them, binds the template's dialog data and returns its content view. The
 * view reports close events back here: closeDialog only dismisses, while onDismissAction dismisses
 * and also notifies the optional Callback2 that was passed to show.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.model.RewardTemplateHelper;
import com.kwad.components.core.dialog.BaseDialogFragment;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardDialog extends BaseDialogFragment implements RewardDialogView.DialogCloseListener {
    public AdTemplate mAdTemplate;
    public RewardDialogView dialogView;
    /**
     * Int array taken from the arguments and passed unchanged to RewardDialogView; it stays null
     * when the arguments lack it.
     */
    public int[] couponIndices;
    /**
     * Set only through show and never stored in the arguments, so it may be null; onDismissAction
     * checks for that.
     */
    public Callback2 callback;

    private void setCallback(Callback2 callback2) {
        this.callback = callback2;
    }

    public static void show(Activity activity, AdTemplate adTemplate, Callback2 callback2, int[] couponIndices) {
        // A null activity or template returns without showing anything and without touching the
        // callback.
        if (adTemplate == null || activity == null) {
            return;
        }
        // The template travels as a JSON string and is rebuilt in onCreate, so the fragment works
        // on its own newly parsed AdTemplate object.
        String adJson = adTemplate.toJson().toString();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adJson);
        bundle.putIntArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), couponIndices);
        RewardDialog dialog = new RewardDialog();
        dialog.setCallback(callback2);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Depends on onCreate having filled couponIndices and mAdTemplate; the fragment lifecycle
        // runs onCreate before the content view is created.
        dialogView = new RewardDialogView(inflater.getContext(), container, couponIndices);
        dialogView.setCloseListener(this);

        Window window = getDialog().getWindow();
        // If the dialog has no window, the window settings are skipped, but data binding and the
        // key listener below still run.
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            // setCanceledOnTouchOutside
            getDialog().setCanceledOnTouchOutside(false);

            // -1 is MATCH_PARENT for both width and height. With zero padding, no dimming and a
            // transparent background, the dialog covers the screen and only the content view is
            // visible.
            window.setLayout(-1, -1);
            window.setDimAmount(0.0F);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // If parsing failed in onCreate, this receives the unfilled template created there; if the
        // arguments had no template, it receives null.
        dialogView.bindData(RewardTemplateHelper.getDialogData(mAdTemplate));

        // disable back-key
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returns true only for the back key's down event, consuming it. Other keys, and
                // the back key's up event, fall through to the dialog's default handling.
                return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
            }
        });

        return dialogView.getContentView();
    }

    @Override
    public final void onDismissAction() {
        // Dismisses before notifying, so the callback runs after the dialog has begun closing;
        // closeDialog below dismisses without any callback.
        dismiss();
        if (callback != null) {
            callback.onDismissAction();
        }
    }

    @Override
    public final void closeDialog() {
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                // Parse errors are logged and swallowed. Because the new template is assigned
                // before parseJson, a failure leaves an unfilled or partly filled template rather
                // than null.
                try {
                    String adJson = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(adJson));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            if (bundle.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                couponIndices = bundle.getIntArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lets the code that calls show learn of a dismiss action; RewardCouponPresenter implements
     * it.
     */
    public interface Callback2 {
        void onDismissAction();
    }
}
