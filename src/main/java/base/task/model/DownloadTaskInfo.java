package base.task.model;

/** A download task's record as a task source gives it (see DownloadInfo2). */
public interface DownloadTaskInfo {
    String getUrl();

    int getTaskId();

    String getSavePath();

    int getProgress();

    String getMimeType();

    String getUserAgent();

    String getTitle();

    String getDescription();

    String getFileName();

    String getReferer();

    String getEtag();

    String getChecksum();

    String getExtraInfo();

    String getDestDir();

    String getTag();

    String getCookie();

    String getSourceUrl();

    String getLocalName();

    int getState();
}
