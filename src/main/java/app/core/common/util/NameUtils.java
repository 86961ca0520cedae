/*
 * Cuts a dotted name down to its last segment, so "a.b.C" gives "C". Null stays null.
 */
package app.core.common.util;

public class NameUtils {
	public static String simpleName(String value) {
		if (value == null) {
			return null;
		}

		int lastSymbolPos = value.lastIndexOf('.');

		if (lastSymbolPos != -1) {
			value = value.substring(lastSymbolPos + 1);
		}

		return value;
	}
}
