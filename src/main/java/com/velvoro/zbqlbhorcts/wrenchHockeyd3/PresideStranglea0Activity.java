/*
 * Activity that only displays R.layout.rm when created.
 */
package com.velvoro.zbqlbhorcts.wrenchHockeyd3;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class PresideStranglea0Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // Android requires this base call before the content view is set.
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.rm);
	}
}
