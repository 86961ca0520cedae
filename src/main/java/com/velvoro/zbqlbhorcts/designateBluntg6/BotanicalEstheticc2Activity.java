/*
 * Inflates R.layout.ia into its window during onCreate, after the required super.onCreate call
 * receives the saved instance state.
 */
package com.velvoro.zbqlbhorcts.designateBluntg6;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class BotanicalEstheticc2Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.ia);

    }
}
