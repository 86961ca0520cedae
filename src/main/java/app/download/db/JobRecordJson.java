/*
 * Keeps a list of JobRecord entries and converts it to and from a JSON array with one object per
 * record. Records are matched by jobId alone, so fromJson passes each parsed entry to mergeInto,
 * which overwrites a record already in the list or appends a new one. toJson and fromJson use the
 * same eight keys from StringDecryptor.decrypt, so a change to one side must be made on the other
 * for a round trip to restore a record.
 */
package app.download.db;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.splash.progress.StringDecryptor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobRecordJson {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 如果job已经存在，则更新之；如果job不存在，则加入到当前的列表中去。
     */
    public static void mergeInto(List<JobRecord> source, JobRecord job) {
        int idx = -1;
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).equals(job)) {
                idx = i;
                break;
            }
        }
        if (idx == -1) {
            source.add(job);
        } else {
            source.get(idx).copyFrom(job);
        }
    }

    /**
     * Returns an empty string, not "[]", for null or empty input. A record whose put throws is
     * logged and left out, so the array can hold fewer objects than the list.
     */
    public static String toJson(List<JobRecord> data) {
        String result = "";
        if (data != null && data.size() != 0) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < data.size(); i++) {
                JobRecord record = data.get(i);
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), record.jobId);
                    object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), record.createdAt);
                    object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), record.updatedAt);
                    object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), record.attempts);
                    object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), record.expiresAt);
                    object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), record.deadline);
                    object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), record.status);
                    object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), record.flags);
                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return array.toString();
        }
        return result;
    }

    /**
     * Returns null for empty text or text that does not parse as a JSON array; otherwise adds to
     * and returns the given list, or a new one when data is null. Missing keys read as 0 through
     * optInt and optLong, so a parsed record without an id gets jobId 0 rather than -1. Duplicate
     * ids in the text collapse into one record holding the later values.
     */
    public static List<JobRecord> fromJson(List<JobRecord> data, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<JobRecord> result = data;
            if (data == null) {
                result = new ArrayList<>();
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                JobRecord jobRecord = new JobRecord();
                jobRecord.jobId = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                jobRecord.deadline =
                        object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                jobRecord.attempts = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                jobRecord.createdAt =
                        object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                jobRecord.updatedAt =
                        object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                jobRecord.status = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                jobRecord.expiresAt =
                        object.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                jobRecord.flags = object.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                mergeInto(result, jobRecord);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static class JobRecord implements Serializable {
        /**
         * -1 marks a record whose id was never set; two such records still compare equal.
         */
        public int jobId = -1;
        public long deadline;
        public int attempts;
        public long createdAt;
        public long updatedAt;
        public int status;
        public long expiresAt;
        public int flags;

        @Override
        public boolean equals(Object o) {
            // Identity is jobId alone, so records that differ in every other field are equal; any
            // other type falls back to reference equality, which is false.
            if (o instanceof JobRecord) {
                JobRecord jobRecord = (JobRecord) o;
                return this.jobId == jobRecord.jobId;
            }
            return super.equals(o);
        }

        /**
         * Copies all eight fields, jobId included; a null argument leaves the record unchanged.
         */
        public void copyFrom(JobRecord job) {
            if (job == null) {
                return;
            }
            this.jobId = job.jobId;
            this.createdAt = job.createdAt;
            this.updatedAt = job.updatedAt;
            this.deadline = job.deadline;
            this.attempts = job.attempts;
            this.status = job.status;
            this.expiresAt = job.expiresAt;
            this.flags = job.flags;
        }

        @Override
        public String toString() {
            // Joins fields with labels in the order id, created, updated, attempts, deadline,
            // status, expiry; flags is not part of the text.
            String result = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + jobId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + createdAt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + updatedAt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + attempts + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + deadline + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expiresAt;
            return result;
        }
    }
}
