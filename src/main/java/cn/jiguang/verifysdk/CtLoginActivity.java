package cn.jiguang.verifysdk;

import android.app.Activity;

/**
 * The login page of the carrier whose SDK has no page of its own: the SDK's page manager
 * ({@link cn.jiguang.verifysdk.engine.LoginPageManager}) lays the login page over it when it starts.
 */
public class CtLoginActivity extends Activity {
}
