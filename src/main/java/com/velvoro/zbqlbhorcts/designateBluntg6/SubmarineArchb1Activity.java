/*
 * Sets R.layout.ih as the content view; super.onCreate runs first, as Android requires, and no
 * other state is kept.
 */
package com.velvoro.zbqlbhorcts.designateBluntg6;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class SubmarineArchb1Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.ih);

    }
}
