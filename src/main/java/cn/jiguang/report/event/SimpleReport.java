/*
 * Times a simple event. startWithType stamps the start and stores the network type, and
 * finishWithValue stores a single value string and stamps the end.
 */
package cn.jiguang.report.event;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

public class SimpleReport extends EventReport {

   public SimpleReport(Context context) {
	super(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public void startWithType(int networkType) {
	recordStart();
	setNetworkType(networkType);
    }

    public void finishWithValue(String type) {
	setValue(type);
	recordEnd();
    }

}
