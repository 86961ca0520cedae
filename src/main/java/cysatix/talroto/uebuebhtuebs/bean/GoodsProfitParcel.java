/*
 * Carries one goods record (ids, name, buy and sell counts and dates, profit type, remark, status,
 * version, image URLs, tags and an optional GoodsExtra) across Android component or process
 * boundaries as a Parcelable. writeToParcel flattens the fields in a fixed order and the nested
 * GoodsProfitCreator rebuilds an instance by reading them back in that same order, so the two must
 * change together. equals and hashCode cover all fourteen fields, and only goodsExtra may be null
 * when hashing.
 */
package cysatix.talroto.uebuebhtuebs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilaria.lazyprofit.bean.GoodsExtra;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.android.parcel.Parcelize;

/**
 * Goods profit parcel bean.
 */
@Parcelize
public final class GoodsProfitParcel implements Parcelable {
    public final String goodsId;

    public final String goodsCode;

    public final String goodsName;

    public final int sellCount;

    public final int buyCount;

    public final int profitType;

    public final String sellDate;

    public final String buyDate;

    public final String remark;

    public final int status;

    public final int version;

    /**
     * Written with writeStringList and read back with createStringArrayList, so a restored
     * instance holds an ArrayList whatever List type was passed in.
     */
    public final List<String> imageUrls;

    public final List<String> tagList;

    /**
     * Optional nested record; in the parcel a leading int flag records whether it is present.
     */
    public final GoodsExtra goodsExtra;

    /**
     * Takes values in the exact order createFromParcel reads them, so the parameter order is part
     * of the parcel format.
     */
    public GoodsProfitParcel(String goodsId, String goodsCode, String goodsName, int sellCount, int buyCount, int profitType, String sellDate, String buyDate, String remark, int status, int version, List<String> imageUrls, List<String> tagList, GoodsExtra goodsExtra) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.goodsId = goodsId;
        this.goodsCode = goodsCode;
        this.goodsName = goodsName;
        this.sellCount = sellCount;
        this.buyCount = buyCount;
        this.profitType = profitType;
        this.sellDate = sellDate;
        this.buyDate = buyDate;
        this.remark = remark;
        this.status = status;
        this.version = version;
        this.imageUrls = imageUrls;
        this.tagList = tagList;
        this.goodsExtra = goodsExtra;
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no special contents such as file descriptors to the framework.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof GoodsProfitParcel))
            return false;
        else {
            // Compares fields in declared order and returns false at the first mismatch; lists are
            // compared by List.equals via Intrinsics.areEqual, so element order matters.
            GoodsProfitParcel that = (GoodsProfitParcel) other;
            if (!Intrinsics.areEqual(this.goodsId, that.goodsId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.goodsCode, that.goodsCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.goodsName, that.goodsName)) {
                return false;
            } else if (this.sellCount != that.sellCount) {
                return false;
            } else if (this.buyCount != that.buyCount) {
                return false;
            } else if (this.profitType != that.profitType) {
                return false;
            } else if (!Intrinsics.areEqual(this.sellDate, that.sellDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buyDate, that.buyDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.remark, that.remark)) {
                return false;
            } else if (this.status != that.status) {
                return false;
            } else if (this.version != that.version) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrls, that.imageUrls)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tagList, that.tagList)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.goodsExtra, that.goodsExtra);
            }
        }
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.goodsId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.goodsCode
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.goodsName
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.sellCount
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.buyCount
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.profitType
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.sellDate
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.buyDate
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.remark
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.status
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.version
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.imageUrls
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.tagList
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.goodsExtra + ")";
    }

    /**
     * The framework looks up this static field by the name CREATOR to rebuild instances, so it
     * must stay public, static and keep that name.
     */
    public static final Parcelable.Creator<GoodsProfitParcel> CREATOR = new GoodsProfitParcel.GoodsProfitCreator();

    @Override
    public int hashCode() {
        // Combines the fields in declared order with multiplier 31, calling hashCode directly on
        // every string and list, so those must be non-null; goodsExtra alone is null-checked and
        // adds 0 when absent.
        int idHash = this.goodsId.hashCode();
        int result = idHash * 31 + this.goodsCode.hashCode();
        result = result * 31 + this.goodsName.hashCode();
        result = result * 31 + this.sellCount;
        result = result * 31 + this.buyCount;
        result = result * 31 + this.profitType;
        result = result * 31 + this.sellDate.hashCode();
        result = result * 31 + this.buyDate.hashCode();
        result = result * 31 + this.remark.hashCode();
        result = result * 31 + this.status;
        result = result * 31 + this.version;
        result = result * 31 + this.imageUrls.hashCode();
        result = result * 31 + this.tagList.hashCode();
        GoodsExtra extra = this.goodsExtra;
        result = result * 31 + (extra == null ? 0 : extra.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        parcel.writeString(this.goodsId);
        parcel.writeString(this.goodsCode);
        parcel.writeString(this.goodsName);
        parcel.writeInt(this.sellCount);
        parcel.writeInt(this.buyCount);
        parcel.writeInt(this.profitType);
        parcel.writeString(this.sellDate);
        parcel.writeString(this.buyDate);
        parcel.writeString(this.remark);
        parcel.writeInt(this.status);
        parcel.writeInt(this.version);
        parcel.writeStringList(this.imageUrls);
        parcel.writeStringList(this.tagList);
        GoodsExtra extra = this.goodsExtra;
        // Writes 0 for absent or 1 for present ahead of the nested data, so the reader can tell
        // which case applies; a null extra adds just one int to the parcel.
        if (extra == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Passes the same flags on so the nested record is written with the caller's options.
            extra.writeToParcel(parcel, i);
        }

    }

    public final String getSellDate() {
        return this.sellDate;
    }

    public final String getGoodsCode() {
        return this.goodsCode;
    }

    public final int getSellCount() {
        return this.sellCount;
    }

    public final int getVersion() {
        return this.version;
    }

    public final GoodsExtra getGoodsExtra() {
        return this.goodsExtra;
    }

    public static final class GoodsProfitCreator implements Creator<GoodsProfitParcel> {
        @Override
        public GoodsProfitParcel[] newArray(int size) {
            // Allocates an array of nulls of the requested size, which the framework uses for
            // typed arrays.
            return new GoodsProfitParcel[size];
        }

        @Override
        public GoodsProfitParcel createFromParcel(Parcel parcel) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // Java evaluates constructor arguments left to right, so the reads consume the parcel
            // in the order writeToParcel wrote them; the last argument reads the presence flag and
            // only on a nonzero value delegates to GoodsExtra.CREATOR, otherwise passing null.
            return new GoodsProfitParcel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readInt() == 0 ? null : GoodsExtra.CREATOR.createFromParcel(parcel));
        }
    }
}
