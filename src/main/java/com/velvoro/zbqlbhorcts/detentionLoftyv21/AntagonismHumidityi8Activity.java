/*
 * Inflates R.layout.ii into its window during onCreate, after the base Activity has received any
 * saved instance state.
 */
package com.velvoro.zbqlbhorcts.detentionLoftyv21;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class AntagonismHumidityi8Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.ii);

    }
}
