/*
 * Records one HTTP exchange for reporting. recordRequest stores the method, URL and request size
 * and stamps endTime. recordResponse then stamps startTime, copies the status code and measures
 * the response body. buildFields puts the method, url and both sizes into the body that
 * TimedReport extends.
 */
package cn.jiguang.report.event;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpReport extends TimedReport {

   public String requestMethod;

    public String url;
    public int requestSize;
    public int responseSize;

    public HttpReport(Context context) {
	super(context,StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public void recordRequest(HttpRequest httpRequest, boolean isPost) {
	// The method string depends only on isPost, and both choices come from StringDecryptor.
	requestMethod = isPost ? StringDecryptor.decrypt(new byte[]{},new byte[]{}):StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	if (isPost) {
	    this.url = httpRequest.getUrl();
	    // For a POST the request size is the length of the getParas array, so getParas must not
	    // return null.
	    requestSize = httpRequest.getParas().length;
	} else {
       // For other requests the URL is split on a decrypted separator. If a second part exists,
       // its byte length in the default charset becomes requestSize; otherwise requestSize stays
       // 0. The first part goes into a local variable, so the url field is not set on this path.
       String[] urlParts=httpRequest.getUrl().split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
       String url=urlParts[0];
       if(urlParts.length>1){
         requestSize=urlParts[1].getBytes().length;
       }
	  
	}
	recordEnd();

    }

    public void recordResponse(HttpResponse httpResponse) {
	recordStart();
	setStatusCode(httpResponse.getStatusCode());
	// A status code of -1 makes the response code be stored as networkType.
	if (httpResponse.getStatusCode() == -1) {
	    setNetworkType(httpResponse.getResponseCode());
	}
	// responseSize stays 0 for a null or empty body. Otherwise it is the byte count in the default
	// charset, so multibyte text counts for more than its character length.
	if(!TextUtils.isEmpty(httpResponse.getResponseBody())){
	    responseSize = httpResponse.getResponseBody().getBytes().length;
	}
    
    }

    @Override
    public JSONObject buildFields() throws JSONException{
	JSONObject bodyJson = new JSONObject();
	byte[] type2 = {};
	byte[] type1 = {};
	bodyJson.put(StringDecryptor.decrypt(type1, type2), requestMethod);
	byte[] type4 = {};
	byte[] type3 = {};
	bodyJson.put(StringDecryptor.decrypt(type3, type4), url);
	byte[] type6 = {};
	byte[] type5 = {};
	bodyJson.put(StringDecryptor.decrypt(type5, type6), requestSize);
	byte[] type8 = {};
	byte[] type7 = {};
	bodyJson.put(StringDecryptor.decrypt(type7, type8), responseSize);
	return bodyJson;
    }

}
