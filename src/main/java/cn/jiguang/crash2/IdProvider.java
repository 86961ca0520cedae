package cn.jiguang.crash2;

/** The thread that the ANR watchdog watches: posts to it and gives its id. */
public interface IdProvider {
    void post(Runnable runnable);

    long getId();
}
