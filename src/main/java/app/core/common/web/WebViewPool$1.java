package app.core.common.web;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

public final class WebViewPool$1 extends uebuebseuebt_2<WebViewPool> implements uebuebhtuebs<WebViewPool> {
    public static final WebViewPool$1 INSTANCE = new WebViewPool$1();

    public WebViewPool$1() {
        super(0);
    }

    @Override
    public final WebViewPool invoke() {
        return new WebViewPool(null);
    }
}
