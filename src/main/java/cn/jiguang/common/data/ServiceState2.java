/*
 * Plain holder for one service's state, with defaults of priority -1, empty strings and zero
 * times. toString concatenates priority, tag and the three times between decrypted labels, leaving
 * name out.
 */
package cn.jiguang.common.data;

import app.ui.splash.progress.StringDecryptor;

public final class ServiceState2 {
    public int priority = -1;
    public String name = "";
    public String tag = "";
    public long startTime = 0;
    public long endTime = 0;
    public long elapsed = 0;

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + priority + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + startTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + endTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + elapsed;
    }
}
