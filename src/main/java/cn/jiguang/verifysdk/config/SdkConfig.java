/*
 * Turns a JSON configuration into two groups of provider items, each with three tiers, plus
 * timeouts, limits, a mode and a title, and then picks items from those tiers by priority and
 * random weight. For each group, parse fills three raw lists from named arrays and marks an item
 * used when its name appears in a list read from SharedPrefs. refresh then keeps only items whose
 * names are in ProviderRegistry.getNames(), and sortAll orders those kept lists by descending
 * priority. pickByWeight and findIn choose from the kept lists, taking the leading block of unused
 * items that share one priority, and markUsed flags a chosen item and appends its name to prefs so
 * the next parse sees it as used. refresh must run before sortAll and before any pick, because
 * picks read only the active lists.
 */
package cn.jiguang.verifysdk.config;

import android.text.TextUtils;

import cn.jiguang.verifysdk.engine.ProviderRegistry;
import cn.jiguang.verifysdk.prefs.SharedPrefs;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {
    // Orders items by descending priority
    public static Comparator<Item> weightComparator = new Comparator<Item>() {
        @Override
        public int compare(Item o1, Item o2) {
            // Used by sortByWeight. Collections.sort is stable, so equal priorities keep their
            // input order: priorities 1,3,3 become 3,3,1 with the two 3s in their original order.
            return o2.priority - o1.priority;
        }
    };

    public ProviderPlan primaryGroup = new ProviderPlan();
    /**
     * The three timeout defaults of 600000 are replaced only when parse finds a positive value for
     * the matching key.
     */
    public long primaryTimeout = 600000L;
    public ProviderGroup secondaryGroup = new ProviderGroup();
    public Limits limits = new Limits();
    /**
     * Stays 0 when the key is absent. When the key is present but not an int, optInt falls back to
     * 1.
     */
    public int mode;
    public long tertiaryTimeout = 600000L;
    public long primaryBackupTimeout = 600000L;
    public Extra extra = new Extra();

    /**
     * Only the root JSONObject constructor can throw here. Every later read uses opt methods with
     * defaults, so missing or mistyped sections leave the defaults in place.
     */
    public static SdkConfig parse(String json) throws JSONException {
        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + json);
        JSONObject root = new JSONObject(json);
        SdkConfig config = new SdkConfig();
        if (root.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            JSONObject planParam = root.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (planParam != null) {
                if (null != config.primaryGroup) {
                    // This group's used marks come from getStringArrayFallback, while the other
                    // group's come from getStringArray. markUsed writes back through
                    // appendValueCopy and appendValue respectively.
                    String[] cached = SharedPrefs.getStringArrayFallback(new String[0]);
                    // parseItems appends to the raw lists, which start empty on a fresh config. A
                    // missing array leaves its list empty.
                    parseItems(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), planParam, config.primaryGroup.initialItems, cached);
                    parseItems(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), planParam, config.primaryGroup.backupItems, cached);
                    parseItems(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), planParam, config.primaryGroup.standbyItems, cached);
                    // refresh replaces the active lists with new filtered lists. sortAll then
                    // sorts only those, so the raw lists keep JSON order.
                    config.primaryGroup.refresh(ProviderRegistry.getNames());
                    config.primaryGroup.sortAll();
                    // Defaults to 0 when the key is missing.
                    config.primaryGroup.retryCount = planParam.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
        if (root.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            JSONObject planParam = root.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (planParam != null) {
                if (null != config.secondaryGroup) {
                    String[] cached = SharedPrefs.getStringArray(new String[0]);
                    parseItems(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), planParam, config.secondaryGroup.primary, cached);
                    parseItems(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), planParam, config.secondaryGroup.secondary, cached);
                    parseItems(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), planParam, config.secondaryGroup.tertiary, cached);
                    config.secondaryGroup.refresh(ProviderRegistry.getNames());
                    config.secondaryGroup.sortAll();
                    // Read directly from the JSON, not summed from the items' weights.
                    config.secondaryGroup.totalWeight = planParam.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
        if (root.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            config.mode = root.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        }
        if (root.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            JSONObject timeouts = root.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (timeouts != null) {
                long primary = timeouts.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long back = timeouts.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long standby = timeouts.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // A zero, negative or missing value keeps the default. For example, 0 or -5 leaves
                // 600000.
                if (primary > 0)
                    config.primaryTimeout = primary;
                if (back > 0)
                    config.primaryBackupTimeout = back;
                if (standby > 0)
                    config.tertiaryTimeout = standby;
            }
        }
        if (root.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            JSONObject limitsObj = root.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (limitsObj != null && config.limits != null) {
                // Unlike the timeouts, each limit is assigned even when its key is missing, so an
                // absent key turns the default 1 into 0.
                config.limits.minInterval = limitsObj.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                config.limits.maxAttempts = limitsObj.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                config.limits.maxRounds = limitsObj.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                config.limits.maxCalls = limitsObj.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                config.limits.maxDelay = limitsObj.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        if (root.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            JSONObject uiExtra = root.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (uiExtra != null) {
                // A missing key gives null and an empty string is ignored too, so title stays null
                // in both cases.
                String noticeToken = uiExtra.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(noticeToken)) {
                    config.extra.title = noticeToken;
                }
            }
        }
        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + config.toString());
        return config;
    }

    /**
     * Returns true for any name other than the two recognised ones, and for a recognised name
     * whose group is null. Otherwise it returns whether every active item in all three tiers of
     * that group passes isValid.
     */
    public boolean checkReady(String provider) {
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(provider)) {
            if (null == primaryGroup) {
                return true;
            }
            // Empty active lists count as valid, so a group with no installed providers reports
            // true.
            boolean result = primaryGroup.allValid();
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + primaryGroup + "" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
            return result;
        }
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(provider)) {
            if (null == secondaryGroup) {
                return true;
            }
            boolean result = secondaryGroup.allValid();
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + secondaryGroup + "" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
            return result;
        }
        return true;
    }

    /**
     * True when at least one of the three active lists of the matching group is non-empty. An
     * unrecognised name gives false.
     */
    public boolean hasItems(String provider) {
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(provider)) {
            return ProviderPlan.backupActiveOf(primaryGroup).size() > 0
                    || ProviderPlan.primaryActiveOf(primaryGroup).size() > 0
                    || ProviderPlan.standbyActiveOf(primaryGroup).size() > 0;
        }
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(provider)) {
            return ProviderGroup.secondaryActiveOf(secondaryGroup).size() > 0
                    || ProviderGroup.primaryActiveOf(secondaryGroup).size() > 0
                    || ProviderGroup.tertiaryActiveOf(secondaryGroup).size() > 0;
        }
        return false;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + primaryGroup +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + secondaryGroup +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + limits +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + primaryTimeout +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + tertiaryTimeout +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + primaryBackupTimeout +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + mode +
                '}';
    }

    /**
     * An inner class, so each instance belongs to an SdkConfig. It keeps three raw tiers filled in
     * JSON order, their filtered and sorted active copies, and the code and name pairs taken from
     * specially named items.
     */
    public class ProviderPlan {
        /**
         * Set by refresh from a specially named item in primaryActive, and fallbackCode from one
         * in standbyActive. They stay null when no such item survives filtering.
         */
        public String primaryCode;
        public String fallbackCode;
        public String primaryName;
        public String fallbackName;
        public List<Item> initialItems = new ArrayList<Item>(1);
        public List<Item> standbyItems = new ArrayList<Item>(1);
        public List<Item> backupItems = new ArrayList<Item>(2);
        public List<Item> primaryActive = new ArrayList<Item>(1);
        public List<Item> standbyActive = new ArrayList<Item>(1);
        public List<Item> backupActive = new ArrayList<Item>(2);

        public int retryCount;

        public ProviderPlan() {
        }

        public static List backupActiveOf(ProviderPlan plan) {
            return plan.backupActive;
        }

        public static List primaryActiveOf(ProviderPlan plan) {
            return plan.primaryActive;
        }

        public static List standbyActiveOf(ProviderPlan plan) {
            return plan.standbyActive;
        }

        /**
         * Searches backup, then standby, then primary, and the first match wins. A name found in
         * no active list changes nothing and is not stored.
         */
        public void markUsed(String providerName) {
            Item item = SdkConfig.findItem(providerName, backupActive);

            if (null == item) {
                item = SdkConfig.findItem(providerName, standbyActive);
            }

            if (null == item) {
                item = SdkConfig.findItem(providerName, primaryActive);
            }

            if (null != item) {
                item.used = true;
                // Persisting the name lets the next parse mark the same item used through the
                // cached array.
                SharedPrefs.appendValueCopy(item.name);
            }
        }

        /**
         * Must run after parseItems has filled the raw lists. filterByNames may also rewrite
         * weights on the shared Item objects.
         */
        public void refresh(Set<String> installedProviderNames) {
            primaryActive = SdkConfig.selectByNames(installedProviderNames, initialItems);
            backupActive = SdkConfig.selectByNames(installedProviderNames, backupItems);
            standbyActive = SdkConfig.selectByNames(installedProviderNames, standbyItems);

            // The loop does not break, so if several items carry the matching name, the last one
            // in primaryActive sets the fields.
            for (Item item : primaryActive) {
                if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(item.name)) {
                    primaryCode = item.value;
                    primaryName = item.extra;
                }
            }

            for (Item item : standbyActive) {
                if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(item.name)) {
                    fallbackCode = item.value;
                    fallbackName = item.extra;
                }
            }
        }

        /**
         * All three checks run before combining. An empty tier counts as valid.
         */
        public boolean allValid() {
            boolean primaryValid = SdkConfig.allValid(primaryActive);
            boolean backupValid = SdkConfig.allValid(backupActive);
            boolean standbyValid = SdkConfig.allValid(standbyActive);
            return primaryValid && backupValid && standbyValid;
        }

        /**
         * When every candidate is used, passing true lets pickByWeight clear the used marks and
         * prefs and pick again. Passing false returns null instead.
         */
        public Item pickBackup(boolean useFallback) {
            Item item = SdkConfig.selectWeighted(backupActive, useFallback);
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + item);
            return item;
        }

        public void sortAll() {
            SdkConfig.sortItems(primaryActive);
            SdkConfig.sortItems(backupActive);
            SdkConfig.sortItems(standbyActive);
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(initialItems.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(backupItems.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(standbyItems.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(primaryActive.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(backupActive.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(standbyActive.toArray())
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + retryCount +
                    '}';
        }
    }

    public static class ProviderGroup {
        public String code;
        public String label;
        public int totalWeight;
        public List<Item> primary = new ArrayList<Item>(3);
        public List<Item> secondary = new ArrayList<Item>(2);
        public List<Item> tertiary = new ArrayList<Item>(2);
        public List<Item> primaryActive = new ArrayList<Item>(3);
        public List<Item> secondaryActive = new ArrayList<Item>(2);
        public List<Item> tertiaryActive = new ArrayList<Item>(2);

        public ProviderGroup() {
        }

        /**
         * The three finders differ only in the tier they search. See findIn for how the item is
         * chosen.
         */
        public Item findInPrimary(String preferred, boolean isRetry) {
            Item item = findIn(preferred, isRetry, primaryActive);
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + item);
            return item;
        }

        public Item findInSecondary(String preferred, boolean isRetry) {
            Item item = findIn(preferred, isRetry, secondaryActive);
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + item);
            return item;
        }

        public Item findInTertiary(String preferred, boolean isRetry) {
            Item item = findIn(preferred, isRetry, tertiaryActive);
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + item);
            return item;
        }

        /**
         * With a null name it makes a weighted pick honouring used flags. Otherwise it returns the
         * first item whose name matches case-insensitively, used or not, or null. findByName, by
         * contrast, is case-sensitive.
         */
        private Item findIn(String name, boolean isRetry, List<Item> list) {
            if (null == name) {
                return SdkConfig.selectWeighted(list, isRetry);
            }
            for (Item item : list) {
                if (name.equalsIgnoreCase(item.name)) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Searches secondary, then tertiary, then primary, and the first match wins. Unknown names
         * do nothing.
         */
        public void markUsed(String providerName) {
            Item item = SdkConfig.findItem(providerName, secondaryActive);

            if (null == item) {
                item = SdkConfig.findItem(providerName, tertiaryActive);
            }

            if (null == item) {
                item = SdkConfig.findItem(providerName, primaryActive);
            }

            if (null != item) {
                item.used = true;
                SharedPrefs.appendValue(item.name);
            }
        }

        /**
         * Fills only code and label from primaryActive. The other two tiers have no named lookup.
         */
        public void refresh(Set<String> installedProviderNames) {
            primaryActive = SdkConfig.selectByNames(installedProviderNames, primary);
            secondaryActive = SdkConfig.selectByNames(installedProviderNames, secondary);
            tertiaryActive = SdkConfig.selectByNames(installedProviderNames, tertiary);

            for (Item item : primaryActive) {
                if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(item.name)) {
                    code = item.value;
                    label = item.extra;
                }
            }
        }

        /**
         * Same rule as ProviderPlan.allValid, applied to this group's three active tiers.
         */
        public boolean allValid() {
            boolean primaryValid = SdkConfig.allValid(primaryActive);
            boolean secondaryValid = SdkConfig.allValid(secondaryActive);
            boolean tertiaryValid = SdkConfig.allValid(tertiaryActive);
            return primaryValid && secondaryValid && tertiaryValid;
        }

        public void sortAll() {
            SdkConfig.sortItems(primaryActive);
            SdkConfig.sortItems(secondaryActive);
            SdkConfig.sortItems(tertiaryActive);
        }

        /**
         * These raw-typed accessors let hasItems read the active lists directly.
         */
        public static List primaryActiveOf(SdkConfig.ProviderGroup group) {
            return group.primaryActive;
        }

        public static List secondaryActiveOf(SdkConfig.ProviderGroup group) {
            return group.secondaryActive;
        }

        public static List tertiaryActiveOf(SdkConfig.ProviderGroup group) {
            return group.tertiaryActive;
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(primary.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(secondary.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(tertiary.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(primaryActive.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(secondaryActive.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(tertiaryActive.toArray()) +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + totalWeight +
                    '}';
        }
    }

    /**
     * One provider entry parsed from JSON. The instances are shared between the raw and active
     * lists, so changing weight or used through one list shows in the other.
     */
    public static class Item {
        public static String keyOne = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        public static String keyTwo = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        public String name;
        public String value;
        public String extra;
        public int priority;
        public int weight;

        /**
         * Set from the cached name array during parseItems and by markUsed. collectFallback clears
         * it.
         */
        public boolean used = false;

        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + name + '\'' +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + value + '\'' +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + extra +
                    '\'' + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + priority +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + weight +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + used +
                    '}';
        }
    }

    public class Extra {
        public String title = null;
        public String subtitle = null;
    }

    /**
     * Each limit defaults to 1. parse overwrites all five whenever the limits object is present.
     */
    public class Limits {
        public int minInterval = 1, maxRounds = 1, maxCalls = 1, maxAttempts = 1, maxDelay = 1;
    }

    public static Item selectWeighted(List<Item> list, boolean ignoreUsed) {
        return pickByWeight(list, ignoreUsed);
    }

    /**
     * Expects a list sorted by descending priority. Its candidates come from collectAvailable, or
     * from collectFallback when all are used and ignoreUsed is true.
     */
    public static Item pickByWeight(List<Item> list, boolean ignoreUsed) {
        int size = list.size();
        // A single-item list is returned even if that item is already used. An empty list falls
        // through to the null return below.
        if (1 == size) {
            return list.get(0);
        }
        if (size <= 1) {
            return null;
        }
        ArrayList<Item> filtered = collectAvailable(list);
        // Only when no unused item remains and the caller allows a reset are the marks cleared and
        // the top-priority block offered again.
        if (filtered.size() == 0 && ignoreUsed) {
            filtered = collectFallback(list);
        }
        if (filtered.size() == 0) return null;
        if (filtered.size() == 1) return filtered.get(0);
        int total = 0;
        for (Item it : filtered) {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + it);
            // Only positive weights add to the total. After filterByNames, every active item has a
            // positive weight.
            if (it.weight > 0) total += it.weight;
        }
        // Draw a value in [1, total] and walk the cumulative weights to it
        int randomValue = new Random().nextInt(total) + 1;
        // Example: weights 2 and 3 give a total of 5. Draws 1 to 2 pick the first item and 3 to 5
        // the second, so the odds are 2/5 and 3/5.
        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + randomValue);

        // Reports the drawn value under event code 5012 before the walk.
        Reporter.report(5012, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), randomValue);
        int accumulated = 0;
        for (Item it : filtered) {
            if (it.weight > 0)
                accumulated += it.weight;
            if (randomValue <= accumulated) {
                return it;
            }
        }
        return filtered.get(0);
    }

    public static Item findItem(String name, List<Item> list) {
        return findByName(name, list);
    }

    public static void sortItems(List<Item> list) {
        sortByWeight(list);
    }

    /**
     * category is the key of the array to read, and entries that are not objects are skipped.
     * Priority and weight default to 0. extra must be present but may be empty.
     */
    public static void parseItems(String category, JSONObject jsonObject, List<Item> target, String[] cached) {
        JSONArray array = jsonObject.optJSONArray(category);
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject objs = array.optJSONObject(i);
            if (objs == null) continue;
            String name = objs.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            String value = objs.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            String extra = objs.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            int priority = objs.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            int weight = objs.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            // An entry is dropped when name, value or extra is missing, when name or value equals
            // a reserved string, or when name or value is blank after trimming.
            if (name == null || value == null || extra == null
                    || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(name)
                    || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value)
                    || "".equals(name.trim()) || "".equals(value.trim())) {
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + objs);
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name);
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + extra);
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + priority);
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + weight);
                continue;
            }
            Item item = new Item();
            item.name = name;
            item.value = value;
            item.extra = extra;
            item.priority = priority;
            item.weight = weight;

            // The match is exact and case-sensitive. Every duplicate of a cached name is marked
            // used.
            for (String usedName : cached) {
                if (item.name.equals(usedName)) {
                    item.used = true;
                }
            }
            target.add(item);
        }
    }

    public static List<Item> selectByNames(Set<String> names, List<Item> source) {
        return filterByNames(names, source);
    }

    public static boolean allValid(List<Item> list) {
        return isValid(list);
    }

    /**
     * A null or empty name returns null. Otherwise it returns the first exact, case-sensitive
     * match.
     */
    public static Item findByName(String name, List<Item> values) {
        if (TextUtils.isEmpty(name)) return null;
        for (int i = 0; i < values.size(); i++) {
            Item item = values.get(i);
            if (name.equals(item.name))
                return item;
        }
        return null;
    }

    /**
     * Keeps items whose names are installed, and always returns a new list.
     */
    public static List<Item> filterByNames(Set<String> installedProviderNames, List<Item> source) {
        List<Item> result = new ArrayList<Item>();
        List<Item> zeroCandidate = new ArrayList<Item>();
        int totalWeight = 0;

        for (Item item : source) {
            if (installedProviderNames.contains(item.name)) {
                zeroCandidate.add(item);
                if (item.weight > 0) {
                    totalWeight += item.weight;
                }
            }
        }
        // Without any positive weight every candidate gets an equal share
        if (totalWeight == 0) {
            for (Item item : zeroCandidate) {
                // This assignment writes to the shared Item, so the raw list sees weight 1 as
                // well.
                item.weight = 1;
            }
            result.addAll(zeroCandidate);
        } else {
            for (Item item : zeroCandidate) {
                if (item.weight > 0) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Each item needs a non-empty value, and a non-empty extra unless its name equals one specific
     * string. parseItems guarantees a non-null name.
     */
    public static boolean isValid(List<Item> list) {
        for (Item item : list) {
            String code = item.value;
            String name = item.extra;
            boolean shouldReport = item.name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(code) || (TextUtils.isEmpty(name) && !shouldReport)) {
                return false;
            }
        }
        return true;
    }

    public static void sortByWeight(List<Item> list) {
        Collections.sort(list, weightComparator);
    }

    /**
     * Calls SharedPrefs.clearAll and resets the used flag on every item in the list, not only the
     * returned ones. It then returns the leading block of items that share the first item's
     * priority.
     */
    public static ArrayList<Item> collectFallback(List<Item> list) {
        SharedPrefs.clearAll();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).used = false;
        }
        ArrayList<Item> preferredList = new ArrayList<Item>();
        for (int i = 0; i < size; i++) {
            Item item = list.get(i);
            // Example: priorities 5,5,2 return the two items with priority 5.
            if (preferredList.size() == 0 || (preferredList.get(0).priority == item.priority)) {
                preferredList.add(item);
            } else {
                break;
            }
        }
        return preferredList;
    }

    /**
     * The first unused item sets the priority. Later unused items with the same priority join,
     * used items are skipped, and the walk stops at the first unused item with a different
     * priority.
     */
    public static ArrayList<Item> collectAvailable(List<Item> list) {
        ArrayList<Item> available = new ArrayList<Item>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Item item = list.get(i);
            if (!item.used) {
                // Example: priorities 5(used),5(used),3,3 give both 3s. Priorities 5,5(used),5
                // give the first and third items.
                if (available.size() == 0 || (available.get(0).priority == item.priority)) {
                    available.add(item);
                } else {
                    break;
                }
            }
        }
        return available;
    }
}
