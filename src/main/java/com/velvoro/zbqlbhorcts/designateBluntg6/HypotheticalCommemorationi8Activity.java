/*
 * Sets R.layout.ic as the content view on creation, once super.onCreate has run as Android
 * requires for activities.
 */
package com.velvoro.zbqlbhorcts.designateBluntg6;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class HypotheticalCommemorationi8Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.ic);

    }
}
