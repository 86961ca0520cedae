/*
 * Displays R.layout.io as its content view on creation; savedInstanceState goes only to
 * super.onCreate and is never read.
 */
package com.velvoro.zbqlbhorcts.detentionLoftyv21;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.zbqlbhorcts.R;

public class PilgrimageArtillerya0Activity extends Activity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.io);

    }
}
