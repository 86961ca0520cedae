package cn.jiguang.verifysdk.config;

import android.content.Context;
import android.os.Handler;

import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * One verification run: its context and worker handler, the settings it runs under, the record that is
 * reported at its end and the state that the carrier providers fill in. A run ends once: {@link #fail}
 * hands its code to the handler, {@link #complete} closes it and {@link #deliver} gives the result to the
 * run's listener.
 */
public class VerifySession {
    /** The kind of run, as its record reports it. */
    public enum SessionConfig {
        ATTEMPT, CALL, ROUND
    }

    /** The settings of the run that the SDK starts next: a pre-login attempt or a whole login round. */
    public static final class Params {
        public static SessionConfig mode = SessionConfig.ROUND;
    }

    /** Where the run's login page stands: not shown yet, or shown to the user. */
    public enum Status {
        NONE, DISPLAY
    }

    /** Told when the run waits for the SDK's server, so that the wait is kept apart in the record. */
    public interface RequestListener {
        void onRequestStart();

        void onRequestEnd();
    }

    public final Context context;
    public final Handler handler;
    public final SessionConfig netType;
    public final long timingEnabled;
    public final long timeoutMs;
    public int phone;
    public SdkConfig config;
    public TimedRecord record;
    public boolean fromNetwork;
    public boolean cancelled;
    public boolean fallbackUsed;
    public boolean privacy;
    public long timeout;
    public int what;
    public String desc = "";
    public String tip;
    public String extra;
    /** The carrier app id that the login page logs in with. */
    public String value;
    /** Whether the login page closes by itself once the login has ended. */
    public boolean needClose;
    public Status status = Status.NONE;
    public VerifyListener resultListener;

    public final RequestListener listener = new RequestListener() {
        @Override
        public void onRequestStart() {
            record.pauseTiming();
        }

        @Override
        public void onRequestEnd() {
            record.resumeTiming();
        }
    };

    public VerifySession(Context context, Handler handler, SessionConfig mode, long startSeconds, int timeout) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.netType = mode;
        this.timingEnabled = startSeconds;
        this.timeoutMs = timeout;
        this.timeout = timeout;
    }

    public void setListener(VerifyListener listener) {
        this.resultListener = listener;
    }

    /** Ends the run with its code unless it has already ended: the handler takes the code and the run. */
    public void fail(int code) {
        if (cancelled) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(code, this));
    }

    /** Stops the pending end of the run with the given code (its timeout). */
    public void stopTimer(int code) {
        handler.removeMessages(code, this);
    }

    /** Ends the run with the given code after the given time, unless it ends before. */
    public void startTimer(int code, long delayMillis) {
        handler.sendMessageDelayed(handler.obtainMessage(code, this), delayMillis);
    }

    /** Closes the run: messages that come for it later are dropped. */
    public void complete() {
        cancelled = true;
    }

    /** Marks where the run's login page stands (see {@link Status}, by its position). */
    public void markStatus(int status) {
        this.status = Status.values()[status];
    }

    /** Opens the run again for another attempt (the fallback round). */
    public void reset() {
        cancelled = false;
        fallbackUsed = true;
    }

    /** Gives the run's end to its listener, with the carrier that was tried. */
    public void deliver(int code) {
        if (record != null) {
            record.code = code;
            record.content = desc;
            record.markEnd();
            record.submit(context);
        }
        if (resultListener != null) {
            resultListener.onResult(code, desc, record == null ? null : record.name);
        }
    }
}
