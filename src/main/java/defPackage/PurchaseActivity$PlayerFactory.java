/*
 * Creates a new AudioPlayer on demand. PurchaseActivity wraps this stateless singleton in
 * LazyKt.lazy, so each activity instance gets one player, built on first use.
 */
package defPackage;

import app.client.core.payment.alipay.AudioPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseActivity$PlayerFactory extends Lambda<AudioPlayer> implements Function0<AudioPlayer> {
    public static final PurchaseActivity$PlayerFactory INSTANCE = new PurchaseActivity$PlayerFactory();



    @Override
    public final AudioPlayer invoke() {
        return new AudioPlayer();
    }

    public PurchaseActivity$PlayerFactory() {
        super(0);
    }
}
