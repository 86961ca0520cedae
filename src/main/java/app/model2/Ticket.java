/*
 * Holds a parcelable time window (start and end as longs) with a label, which AppInfo carries in
 * its ticket field. The Parcel constructor and writeToParcel pair up through TicketCreator, which
 * Android finds as CREATOR.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import sdk.util.ParcelHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Ticket implements Parcelable {
  public long endTime;
  public long startTime;
  public String label;

  public Ticket() {
  }

  public final long getEndTime() {
    return endTime;
  }

  public final void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public final long getStartTime() {
    return startTime;
  }

  public final void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public final String getLabel() {
    return label;
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  /**
   * Reads endTime first, then startTime, then the label, matching writeToParcel; swapping the two
   * long reads would silently exchange start and end, because both are longs.
   */
  public Ticket(Parcel in) {
    this();
    this.setEndTime(in.readLong());
    this.setStartTime(in.readLong());
    this.setLabel(ParcelHelper.INSTANCE.readString(in));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getEndTime());
    dest.writeLong(getStartTime());
    // The label goes through ParcelHelper, the same helper the constructor reads it with, so a
    // null label is handled symmetrically by whatever encoding that helper uses.
    ParcelHelper.INSTANCE.writeString(getLabel(), dest);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return super.toString();
  }

  public static final class TicketCreator implements Parcelable.Creator<Ticket> {
    public TicketCreator() {
    }

    public TicketCreator(DefaultConstructorMarker marker) {
      this();
    }

    @Override
    public Ticket[] newArray(int i) {
      return new Ticket[i];
    }

    @Override
    public Ticket createFromParcel(Parcel in) {
      return new Ticket(in);
    }
  }

  /**
   * Android requires a public static CREATOR to rebuild Ticket objects, including the one nested
   * inside AppInfo.
   */
  public static final TicketCreator CREATOR = new TicketCreator(null);
}
