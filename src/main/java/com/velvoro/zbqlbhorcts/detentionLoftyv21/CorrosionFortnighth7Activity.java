/*
 * Inflates R.layout.im as its content view on creation, calling super.onCreate first so the base
 * Activity is initialised.
 */
package com.velvoro.zbqlbhorcts.detentionLoftyv21;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class CorrosionFortnighth7Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.im);

    }
}
