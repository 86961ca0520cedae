/*
 * Holds three equity beans that Gson fills from the JSON keys named in SerializedName, and turns
 * them back into JSON object text in toString.
 */
package cysatix.talroto.uebuebhtuebs.bean;

import com.google.gson.annotations.SerializedName;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class EquityHolder {

    @SerializedName("mWhiteBasedEquity")
    public BatteryRecord whiteBasedEquity;

    @SerializedName("mTimeBasedEquity")
    public EquityEndTimeBean timeBasedEquity;

    @SerializedName("mFrequencyBasedEquity")
    public EquityTimesInfo frequencyBasedEquity;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final String toJsonString() {
        // Gives the same text as toString; both build a fresh JSONObject on each call.
        return toString();
    }

    @Override
    public String toString() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Each value is String.valueOf of the bean, so an unset field is stored as the text
            // null, not as a JSON null.
            jsonObject.put(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(timeBasedEquity)
            );
            jsonObject.put(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(frequencyBasedEquity)
            );
            jsonObject.put(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(whiteBasedEquity)
            );
            String json = jsonObject.toString();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return json;
        } catch (Throwable throwable) {
            // JSONObject.put declares a checked JSONException; sneakyThrow passes it, or any other
            // Throwable, up unchanged without adding it to this method's signature.
            throw sneakyThrow(throwable);
        }
    }

    public final EquityTimesInfo getFrequencyBasedEquity() {
        return frequencyBasedEquity;
    }

    public final EquityEndTimeBean getTimeBasedEquity() {
        return timeBasedEquity;
    }

    public final BatteryRecord getWhiteBasedEquity() {
        return whiteBasedEquity;
    }

    public final void setFrequencyBasedEquity(EquityTimesInfo frequencyBasedEquity) {
        this.frequencyBasedEquity = frequencyBasedEquity;
    }

    public final void setTimeBasedEquity(EquityEndTimeBean timeBasedEquity) {
        this.timeBasedEquity = timeBasedEquity;
    }

    public final void setWhiteBasedEquity(BatteryRecord whiteBasedEquity) {
        this.whiteBasedEquity = whiteBasedEquity;
    }

    // Rethrows the original throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails, and the RuntimeException return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
