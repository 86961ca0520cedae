/*
 * Holds the settings for one download: source url, target path, mime type, service name, an extra
 * string and a buffer size.
 */
package app.core.shared.ui.components;

import app.ui.splash.progress.StringDecryptor;

public class DownloadConfig {

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public DownloadConfig(String fileName, String url, String path, int maxThread, String mimeType, String serviceName) {
        this.url = url;
        this.path = path;
        // The maxThread argument is stored in the state field.
        this.state = maxThread;
        this.mimeType = mimeType;
        this.name = serviceName;
    }

    public String extra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Field initializers run before the constructor body, so extra and bufferSize are set although
     * the constructor never assigns them.
     */
    public long bufferSize = 51200L;
    public String url;
    public String path;
    public int state;
    public String mimeType;
    public String name;
}
