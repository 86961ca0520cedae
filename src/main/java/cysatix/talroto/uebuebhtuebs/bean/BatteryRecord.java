/*
 * Value record describing a device and one reading of it. The model, brand, serial, version,
 * source and extra strings are fixed, while timestamp and code can be changed through setters.
 * equals and hashCode cover all eight fields, and toString prints them all in constructor order,
 * with text pieces obtained from StringDecryptor between them.
 */
package cysatix.talroto.uebuebhtuebs.bean;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

final public class BatteryRecord {

    public final String extra;

    public final String serial;

    public final String source;

    public final String brand;

    public final String version;

    public final String model;

    /**
     * timestamp, like code, is mutable yet part of equals and hashCode. Changing either through
     * setTimestamp or setCode while the record is a key in a HashMap or an element of a HashSet
     * leaves it in the wrong bucket.
     */
    public long timestamp;

    public int code;

    /**
     * Parameter order differs from field declaration order: timestamp sits between version and
     * source, and code between source and extra, so positional calls must follow this signature.
     * No argument is checked, but hashCode needs all six strings to be non-null.
     */
    public BatteryRecord(String model, String brand, String serial, String version, long timestamp, String source, int code, String extra) {

        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});

        this.model = model;
        this.brand = brand;
        this.serial = serial;
        this.version = version;
        this.timestamp = timestamp;
        this.source = source;
        this.code = code;
        this.extra = extra;
    }

    public final String getExtra() {

        return this.extra;
    }

    public final void setTimestamp(long timestamp) {

        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {

        // Compares in constructor order: the four device strings, then timestamp, source, code and
        // extra. Strings go through the null-tolerant Intrinsics.areEqual.
        if(this == o) {

            return true;
        }else if(!(o instanceof BatteryRecord)) {

            return false;
        }

        BatteryRecord other = (BatteryRecord)o;
        String ours = this.model;
        String theirs = other.model;

        if(!Intrinsics.areEqual(ours, theirs)) {

            return false;
        }else {

            ours = this.brand;
            theirs = other.brand;

            if(!Intrinsics.areEqual(ours, theirs)) {

                return false;
            }else {

                ours = this.serial;
                theirs = other.serial;

                if(!Intrinsics.areEqual(ours, theirs)) {

                    return false;
                }else {

                    ours = this.version;
                    theirs = other.version;

                    if(!Intrinsics.areEqual(ours, theirs)) {

                        return false;
                    }else {

                        long ourTime = this.timestamp;
                        long theirTime = other.timestamp;

                        // Records with the same device fields but different timestamps are not
                        // equal, so readings of one device taken at different times stay distinct.
                        if(ourTime != theirTime) {

                            return false;
                        }else {

                            ours = this.source;
                            theirs = other.source;

                            if(!Intrinsics.areEqual(ours, theirs)) {

                                return false;
                            }else {

                                int ourCode = this.code;
                                int theirCode = other.code;

                                if(ourCode != theirCode) {

                                    return false;
                                }else {

                                    ours = this.extra;
                                    theirs = other.extra;

                                    return Intrinsics.areEqual(ours, theirs) ? true : false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final int getCode() {

        return this.code;
    }

    @Override
    public int hashCode() {

        // Calls hashCode on each string directly, so unlike equals this needs every string field
        // to be non-null. The fold uses the multiplier 31 in the same field order as equals.
        int i = this.model.hashCode();
        int next = this.brand.hashCode();
        int third = this.serial.hashCode();

        i = (i * 31 + next) * 31 + third;
        next = this.version.hashCode();

        // Long.hashCode folds the 64-bit timestamp to 32 bits by XOR-ing its two halves.
        i = (i * 31 + next) * 31 + Long.hashCode(this.timestamp);
        next = this.source.hashCode();

        i = (i * 31 + next) * 31 + this.code;
        next = this.extra.hashCode();

        return i * 31 + next;
    }

    public final String getVersion() {

        return this.version;
    }

    public final String getSource() {

        return this.source;
    }

    @Override
    public String toString() {

        // Each field is preceded by a text piece from StringDecryptor, and the result ends with
        // ')'. A null string field prints as "null" through concatenation.
        return StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.model
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.brand
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.serial
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.version
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.timestamp
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.source
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.code
                + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.extra + ')';
    }

    public final String getSerial() {

        return this.serial;
    }

    public final void setCode(int code) {

        this.code = code;
    }

    public final long getTimestamp() {

        return this.timestamp;
    }
}
