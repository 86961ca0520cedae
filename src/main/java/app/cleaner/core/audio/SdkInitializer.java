/*
 * Initializer whose only work is to start AudioCleanActivity from the given context;
 * AppAttributionListener$1 stores its INSTANCE as the Initializer service.
 */
package app.cleaner.core.audio;

import android.content.Context;

import defPackage.AudioCleanActivity;

import app.core.shared.services.Initializer;

/**
 * SdkInitializer — 通过 ServiceRegistrant 注册。
 * 初始化内容：启动 AudioCleanActivity
 */
public final class SdkInitializer implements Initializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();

    @Override
    public void initialize(Context context) {
        // Mask 2 tells the default-argument helper to use the default for the second parameter
        // instead of the null passed here.
        AudioCleanActivity.Companion.start$default(AudioCleanActivity.Companion, context, null, 2, null);
    }
}
