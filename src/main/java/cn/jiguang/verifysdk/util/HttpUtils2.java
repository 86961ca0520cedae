/*
 * Sends HTTP or HTTPS requests and returns the outcome in a ResultHolder instead of throwing; a
 * request can go over a caller-chosen Android Network. sendRequest reads the body of a request
 * with default settings, while sendPostRequest writes a body, sets up certificate and host name
 * checks for HTTPS, and reports progress through RequestCallback2. Both apply RequestParams
 * through applyRequestConfig and applyHeaders. Both turn failures into fixed codes: 3004 for a bad
 * URL, 3001 for a timeout, 3003 for an unknown host and 2998 for other I/O errors. initSslContext
 * resets the shared static trustManager and sslContext, which the HTTPS path reads right after
 * calling it.
 */
package cn.jiguang.verifysdk.util;

import android.net.Network;
import android.os.Build;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpUtils2 {

	/**
	 * One static formatter shared by all callers; Locale.ENGLISH keeps month and day names the
	 * same whatever the device locale.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
			Locale.ENGLISH);

	// 证书管理器
	public static TrustManager trustManager;
	// sslContext
	public static SSLContext sslContext;

	/**
	 * Hooks used only by sendPostRequest: beforeSend runs just before the body is written, and
	 * afterReceive runs once the response body has been read but before the ResultHolder is
	 * filled, so it still runs when the body is empty.
	 */
	public interface RequestCallback2 {
		/**
		 * 在调用服务器接口之前执行。
		 */
		void beforeSend();

		/**
		 * 在服务器接口返回数据，回调给调用者之前执行。
		 */
		void afterReceive();
	}

	/**
	 * 向服务端请求，并返回请求结果，处理了IO异常
	 * 
	 * @param requestParams
	 * @return ResultHolder 请求结果对象
	 */
	public static ResultHolder sendRequest(RequestParams requestParams) {
		// A null request gives null rather than a ResultHolder, so callers must check for it
		// before reading a code.
		if (requestParams == null) {
			return null;
		}

		ResultHolder resultHolder = new ResultHolder(requestParams.getUrl());
		BufferedReader bufferedReader = null;
		HttpURLConnection connection = null;
		try {
			URL url = new URL(requestParams.getUrl());
            Network network = requestParams.getNetwork();
            // Network.openConnection exists only from API 21 (LOLLIPOP), so older devices, or a
            // request with no Network, use the default route.
            if (null != network && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connection = (HttpURLConnection) network.openConnection(url);
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
			// Headers and timeouts must be set before getInputStream below, because that call
			// opens the connection and later changes are rejected.
			applyRequestConfig(requestParams, connection);

			// HttpURLConnection throws an IOException here for error status codes such as 404 or
			// 500, so those responses end in the 2998 branch, not in fillResponse.
			bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			StringBuilder result = new StringBuilder();
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				// Each line gets a trailing newline, so a body "a\r\nb" is stored as "a\nb\n".
				result.append(line).append("\n");
			}

			resultHolder.setMessage(result.toString());
			// Runs only after the whole body has been read, so a failure while reading leaves the
			// error code from the catch blocks.
			fillResponse(connection, resultHolder);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			resultHolder.setCode(3004);
			resultHolder.setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		} catch (IOException e) {
			LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
			// Sets the generic code first; the two checks below replace it with a more specific
			// code for timeouts (3001) and unknown hosts (3003).
			resultHolder.setCode(2998);
			resultHolder.setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			if (e instanceof SocketTimeoutException) {
				resultHolder.setCode(3001);
				resultHolder.setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			} else if (e instanceof UnknownHostException) {
				resultHolder.setCode(3003);
				resultHolder.setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
		} finally {
			// Close failures are only logged so they cannot replace the code already stored in
			// resultHolder.
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
				}
			}
			// disconnect runs on every path, including failures, once a connection object exists.
			if (connection != null) {
				connection.disconnect();
			}
		}
		return resultHolder;
	}

	/**
	 * 发送带请求体的请求,并返回请求结果，该方法处理了所有异常
	 * 
	 * @param requestParams
	 * @param actionData
	 * 
	 * @return ResultHolder 请求结果对象
	 */
	public static ResultHolder sendPostRequest(RequestParams requestParams, String actionData,
			RequestCallback2 callBack) {
		if (requestParams == null) {
			return null;
		}

		ResultHolder resultHolder = new ResultHolder(requestParams.getUrl());
		BufferedReader in = null;
		HttpURLConnection conn = null;
		try {
			URL realUrl = new URL(requestParams.getUrl());
            Network network = requestParams.getNetwork();
			if (null != network && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                conn = (HttpURLConnection) network.openConnection(realUrl);
			} else {
				conn = (HttpURLConnection) realUrl.openConnection();
			}

			// 配置证书与主机名校验
			if (conn instanceof HttpsURLConnection) {
				// Called on every HTTPS request, so the static trustManager and sslContext are
				// rebuilt each time before the null check below.
				initSslContext();
				if(sslContext != null && trustManager != null) {
					X509TrustManager x509TrustManager = new X509TrustManager() {

						@Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType)
								throws CertificateException {

                        }

						@Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            // The wrapper rejects a null or empty chain and a null authType
                            // itself, then passes the check on to the shared trustManager.
                            if (chain == null) {
                                throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                            if (chain.length <= 0) {
                                throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                            if (authType == null) {
                                throw new CertificateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                            // trustManager is read when the server check runs, not when this
                            // wrapper is built, so a later initSslContext call changes which
                            // checker is used.
                            if (trustManager instanceof X509TrustManager) {
                                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                            }
                        }

						@Override
						public X509Certificate[] getAcceptedIssuers() {
							// Returns an empty issuer list, so no accepted certificate authorities
							// are advertised.
							return new X509Certificate[0];
                        }
                    };

					SSLContext sslcontext = SSLContext.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // A new context is built around the wrapper for each request; the static
                    // sslContext is only checked for null above.
                    sslcontext.init(null, new X509TrustManager[]{x509TrustManager}, new SecureRandom());
                    try {
						((HttpsURLConnection) conn).setSSLSocketFactory(sslcontext.getSocketFactory());
					} catch (Exception e) {
						e.printStackTrace();
					}

					((HttpsURLConnection) conn).setHostnameVerifier(new CustomHostnameVerifier(conn.getURL().getHost()));
				}
			}

            conn.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            conn.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Runs after the two fixed properties, so a header of the same name in RequestParams
            // replaces them, because setRequestProperty overwrites.
            applyRequestConfig(requestParams, conn);
            conn.setRequestMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            conn.setDoOutput(true);
            if (callBack != null) {
                callBack.beforeSend();
            }
            // Writing opens the connection, so every setting must come before it; a null
            // actionData throws a NullPointerException here, which the Throwable branch turns into
            // code -1. getBytes uses the platform default charset.
            conn.getOutputStream().write(actionData.getBytes());

            // A 200 response is read from the input stream and any other status from the error
            // stream; if neither exists, in stays null and the message is empty.
            if (conn.getResponseCode() == 200) {
                in = new BufferedReader(new InputStreamReader(conn.getInputStream(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            } else if (conn.getErrorStream() != null) {
                in = new BufferedReader(new InputStreamReader(conn.getErrorStream(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }

			StringBuilder result = new StringBuilder();
			String line = null;
			while (in != null && (line = in.readLine()) != null) {
				result.append(line).append("\n");
			}

			if (callBack != null) {
				callBack.afterReceive();
			}
			resultHolder.setMessage(result.toString());
			// The real HTTP status is stored even when it is not 200, so callers must check the
			// code as well as the message.
			resultHolder.setCode(conn.getResponseCode());
			resultHolder.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), conn.getHeaderField(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
			resultHolder.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), conn.getHeaderField(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

		} catch (MalformedURLException e1) {
			resultHolder.setCode(3004);
			resultHolder.setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		} catch (IOException e) {
			LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
			resultHolder.setCode(2998);
			resultHolder.setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			if (e instanceof SocketTimeoutException) {
				resultHolder.setCode(3001);
				resultHolder.setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			} else if (e instanceof UnknownHostException) {
				resultHolder.setCode(3003);
				resultHolder.setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
		} catch (Throwable e) {
			// Anything that is not an I/O failure, such as an exception from a callback or from
			// SSL setup, gives code -1.
			resultHolder.setCode(-1);
			resultHolder.setMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException ex) {
				LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ex);
			}

			if (conn != null) {
				conn.disconnect();
			}
		}
		return resultHolder;
	}

	public static void initSslContext() {
		try {
			// A new CertTrustManager replaces the old one on each call; if getInstance or init
			// throws, trustManager is already set but sslContext may be null or left
			// uninitialised.
			trustManager = new CertTrustManager();
			TrustManager[] managers = { trustManager };
			sslContext = SSLContext.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// Null key managers mean no client certificate is sent, and a null SecureRandom lets
			// the provider pick its default source.
			sslContext.init(null, managers, null);
		} catch (NoSuchAlgorithmException e) {
			LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
		} catch (KeyManagementException e) {
			LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
		}
	}

	public static void applyRequestConfig(RequestParams param, HttpURLConnection connection) {
		if (param == null || connection == null) {
			return;
		}

		applyHeaders(param.getHeaders(), connection);

		// Negative timeouts leave the connection's own default in place; zero is passed through,
		// and HttpURLConnection treats zero as no time limit.
		if (param.getConnectTimeout() >= 0) {
			connection.setConnectTimeout(param.getConnectTimeout());
		}
		if (param.getReadTimeout() >= 0) {
			connection.setReadTimeout(param.getReadTimeout());
		}
	}

	/**
	 * Stores the status code and two header values in resultHolder; getResponseCode can throw
	 * IOException, which sendRequest handles in its catch block.
	 */
	public static void fillResponse(HttpURLConnection httpConnection, ResultHolder resultHolder)
			throws IOException {
		if (resultHolder == null || httpConnection == null) {
			return;
		}

		// By this point sendRequest has already read the body, so this returns the cached status
		// without another network call.
		resultHolder.setCode(httpConnection.getResponseCode());
		resultHolder.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), httpConnection.getHeaderField(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
		resultHolder.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), httpConnection.getHeaderField(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
	}

	public static void applyHeaders(Map<String, String> headers, HttpURLConnection httpURLConnection) {
		if (headers == null || headers.size() == 0 || httpURLConnection == null) {
			return;
		}

		for (Map.Entry<String, String> entry : headers.entrySet()) {
			// Entries whose key HashUtils.isBlank reports as blank are skipped; null values are
			// passed to setRequestProperty unchanged.
			if (HashUtils.isBlank(entry.getKey())) {
				continue;
			}
			httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
		}

	}

}
