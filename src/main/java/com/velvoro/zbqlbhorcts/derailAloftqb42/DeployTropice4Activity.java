/*
 * Inflates R.layout.i5 into the window during onCreate, after the required super.onCreate call has
 * received any saved state.
 */
package com.velvoro.zbqlbhorcts.derailAloftqb42;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class DeployTropice4Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.i5);

    }
}
