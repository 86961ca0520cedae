/*
 * Carries a text and two ints across a Parcel. writeToParcel writes text, offset and weight in
 * that order, and the Parcel constructor reads them back in the same order. CREATOR is the entry
 * point Android uses to rebuild items.
 */
package core.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParcelItem implements Parcelable {
   public String text;
   public int offset;
   public int weight;
   public static final Creator CREATOR = new Creator(null);

   public final String getText() {
      return this.text;
   }

   public final void setText(String text) {
      this.text = text;
   }

   public final int getOffset() {
      return this.offset;
   }

   public final void setOffset(int offset) {
      this.offset = offset;
   }

   public final int getWeight() {
      return this.weight;
   }

   public final void setWeight(int weight) {
      this.weight = weight;
   }

   @Override
   public int describeContents() {
      // Zero means the parcel holds no file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeString(this.getText());
      parcel.writeInt(this.getOffset());
      parcel.writeInt(this.getWeight());
   }

   /**
    * Reads must match the write order in writeToParcel exactly; swapping offset and weight there
    * would silently swap them here.
    */
   public ParcelItem(Parcel parcel) {
      this();
      setText(parcel.readString());
      setOffset(parcel.readInt());
      setWeight(parcel.readInt());
   }

   public ParcelItem() {
   }

   public static final class Creator implements android.os.Parcelable.Creator<ParcelItem> {
      public Creator() {
      }

      public Creator(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public ParcelItem createFromParcel(Parcel parcel) {
         return new ParcelItem(parcel);
      }

      @Override
      public ParcelItem[] newArray(int size) {
         // Gives an array of nulls of the requested length.
         return new ParcelItem[size];
      }
   }
}
