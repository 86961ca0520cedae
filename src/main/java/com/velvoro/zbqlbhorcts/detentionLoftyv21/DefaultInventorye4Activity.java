/*
 * Sets R.layout.in as the content view, after forwarding any saved state to the base Activity's
 * onCreate as required.
 */
package com.velvoro.zbqlbhorcts.detentionLoftyv21;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class DefaultInventorye4Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.in);

    }
}
