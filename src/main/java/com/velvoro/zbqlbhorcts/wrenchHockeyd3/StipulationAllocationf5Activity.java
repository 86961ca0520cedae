/*
 * Activity whose onCreate just sets R.layout.rp as its content.
 */
package com.velvoro.zbqlbhorcts.wrenchHockeyd3;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class StipulationAllocationf5Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // The base onCreate must run, else Android throws on start.
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.rp);
	}
}
