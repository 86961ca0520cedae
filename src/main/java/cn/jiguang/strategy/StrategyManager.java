/*
 * Keeps a table of event rules keyed by integer event id and answers whether an event may be
 * reported, and with what interval, limit, window, expiry and delay. Rules enter through addEntry,
 * which also adds a default enabled rule for the hundred-group of each id below 2000. isAllowed
 * combines those rules with the static id tables and the timeRanges list. The name-based getters
 * and reportEvent first turn a name into an id through idsByName. reportEvent records ids in the
 * static reported map, after which getInterval returns 0 for them.
 */
package cn.jiguang.strategy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.ArrayMap;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.cache.PreferenceCache;
import cn.jiguang.cache2.RuleItem;
import cn.jiguang.cache2.SettingsManager;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class StrategyManager {
    /**
     * Event name to id lookup, filled once in the static block; reportEvent, getExpireByName and
     * getDelayByName go through it, and unknown names fall through to their defaults.
     */
    public static Map<String, Integer> idsByName;
    /**
     * Static, so it is shared by every instance; an id stays here once reportEvent adds it,
     * because reset does not clear it.
     */
    public static Map<Integer, Boolean> reported;
    /**
     * isAllowed returns true for these ids before any rule or time check, but only when at least
     * one rule exists.
     */
    public static ArrayList<Integer> forcedIds;
    /**
     * Key id is allowed when any listed id is allowed; for example 1022 passes if 1023, 1024 or
     * 1025 passes.
     */
    public static Map<Integer, Integer[]> dependentIds;
    /**
     * getLimit returns -1 for these ids when no rule exists, and 0 for other ids.
     */
    public static ArrayList<Integer> specialIds;

    static {
        idsByName = new ArrayMap();
        StrategyManager.idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1000));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1500));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1600));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1100));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1101));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1300));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1102));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1103));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1200));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1500));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1900));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(2300));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1104));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(2600));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(1106));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(2700));
        idsByName.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(2800));
        reported = new ArrayMap();
        forcedIds = new ArrayList();
        StrategyManager.forcedIds.add(Integer.valueOf(1800));
        dependentIds = new ArrayMap();
        dependentIds.put(Integer.valueOf(1022), new Integer[]{Integer.valueOf(1023), Integer.valueOf(1024), Integer.valueOf(1025)});
        // Anonymous ArrayList subclass whose initializer block adds the ids at class load.
        specialIds = new ArrayList<Integer>() {
            {
                add(Integer.valueOf(2000));
                add(Integer.valueOf(2002));
                add(Integer.valueOf(2008));
                add(Integer.valueOf(2009));
                add(Integer.valueOf(2010));
                add(Integer.valueOf(2011));
                add(Integer.valueOf(2013));
            }
        };
    }

    /**
     * Lazily created by getInstance.
     */
    public static StrategyManager instance = null;
    /**
     * Each element holds a start time at index 0 and an end time at index 1, parsed in isAllowed;
     * only hour, minute and second are used.
     */
    public ArrayList<String[]> timeRanges;
    /**
     * Rules by event id; filled by addEntry and by isAllowed's group copy, and replaced by reset.
     */
    public Map<Integer, RuleItem> entries;
    /**
     * Lets init run SettingsManager's init at most once for this instance.
     */
    public boolean initialized = false;

    // 将时间的时分秒套用到今天，精确到秒
    private long toTodayTime(Date time) {
        // A null time gives 0, so a null end never matches and a null start accepts any time
        // before the end.
        if (null == time) {
            return 0L;
        }
        Date todayTime = new Date();
        todayTime.setHours(time.getHours());
        todayTime.setMinutes(time.getMinutes());
        todayTime.setSeconds(time.getSeconds());

        // Dividing and then multiplying by 1000 drops the milliseconds, for example 12:00:05.732
        // today becomes the 12:00:05.000 instant.
        return ((todayTime.getTime() / 1000) * 1000);
    }

    /**
     * Double-checked creation under the class lock; later calls skip the lock and return the same
     * object.
     */
    public static StrategyManager getInstance() {
        if (null == instance) {
            synchronized (StrategyManager.class) {
                if (null == instance) {
                    instance = new StrategyManager();
                }
                // Runs whenever the outer check saw no instance, giving the instance fresh empty
                // collections.
                instance.timeRanges = new ArrayList<String[]>();
                instance.entries = new ArrayMap<Integer, RuleItem>();
            }
        }
        return instance;
    }

    /**
     * The unlocked check makes repeat calls cheap, and the check under the lock stops two racing
     * threads from both initializing SettingsManager.
     */
    public void init(final Context context) {
        if (initialized)
            return;
        synchronized (StrategyManager.class) {
            if (initialized) return;
            SettingsManager.getInstance().init(context);
            initialized = true;
        }
    }

    /**
     * The first rule stored for an id wins, and later rules with the same id are ignored; any
     * error is logged and swallowed.
     */
    public void addEntry(RuleItem ruleItemItem) {
        try {
            if (entries == null) {
                entries = new ArrayMap<Integer, RuleItem>();
            }
            if (ruleItemItem != null && !entries.containsKey(ruleItemItem.getId())) {
                entries.put(ruleItemItem.getId(), ruleItemItem);
            }

            // 为所属的整百事件补一条默认启用的规则（1100 除外）
            if (ruleItemItem != null && ruleItemItem.getId() < 2000) {
                // Integer division rounds down to the hundred, so 1523 gives 1500 and 1103 gives
                // 1100, which is skipped. A rule whose id is already a hundred, such as 1500,
                // finds itself present and adds nothing. The group rule copies the timing fields
                // but is always enabled.
                int eid = (ruleItemItem.getId() / 100) * 100;
                if (eid != 1100 && !entries.containsKey(Integer.valueOf(eid))) {
                    RuleItem mainItem = new RuleItem();
                    mainItem.setId(eid);
                    mainItem.setEnabled(true);
                    mainItem.setInterval(ruleItemItem.getInterval());
                    mainItem.setExpire(ruleItemItem.getExpire());
                    mainItem.setPeriod(ruleItemItem.getPeriod());
                    mainItem.setDelay(ruleItemItem.getDelay());
                    mainItem.setLimit(ruleItemItem.getLimit());
                    mainItem.setWindow(ruleItemItem.getWindow());
                    entries.put(Integer.valueOf(eid), mainItem);
                }
            }
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    /**
     * Synchronized with getInterval over the shared map. Unknown names are ignored, and so are ids
     * already present, so only the first report of an id is logged and recorded.
     */
    public synchronized void reportEvent(final String eventName) {
        try {
            if (this.idsByName != null) {
                final Integer eventId = this.idsByName.get(eventName);
                if (this.reported != null && eventId != null && !this.reported.containsKey(eventId)) {
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eventName +
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eventId);
                    this.reported.put(eventId, true);
                }
            }
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }


    /**
     * Checks run in a fixed order: empty rule table fallback, forced ids, dependent groups, the
     * rule's enabled flag, then the time ranges. A normal pass needs an enabled rule and a current
     * time inside some range.
     */
    public boolean isAllowed(int eid) {
        boolean allowed = false;
        boolean inTimeRange = false;
        try {
            if (this.entries == null || this.entries.size() == 0) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eid + (eid >= 2000 ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                // 若规则为空，2000 至 2299 的事件默认允许发送，但 2004，2005，2007，2013 4种事件除外
                return (eid >= 2000 && eid < 2300 && eid != 2004 && eid != 2005 && eid != 2007 && eid != Integer.valueOf(2013));
            }
            if (forcedIds.contains(eid)) {
                return true;
            }
            // Member ids are not keys of dependentIds, so this recursion is one level deep. setId
            // changes the member's own object, which also stays stored under the member id.
            Integer[] team = StrategyManager.dependentIds.get(eid);
            if (team != null && team.length > 0) {
                int length = team.length;
                for (int index = 0; index < length; ++index) {
                    Integer id = team[index];
                    if (this.isAllowed(id)) {
                        // 获取组内的其中一个规则
                        RuleItem r = this.entries.get(id);
                        if (r != null) {
                            r.setId(eid);
                            if (!this.entries.containsKey(eid)) {
                                this.entries.put(eid, r);
                            }
                        }
                        return true;
                    }
                }
            }
            // A missing rule leaves allowed false, so the range scan that follows cannot make the
            // result true.
            RuleItem rule = this.entries.get(eid);
            if (rule != null) {
                allowed = rule.isEnabled();
            }

            long currentTime = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            // 当前时间落在任一时间段内时才放行
            for (int index = 0; index < this.timeRanges.size(); ++index) {
                String[] range = this.timeRanges.get(index);
                if (this.toTodayTime(format.parse(range[1])) > currentTime && currentTime > this.toTodayTime(format.parse(range[0]))) {
                    inTimeRange = true;
                    break;
                }
            }
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        // An enabled rule still gives false when no range matched.
        if (allowed) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eid + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + inTimeRange);
            return inTimeRange;
        } else {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eid + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Ids already reported give 0; otherwise the rule's interval is multiplied by 1000, so 30
     * gives 30000 ms. Ids with no rule also give 0.
     */
    public synchronized int getInterval(int eid) {
        try {
            if (this.reported != null && this.reported.containsKey(eid)) {

                return 0;
            }

            if (this.entries != null && this.entries.containsKey(eid)) {

                RuleItem rule = this.entries.get(eid);
                if (rule != null) {


                    return rule.getInterval() * 1000;
                }

            }
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        return 0;
    }

    public long getExpireByName(String eventName) {
        // The default is 24 hours, 86,400,000 ms; a rule's expire is multiplied by 60,000, so 90
        // gives 5,400,000 ms.
        final long defaultExpire = 24 * 60 * 1000 * 60;
        try {
            if (this.idsByName != null) {
                Integer eventId = this.idsByName.get(eventName);
                if (this.entries != null && eventId != null && this.entries.containsKey(eventId)) {
                    RuleItem rule = this.entries.get(eventId);
                    if (rule != null) {

                        return rule.getExpire() * 60 * 1000;
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        return defaultExpire;
    }

    /**
     * Only the rules and time ranges are replaced; the static tables, including reported, and the
     * initialized flag are kept.
     */
    public void reset() {
        timeRanges = new ArrayList<String[]>();
        entries = new ArrayMap<Integer, RuleItem>();
    }

    /**
     * Returns the rule's limit unchanged; without a rule, 2008 gives -1 and 2001 gives 0.
     */
    public int getLimit(int eid) {
        try {
            if (this.entries != null && this.entries.containsKey(eid)) {

                RuleItem rule = this.entries.get(eid);
                if (rule != null) {
                    return rule.getLimit();
                }
            }
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }

        return specialIds.contains(eid) ? -1 : 0;
    }

    public long getDelayByName(String eventName) {
        // Uses the same 24 hour default and minute-to-millisecond scaling as getExpireByName,
        // applied to the rule's delay.
        final long defaultDelay = 24 * 60 * 1000 * 60;
        try {
            if (this.idsByName != null) {
                Integer eventId = this.idsByName.get(eventName);
                if (this.entries != null && eventId != null && this.entries.containsKey(eventId)) {
                    RuleItem rule = this.entries.get(eventId);
                    if (rule != null) {

                        return rule.getDelay() * 60 * 1000;
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        return defaultDelay;
    }

    /**
     * Only positive windows are scaled from minutes, so 5 gives 300,000 ms while 0 or -1 come back
     * unchanged. A non-positive eid or a missing rule gives 0.
     */
    public int getWindow(int eid) {
        int window = 0;
        try {
            if (this.entries != null && eid > 0 && this.entries.containsKey(eid)) {

                RuleItem rule = this.entries.get(eid);
                if (rule != null) {

                    window = rule.getWindow();
                    if (window > 0) {
                        window *= 60 * 1000;
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eid + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + window);
        return window;
    }

    /**
     * Gives false when the DeviceHelper switch is off. Otherwise it needs isAllowed to be true and
     * PreferenceCache.isAllowedByLimit to be false.
     */
    public boolean isPermitted(int eventId) {

        if (!DeviceHelper.isEnabledOnEvent98()) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DeviceHelper.isEnabledOnEvent98());
            return false;
        }

        boolean allowed = StrategyManager.getInstance().isAllowed(eventId) && !PreferenceCache.isAllowedByLimit(eventId);
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eventId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + allowed);
        return allowed;
    }

    /**
     * Same switch check as isPermitted, but the result comes from isAllowed alone, with no
     * PreferenceCache step.
     */
    public boolean checkAllowed(int eventId) {
        if (!DeviceHelper.isEnabledOnEvent98()) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DeviceHelper.isEnabledOnEvent98());
            return false;
        }
        boolean allowed = StrategyManager.getInstance().isAllowed(eventId);
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eventId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + allowed);
        return allowed;
    }

    /**
     * Exact negation of isPermitted: true when the switch is off, otherwise true unless isAllowed
     * passes and isAllowedByLimit is false.
     */
    public boolean isBlocked(int eventId) {
        if (!DeviceHelper.isEnabledOnEvent98()) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DeviceHelper.isEnabledOnEvent98());
            return true;
        }
        boolean allowed = StrategyManager.getInstance().isAllowed(eventId) && !PreferenceCache.isAllowedByLimit(eventId);
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eventId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + !allowed);
        return !allowed;
    }
}
