/*
 * Inflates R.layout.i1 as the content view on creation, after handing any saved state to
 * Activity's own onCreate.
 */
package com.velvoro.zbqlbhorcts.derailAloftqb42;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class AffiliationDeregulated3Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.i1);

    }
}
