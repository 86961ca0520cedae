/*
 * Shows R.layout.ig as its content view on creation, after handing any saved state to the base
 * Activity's onCreate.
 */
package com.velvoro.zbqlbhorcts.designateBluntg6;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class SeductiveArtillerye4Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.ig);

    }
}
