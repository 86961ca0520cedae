package cn.jiguang.identity;

/** An application-not-responding event: its message and the id of the blocked thread, with that thread's stack. */
public class ReportEntry extends Throwable {
    private final long id;

    public ReportEntry(String message, long id) {
        super(message);
        this.id = id;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getId() == id) {
                setStackTrace(thread.getStackTrace());
                break;
            }
        }
    }

    public long getId() {
        return id;
    }
}
