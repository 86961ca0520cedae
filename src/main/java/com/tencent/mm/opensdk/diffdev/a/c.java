/*
 * Runs a background long-poll that repeatedly requests an address built from the given string,
 * maps each JSON reply's status code to an error code, and stops on failure, a final status or
 * cancellation. Between polls the last status is kept in d_3 and appended to the next request, and
 * one status triggers the listener's onQrcodeScanned callback. The result carries the error code,
 * an optional string from the reply and the raw status, and onPostExecute hands the code and
 * string to the listener's onAuthFinish.
 */
package com.tencent.mm.opensdk.diffdev.a;

import android.os.AsyncTask;

import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.utils.Log;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class c extends AsyncTask<Void, Void, c.a>
{
	public OAuthListener c;
	public int d_3;
	public String b;
	public String a_10;
	
	/**
	 * Result holder: a is the error code, b is a string read from the reply only on status 405,
	 * and c is the raw status, left at 0 when no reply was parsed.
	 */
	public static class a
	{
		public String b;
		public OAuthErrCode a;
		public int c;
		
		public a()
		{
		}
	}
	
	public c(String s, OAuthListener listener)
	{
		a_10 = s;
		c = listener;
		// The base address is formatted once from a_10 here, so every poll reuses it.
		b = String.format(StringDecryptor.decrypt(new byte[0], new byte[0]), new Object[] { a_10 });
	}
	
	public a doInBackground(Void... params)
	{
		Thread.currentThread().setName(StringDecryptor.decrypt(new byte[0], new byte[0]));
		// Null or empty input fails at once with a normal error and sends no request.
		if (a_10 == null || a_10.length() == 0) {
			Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
			a tmpRet = new a();
			tmpRet.a = OAuthErrCode.WechatAuth_Err_NormalErr;
			return tmpRet;
		}
		Log.i(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + isCancelled());
		// Poll until the code is confirmed, an error occurs or the task is cancelled
		do {
			// Cancellation is checked only before each request, so a cancel during a pending
			// request takes effect after it returns.
			if (isCancelled()) {
				Log.i(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
				a tmpRet = new a();
				tmpRet.a = OAuthErrCode.WechatAuth_Err_Auth_Stopped;
				return tmpRet;
			}
			// The first poll (d_3 == 0) uses the base alone, while later polls append the last
			// status, so after a 408 reply the next address ends in 408.
			String pollUrl = b + (d_3 == 0 ? "" : (StringDecryptor.decrypt(new byte[0], new byte[0]) + d_3));
			long timestamp = System.currentTimeMillis();
			byte[] data = com.tencent.mm.opensdk.channel.a.a.a(pollUrl, 60000);
			long timeConsumedInMilliseconds = System.currentTimeMillis() - timestamp;
			a r = new a();
			Log.d(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
			// A single-pass loop, so the break on an empty reply skips parsing.
			do {
				if (data == null || data.length == 0) {
					Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
					r.a = OAuthErrCode.WechatAuth_Err_NetworkErr;
					break;
				}
				try {
					String jsonStr = new String(data, StringDecryptor.decrypt(new byte[0], new byte[0]));
					JSONObject jsonObj = new JSONObject(jsonStr);
					r.c = jsonObj.getInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
					Log.d(StringDecryptor.decrypt(new byte[0], new byte[0]), String.format(StringDecryptor.decrypt(new byte[0], new byte[0]), new Object[] { r.c }));
					// Statuses 404, 405 and 408 count as OK and keep polling alive, 402 and 403
					// end as timeout and cancel, and anything else is a normal error.
					switch (r.c) {
					case 405:
						r.a = OAuthErrCode.WechatAuth_Err_OK;
						r.b = jsonObj.getString(StringDecryptor.decrypt(new byte[0], new byte[0]));
						break;
					case 402:
						r.a = OAuthErrCode.WechatAuth_Err_Timeout;
						break;
					case 403:
						r.a = OAuthErrCode.WechatAuth_Err_Cancel;
						break;
					case 404:
						r.a = OAuthErrCode.WechatAuth_Err_OK;
						break;
					case 408:
						r.a = OAuthErrCode.WechatAuth_Err_OK;
						break;
					case 500:
					default:
						r.a = OAuthErrCode.WechatAuth_Err_NormalErr;
					}
				} catch (Exception e) {
					Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), String.format(StringDecryptor.decrypt(new byte[0], new byte[0]), new Object[] { e.getMessage() }));
					// Bad JSON or a missing field also ends as a normal error.
					r.a = OAuthErrCode.WechatAuth_Err_NormalErr;
				}
				break;
			} while (true);
			Log.d(StringDecryptor.decrypt(new byte[0], new byte[0]), String.format(StringDecryptor.decrypt(new byte[0], new byte[0]), new Object[] { pollUrl, r.a.toString(), r.c, Long.valueOf(timeConsumedInMilliseconds) }));
			// Any non-OK code ends polling and is returned as is.
			if (r.a != OAuthErrCode.WechatAuth_Err_OK) {
				Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), String.format(StringDecryptor.decrypt(new byte[0], new byte[0]), new Object[] { r.a.toString(), Integer.valueOf(r.c) }));
				return r;
			} else {
				d_3 = r.c;
				// Only d.e.a() ends the loop successfully, while every other OK status polls
				// again, after notifying the listener when it equals d.d.a().
				if (r.c == d.d.a()) {
					c.onQrcodeScanned();
					continue;
				} else if (r.c == d.f.a()) {
					continue;
				} else if (r.c != d.e.a()) {
					continue;
				} else {
					// A final status without a string is downgraded to a normal error.
					if (r.b == null || r.b.length() == 0) {
						Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
						r.a = OAuthErrCode.WechatAuth_Err_NormalErr;
					}
					return r;
				}
			}
		} while (true);
	}
	
	@Override
	public void onPostExecute(a result)
	{
		// The result is never null here, since every return path in doInBackground builds one.
		c.onAuthFinish(result.a, result.b);
	}
}
