/*
 * HTTP helpers built on HttpURLConnection. postRequest sends a string body and returns the
 * response as text. download streams a response body into a file through saveStream, and readBytes
 * gathers a stream into memory. Both network methods log the status code, treat anything other
 * than 200 as failure, and return null on failure or any Throwable instead of throwing. saveStream
 * and readBytes close the input stream they are given.
 */
package cn.jiguang.store;

import cn.jiguang.log.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class NetUtils {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Locale.ENGLISH);

    public NetUtils() {
    }

    /**
     * Any existing file at filePath is deleted and recreated, so the result holds only the new
     * stream's bytes. An IOException propagates to the caller.
     */
    public static File saveStream(String filePath, InputStream ins) throws IOException {
        File file = new File(filePath);
        if(!file.getParentFile().exists()) {
            file.mkdirs();
        }

        if(file.exists()) {
            file.delete();
        }

        file.createNewFile();
        FileOutputStream outs = null;

        try {
            outs = new FileOutputStream(file);
            byte[] buffer = new byte[8192];

            int size;
            // The loop stops on any read of 0 or fewer bytes, not only on the -1 end-of-stream
            // value.
            while((size = ins.read(buffer)) > 0) {
                outs.write(buffer, 0, size);
            }

            outs.flush();
        } finally {
            if(ins != null) {
                ins.close();
            }

            if(outs != null) {
                outs.close();
            }

        }

        return file;
    }

    /**
     * timeoutMs applies separately to connecting and to each read. The body is encoded by
     * getBytes() with the platform default charset, and the reply is decoded with a decrypted
     * charset name.
     */
    public static String postRequest(String url, int timeoutMs, String postData) {
        try {
            HttpURLConnection connection = openConnection(url);
            connection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            connection.setDoOutput(true);
            connection.setDoInput(true);
            byte[] bytes = postData.getBytes();
            connection.getOutputStream().write(bytes);
            // getResponseCode sends the request if it has not gone out yet and blocks until the
            // status line arrives.
            int code = connection.getResponseCode();
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code);
            if(200 != code) {
                return null;
            } else {
                byte[] data = readBytes(connection.getInputStream());
                // readBytes returns null on a read error, so even a 200 response can give null
                // here.
                return data != null?new String(data, StringDecryptor.decrypt(new byte[]{}, new byte[]{})):null;
            }
        } catch (Throwable e) {
            Logger2.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    public static HttpURLConnection openConnection(String address) throws IOException {
        URL url = new URL(address);
        return (HttpURLConnection)url.openConnection();
    }

    /**
     * Read failures are logged at verbose level and return null instead of throwing. An
     * IOException from closing the input in the finally block still reaches the caller.
     */
    public static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = null;

        byte[] read;
        try {
            output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int size;
            while((size = input.read(buffer)) != -1) {
                output.write(buffer, 0, size);
            }

            output.flush();
            read = output.toByteArray();
        } catch (Throwable e) {
            Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            read = null;
            return read;
        } finally {
            if(input != null) {
                input.close();
            }

            if(output != null) {
                output.close();
            }

        }

        return read;
    }

    /**
     * No request method is set, so HttpURLConnection uses its default, GET. A non-200 code returns
     * null without reading the body. Errors from saveStream are caught and also give null.
     */
    public static File download(String url, int timeoutMs, String filePath) {
        try {
            HttpURLConnection connection = openConnection(url);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            int code = connection.getResponseCode();
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code);
            if(200 != code) {
                return null;
            } else {
                File file = saveStream(filePath, connection.getInputStream());
                return file;
            }
        } catch (Throwable e) {
            Logger2.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }
}
