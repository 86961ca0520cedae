/*
 * Sets R.layout.i7 as the content view once super.onCreate has run with any saved state.
 */
package com.velvoro.zbqlbhorcts.derailAloftqb42;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class MutterVocali8Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.i7);

    }
}
