/*
 * Activity that only sets R.layout.rj as its content view when it is created.
 */
package com.velvoro.zbqlbhorcts.wrenchHockeyd3;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class MassacreDuplicationb1Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // The base onCreate must be called, or Android throws when starting the activity.
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.rj);
	}
}
