package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.model.RewardCount;
import com.kwad.components.core.webview.jshandler.display.TextParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.splash.progress.StringDecryptor;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    // the converters' keys are hidden; each reads the key that StringDecryptor gives back
    private static final String KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    @Test
    public void modelParsesAndWritesBackItsJson() throws Exception {
        TextParams params = new TextParams();
        params.parseJson(new JSONObject().put(KEY, "hello"));
        assertEquals("hello", params.text);
        assertEquals("{\"" + KEY + "\":\"hello\"}", params.toJson().toString());
    }

    @Test
    public void zeroTypeIsLeftOutAndNullJsonIsIgnored() {
        RewardCount reward = new RewardCount();
        reward.count = 3;
        reward.parseJson(null);
        assertEquals(3, reward.toJson().optInt(KEY));
        reward.type = 5;
        // written after the count, under the same (hidden) key
        assertEquals(5, reward.toJson().optInt(KEY));
    }
}
