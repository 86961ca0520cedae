/*
 * Inflates R.layout.ip into its window during onCreate, once super.onCreate has run as Android
 * requires for every Activity.
 */
package com.velvoro.zbqlbhorcts.detentionLoftyv21;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class PsychiatryPermeationg6Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.ip);

    }
}
