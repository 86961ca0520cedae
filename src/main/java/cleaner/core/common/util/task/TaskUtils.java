/*
 * Turns a task key string into a user-facing label taken from the app's string resources, and
 * falls back to the key itself when no label applies. One shared Resolver is exposed through the
 * static resolver field, so callers go through TaskUtils.resolver instead of creating instances.
 * resolve switches on the key's hashCode to reach at most one candidate branch. That branch
 * confirms the match with equals against a string from StringDecryptor.decrypt, and only then
 * reads the matching resource through the caller's Context. A null Context, or a key that matches
 * no branch, returns the key unchanged, so an unknown key is shown as its own text instead of
 * failing.
 */
package cleaner.core.common.util.task;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.cleanup.matrices.wechatcleaning.R;

/**
 * Declares no instance members of its own; its only role is to carry the shared Resolver and the
 * nested type that does the lookup.
 */
public final class TaskUtils {
    /**
     * Built through the marker constructor with a null argument, which only delegates to the
     * no-argument constructor. Resolver declares no fields, so each resolve call depends only on
     * its arguments and the shared instance carries nothing from one call to the next.
     */
    public static final Resolver resolver = new Resolver(null);

    /**
     * Static nested, so it exists without any TaskUtils instance. All lookup logic lives in
     * resolve, and the constructors do no work.
     */
    public static final class Resolver {
        public Resolver() {
        }

        /**
         * The marker parameter is never read. This overload lets the static field be built with a
         * null argument and behaves exactly like Resolver().
         */
        public /* synthetic */ Resolver(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Maps a task key to its localized label; keys without a label are returned unchanged.
         */
        public final String resolve(Context context, String key) {
            // This check runs before key is touched. A null Context with a null key therefore
            // returns null instead of throwing. With a non-null Context, a null key throws
            // NullPointerException at key.hashCode() below.
            if (context == null) {
                return key;
            }
            // label stays null on every path that does not reach a getString call. That covers a
            // hash that no case lists, and a hash that matches a case whose equals check fails.
            // The null check after the switch turns both into returning key.
            String label = null;
            // Switching on hashCode jumps straight to the one branch whose case value equals the
            // key's hash. The equals inside that branch is what actually decides the match,
            // because distinct strings can share a hash. Example: a key whose hashCode is 97772937
            // reaches only that branch. If it equals the string decrypted there, the label comes
            // from task_label_97772937; otherwise the break leaves label null and the key itself
            // is returned.
            switch (key.hashCode()) {
                case -2120675329:
                    // The comparison string is produced by StringDecryptor.decrypt on each call,
                    // and only inside the branch whose hash matched. So a single lookup runs at
                    // most one decrypt, and a key whose hash is not listed runs none. Keeping the
                    // equals test ahead of getString means a hash collision cannot yield another
                    // key's label.
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        // The break leaves the switch entirely instead of falling through to the
                        // next case. A failed equals therefore cannot pick up a neighbouring
                        // branch's label, and label stays null.
                        break;
                    }
                    // getString resolves against the Context's current configuration, so the same
                    // key can give different text per locale while the resource id stays fixed
                    // through R. Each resource name repeats its branch's case value, with n
                    // standing for a minus sign, which keeps each case paired with its label when
                    // editing.
                    label = context.getString(R.string.task_label_n2120675329);
                    break;
                case -2038615522:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n2038615522);
                    break;
                case -1915149847:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n1915149847);
                    break;
                case -1908562493:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n1908562493);
                    break;
                case -1891145135:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n1891145135);
                    break;
                case -1811685190:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n1811685190);
                    break;
                case -1755907144:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n1755907144);
                    break;
                case -1754663749:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n1754663749);
                    break;
                case -1700047207:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n1700047207);
                    break;
                case -1669110557:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // This branch and the one for hash 1727614557 both read task_label_shared. Two
                    // different keys therefore display the same text, and editing that resource
                    // changes the label for both.
                    label = context.getString(R.string.task_label_shared);
                    break;
                case -1483956085:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n1483956085);
                    break;
                case -1343238371:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n1343238371);
                    break;
                case -1020867756:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n1020867756);
                    break;
                case -846336950:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n846336950);
                    break;
                case -823447921:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n823447921);
                    break;
                case -813237949:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n813237949);
                    break;
                case -810275024:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n810275024);
                    break;
                case -809692330:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n809692330);
                    break;
                case -809561566:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n809561566);
                    break;
                case -449530899:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n449530899);
                    break;
                case -448647272:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n448647272);
                    break;
                case -285965560:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n285965560);
                    break;
                case -281739383:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n281739383);
                    break;
                case -279051337:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n279051337);
                    break;
                case -244196304:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n244196304);
                    break;
                case -166766955:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n166766955);
                    break;
                case -166089302:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n166089302);
                    break;
                case -153571307:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n153571307);
                    break;
                case -152509819:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n152509819);
                    break;
                case -133473494:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_n133473494);
                    break;
                // From here on the case values are positive. Java matches a switch by value, not
                // by position, so the order of the cases has no effect on which branch runs; only
                // each value's uniqueness matters.
                case 97772937:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_97772937);
                    break;
                case 117450501:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_117450501);
                    break;
                case 181630330:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_181630330);
                    break;
                case 541284364:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_541284364);
                    break;
                case 624412687:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_624412687);
                    break;
                case 757332242:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_757332242);
                    break;
                case 757601913:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_757601913);
                    break;
                case 764748798:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_764748798);
                    break;
                case 776638238:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_776638238);
                    break;
                case 1056668679:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1056668679);
                    break;
                case 1125198671:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1125198671);
                    break;
                case 1193342910:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1193342910);
                    break;
                case 1199283497:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1199283497);
                    break;
                case 1205232350:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1205232350);
                    break;
                case 1242143981:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1242143981);
                    break;
                case 1308528162:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1308528162);
                    break;
                case 1327564487:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1327564487);
                    break;
                case 1432927599:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1432927599);
                    break;
                case 1472023453:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1472023453);
                    break;
                case 1487570293:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1487570293);
                    break;
                case 1557988616:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1557988616);
                    break;
                case 1714691271:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1714691271);
                    break;
                case 1727614557:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    // Reads the same resource as the -1669110557 branch. Giving either key its own
                    // text means pointing this line, or that one, at a separate resource instead
                    // of editing task_label_shared.
                    label = context.getString(R.string.task_label_shared);
                    break;
                case 1774829608:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1774829608);
                    break;
                case 1916975694:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1916975694);
                    break;
                case 1945591845:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_1945591845);
                    break;
                // Adding a key means adding a case with that key's exact String.hashCode value and
                // an equals check against the key. Two keys with the same hash must share one case
                // with chained equals checks, because Java rejects duplicate case labels at
                // compile time.
                case 2016438951:
                    if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    label = context.getString(R.string.task_label_2016438951);
                    break;
            }
            // Reached with null for unknown keys and for hash matches whose equals failed. A
            // caller that gets back a string equal to key cannot tell from the result alone
            // whether no label existed or the label text happens to match the key.
            if (label == null) {
                return key;
            }
            // Only a branch whose equals check passed has set label, so this returns the resource
            // text for a recognised key.
            return label;
        }
    }
}
