package com.velvoro.zbqlbhorcts.designateBluntg6;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one filler page that names its layout by number still finds that layout. */
@RunWith(RobolectricTestRunner.class)
public class PlazaExtravagantd3ActivityTest {

    @Test
    public void setsTheLayoutItsRawIdNames() {
        PlazaExtravagantd3Activity page = Robolectric.buildActivity(PlazaExtravagantd3Activity.class).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
