/*
 * Sets R.layout.i_ as the content view on creation, after forwarding any saved state to the base
 * Activity's onCreate.
 */
package com.velvoro.zbqlbhorcts.designateBluntg6;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class AgitateExpirationg6Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.i_);

    }
}
