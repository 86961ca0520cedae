/*
 * Sets R.layout.iq as the content view on creation, after the base Activity's onCreate has
 * processed any saved state.
 */
package com.velvoro.zbqlbhorcts.detentionLoftyv21;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class StagnantDiscernf5Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.iq);

    }
}
