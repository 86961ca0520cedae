/*
 * Displays R.layout.i4 as its content view; super.onCreate runs first so the base Activity is set
 * up beforehand.
 */
package com.velvoro.zbqlbhorcts.derailAloftqb42;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class DepleteSpongeb1Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.i4);

    }
}
