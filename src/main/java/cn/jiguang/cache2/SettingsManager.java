package cn.jiguang.cache2;

import android.content.Context;

import cn.jiguang.prefs.PersistentCache;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.strategy.StrategyManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the kept report strategy into {@link StrategyManager}: a JSON object with the rules
 * ({@code rules}: id, enabled, interval, expire, period, delay, limit, window) and the times of day
 * when reports may go ({@code times}: pairs of start and end). The strategy comes with the server's
 * configuration, which is not part of this build; without one no rule is kept.
 */
public class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();

    public static SettingsManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        String kept = PrefsHelper.getValue(context, PersistentCache.strategy());
        try {
            JSONObject strategy = new JSONObject(kept);
            StrategyManager manager = StrategyManager.getInstance();
            JSONArray rules = strategy.optJSONArray("rules");
            for (int i = 0; rules != null && i < rules.length(); i++) {
                JSONObject json = rules.getJSONObject(i);
                RuleItem rule = new RuleItem();
                rule.setId(json.optInt("id"));
                rule.setEnabled(json.optBoolean("enabled"));
                rule.setInterval(json.optInt("interval"));
                rule.setExpire(json.optInt("expire"));
                rule.setPeriod(json.optInt("period"));
                rule.setDelay(json.optInt("delay"));
                rule.setLimit(json.optInt("limit"));
                rule.setWindow(json.optInt("window"));
                manager.addEntry(rule);
            }
            JSONArray times = strategy.optJSONArray("times");
            for (int i = 0; times != null && i < times.length(); i++) {
                JSONArray range = times.getJSONArray(i);
                manager.timeRanges.add(new String[]{range.getString(0), range.getString(1)});
            }
        } catch (Exception e) {
        }
    }
}
