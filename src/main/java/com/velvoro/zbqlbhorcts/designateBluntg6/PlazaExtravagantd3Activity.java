/*
 * Sets its content from the literal resource ID 2131427681 rather than an R.layout field, after
 * calling super.onCreate.
 */
package com.velvoro.zbqlbhorcts.designateBluntg6;

import android.app.Activity;
import android.os.Bundle;

public class PlazaExtravagantd3Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(2131427681);

    }
}
