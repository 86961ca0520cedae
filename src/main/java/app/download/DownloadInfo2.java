/*
 * Immutable record of one download's metadata, built either from individual values, as
 * ByteUnit.loadDownloadInfo does, or from a DownloadTaskInfo. Both constructors convert \r\n to \n
 * in description and extraInfo. Only createTime can change after construction.
 */
package app.download;

import base.task.model.DownloadTaskInfo;

public class DownloadInfo2 implements Cloneable {

    public final String url;
    public final int taskId;
    public final String description;
    public final String fileName;
    public final int progress;
    public final String savePath;
    public final String sourceUrl;
    public final String etag;
    public final String localName;
    public final String mimeType;
    public final String extraInfo;
    public final String referer;
    public final String cookie;
    public final String title;
    public final String userAgent;
    public final String checksum;
    public final String destDir;
    public final String tag;
    public final int state;
    /**
     * Not final, unlike the other fields. The DownloadTaskInfo constructor stamps it with the
     * current time, while the other constructor takes a stored value.
     */
    public long createTime;

    public DownloadInfo2(String url, String fileName, int taskId, String savePath, int progress, String mimeType, String userAgent, String title, String description, String referer, String etag, String checksum, String extraInfo, String destDir, String tag, String cookie, String sourceUrl, String localName, int state, long createTime) {
        this.url = url;
        this.fileName = fileName;
        this.taskId = taskId;
        this.savePath = savePath;
        this.progress = progress;
        this.mimeType = mimeType;
        this.userAgent = userAgent;
        this.title = title;
        this.description = normalizeNewlines(description);
        this.referer = referer;
        this.etag = etag;
        this.checksum = checksum;
        this.extraInfo = normalizeNewlines(extraInfo);
        this.destDir = destDir;
        this.tag = tag;
        this.cookie = cookie;
        this.sourceUrl = sourceUrl;
        this.localName = localName;
        this.state = state;
        this.createTime = createTime;
    }

    /**
     * Null passes through unchanged. For example, "a\r\nb" becomes "a\nb", while a lone \r is left
     * as it is.
     */
    public static String normalizeNewlines(String s) {
        if (s == null) return null;
        return s.contains("\r\n") ? s.replaceAll("\r\n", "\n") : s;
    }

    /**
     * Shallow copy through Object.clone: the copy shares the same String objects, which cannot
     * change. The class implements Cloneable, so Object.clone does not throw here.
     */
    public DownloadInfo2 copy() throws CloneNotSupportedException {
        return (DownloadInfo2) super.clone();
    }

    public DownloadInfo2(DownloadTaskInfo taskInfo) {
        this.url = taskInfo.getUrl();
        this.taskId = taskInfo.getTaskId();
        this.savePath = taskInfo.getSavePath();
        this.progress = taskInfo.getProgress();
        this.mimeType = taskInfo.getMimeType();
        this.userAgent = taskInfo.getUserAgent();
        this.title = taskInfo.getTitle();
        this.description = normalizeNewlines(taskInfo.getDescription());
        this.fileName = taskInfo.getFileName();
        this.referer = taskInfo.getReferer();
        this.etag = taskInfo.getEtag();
        this.checksum = taskInfo.getChecksum();
        this.extraInfo = normalizeNewlines(taskInfo.getExtraInfo());
        this.destDir = taskInfo.getDestDir();
        this.tag = taskInfo.getTag();
        this.cookie = taskInfo.getCookie();
        this.sourceUrl = taskInfo.getSourceUrl();
        this.localName = taskInfo.getLocalName();
        this.state = taskInfo.getState();
        // Unlike the other constructor, the creation time is the current time rather than a stored
        // value.
        this.createTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Returns an empty string whatever the fields hold.
        return "";
    }

    /**
     * Delegates to copy, so both methods give the same shallow copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
