/*
 * Immutable value holder for the ten string fields of a payment order, with equality, hashing and
 * a labelled text form over all ten fields. Callers use either the full constructor, the masked
 * constructor that blanks chosen fields, or the no-arg constructor, which blanks them all. Only
 * four fields have getters; the rest are read through the public final fields.
 */
package app.client.core.payment.alipay;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderInfo {
    public final String partner;
    public final String seller;
    public final String outTradeNo;
    public final String subject;
    public final String timeoutExpress;
    public final String extraInfo;
    public final String notifyUrl;
    public final String service;
    public final String paymentType;
    public final String body;

    public final String getSeller() {
        return this.seller;
    }

    public final String getPartner() {
        return this.partner;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getOutTradeNo() {
        return this.outTradeNo;
    }

    /**
     * Parameter order differs from field order: body is the fifth argument but the last declared
     * field, and timeoutExpress comes tenth. Match by name when calling.
     */
    public OrderInfo(String partner, String seller, String outTradeNo,
            String subject, String body, String extraInfo, String notifyUrl, String service, String paymentType,
            String timeoutExpress) {
        this.partner = partner;
        this.seller = seller;
        this.outTradeNo = outTradeNo;
        this.subject = subject;
        this.body = body;
        this.extraInfo = extraInfo;
        this.notifyUrl = notifyUrl;
        this.service = service;
        this.paymentType = paymentType;
        this.timeoutExpress = timeoutExpress;
    }

    // Each argument whose bit is set in mask is replaced by "".
    public OrderInfo(String partner, String seller, String outTradeNo, String subject, String body,
            String extraInfo, String notifyUrl, String service, String paymentType, String timeoutExpress,
            int mask, DefaultConstructorMarker marker) {
        // Bit n of mask blanks the n-th argument, counted from partner as bit 0. For example, mask
        // 5 (bits 0 and 2) turns partner and outTradeNo into "" and keeps the other eight. The
        // last test is written with == 0 and swapped branches, but it has the same effect for bit
        // 0x200.
        this((mask & 1) != 0 ? "" : partner, (mask & 2) != 0 ? "" : seller, (mask & 4) != 0 ? "" : outTradeNo,
                (mask & 8) != 0 ? "" : subject, (mask & 0x10) != 0 ? "" : body, (mask & 0x20) != 0 ? "" : extraInfo,
                (mask & 0x40) != 0 ? "" : notifyUrl, (mask & 0x80) != 0 ? "" : service,
                (mask & 0x100) != 0 ? "" : paymentType, (mask & 0x200) == 0 ? timeoutExpress : "");
    }

    public OrderInfo() {
        // 1023 is 0x3FF, so all ten bits are set and every field becomes "", never null. The null
        // arguments are ignored.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object o) {
        // A same-reference check skips the ten field comparisons.
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderInfo)) {
            return false;
        }
        OrderInfo other = (OrderInfo) o;
        // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal, so
        // equals itself accepts null fields. Fields are compared in constructor-argument order and
        // the first mismatch returns false.
        if (!Intrinsics.areEqual(partner, other.partner)) {
            return false;
        }
        if (!Intrinsics.areEqual(seller, other.seller)) {
            return false;
        }
        if (!Intrinsics.areEqual(outTradeNo, other.outTradeNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(subject, other.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(body, other.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(extraInfo, other.extraInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(notifyUrl, other.notifyUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(service, other.service)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentType, other.paymentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(timeoutExpress, other.timeoutExpress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields as equals with the usual multiply-by-31 fold, so equal
        // objects hash equally. It calls hashCode on each field directly, so every field must be
        // non-null here. The masked and no-arg constructors meet this for the fields they blank.
        return ((((((((partner.hashCode() * 31 + seller.hashCode()) * 31 + outTradeNo.hashCode()) * 31
                + subject.hashCode()) * 31 + body.hashCode()) * 31 + extraInfo.hashCode()) * 31
                + notifyUrl.hashCode()) * 31 + service.hashCode()) * 31 + paymentType.hashCode()) * 31
                + timeoutExpress.hashCode();
    }

    @Override
    public String toString() {
        // Joins each field value after a label string returned by StringDecryptor.decrypt and
        // closes with ")". Null fields print as "null".
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.partner + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.seller + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.outTradeNo + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.subject + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.body + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.extraInfo + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.notifyUrl + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.service + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.paymentType + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.timeoutExpress + ")";
    }
}
