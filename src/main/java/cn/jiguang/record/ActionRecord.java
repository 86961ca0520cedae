/*
 * Mutable record for one action. It holds a name, a status, an index, an optional timestamp, a key
 * with a non-negative count, a flag and an extras map. Setters assign fields directly, and setFlag
 * returns the record so calls can be chained.
 */
package cn.jiguang.record;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class ActionRecord {
	/**
	 * -1 means no status has been set; index uses the same convention.
	 */
	public int status = -1;
	public String name;
	public int index = -1;
	public long timestamp;
	/**
	 * True only after setTimestamp, so a real timestamp of 0 can be told apart from an unset one.
	 */
	public boolean hasTimestamp;
	public String key;
	public int count;
	public boolean flag;
	public Map<String, Object> extras = new HashMap<String, Object>();

	public ActionRecord() {
	}

	public ActionRecord(String key) {
		this.key = key;
		this.count = 0;
		this.flag = false;
		this.hasTimestamp = false;
		this.extras = new HashMap<String, Object>();
	}

	public ActionRecord setFlag(boolean flag) {
		this.flag = flag;
		return this;
	}

	public String getName() {
		return this.name;
	}


	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimestamp(long timestamp) {
		this.hasTimestamp = true;
		this.timestamp = timestamp;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Stores the given map reference as it is, including null.
	 */
	public void setExtras(Map<String, Object> extras) {
		this.extras = extras;
	}

	public int getStatus() {
		return this.status;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setCount(int count) {
		// Zero is accepted; a negative value throws before any assignment, so count keeps its old
		// value.
		if (count < 0) {
			throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		this.count = count;
	}

	@Override
	public String toString() {
		// Only name and status appear in the text; the other fields are omitted.
		return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.name + '\''+ StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.status + '}';
	}
}
