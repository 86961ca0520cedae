/*
 * Activity whose sole work on creation is to display the R.layout.rk layout, holding no fields or
 * logic.
 */
package com.velvoro.zbqlbhorcts.wrenchHockeyd3;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class PatronisePerche4Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.rk);
	}
}
