/*
 * Bundles six theme slots into one immutable parcelable value: two fixed ColorValue colors and
 * four ThemeItem slots that can hold any implementation. writeToParcel and
 * ThemeStyleCreator.createFromParcel form a pair that must agree on field order and on how each
 * field is encoded. equals, hashCode and toString all walk the fields in constructor order.
 */
package app.core.module.ui.theme;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.parcel.Parcelize;

@Parcelize
public final class ThemeStyle implements Parcelable {
    public static final Parcelable.Creator<ThemeStyle> CREATOR = new ThemeStyleCreator();
    /**
     * Typed as ColorValue rather than ThemeItem, so writeToParcel stores it as a bare int without
     * a class name.
     */
    public final ColorValue accentColor;
    /**
     * Generic slot: its concrete ThemeItem class is recorded in the parcel so the reader can
     * recreate the right type.
     */
    public final ThemeItem background;
    public final ThemeItem buttonStyle;
    public final ColorValue primaryColor;
    public final ThemeItem shapeStyle;
    public final ThemeItem textStyle;

    @Override
    public int describeContents() {
        return 0;
    }

    public ThemeStyle(ThemeItem background, ColorValue primaryColor, ColorValue accentColor, ThemeItem textStyle, ThemeItem buttonStyle, ThemeItem shapeStyle) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.background = background;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.textStyle = textStyle;
        this.buttonStyle = buttonStyle;
        this.shapeStyle = shapeStyle;
    }

    public final ColorValue getAccentColor() {
        return this.accentColor;
    }

    public final ColorValue getPrimaryColor() {
        return this.primaryColor;
    }

    public final ThemeItem getTextStyle() {
        return this.textStyle;
    }

    public final ThemeItem getShapeStyle() {
        return this.shapeStyle;
    }

    public final ThemeItem getBackground() {
        return this.background;
    }

    public final ThemeItem getButtonStyle() {
        return this.buttonStyle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeStyle)) {
            return false;
        }
        ThemeStyle themeStyle = (ThemeStyle) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so each
        // item type's own equality decides the result.
        if (!Intrinsics.areEqual(this.background, themeStyle.background) || !Intrinsics.areEqual(this.primaryColor, themeStyle.primaryColor) || !Intrinsics.areEqual(this.accentColor, themeStyle.accentColor) || !Intrinsics.areEqual(this.textStyle, themeStyle.textStyle) || !Intrinsics.areEqual(this.buttonStyle, themeStyle.buttonStyle) || !Intrinsics.areEqual(this.shapeStyle, themeStyle.shapeStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the hashes with multiplier 31 in constructor order; with hashes 1 and 2 for the
        // first two fields the running value is 1*31+2=33. It calls hashCode on every field
        // directly, so every field must be non-null here or a NullPointerException is thrown.
        int result = (((((((this.background.hashCode() * 31) + this.primaryColor.hashCode()) * 31) + this.accentColor.hashCode()) * 31) + this.textStyle.hashCode()) * 31) + this.buttonStyle.hashCode();
        return (result * 31) + this.shapeStyle.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.background);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.primaryColor);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.accentColor);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.textStyle);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.buttonStyle);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.shapeStyle);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // writeParcelable stores the runtime class name before the item's data, which lets the
        // reader rebuild a ColorRef, ColorValue or DrawableRef from a ThemeItem slot.
        parcel.writeParcelable(this.background, flags);
        // Both colors are written inline as one int each with no class tag, so the reader must
        // call ColorValue.CREATOR directly at these same positions; a null color throws here.
        this.primaryColor.writeToParcel(parcel, flags);
        this.accentColor.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.textStyle, flags);
        parcel.writeParcelable(this.buttonStyle, flags);
        parcel.writeParcelable(this.shapeStyle, flags);
    }
}
