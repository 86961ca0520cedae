/*
 * Activity that just inflates R.layout.ro into its window when it is created.
 */
package com.velvoro.zbqlbhorcts.wrenchHockeyd3;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class SanctuaryContemplationc2Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // Skipping the base onCreate would make Android throw at launch.
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.ro);
	}
}
