package cn.jiguang.verifysdk.facade;

import android.content.Context;

import cn.jiguang.verifysdk.config.VerifySession;
import cn.jiguang.verifysdk.engine.VerifyProvider;

/**
 * Goes on from a run whose carrier answered with the masked number: the carrier's controller logs in
 * with the answer that the run holds.
 */
public class LoginController {
    private static final LoginController INSTANCE = new LoginController();

    public static LoginController getInstance() {
        return INSTANCE;
    }

    public void init(Context context, VerifySession session) {
        VerifyProvider.getInstance(context).login(session.tip, session.extra, session);
    }
}
