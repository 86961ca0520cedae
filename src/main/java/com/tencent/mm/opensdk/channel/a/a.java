/*
 * Static helpers that read Bundle values without letting exceptions escape, turn a type code and a
 * string into a boxed value, fetch a URL body into memory, and send a broadcast Intent built from
 * an a_2 request. The broadcast path fills the intent with the caller's package name, the fixed
 * number 638058496, the request's c and d fields, and a checksum from the byte[] overload of a.
 * That checksum is built from c, the same number and the same package name. Every method is static
 * and no state is kept between calls.
 */
package com.tencent.mm.opensdk.channel.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.utils.Log;
import com.tencent.mm.opensdk.utils.b;

import app.ui.splash.progress.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public class a
{
  /**
   * Joins token (skipped when null), version, packageName and a decrypted suffix. Only characters
   * 1 through 8 of that text are digested, with the algorithm whose name is decrypted below. The
   * digest is returned as lowercase hex text in bytes.
   */
  public static byte[] a(String token, int version, String packageName)
  {
    StringBuffer buffer = new StringBuffer();
    if (token != null) {
      buffer.append(token);
    }
    buffer.append(version).append(packageName).append(StringDecryptor.decrypt(new byte[0], new byte[0]));
    // With token "x" and version 638058496 the text starts "x638058496", so indices 1 to 8 give
    // "63805849". A null token gives "38058496". In both cases the package name and suffix fall
    // outside the slice.
    byte[] input = buffer.toString().substring(1, 9).getBytes();
    char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    String hex = null;
    try
    {
      byte[] encoded = { 34, -31, 90 };
      MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decrypt(encoded, new byte[0]));
      digest.update(input);
      byte[] hash = digest.digest();
      int length = hash.length;
      char[] chars = new char[length * 2];
      int pos = 0;
      // hex-encode the digest
      for (int i = 0; i < length; i++)
      {
        byte value = hash[i];
        // Each byte yields two characters, high nibble first. The unsigned shift plus mask maps a
        // negative byte such as -1 to "ff" rather than a negative index.
        chars[pos++] = hexDigits[(value >>> 4 & 0xF)];
        chars[pos++] = hexDigits[(value & 0xF)];
      }
      hex = new String(chars);
    }
    catch (Exception ignored) {}
    return hex.getBytes();
  }
  
  /**
   * Returns defaultValue for a null bundle or a missing key. If getInt throws, the exception
   * message is logged and defaultValue is returned.
   */
  public static int a(Bundle bundle, String key, int defaultValue)
  {
    if (bundle == null) {
      return defaultValue;
    }
    int result = defaultValue;
    try
    {
      result = bundle.getInt(key, defaultValue);
    }
    catch (Exception e)
    {
      String message = StringDecryptor.decrypt(new byte[0], new byte[0]) + e.getMessage();
      Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), message);
    }
    return result;
  }
  
  /**
   * Same pattern for strings: a null bundle, missing key or thrown exception all give null, and an
   * exception is logged first.
   */
  public static String a(Bundle bundle, String key)
  {
    String result = null;
    if (bundle == null) {
      return null;
    }
    try
    {
      result = bundle.getString(key);
    }
    catch (Exception e)
    {
      String message = StringDecryptor.decrypt(new byte[0], new byte[0]) + e.getMessage();
      Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), message);
    }
    return result;
  }
  
  /**
   * Uses the same timeout, in milliseconds, for connecting and for each read. A null or empty url,
   * a null connection, or any caught exception gives null after a log entry.
   */
  public static byte[] a(String url, int timeout)
  {
    HttpURLConnection connection = null;
    InputStream inputStream = null;
    ByteArrayOutputStream outputStream = null;
    if ((url == null) || (url.length() == 0))
    {
      Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
      return null;
    }
    try
    {
      URL target = new URL(url);
      connection = (HttpURLConnection)target.openConnection();
      if (connection == null)
      {
        Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
        return null;
      }
      connection.setRequestMethod(StringDecryptor.decrypt(new byte[0], new byte[0]));
      connection.setConnectTimeout(timeout);
      connection.setReadTimeout(timeout);
      int responseCode = connection.getResponseCode();
      // Any code of 300 or above, redirects included, ends the call with null. Lower codes go on
      // to read the body.
      if (responseCode >= 300)
      {
        Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
        return null;
      }
      inputStream = connection.getInputStream();
      outputStream = new ByteArrayOutputStream();
      byte[] chunk = new byte[1024];
      int read;
      // Copies the stream in chunks of up to 1024 bytes. A read result of -1 is the only normal
      // exit and returns everything collected so far.
      do
      {
        read = inputStream.read(chunk);
        if (read == -1)
        {
          byte[] data = outputStream.toByteArray();
          String tag = StringDecryptor.decrypt(new byte[0], new byte[0]);
          String message = StringDecryptor.decrypt(new byte[0], new byte[0]);
          Log.d(tag, message);
          return data;
        }
        outputStream.write(chunk, 0, read);
      } while (true);
    }
    catch (MalformedURLException e)
    {
      String tag = StringDecryptor.decrypt(new byte[0], new byte[0]);
      String message = StringDecryptor.decrypt(new byte[0], new byte[0]) + e.getMessage();
      Log.e(tag, message);
      return null;
    }
    catch (IOException e)
    {
      String tag = StringDecryptor.decrypt(new byte[0], new byte[0]);
      String message = StringDecryptor.decrypt(new byte[0], new byte[0]) + e.getMessage();
      Log.e(tag, message);
      return null;
    }
    catch (Exception e)
    {
      String tag = StringDecryptor.decrypt(new byte[0], new byte[0]);
      String message = StringDecryptor.decrypt(new byte[0], new byte[0]) + e.getMessage();
      Log.e(tag, message);
      return null;
    }
    finally
    {
      // Runs on every exit, including the successful return. Each cleanup call has its own try, so
      // one failure does not skip the others.
      if (connection != null) {
        try
        {
          connection.disconnect();
        }
        catch (Throwable ignored) {}
      }
      if (inputStream != null) {
        try
        {
          inputStream.close();
        }
        catch (Throwable ignored) {}
      }
      if (outputStream != null) {
        try
        {
          outputStream.close();
        }
        catch (Throwable ignored) {}
      }
    }
  }
  
  /**
   * Type codes: 1 Integer, 2 Long, 3 the string itself, 4 Boolean, 5 Float, 6 Double. An unknown
   * code, or a parse failure such as type 1 with "abc", is logged and gives null. Boolean.valueOf
   * does not throw, so type 4 with "yes" yields false.
   */
  public static Object a(int type, String value)
  {
    try
    {
      switch (type)
      {
      case 1: 
        return Integer.valueOf(value);
      case 2: 
        return Long.valueOf(value);
      case 3: 
        return value;
      case 4: 
        return Boolean.valueOf(value);
      case 5: 
        return Float.valueOf(value);
      case 6: 
        return Double.valueOf(value);
      default: 
        Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
        break;
      }
    }
    catch (Exception e)
    {
      String message = StringDecryptor.decrypt(new byte[0], new byte[0]) + e.getMessage();
      Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), message);
    }
    return null;
  }
  
  /**
   * Returns true once the broadcast is sent. It returns false without sending when context or
   * request is null, or when b.b returns true for request.b.
   */
  public static boolean a(Context context, a_2 request)
  {
    if ((context == null) || (request == null))
    {
      Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
      return false;
    }
    if (b.b(request.b))
    {
      Log.e(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
      return false;
    }
    String permission = null;
    // If b.b returns false for request.a, that prefix plus a decrypted suffix becomes the
    // permission receivers must hold. Otherwise permission stays null and sendBroadcast sets no
    // permission requirement.
    if (!b.b(request.a)) {
      permission = request.a + StringDecryptor.decrypt(new byte[0], new byte[0]);
    }
    Intent intent = new Intent(request.b);
    // Bundle entries go in first, so the fixed extras written after them replace any bundle entry
    // under the same key.
    if (request.e != null) {
      intent.putExtras(request.e);
    }
    String packageName = context.getPackageName();
    intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), 638058496);
    intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), packageName);
    intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), request.c);
    intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), request.d);
    // The checksum reuses 638058496 and the caller's package name from the extras above. With c
    // equal to "x", only "63805849" is hashed.
    intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), a(request.c, 638058496, packageName));
    context.sendBroadcast(intent, permission);
    String message = StringDecryptor.decrypt(new byte[0], new byte[0]) + intent + StringDecryptor.decrypt(new byte[0], new byte[0]) + permission;
    Log.d(StringDecryptor.decrypt(new byte[0], new byte[0]), message);
    return true;
  }
  
  public static class a_2
  {
    // prefix of the receiver permission, optional
    public String a;
    // intent action
    public String b;
    /**
     * Sent as an extra and used as the checksum token. When it is null the checksum starts from
     * the version digits.
     */
    public String c;
    /**
     * Sent as a long extra; it does not enter the checksum.
     */
    public long d;
    // extra values copied into the intent
    public Bundle e;
  }
}
