/*
 * Activity that, when created, shows the R.layout.ri layout as its whole screen and keeps no
 * state.
 */
package com.velvoro.zbqlbhorcts.wrenchHockeyd3;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class BustAscendanceg6Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.ri);
	}
}
