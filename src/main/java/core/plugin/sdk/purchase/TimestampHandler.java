/*
 * One-argument callback that records the current epoch time into a LongRef shared with
 * PayReportHandler. PurchaseBridge.payWithChannel passes it to CommentRepository.authorize.
 */
package core.plugin.sdk.purchase;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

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

    /**
     * The string argument is ignored. Each call overwrites the shared value, so PayReportHandler
     * reads whatever time the latest call recorded.
     */
    public final void markStart(String value) {
        StringDecryptor.decrypt(new byte[]{88, 121}, new byte[]{});
        this.startRef.element = System.currentTimeMillis();
    }
}
