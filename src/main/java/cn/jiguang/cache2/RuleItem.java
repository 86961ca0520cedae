package cn.jiguang.cache2;

/**
 * One rule of the report strategy: whether the event may be reported, how often (interval, seconds),
 * how long its data stays valid (expire, minutes), its period, first delay (minutes), the most reports
 * allowed and the time window (minutes) that the limit counts in.
 */
public class RuleItem {
    private int id;
    private boolean enabled;
    private int interval;
    private int expire;
    private int period;
    private int delay;
    private int limit;
    private int window;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getWindow() {
        return window;
    }

    public void setWindow(int window) {
        this.window = window;
    }
}
