/*
 * A Setting that reads its raw string from RemoteConfig, looked up by the name given at
 * construction together with the key and a null default; the Setting superclass keeps the default
 * and the conversion.
 */
package appkit.main.common.feature.prefs;

import app.core.common.config.setting.Converter;
import app.core.common.config.setting.Setting;
import app.core.common.config.setting.Value;

import config.remote.store.RemoteConfig;

public final class NamedPref<ValueType extends Value<?>> extends Setting<ValueType> {
	public final String name;

	public NamedPref(String name, String key, ValueType defaultValue, Converter<String, ValueType> converter) {
		super(key, defaultValue, converter);
		this.name = name;
	}

	@Override
	public String lookup(String key) {
		return RemoteConfig.lookupConfig(name, key,null);
	}
}
