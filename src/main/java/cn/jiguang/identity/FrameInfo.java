package cn.jiguang.identity;

/**
 * One frame of a crash's stack trace, as the crash report keeps it.
 */
public class FrameInfo {
    public Boolean sdkFrame;
    public String className;
    public String methodName;
    public String fileName;
    public Integer lineNumber;
    public Boolean nativeMethod;

    public boolean isSdkFrame() {
        return sdkFrame != null && sdkFrame;
    }

    public void setSdkFrame(Boolean sdkFrame) {
        this.sdkFrame = sdkFrame;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setNative(Boolean nativeMethod) {
        this.nativeMethod = nativeMethod;
    }
}
