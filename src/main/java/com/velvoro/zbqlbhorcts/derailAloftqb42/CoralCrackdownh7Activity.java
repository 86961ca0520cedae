/*
 * Sets R.layout.i3 as its content view on creation, once the base Activity has processed any saved
 * instance state.
 */
package com.velvoro.zbqlbhorcts.derailAloftqb42;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class CoralCrackdownh7Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.i3);

    }
}
