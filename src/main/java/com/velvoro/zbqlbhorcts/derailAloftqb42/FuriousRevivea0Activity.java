/*
 * Shows R.layout.i6 as its content view on creation, passing savedInstanceState only to the base
 * Activity, never reading it.
 */
package com.velvoro.zbqlbhorcts.derailAloftqb42;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class FuriousRevivea0Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.i6);

    }
}
