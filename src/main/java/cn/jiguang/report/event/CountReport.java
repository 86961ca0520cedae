/*
 * Times a counted event. startWithType stamps the start and stores the network type as given, then
 * finishWithCount stores value and count and stamps the end.
 */
package cn.jiguang.report.event;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

public class CountReport extends EventReport {


   public CountReport(Context context) {
	super(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public void startWithType(int networkType) {
	recordStart();
	setNetworkType(networkType);
    }

    public void finishWithCount(String ext, int count) {
	setValue(ext);
	setCount(count);
	recordEnd();

    }

}
