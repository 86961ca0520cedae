/*
 * Inflates R.layout.i8 as its content view in onCreate, after the base Activity has handled any
 * saved instance state.
 */
package com.velvoro.zbqlbhorcts.derailAloftqb42;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class RefutationInterrogatec2Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.i8);

    }
}
