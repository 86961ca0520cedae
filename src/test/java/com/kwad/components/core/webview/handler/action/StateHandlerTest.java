package com.kwad.components.core.webview.handler.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.kwad.components.core.webview.handler.model.VisibilityModel;
import com.kwad.sdk.core.JsonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StateHandlerTest {
    private static final String KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    @Test
    public void pageHearsTheStateThroughTheCallbackOfItsCall() {
        StateHandler handler = new StateHandler();
        List<JsonModel> sent = new ArrayList<>();
        int[] changes = {0};
        handler.setListener(h -> changes[0]++);
        handler.notifyState(true); // no call from the page yet: nothing to answer
        handler.handleJsCall("{}", sent::add);
        handler.notifyState(false);
        assertEquals(1, changes[0]);
        assertEquals(1, sent.size());
        // written by the converter registered for the @KsJson model
        assertNotNull(sent.get(0));
        assertEquals(2, sent.get(0).toJson().optInt(KEY));
        handler.onDestroy();
        handler.notifyState(true);
        assertEquals(1, sent.size());
    }

    @Test
    public void modelWithNoConverterIsWrittenUnderItsFieldNames() {
        MuteStateHandler handler = new MuteStateHandler();
        handler.setMuteProvider(() -> true);
        List<JsonModel> sent = new ArrayList<>();
        handler.handleJsCall("{}", sent::add);
        assertEquals(true, sent.get(0).toJson().optBoolean("muted"));
    }

    @Test
    public void sendingResumesOnceSuppressionIsLifted() {
        VisibilityHandler handler = new VisibilityHandler();
        List<JsonModel> sent = new ArrayList<>();
        handler.handleJsCall("{}", sent::add);
        handler.setSuppressed(true);
        handler.sendIfVisible(new VisibilityModel());
        handler.setSuppressed(false);
        handler.sendIfVisible(new VisibilityModel());
        assertEquals(1, sent.size());
    }
}
