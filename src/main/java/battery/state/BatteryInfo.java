/*
 * Immutable snapshot of one battery reading: charge status and plug state, level against scale,
 * voltage, temperature, current, power, health, capacity and counters, plus the clock values taken
 * with it. Every field is final and set once by the constructor, so a snapshot never changes after
 * it is built. Two derived estimates, getTimeToEmpty and getRemainingTime, compute time left in
 * milliseconds from current, charge counter, capacity and level. equals and hashCode cover all 23
 * fields, including timestamp and uptime, so two readings with identical battery values taken at
 * different moments are not equal.
 */
package battery.state;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfo {
    public final BatteryStatus status;
    public final boolean charging;
    public final boolean plugged;
    /**
     * Raw level; both estimates below read it directly as a percent without dividing by scale, so
     * their results only match the level-to-scale ratio when scale is 100.
     */
    public final int level;
    public final int scale;
    public final int voltage;
    public final int temperature;
    public final PlugType plug;
    /**
     * The sign carries direction: the estimates treat a negative value as drain from the battery
     * and negate it before dividing.
     */
    public final double current;
    public final double power;
    public final BatteryHealth health;
    public final String technology;
    public final double capacity;
    /**
     * Remaining charge used by getTimeToEmpty; a zero or negative value makes that estimate null.
     */
    public final long chargeCounter;
    public final long energy;
    public final long timeToFull;
    public final long timeSinceCharge;
    public final long timestamp;
    public final long uptime;
    public final long bootTime;
    public final long idleTime;
    public final int cycle;
    public final int flags;

    /**
     * Stores each argument as given with no range checks, in the same order that equals and
     * hashCode fold the fields. status, plug and health must not be null because hashCode
     * dereferences them; technology may be null.
     */
    public BatteryInfo(BatteryStatus status, boolean charging, boolean plugged, int level, int scale, int voltage, int temperature, PlugType plug, double current, double power, BatteryHealth health, String technology, double capacity, long chargeCounter, long energy, long timeToFull, long timeSinceCharge, long timestamp, long uptime, long bootTime, long idleTime, int cycle, int flags) {

        this.status = status;
        this.charging = charging;
        this.plugged = plugged;
        this.level = level;
        this.scale = scale;
        this.voltage = voltage;
        this.temperature = temperature;
        this.plug = plug;
        this.current = current;
        this.power = power;
        this.health = health;
        this.technology = technology;
        this.capacity = capacity;
        this.chargeCounter = chargeCounter;
        this.energy = energy;
        this.timeToFull = timeToFull;
        this.timeSinceCharge = timeSinceCharge;
        this.timestamp = timestamp;
        this.uptime = uptime;
        this.bootTime = bootTime;
        this.idleTime = idleTime;
        this.cycle = cycle;
        this.flags = flags;
    }

    /** The time left on battery at the present draw (ms), or null while charging or when the draw is unknown. */
    public final Long getTimeToEmpty() {
        // Each condition yields null instead of a number: charging, a current that is zero or
        // positive (no drain, and with 0 the division below would give infinity), or no usable
        // charge counter.
        if (charging || current >= 0 || chargeCounter <= 0) {
            return null;
        }
        // chargeCounter / 1000 puts the charge in the unit whose hourly rate current is measured
        // in, dividing by the drain gives hours, and 3,600,000 converts hours to ms. Example:
        // chargeCounter 3,000,000 and current -1500 give 3000 / 1500 = 2 hours, returned as
        // 7,200,000. The cast to long drops any fraction of a millisecond.
        return (long) (chargeCounter / 1000.0 / -current * 3_600_000);
    }

    public final long getUptime() { return this.uptime; }

    public final boolean isPlugged() { return this.plugged; }

    public final long getTimestamp() { return this.timestamp; }

    public final int getScale() { return this.scale; }

    public final BatteryHealth getHealth() { return this.health; }

    public final double getCurrent() { return this.current; }

    public final double getPower() { return this.power; }

    public final int getTemperature() { return this.temperature; }

    public final int getVoltage() { return this.voltage; }

    public final int getLevel() { return this.level; }

    public final double getCapacity() { return this.capacity; }

    public final long getBootTime() { return this.bootTime; }

    public final BatteryStatus getStatus() { return this.status; }

    public final long getTimeToFull() { return this.timeToFull; }

    public final long getChargeCounter() { return this.chargeCounter; }

    public final long getIdleTime() { return this.idleTime; }

    public final long getEnergy() { return this.energy; }

    // Use time left at the present drain, or at a day per full battery while the drain is unknown.
    public final long getRemainingTime() {
        // The drain path needs current below zero and capacity above zero. Otherwise, including a
        // current of exactly 0, the fallback is used, and level 0 yields 0. Example: capacity
        // 4000, level 50 and current -1000 give 4000 × 50 / 100 = 2000, then / 1000 = 2 hours,
        // returned as 7,200,000 ms. Because capacity is a double, the whole product is computed in
        // double and cannot overflow int.
        return this.current < 0 && this.capacity > 0
                ? (long) (this.capacity * this.level / 100 / -this.current * 3_600_000)
                : this.level * BatteryMonitor.USE_MS_PER_PERCENT;
    }

    /**
     * Inherits Object's form (class name and identity hash), so no field values appear when a
     * snapshot is printed.
     */
    @Override
    public String toString() { return super.toString(); }

    @Override
    public boolean equals(Object o) {

        // Fields are compared one by one in declaration order, and the first mismatch returns
        // false; all 23 must match for true.
        if(this == o) {

            return true;
        }else if(!(o instanceof BatteryInfo)) {

            return false;
        }

        BatteryInfo other = (BatteryInfo)o;
        BatteryStatus ourStatus = this.status;
        BatteryStatus theirStatus = other.status;

        // The enum fields status, plug and health are compared by identity, which is exact for
        // enum constants and also treats two nulls as equal.
        if(ourStatus != theirStatus) {

            return false;
        }else {

            boolean ourFlag = this.charging;
            boolean theirFlag = other.charging;

            if(ourFlag != theirFlag) {

                return false;
            }else {

                ourFlag = this.plugged;
                theirFlag = other.plugged;

                if(ourFlag != theirFlag) {

                    return false;
                }else {

                    int ourInt = this.level;
                    int theirInt = other.level;

                    if(ourInt != theirInt) {

                        return false;
                    }else {

                        ourInt = this.scale;
                        theirInt = other.scale;

                        if(ourInt != theirInt) {

                            return false;
                        }else {

                            ourInt = this.voltage;
                            theirInt = other.voltage;

                            if(ourInt != theirInt) {

                                return false;
                            }else {

                                ourInt = this.temperature;
                                theirInt = other.temperature;

                                if(ourInt != theirInt) {

                                    return false;
                                }else {

                                    PlugType ourPlug = this.plug;
                                    PlugType theirPlug = other.plug;

                                    if(!(ourPlug == theirPlug)) {

                                        return false;
                                    }else {

                                            double ourDouble = this.current;
                                            double theirDouble = other.current;

                                            // Double.compare rather than == makes NaN equal to NaN
                                            // and 0.0 unequal to -0.0. It is used the same way for
                                            // power and capacity and matches Double.hashCode, so
                                            // equal objects keep equal hashes.
                                            if(Double.compare(ourDouble, theirDouble) != 0) {

                                                return false;
                                            }else {

                                                ourDouble = this.power;
                                                theirDouble = other.power;

                                                if(Double.compare(ourDouble, theirDouble) != 0) {

                                                    return false;
                                                }else {

                                                    BatteryHealth ourHealth = this.health;
                                                    BatteryHealth theirHealth = other.health;

                                                    if(!(ourHealth == theirHealth)) {

                                                        return false;
                                                    }else {

                                                        String ourText = this.technology;
                                                        String theirText = other.technology;

                                                        // Intrinsics.areEqual is a null-tolerant equals, so
                                                        // two null technology strings compare equal.
                                                        if(!Intrinsics.areEqual(ourText, theirText)) {

                                                            return false;
                                                        }else {

                                                            ourDouble = this.capacity;
                                                            theirDouble = other.capacity;

                                                            if(Double.compare(ourDouble, theirDouble) != 0) {

                                                                return false;
                                                            }else {

                                                                long ourLong = this.chargeCounter;
                                                                long theirLong = other.chargeCounter;

                                                                if(ourLong != theirLong) {

                                                                    return false;
                                                                }else {

                                                                    ourLong = this.energy;
                                                                    theirLong = other.energy;

                                                                    if(ourLong != theirLong) {

                                                                        return false;
                                                                    }else {

                                                                        ourLong = this.timeToFull;
                                                                        theirLong = other.timeToFull;

                                                                        if(ourLong != theirLong) {

                                                                            return false;
                                                                        }else {

                                                                            ourLong = this.timeSinceCharge;
                                                                            theirLong = other.timeSinceCharge;

                                                                            if(ourLong != theirLong) {

                                                                                return false;
                                                                            }else {

                                                                                ourLong = this.timestamp;
                                                                                theirLong = other.timestamp;

                                                                                if(ourLong != theirLong) {

                                                                                    return false;
                                                                                }else {

                                                                                    ourLong = this.uptime;
                                                                                    theirLong = other.uptime;

                                                                                    if(ourLong != theirLong) {

                                                                                        return false;
                                                                                    }else {

                                                                                        ourLong = this.bootTime;
                                                                                        theirLong = other.bootTime;

                                                                                        if(ourLong != theirLong) {

                                                                                            return false;
                                                                                        }else {

                                                                                            ourLong = this.idleTime;
                                                                                            theirLong = other.idleTime;

                                                                                            if(ourLong != theirLong) {

                                                                                                return false;
                                                                                            }else {

                                                                                                ourInt = this.cycle;
                                                                                                theirInt = other.cycle;

                                                                                                if(ourInt != theirInt) {

                                                                                                    return false;
                                                                                                }else {

                                                                                                    ourInt = this.flags;
                                                                                                    theirInt = other.flags;

                                                                                                    return ourInt == theirInt ? true : false;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {

        // Applies the usual multiply-by-31 fold over the same fields in the same order as equals,
        // with each boolean contributing 1 or 0. Any field added to equals must also be folded in
        // here, or equal objects could hash differently.
        int i = this.status.hashCode() * 31;
        int part = this.charging ? 1 : 0;

        i = (i + part) * 31;
        part = this.plugged ? 1 : 0;

        i = (i + part) * 31 + this.level;
        i = i * 31 + this.scale;
        i = i * 31 + this.voltage;
        i = i * 31 + this.temperature;
        i = i * 31 + this.plug.hashCode();
        // Double.hashCode works from the value's bit pattern, which agrees with the Double.compare
        // checks in equals.
        i = i * 31 + Double.hashCode(this.current);
        i = i * 31 + Double.hashCode(this.power);
        i = i * 31 + this.health.hashCode();

        // technology is the only field hashed null-tolerantly, with null mapping to 0.
        part = this.technology == null ? 0 : this.technology.hashCode();
        // Folds technology and then capacity in one expression; the parenthesised part is the
        // technology step.
        i = (i * 31 + part) * 31 + Double.hashCode(this.capacity);
        i = i * 31 + Long.hashCode(this.chargeCounter);
        i = i * 31 + Long.hashCode(this.energy);
        i = i * 31 + Long.hashCode(this.timeToFull);
        i = i * 31 + Long.hashCode(this.timeSinceCharge);
        i = i * 31 + Long.hashCode(this.timestamp);
        i = i * 31 + Long.hashCode(this.uptime);
        i = i * 31 + Long.hashCode(this.bootTime);
        i = i * 31 + Long.hashCode(this.idleTime);
        // Overflow of the running int simply wraps around, which is normal for a hash value.
        i = i * 31 + this.cycle;

        return i * 31 + this.flags;
    }
}
