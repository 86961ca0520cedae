/*
 * A singleton controller that launches CtLoginActivity and routes its results. a(Context, session)
 * keeps the application context and session, then starts a named thread that waits one second and
 * calls g(). g() sets two session fields and starts the activity with several extras, including
 * session.j. The listener is held weakly through a(listener), gets one result through a(boolean,
 * callback) and is then released; d() drops the session and the listener.
 */
package cn.jiguang.verifysdk.h.a;

import android.content.Context;
import android.content.Intent;

import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.engine.a_2;
import cn.jiguang.verifysdk.util.m;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class g implements a_2 {

    /**
     * Held weakly so the controller does not keep the listener alive; set to null by b() and d().
     */
    public WeakReference<cn.jiguang.verifysdk.a_2> c;
    /**
     * The application context, so no activity is retained; g() uses it to start the activity.
     */
    public Context b;
    public cn.jiguang.verifysdk.b.f a_10;

    private g() {
    }

    /**
     * The holder class a is initialized on the first call, and JVM class initialization creates
     * exactly one instance even when threads race.
     */
    public static g f() {
        return a.a();
    }

    public static final class a {

        public final static g a = new g();

        public static g a() {
            return a;
        }
    }

    public void a(final Context context, cn.jiguang.verifysdk.b.f session) {
        // Throws if context is null, before any state is stored or the thread is started.
        b = context.getApplicationContext();
        this.a_10 = session;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the stack trace is printed and the launch still
                    // happens.
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                a(g.this);
            }
        }, StringDecryptor.decrypt(new byte[]{}, new byte[]{})).start();
    }

    @Override
    public void a(cn.jiguang.verifysdk.a_2 listener) {
        this.c = new WeakReference<>(listener);
    }

    @Override
    public void a(boolean isSuccess, RequestCallback<String> callback) {
        // Forwards only while the listener is still reachable, then calls b(), so each
        // registration gets at most one result.
        if (null != c && null != c.get()) {
            c.get().a(isSuccess, callback);
            b();
        }
    }

    @Override
    public void b() {
        if (null != c) {
            c.clear();
            c = null;
        }
    }

    @Override
    public void c() {
        // Does nothing once d() has cleared the session.
        if (null != a_10) {
            a_10.d(1);
        }
    }

    public void a(VerifyListener listener) {
        // Records code 6001 on the session, then reports code 0 with empty strings to the listener
        // when one is given.
        a_10.c(6001);
        if (null != listener) {
            listener.onResult(0, "", "");
        }
    }

    @Override
    public void d() {
        if (null != a_10) {
            a_10 = null;
        }
        c = null;
    }

    /**
     * Runs on the background thread. Any Throwable, including a session cleared by d() before the
     * one-second wait ends, is caught and logged instead of propagating.
     */
    private void g() {
        try {
            a_10.p = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            a_10.k = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

            Intent intent = new Intent();
            intent.setClass(b, CtLoginActivity.class);
            // Needed because b is an application context, not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    , a_10.j);
            b.startActivity(intent);
        } catch (Throwable e) {
            m.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    public static void a(g controller) {
        // A static bridge that lets the runnable reach the private g().
        controller.g();
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int errorCode) {

    }

    @Override
    public void e() {

    }

}
