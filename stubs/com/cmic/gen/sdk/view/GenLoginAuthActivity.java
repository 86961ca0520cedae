// Stand-in for the China Mobile sign-in SDK's login page (the SDK is not served; the page is never
// registered or opened).
package com.cmic.gen.sdk.view;

import android.app.Activity;

public class GenLoginAuthActivity extends Activity {
}
