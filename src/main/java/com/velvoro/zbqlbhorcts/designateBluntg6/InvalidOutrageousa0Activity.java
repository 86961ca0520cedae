/*
 * Inflates R.layout.ie as the content view during onCreate, calling super.onCreate first so the
 * base Activity is initialised.
 */
package com.velvoro.zbqlbhorcts.designateBluntg6;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class InvalidOutrageousa0Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.ie);

    }
}
