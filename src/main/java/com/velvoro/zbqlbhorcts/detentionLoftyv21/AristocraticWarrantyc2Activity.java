/*
 * Displays R.layout.ij as its content view on creation, passing savedInstanceState only to
 * super.onCreate and never reading it.
 */
package com.velvoro.zbqlbhorcts.detentionLoftyv21;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class AristocraticWarrantyc2Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.ij);

    }
}
