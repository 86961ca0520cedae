/*
 * Times a connection event. startWithStatus stamps the start and records a nonzero status, then
 * finishWithName fills value, count and name and stamps the end.
 */
package cn.jiguang.report.event;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

public class ConnectReport extends EventReport {


 public ConnectReport(Context context) {
	super(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
   
    // 非0状态时标记为1，并把原值记为状态码
    public void startWithStatus(int networkStatus) {
	recordStart();
	// Example: status 0 leaves networkType and statusCode at 0, while status 3 stores networkType
	// 1 and statusCode 3.
	if (networkStatus != 0) {
	    setNetworkType(1);
	    setStatusCode(networkStatus);
	}
    }

    public void finishWithName(String ext, int count, String name) {
	setValue(ext);
	setCount(count);
	setName(name);
	recordEnd();

    }

 }
