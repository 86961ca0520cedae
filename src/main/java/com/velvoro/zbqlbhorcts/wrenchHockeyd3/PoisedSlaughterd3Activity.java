/*
 * Activity that, once created, fills its window with the R.layout.rl layout and does nothing else.
 */
package com.velvoro.zbqlbhorcts.wrenchHockeyd3;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class PoisedSlaughterd3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.rl);
	}
}
