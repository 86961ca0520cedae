/*
 * Holds one selectable option: a title, an int type and a mutable selected flag. toString, equals
 * and hashCode all cover the same three fields, so two items with equal title, type and selection
 * compare equal. OptionAdapter reads the title for display and passes whole items to its listener.
 */
package app.ui.screens.feature.options;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OptionItem {
   public final String title;
   public final int type;
   /**
    * selected is mutable yet feeds equals and hashCode, so changing it alters the hash of an item
    * already stored in a hash-based collection.
    */
   public boolean selected;

   public final String getTitle() {
      return this.title;
   }

   public OptionItem(String title, int type, boolean selected) {
      super();
      this.title = title;
      this.type = type;
      this.selected = selected;
   }

   // Default-argument constructor: when the mask has the value 4 set, selected falls back to false.
   public OptionItem(String title, int type, boolean selected, int mask, DefaultConstructorMarker marker) {
      this(title, type, (mask & 4) != 0 ? false : selected);
   }

   public final int getType() {
      return this.type;
   }

   @Override
   public String toString() {
      return new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.title)
            .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.type)
            .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(this.selected)
            .append(")").toString();
   }

   @Override
   public int hashCode() {
      // Example: for title hash h, type 2 and selected true the result is (h*31+2)*31+1; with
      // selected false it is (h*31+2)*31.
      int result = (this.title.hashCode() * 31 + this.type) * 31;
      int selectedValue = this.selected ? 1 : 0;
      return result + (selectedValue != 0 ? 1 : selectedValue);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OptionItem) {
            OptionItem item = (OptionItem)other;
            // Intrinsics.areEqual compares the titles with equals and treats two nulls as equal;
            // type and selected must also match exactly.
            if (Intrinsics.areEqual(this.title, item.title) && this.type == item.type && this.selected == item.selected) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
