/*
 * Picks slot items to offer, using a fixed map from slot ids to key strings and a list of enabled
 * keys, both filled at class load. candidateSlots keeps the ids whose key is enabled, then drops
 * ids by type and by a feature gate. availableSlots then drops the slots for which
 * EventTracker.isSameDay returns true. The pick methods prefer available slots, fall back to
 * candidates, and turn ids into BaseItems through createItem.
 */
package app.common.core.startup.ui;

import sdk.cleaner.core.startup.helper.Decryptor;
import sdk.cleaner.core.startup.item.BaseItem;
import sdk.cleaner.core.startup.item.SimpleItem;
import talroto.tuebr.uebuebhtuebs.startup.tracking.EventTracker;
import app.ui.splash.progress.StringDecryptor;

import analytics.feature.core.FeatureGate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class SlotSelector {
    /**
     * Filled once in the static block with ids 2, 7 and 1; HashMap iteration order decides the
     * candidate order.
     */
    public static Map<Integer, String> slotNames = new HashMap<>();
    /**
     * A slot whose key is absent from this list is never a candidate.
     */
    public static List<String> enabledSlots = new ArrayList<>();

    public SlotSelector() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Arrays.asList(new Integer[]{});
    }

    public static class Holder {
        public static final SlotSelector instance = new SlotSelector();

        public static SlotSelector get() {
            return instance;
        }
    }

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        slotNames.put(2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        slotNames.put(7, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        slotNames.put(1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The split pieces are added as they are, so duplicate or blank pieces also become list
        // entries.
        enabledSlots.addAll(Arrays.asList(Decryptor.decryptString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
    }

    /**
     * Holder is initialized on the first call, so the single instance is created lazily under the
     * JVM's class initialization guarantee.
     */
    public static SlotSelector getInstance() {
        return Holder.get();
    }

    /**
     * Returns at most one item. With candidates [1, 2] where only 2 has isSameDay true, available
     * is [1] and the item for 1 is returned. The list is empty when neither list has ids or
     * createItem returns null.
     */
    public List<BaseItem> pickOneRandom(int modeType, int position) {
        final ArrayList arrayList = new ArrayList();
        final List<Integer> available = availableSlots(modeType, position);
        if (available.size() == 0) {
            // available is a fresh list from availableSlots, so adding to it changes no shared
            // state.
            available.addAll(candidateSlots(modeType, position));
        }
        if (available.size() > 0) {
            final BaseItem item = createItem(available.get(new Random().nextInt(available.size())).intValue());
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    public List<BaseItem> pickTwoRandom(int orderPage, int modeType) {
        List<BaseItem> picked = new ArrayList<>();
        List<Integer> sub = availableSlots(orderPage, modeType);
        List<Integer> items = candidateSlots(orderPage, modeType);
        final Set<Integer> parts = new HashSet<>();
        // Draws without replacement from the available slots first, then from the candidates.
        // Candidates include the available ids, so the Set absorbs repeats. For example, with
        // available [2] and candidates [1, 2], 2 is drawn first; drawing 2 again from the
        // candidates leaves the size at 1, so 1 is drawn next. The loop stops at two distinct ids
        // or when both lists are empty.
        while (parts.size() < 2) {
            if (sub.size() > 0) {
                final Integer id = sub.remove(new Random().nextInt(sub.size()));
                parts.add(id);
            } else if (items.size() > 0) {
                final Integer id = items.remove(new Random().nextInt(items.size()));
                parts.add(id);
            } else {
                break;
            }
        }
        // Ids for which createItem returns null are skipped, so fewer than two items can come
        // back. The order follows HashSet iteration, not draw order.
        for (final Integer id : parts) {
            final BaseItem item = createItem(id);
            if (item != null) {
                picked.add(item);
            }
        }
        return picked;
    }

    /**
     * Lists every candidate once: available ids first with enabled set to false, then the
     * remaining candidates with enabled set to true.
     */
    public List<BaseItem> pickMultiple(int mode, int cat) {
        final List<BaseItem> list = new ArrayList<>();
        final List<Integer> available = availableSlots(mode, cat);
        List<Integer> all = candidateSlots(mode, cat);
        for (int i = 0; i < available.size(); i++) {
            final BaseItem item = createItem(available.get(i));
            if (item != null) {
                item.enabled = false;
                list.add(item);
            }
        }
        for (int i = 0; i < all.size(); i++) {
            final int sid = all.get(i);
            boolean add = true;
            for (int j = 0; j < available.size(); j++) {
                // Comparing an Integer with an int unboxes it, so this compares values, not
                // references.
                if (available.get(j) == sid) {
                    add = false;
                }
            }
            if (add) {
                final BaseItem item = createItem(sid);
                if (item != null) {
                    item.enabled = true;
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Only id 1 yields an item, a new SimpleItem on each call; any other id gives null, which the
     * callers skip.
     */
    public final BaseItem createItem(int modeType) {
        List<Integer> state = new ArrayList<>();
        if (modeType == 1) {
            return new SimpleItem();
        }
        return null;
    }

    public final List<Integer> availableSlots(int modeType, int position) {
        List<Integer> avail = new ArrayList<>();
        final List<Integer> items = candidateSlots(modeType, position);
        for (int i = 0; i < items.size(); i++) {
            final int sid = items.get(i);
            // The key cannot be null here, because candidate ids come from slotNames' own keys.
            final String slotKey = slotNames.get(sid);
            final boolean isEnabled = enabledSlots.contains(slotKey);
            final boolean executed = EventTracker.isSameDay(slotKey);
            if (isEnabled && !executed) {
                avail.add(sid);
            }
        }
        return avail;
    }

    public final List<Integer> candidateSlots(int type, int pos) {
        final List<Integer> cand = new ArrayList<>();
        for (final Map.Entry<Integer, String> e : slotNames.entrySet()) {
            final String slotKey = e.getValue();
            if (enabledSlots.contains(slotKey)) {
                cand.add(e.getKey());
            }
        }
        // Any status other than 1, a closed FeatureGate, or type 304 removes id 6.
        int status = Decryptor.decryptInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        if (status != 1 || !FeatureGate.isAvailable() || type == 304) {
            // indexOf autoboxes 6 and searches by value, while remove(int) removes by position, so
            // the index is looked up first.
            int idx = cand.indexOf(6);
            if (idx != -1) {
                cand.remove(idx);
            }
        }
        // At most one of these rules applies: 315 or 305 removes id 1, 307 removes 3, 302 removes
        // 4, and 329 removes 8. For example, type 305 with candidates [1, 2] returns [2].
        if (type == 315 || type == 305) {
            int idx = cand.indexOf(1);
            if (idx != -1) {
                cand.remove(idx);
            }
        } else if (type == 307) {
            int idx = cand.indexOf(3);
            if (idx != -1) {
                cand.remove(idx);
            }
        } else if (type == 302) {
            int idx = cand.indexOf(4);
            if (idx != -1) {
                cand.remove(idx);
            }
        } else if (type == 329) {
            int idx = cand.indexOf(8);
            if (idx != -1) {
                cand.remove(idx);
            }
        }
        return cand;
    }
}
