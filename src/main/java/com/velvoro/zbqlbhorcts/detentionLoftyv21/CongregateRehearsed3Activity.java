/*
 * Shows R.layout.il as its content view during onCreate, after the base Activity has handled the
 * saved instance state.
 */
package com.velvoro.zbqlbhorcts.detentionLoftyv21;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class CongregateRehearsed3Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.il);

    }
}
