/*
 * Turns Java stack trace elements into FrameInfo records, marking frames whose class name contains
 * either of two markers as SDK frames and returning them outermost caller first.
 */
package cn.jiguang.crash2;

import cn.jiguang.identity.FrameInfo;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StackTraceConverter {
    /**
     * Returns null for a null or empty array, but an empty list when every element is null,
     * because null elements are skipped. A negative line number means unknown and leaves the line
     * unset. Reversing turns [thrower, caller, run] into [run, caller, thrower].
     */
    public List<FrameInfo> toElements(StackTraceElement[] elements) {
        List<FrameInfo> list;
        if (elements == null || elements.length <= 0) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (StackTraceElement item : elements) {
                if (item != null) {
                    String clsName = item.getClassName();
                    FrameInfo ele = new FrameInfo();
                    ele.setSdkFrame(Boolean.valueOf(isSdkClass(clsName)));
                    ele.setClassName(clsName);
                    ele.setMethodName(item.getMethodName());
                    ele.setFileName(item.getFileName());
                    if (item.getLineNumber() >= 0) {
                        ele.setLineNumber(Integer.valueOf(item.getLineNumber()));
                    }
                    ele.setNative(Boolean.valueOf(item.isNativeMethod()));
                    list.add(ele);
                }
            }
            Collections.reverse(list);
        }
        return list;
    }

    /**
     * False for a null or empty name; otherwise true when the name contains either decoded marker.
     */
    public boolean isSdkClass(String clsName) {
        if (clsName == null || clsName.isEmpty()) {
            return false;
        }
        return clsName.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) || clsName.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
