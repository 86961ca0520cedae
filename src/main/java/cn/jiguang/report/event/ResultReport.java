/*
 * Records a result in one call: the error text goes to value and the code to count, along with the
 * name and status code. recordStart and recordEnd are never called, so both time stamps stay 0.
 */
package cn.jiguang.report.event;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

public class ResultReport extends EventReport {

   public ResultReport(Context context) {
	super(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public void recordWithStatus(String error, int code, String name, int statusCode) {
	setValue(error);
	setCount(code);
	setName(name);
	setStatusCode(statusCode);
    }

  
}
