/*
 * Displays R.layout.id as its content view, after the base Activity's onCreate has processed any
 * saved instance state.
 */
package com.velvoro.zbqlbhorcts.designateBluntg6;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class IndebtedAnimationf5Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.id);

    }
}
