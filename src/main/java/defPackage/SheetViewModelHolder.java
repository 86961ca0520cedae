/*
 * Builds a new AudioPlayer each time it is invoked; VipPurchaseActivity wraps the shared INSTANCE
 * in a lazy delegate, so one player is made per activity.
 */
package defPackage;

import app.client.core.payment.alipay.AudioPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SheetViewModelHolder extends Lambda<AudioPlayer> implements Function0<AudioPlayer> {
    public static final SheetViewModelHolder INSTANCE = new SheetViewModelHolder();

    @Override
    public final AudioPlayer invoke() {
        return new AudioPlayer();
    }

    public SheetViewModelHolder() {
        super(0);
    }
}
