/*
 * Listens for ad events and acts on just one event type. For that type it pulls a target string,
 * an argument string and an optional Object[] from the event's data map, and passes them to
 * a.handleEvent. The result is stored back into the same map. Events that are null, of another
 * type, carry no data, or lack either string are ignored.
 */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;

import app.ui.splash.progress.StringDecryptor;

import java.util.Map;

public class c implements IOAdEventListener
{
    public final b b;
    public final a a;

    public c(b eventSink, a adEventHandler)
    {
        this.b = eventSink;
        this.a = adEventHandler;
    }

    @Override
    public void run(IOAdEvent event)
    {
        String eventType;

        Object str;
        if (event == null) return;
        eventType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The expected type is the receiver of equals, so a null event type fails the match
        // instead of throwing.
        if (eventType.equals(event.getType()) == false) return;
        Map<String, Object> map = event.getData();
        if (map == null || map.isEmpty()) return;

        Object targetValue = map.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object argsValue = map.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object rawArgs = map.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // Both values must be Strings; a missing key yields null, which fails instanceof and ends
        // the call.
        if ((targetValue instanceof String) == false || (argsValue instanceof String) == false) return;
        Object[] args = null;
        // Anything other than an Object[], including null, leaves args null when passed to
        // handleEvent.
        if (rawArgs instanceof Object[]) {
            args = (Object[]) rawArgs;
        }

        // the handler's result is written back into the event data
        str = (Object) this.a.handleEvent((String) targetValue, (String) argsValue, args);
        map.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
    }
}
