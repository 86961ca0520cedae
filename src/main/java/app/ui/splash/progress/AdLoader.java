/*
 * Declares the splash-ad contract: load hands a loaded splash view to a listener, show places that
 * view in a container, and cancel stops the work. A factory creates each implementation.
 */
package app.ui.splash.progress;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ads.mediation.network.request.SplashRequest;
import app.splash.config.BaseSplashView;

/**
 * 广告加载器接口
 */
public interface AdLoader {
    /**
     * 加载开屏广告
     * 
     * @param listener 广告加载监听器
     * @param callback 回调
     */
    void load(Function1<? super BaseSplashView<SplashRequest>, Unit> listener, Function0<Unit> callback);
    
    /**
     * 显示开屏广告
     * 
     * @param container 广告容器
     * @param adView 广告视图
     * @param callback 回调
     */
    void show(ViewGroup container, BaseSplashView<SplashRequest> adView, Function0<Unit> callback);
    
    /**
     * 取消广告加载/展示
     */
    void cancel();
    
    final class AdLoaderFactory {
        public static final AdLoaderFactory INSTANCE = new AdLoaderFactory();
        
        /**
         * Builds a new Status on every call, so loaders obtained through the factory never share
         * state.
         */
        public final AdLoader create() {
            return new Status();
        }
    }
    
    /**
     * Interface constant that points at the single factory, so callers can write
     * AdLoader.factory.create().
     */
    AdLoaderFactory factory = AdLoaderFactory.INSTANCE;
}
