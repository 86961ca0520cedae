/*
 * Displays R.layout.i9 as its content view; super.onCreate is called first, as Android requires
 * for every Activity.
 */
package com.velvoro.zbqlbhorcts.derailAloftqb42;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class UnificationCynicalf5Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.i9);

    }
}
