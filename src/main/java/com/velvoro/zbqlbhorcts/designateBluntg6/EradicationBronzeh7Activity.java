/*
 * Shows R.layout.ib as its content view; savedInstanceState is passed to the base Activity only
 * and never read here.
 */
package com.velvoro.zbqlbhorcts.designateBluntg6;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class EradicationBronzeh7Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.ib);

    }
}
