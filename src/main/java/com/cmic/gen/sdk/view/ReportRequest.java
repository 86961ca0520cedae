package com.cmic.gen.sdk.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event part of a usage report: when each of the five counted events last happened and how many there were.
 */
public class ReportRequest {
    public String firstEventTime;
    public String secondEventTime;
    public String thirdEventTime;
    public String fourthEventTime;
    public String fifthEventTime;
    public String eventCount;

    public void setFirstEventTime(String time) {
        this.firstEventTime = time;
    }

    public void setSecondEventTime(String time) {
        this.secondEventTime = time;
    }

    public void setThirdEventTime(String time) {
        this.thirdEventTime = time;
    }

    public void setFourthEventTime(String time) {
        this.fourthEventTime = time;
    }

    public void setFifthEventTime(String time) {
        this.fifthEventTime = time;
    }

    public void setEventCount(String count) {
        this.eventCount = count;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("firstEventTime", firstEventTime);
            json.put("secondEventTime", secondEventTime);
            json.put("thirdEventTime", thirdEventTime);
            json.put("fourthEventTime", fourthEventTime);
            json.put("fifthEventTime", fifthEventTime);
            json.put("eventCount", eventCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
