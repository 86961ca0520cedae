/*
 * Listens to events from the authorization page that startLoginAuth opens through loginAuth. It
 * reports an analytics event with a decrypted session id and name only when the command is 8, and
 * ignores every other command.
 */
package com.sdk.core.module.setup;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

import app.ui.splash.progress.StringDecryptor;
import app.sdk.analytics.tracking.event.EventParams;

public final class LoginAuthPageListener extends AuthPageEventListener {
    @Override
    public void onEvent(int cmd, String msg) {
        if (cmd == 8) {
            EventParams eventParams = new EventParams();
            eventParams.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventParams.createReporter().report();
        }
    }
}
