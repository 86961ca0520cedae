/*
 * A login dialog that signs the user in with a phone number and a texted code. The get-code button
 * checks the number, starts a 30-second countdown on itself and calls startPhoneLogin, which
 * builds a LoginPresenter and prepares it with the number. The login button checks the number
 * again and calls verifyCode, which sends the typed code through that same presenter. Success
 * enables SessionPrefs and closes the dialog; failure shows the tip view. Because loginManager is
 * set only by startPhoneLogin, a code must be requested before the login button can do more than
 * query the account. All timing goes through one Handler made in onCreate.
 */
package app.module.main.account.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import defPackage.PhoneEditText;

import app.util.ToastHelper;

import cleaner.core.common.feature.dialog.BaseDialog;
import app.ui.splash.progress.StringDecryptor;
import app.client.core.payment.alipay.SessionPrefs;

import app.account2.AccountHelper;
import platform.sdk.core.account.errors.AuthException;
import account.sdk.core.login.model.ContentRecord;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginPresenter;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginListener;

import trade.cleanup.matrices.paidguide.R;

public class PhoneLoginDialog extends BaseDialog
{
    /**
     * Made in onCreate with the no-argument constructor, so it is bound to the thread that runs
     * onCreate and its posted runnables can touch the views. startCountdown and the login click
     * both need it, so neither may run before onCreate.
     */
    public Handler handler;
    public PhoneEditText phoneInput;
    public EditText codeInput;
    public TextView getCodeButton;
    public TextView loginButton;
    public TextView tipView;
    public ImageView closeButton;
    public Activity activity;
    /**
     * Passed unchanged to LoginPresenter.Factory.createForContext each time startPhoneLogin runs.
     */
    public int loginType = 8;
    /**
     * Seconds left on the get-code countdown. Each tick lowers it by one, and it is reset to 30
     * when it reaches zero, so the next countdown starts full.
     */
    public int countdown = 30;

    /**
     * Stays null until startPhoneLogin builds it. If the factory throws, the old value is kept, so
     * a failed rebuild leaves any earlier presenter in place.
     */
    public LoginPresenter loginManager;

    /**
     * Only stores the host activity, which startPhoneLogin and verifyCode later hand to the login
     * and account helpers. Views are looked up in onCreate, not here.
     */
    public PhoneLoginDialog(@NonNull Context context, @NonNull Activity hostActivity, @NonNull View anchorView, int windowWidth, int windowHeight) {
        super(context, anchorView, windowWidth, windowHeight);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.activity = hostActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = new Handler();
        initViews();
    }

