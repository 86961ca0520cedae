package core.plugin.sdk.purchase;

import app.ui.splash.progress.StringDecryptor;

import runtime.Unit;
import runtime.jvm.functions.Function1;
import runtime.jvm.internal.Lambda;
import runtime.jvm.internal.LongRef;

public final class TimestampHandler extends Lambda implements Function1 {

    public final LongRef startRef;

    public TimestampHandler(LongRef longRef) {
        super(1);
        this.startRef = longRef;
    }

    @Override
    public Object invoke(Object value) {
        markStart((String) value);
        return Unit.INSTANCE;
    }

    public final void markStart(String value) {
        StringDecryptor.decrypt(new byte[]{88, 121}, new byte[]{});
        this.startRef.value = System.currentTimeMillis();
    }
}
