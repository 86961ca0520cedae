/*
 * Declares four string config items, each built at class initialization from a decrypted key and
 * default; calling the empty init() loads the class and so constructs them.
 */
package com.kwad.components.ad.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.config.item.StringConfigItem;

import app.ui.splash.progress.StringDecryptor;

public final class AdConfigs {

  /**
   * Unlike the other three items, this one has a null default value.
   */
  public static StringConfigItem emptyDefaultConfig = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);

  public static StringConfigItem primaryConfig = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

  public static StringConfigItem secondaryConfig = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

  public static StringConfigItem tertiaryConfig = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

  // 由配置注册类调用，触发上述配置项的静态初始化
  @InvokeBy(invokerClass = SdkConfig.class, methodId = "initConfigList")
  public static void init() {
  }
}
