/*
 * Calls super.onCreate first, as Android requires, then sets R.layout.i2 as the content view;
 * holds no other state.
 */
package com.velvoro.zbqlbhorcts.derailAloftqb42;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class AptlyPsychiatryg6Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.i2);

    }
}
