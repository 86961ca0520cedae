/*
 * Holds one report record (a label, a detail text, a count and a timestamp) as a mutable bean. Its
 * setters return the same instance so calls can be chained, and toString joins all four fields
 * into one text block.
 */
package cn.jiguang.model;

import app.ui.splash.progress.StringDecryptor;

public class ReportInfo {

    public String label;

    public String detail;

    public int count;

    public long timestamp;

    /**
     * Returns this, so a record can be built in one expression, e.g. new
     * ReportInfo().setLabel(a).setCount(3).setTimestamp(t).
     */
    public ReportInfo setCount(int count) {
        this.count = count;
        return this;
    }

    public ReportInfo setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public ReportInfo setLabel(String str) {
        this.label = str;
        return this;
    }

    public String getLabel() {
        return this.label;
    }

    public ReportInfo setDetail(String str) {
        this.detail = str;
        return this;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getCount() {
        return this.count;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        // Fields appear in label, detail, count, timestamp order; a null label or detail shows up
        // as the text null through string concatenation.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.label + "'" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.detail + "'" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.count + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.timestamp + "\n}";
    }
}
