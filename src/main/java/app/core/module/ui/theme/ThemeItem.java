/*
 * Parcelable type for theme slots, implemented by ColorRef, ColorValue and DrawableRef.
 */
package app.core.module.ui.theme;

import android.os.Parcelable;

public interface ThemeItem extends Parcelable {
}
