/*
 * Lazy initializer for WebViewPool.instanceLazy that builds the single pool through its marker
 * constructor when first asked.
 */
package app.core.common.web;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WebViewPool$1 extends Lambda<WebViewPool> implements Function0<WebViewPool> {
    public static final WebViewPool$1 INSTANCE = new WebViewPool$1();

    public WebViewPool$1() {
        super(0);
    }

    @Override
    public final WebViewPool invoke() {
        return new WebViewPool(null);
    }
}
