/*
 * Activity that, on creation, sets R.layout.rn as its view; it has no fields, listeners or other
 * lifecycle code.
 */
package com.velvoro.zbqlbhorcts.wrenchHockeyd3;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class RepressSubmarineh7Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.rn);
	}
}
