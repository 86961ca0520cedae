/*
 * Parcelable group of GoodsProfitParcel entries, tagged with a label, a vendor string and an
 * integer level, so the list can be passed between Android components. writeToParcel writes label,
 * vendor, level, the entry count and then each entry, and SectionCreator.createFromParcel reads
 * them back in exactly that order. A change on one side must be mirrored on the other, or every
 * later read shifts. equals and hashCode cover all four fields.
 */
package cysatix.talroto.uebuebhtuebs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.android.parcel.Parcelize;

@Parcelize
final public class ReportSection implements Parcelable {

    /**
     * Android locates a Parcelable's reader through this static field named CREATOR, so reading
     * the class back from a Parcel depends on it.
     */
    public static final Parcelable.Creator<ReportSection> CREATOR = new SectionCreator();

    public final List<GoodsProfitParcel> entries;

    public final int level;

    public final String vendor;

    public final String label;

    public ReportSection(String label, String vendor, int level, List<GoodsProfitParcel> entries) {

        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});

        this.label = label;
        this.vendor = vendor;
        this.level = level;
        this.entries = entries;
    }

    @Override
    public int describeContents() {

        // Returning 0 declares that the written data holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {

        if(this == o) {

            return true;
        }else if(!(o instanceof ReportSection)) {

            return false;
        }

        ReportSection other = (ReportSection)o;
        String ours = this.label;
        String theirs = other.label;

        if(!Intrinsics.areEqual(ours, theirs)) {

            return false;
        }else {

            ours = this.vendor;
            theirs = other.vendor;

            if(!Intrinsics.areEqual(ours, theirs)) {

                return false;
            }else if(this.level != other.level) {

                return false;
            }else {

                List<GoodsProfitParcel> ourEntries = this.entries;
                List<GoodsProfitParcel> theirEntries = other.entries;

                // List equality compares entries pairwise in order, so the same entries in a
                // different order make two sections unequal.
                return Intrinsics.areEqual(ourEntries, theirEntries) ? true : false;
            }
        }
    }

    public final List<GoodsProfitParcel> getEntries() {

        return this.entries;
    }

    @Override
    public int hashCode() {

        // label, vendor and entries are dereferenced directly, so hashing needs them non-null,
        // even though equals accepts nulls.
        int i = this.label.hashCode();
        int next = this.vendor.hashCode();
        i = (i * 31 + next) * 31 + this.level;

        return i * 31 + this.entries.hashCode();
    }

    public final int getLevel() {

        return this.level;
    }

    public final String getVendor() {

        return this.vendor;
    }

    @Override
    public String toString() {

        return StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.label
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.vendor
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.level
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.entries + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        StringDecryptor.decrypt(new byte[] {}, new byte[] {});

        parcel.writeString(this.label);
        parcel.writeString(this.vendor);
        parcel.writeInt(this.level);

        List<GoodsProfitParcel> paramList = this.entries;
        int count = paramList.size();

        // The count is written before the entries so the reader knows how many to read; an empty
        // list writes 0 and no entries.
        parcel.writeInt(count);

        for(GoodsProfitParcel entry : paramList) {

            // Each entry writes itself inline into the same parcel, receiving the caller's flags.
            entry.writeToParcel(parcel, flags);
        }
    }

    public final String getLabel() {

        return this.label;
    }

    public static final class SectionCreator implements Parcelable.Creator<ReportSection> {

        @Override
        public final ReportSection[] newArray(int size) {

            return new ReportSection[size];
        }

        @Override
        public final ReportSection createFromParcel(Parcel parcel) {

            StringDecryptor.decrypt(new byte[] {}, new byte[] {});

            String label = parcel.readString();
            String vendor = parcel.readString();

            int level = parcel.readInt();
            int count = parcel.readInt();

            // count also serves as the initial capacity; a negative value would make the ArrayList
            // constructor throw IllegalArgumentException.
            List<GoodsProfitParcel> entries = new ArrayList<GoodsProfitParcel>(count);

            // Loops exactly count times, so a count of 0 reads no entries. Each read goes through
            // GoodsProfitParcel.CREATOR, mirroring entry.writeToParcel on the writing side.
            for(int index = 0; index != count; ++index) {

                Parcelable.Creator<GoodsProfitParcel> creator = GoodsProfitParcel.CREATOR;

                entries.add(creator.createFromParcel(parcel));
            }

            return new ReportSection(label, vendor, level, entries);
        }
    }
}
