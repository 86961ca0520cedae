package cn.jiguang.identity;

/** The crash reporter's session: when it started, how many crashes it had and the last one's kind. */
public class ReportConfig {
    public enum Type {
        START, CRASH
    }

    public long startTime = System.currentTimeMillis();
    public int crashCount;
    public Type lastType = Type.START;
    public String lastMessage = "";
    public boolean fatal;

    public void update(Type type, String message, boolean fatal) {
        this.lastType = type;
        this.lastMessage = message;
        this.fatal = fatal;
        if (type == Type.CRASH) {
            crashCount++;
        }
    }
}