    /**
     * Binds the views and wires every listener, so it must run after the content view exists. The
     * dialog relies on onCreate to call it.
     */
    public final void initViews()
    {
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        loginButton = findViewById(R.id.tv_login);
        tipView = findViewById(R.id.tv_tip);
        closeButton = findViewById(R.id.iv_close);
        getCodeButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phoneInput.getPhone())) {
                ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }

            // The emptiness check just above guarantees at least one character, so substring(0,1)
            // cannot go out of range here.
            String prefix = phoneInput.getPhone().substring(0,1);

            // The number must start with the expected prefix and be longer than 10 characters
            if(prefix.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) && phoneInput.getPhone().length() > 10)
            {
                // The countdown is started before login preparation. The button is only disabled
                // at the first tick, one second later, not at the moment of the tap.
                startCountdown();
                startPhoneLogin();
            }else{
                ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        });

        loginButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phoneInput.getPhone())) {
                ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }

            // Same prefix and length rule as the get-code button, so a number that fails here also
            // could not have requested a code.
            String prefix = phoneInput.getPhone().substring(0,1);
            if(prefix.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) && phoneInput.getPhone().length() > 10)
            {
                String code = codeInput.getText().toString();
                // verifyCode returns before any server reply, because the result comes through its
                // listener.
                verifyCode(code);
                // The tip is shown one second after every accepted tap, whatever the login result.
                // It is hidden again only when the code drops below six characters.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tipView.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }else{
                ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // A code of six or more characters enables login. For example, typing the sixth
                // digit enables the button, and deleting it disables the button again.
                if(str.length() >= 6)
                {
                    loginButton.setBackgroundResource(R.drawable.bg_button_enabled);
                    loginButton.setEnabled(true);
                }else{
                    loginButton.setBackgroundResource(R.drawable.bg_button_disabled);
                    loginButton.setEnabled(false);
                    tipView.setVisibility(View.GONE);
                }
            }
        });

        closeButton.setOnClickListener(v -> dismiss());
    }

    /**
     * Each call posts one tick one second later, and every tick that does not reach zero calls
     * this method again. Starting at 30, the first tick shows 29, and the thirtieth tick, about 30
     * seconds in, brings the value to zero. That tick resets the value, restores the button text
     * and orange color, and re-enables the button.
     */
    public final void startCountdown()
    {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pre-decrement, so the value tested and shown is the one after this tick.
                if(--countdown <= 0)
                {
                    countdown = 30;
                    getCodeButton.setEnabled(true);
                    getCodeButton.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    getCodeButton.setTextColor(0xFFFF823C);
                }else{
                    getCodeButton.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{})+countdown);
                    getCodeButton.setTextColor(0xFFBDBDD3);
                    getCodeButton.setEnabled(false);
                    startCountdown();
                }
            }
        }, 1000);
    }

    /**
     * Builds a fresh presenter on every call and sends it a bundle of two string entries: the
     * trimmed phone number and one fixed value. If the factory throws, only the stack trace is
     * printed, and no message reaches the user.
     */
    public final void startPhoneLogin()
    {
        try {
            this.loginManager = LoginPresenter.Factory.createForContext(activity, loginType);
        } catch (AuthException e) {
            e.printStackTrace();
        }
        if(loginManager != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), phoneInput.getPhone().trim());
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Of these callbacks, only onLoginFailed acts. The prepare callbacks are left empty,
            // so success here produces no visible change.
            loginManager.prepareFromBundle(bundle, new LoginListener() {
                @Override
                public void onPreLogin(int bizCode)
                {}

                @Override
                public void onLoginFailed(int errorCode, String message)
                {
                    // Each known SDK error code gets its own message
                    if(errorCode == 40022 || errorCode == 20002)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    } else if (errorCode == 40023) {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 2) {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40001)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40004)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                    } else if (errorCode == 40005) {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40012)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40014)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40017)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40019)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40602)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40603)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40024)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40025)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40028)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40029)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40030)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else if(errorCode == 40031)
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }else
                    {
                        ToastHelper.show(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }

                }
                @Override
                public void onPrePrepare(int loginType) {

                }

                @Override
                public void onPrepared(ContentRecord data) {

                }

                @Override
                public void onPrepareFinish() {

                }
            });
        }
    }

    /**
     * The account query runs on every call, even when loginManager is null and no login request is
     * sent.
     */
    public final void verifyCode(String code)
    {
        AccountHelper.queryAccount(activity);
        if(loginManager != null)
        {
            // In this listener, onPrepared is treated as the success signal and onLoginFailed as
            // the only failure path.
            loginManager.requestLogin(code, new LoginListener() {
                @Override
                public void onPreLogin(int loginType) {

                }

                @Override
                public void onLoginFailed(int errorCode, String message) {
                    // Shown at once on failure. This comes in addition to the delayed show already
                    // posted by the login click.
                    tipView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPrePrepare(int loginType) {

                }

                @Override
                public void onPrepared(ContentRecord data) {
                    // The session flag is enabled before the dialog closes, so anything that
                    // reacts to the dismissal already sees the enabled session.
                    SessionPrefs.INSTANCE.enable();
                    dismiss();
                }

                @Override
                public void onPrepareFinish() {

                }
            });
        }
    }
}
