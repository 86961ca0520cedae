package cn.jiguang.identity;

import java.util.List;

/** The frames of one exception of a crash report, and whether they ran on one of the SDK's threads. */
public class StackTraceInfo {
    public final List<FrameInfo> frames;
    public boolean sdkThread;

    public StackTraceInfo(List<FrameInfo> frames) {
        this.frames = frames;
    }

    public void setSdkThread(boolean sdkThread) {
        this.sdkThread = sdkThread;
    }
}
