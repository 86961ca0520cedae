package common.data.source;

import app.core.common.config.setting.IntConverter;
import app.core.common.config.setting.IntValue;
import app.core.common.config.setting.LongConverter;
import app.core.common.config.setting.LongValue;
import app.core.common.config.setting.Setting;
import app.core.common.config.setting.StringConverter;
import app.core.common.config.setting.StringValue;
import app.core.common.config.setting.ValueFactory;
import app.core.shared.services.ResourceProvider;
import appkit.main.common.feature.prefs.BroadcastPref;

/**
 * The remote-config settings (pushed by broadcast, see BroadcastPref); each falls back to its
 * default until a value has been received.
 */
public final class SharedResourceProvider implements ResourceProvider {
    /** Key of the splash progress duration, in milliseconds. */
    public static final String SPLASH_DURATION_KEY = "splash_duration";
    public static final long SPLASH_DURATION_DEFAULT = 3000L;

    private static final SharedResourceProvider INSTANCE = new SharedResourceProvider();

    public static SharedResourceProvider getInstanceOrNull() {
        return INSTANCE;
    }

    @Override
    public Setting<LongValue> getAll() {
        return new BroadcastPref<>(SPLASH_DURATION_KEY, ValueFactory.ofLong(SPLASH_DURATION_DEFAULT), LongConverter.INSTANCE);
    }

    @Override
    public Setting<StringValue> getByKey(String key) {
        return new BroadcastPref<>(key, ValueFactory.ofString(""), StringConverter.INSTANCE);
    }

    @Override
    public Setting<IntValue> getByName(String name) {
        return new BroadcastPref<>(name, ValueFactory.ofInt(0), IntConverter.INSTANCE);
    }

    @Override
    public Setting<IntValue> getById(String id) {
        return new BroadcastPref<>(id, ValueFactory.ofInt(-1), IntConverter.INSTANCE);
    }
}
