/*
 * Reads ad settings from the app's asset properties under one fixed group key. It turns the source
 * entry into a splash request for a specific network. parseConfig requires the source to contain a
 * marker substring and splits it on a separator. It then maps the trimmed platform part to one of
 * three request types, passing the trimmed app id to that request.
 */
package app.ui.splash.progress;

import com.google.common.base.Strings;

import java.util.List;

import kotlin.text.StringsKt;

import app.ads.mediation.network.request.BaseRequest;
import app.ads.mediation.network.request.GdtRequest;
import app.ads.mediation.network.request.KsRequest;
import app.ads.mediation.network.request.PangleRequest;
import app.context.AppInfo;

/**
 * 配置解析器，用于从配置系统获取和解析广告配置
 */
public final class ConfigParser {
    public static final String PRIMARY_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String SOURCE_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    
    public static final ConfigParser INSTANCE = new ConfigParser();
    
    /**
     * 获取配置值
     */
    public final String getConfigValue(String key) {
        // emptyToNull turns an empty property into null, so callers only need to test for null.
        return Strings.emptyToNull(AppInfo.getAssetProperty(PRIMARY_KEY, key, null));
    }
    
    /**
     * 获取并解析广告请求配置
     */
    public final BaseRequest parseConfig() {
        BaseRequest request = null;
        String source = getConfigValue(SOURCE_KEY);
        boolean hasConfig = source != null && source.length() != 0;
        // The source must be non-empty and contain the marker substring before any split is
        // attempted.
        boolean isValidFormat = hasConfig && StringsKt.contains(source, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        
        if (!isValidFormat) {
            return null;
        }

        List<String> parts = StringsKt.split(source, new String[]{StringDecryptor.decrypt(new byte[]{}, new byte[]{})}, false, 0);
        
        // The split must give exactly two parts. For example, a source that splits into three
        // parts returns null.
        if (parts.size() == 2) {
            String platform = StringsKt.trim(parts.get(0)).toString();
            String appId = StringsKt.trim(parts.get(1)).toString();
            // An app id that is empty after trimming yields null instead of a request.
            boolean isEmpty = appId.length() == 0;
            
            if (!isEmpty) {
                // 将平台名称映射到对应的请求类型
                if (platform.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    request = new GdtRequest(appId);
                } else if (platform.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    request = new KsRequest(appId);
                } else if (platform.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    request = new PangleRequest(appId);
                }
            }
        }
        
        // A platform name that matches none of the three branches leaves request as null.
        return request;
    }
    
    /**
     * 获取一级配置值
     */
    public final String getPrimaryValue() {
        // Looks up CONFIG_VALUE_KEY inside the PRIMARY_KEY property group.
        return getConfigValue(CONFIG_VALUE_KEY);
    }
    
    /**
     * 获取二级配置值
     */
    public final String getSecondaryValue() {
        return getConfigValue(SECONDARY_KEY);
    }
}
