/*
 * Immutable data for one card: a title, icon and background resource ids, a subtitle, and two
 * functions taking a Context. One function produces the card's text and the other is run for its
 * effect when the card is tapped. Equality compares all six fields, and the two functions are
 * compared through their own equals, so cards built with separate lambda instances are normally
 * unequal even if they behave alike.
 */
package app.battery.saver.ui.adapter;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardModel {
   public final String title;
   public final int iconRes;
   public final int backgroundRes;
   public final String subtitle;
   public final Function1<Context, String> textProvider;
   public final Function1<Context, Unit> imageProvider;

   public final int getIconRes() {
      return this.iconRes;
   }

   /**
    * The wildcard parameters accept functions taking any supertype of Context, and the casts hold
    * because such a function can always be called with a Context.
    */
   public CardModel(String title, int iconRes, int backgroundRes, String subtitle, Function1<? super Context, String> textProvider, Function1<? super Context, Unit> imageProvider) {
      this.title = title;
      this.iconRes = iconRes;
      this.backgroundRes = backgroundRes;
      this.subtitle = subtitle;
      this.textProvider = (Function1<Context, String>) textProvider;
      this.imageProvider = (Function1<Context, Unit>) imageProvider;
   }

   public final Function1<Context, Unit> getImageProvider() {
      return this.imageProvider;
   }

   public final Function1<Context, String> getTextProvider() {
      return this.textProvider;
   }

   public final int getBackgroundRes() {
      return this.backgroundRes;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CardModel)) {
         return false;
      } else {
         CardModel card = (CardModel)other;
         // Intrinsics.areEqual counts two nulls as equal, and otherwise uses the first value's
         // equals.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, card.title)) {
            return false;
         } else if (this.iconRes != card.iconRes) {
            return false;
         } else if (this.backgroundRes != card.backgroundRes) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, card.subtitle)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textProvider, card.textProvider)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.imageProvider, card.imageProvider);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields in declaration order with the multiplier 31. Title, subtitle and both
      // functions are dereferenced here, so each must be non-null for hashing to work.
      return ((((this.title.hashCode() * 31 + this.iconRes) * 31 + this.backgroundRes) * 31 + this.subtitle.hashCode()) * 31 + this.textProvider.hashCode()) * 31 + this.imageProvider.hashCode();
   }

   @Override
   public String toString() {
      // Joins each field after its label string in declaration order and closes with a
      // parenthesis.
      return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.title
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.iconRes
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.backgroundRes
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.subtitle
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.textProvider
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.imageProvider + ")";
   }
}
