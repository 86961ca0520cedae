/*
 * Times a named event. startWithType stamps the start and stores the network type unchanged, and
 * finishWithName stores value, count and name before stamping the end.
 */
package cn.jiguang.report.event;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

public class NameReport extends EventReport {

    public NameReport(Context context) {
	super(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public void startWithType(int networkType) {
	recordStart();
	setNetworkType(networkType);
    }

    public void finishWithName(String ext, int count, String name) {
	setValue(ext);
	setCount(count);
	setName(name);
	recordEnd();

    }

}
