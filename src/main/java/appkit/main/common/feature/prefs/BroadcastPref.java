/*
 * A Setting whose raw string is read from BroadcastFacade under the given key with a null default;
 * the superclass keeps the key, default value and converter that turn that string into a value.
 */
package appkit.main.common.feature.prefs;

import app.core.common.config.setting.Converter;
import app.core.common.config.setting.Setting;
import app.core.common.config.setting.Value;

import app.broadcast.BroadcastFacade;

public final class BroadcastPref<ValueType extends Value<?>> extends Setting<ValueType> {
	public BroadcastPref(String key, ValueType defaultValue, Converter<String, ValueType> converter) {
		super(key, defaultValue, converter);
	}

	@Override
	public String lookup(String key) {
		return BroadcastFacade.instance.readStringOrDefault(key, null);
	}
}
