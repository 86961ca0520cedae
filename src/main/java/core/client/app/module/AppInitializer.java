package core.client.app.module;

import android.app.Application;

import app.core.shared.services.ActivityLauncher;
import appinit.lifecycle.api.AttributionType;
import appinit.lifecycle.api.AttributedLifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

import java.util.concurrent.locks.Lock;

/**
 * 应用程序初始化器 - 实现LifecycleListener接口，用于注册服务和处理应用生命周期事件
 * 
 */
public final class AppInitializer implements AttributedLifecycle {
    /**
     * 提供服务注册器
     * 
     * @return 服务注册函数，用于注册应用所需的服务
     */
    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return new Function1<ServiceRegistry, Unit>() {
            /**
             * 注册ActivityLauncher服务
             * 
             * @param registrar 服务注册器
             * @return Unit
             */
            @Override
            public Unit invoke(ServiceRegistry registrar) {
                // 注册ActivityLauncher服务实现
                BatterySaveBridge launcher = BatterySaveBridge.INSTANCE;
                if (launcher != null) {
                    Lock lock = registrar.getLock();
                    lock.lock();
                    try {
                        ServiceRegistry.INSTANCE.getServices().put(ActivityLauncher.class, launcher);
                    } finally {
                        lock.unlock();
                    }
                }
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * 处理隐私协议同意事件 - 无操作实现
     * 
     * @param app 应用实例
     * @param isFirstLaunch 是否首次启动
     */
    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isFirstLaunch) {
        // 无操作
    }

    /**
     * 处理隐私协议不同意事件 - 无操作实现
     * 
     * @param app 应用实例
     * @param isFirstLaunch 是否首次启动
     */
    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isFirstLaunch) {
        // 无操作
    }

    /**
     * 处理Attribution完成事件 - 调用LifecycleListener的默认实现
     * 
     * @param app 应用实例
     * @param attributionType Attribution类型
     * @param isEnabled 是否启用
     */
    @Override
    public void onAttributionComplete(Application app, AttributionType attributionType, boolean isEnabled) {
        AttributedLifecycle.HookUtil.attribute(this, app, attributionType, isEnabled);
    }

    /**
     * 处理应用BaseContext附加事件 - 无操作实现
     * 
     * @param app 应用实例
     * @param isFirstLaunch 是否首次启动
     * @param hasNetwork 是否有网络
     */
    @Override
    public void onBaseContextAttached(Application app, boolean isFirstLaunch, boolean hasNetwork) {
        // 无操作
    }

    /**
     * 处理应用创建事件 - 无操作实现
     * 
     * @param app 应用实例
     * @param isFirstLaunch 是否首次启动
     * @param hasNetwork 是否有网络
     */
    @Override
    public void onCreate(Application app, boolean isFirstLaunch, boolean hasNetwork) {
        // 无操作
    }
}
