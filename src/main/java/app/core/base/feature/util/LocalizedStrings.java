/*
 * Maps a text key to one of the app's string resources and falls back to the key itself when no
 * entry matches. A single shared Resolver exposes resolve, which takes an Android Context and a
 * key. Without a context it returns the key untouched. Otherwise it picks a case by the key's
 * String.hashCode, confirms that case with equals against a value from StringDecryptor.decrypt,
 * and on success reads the matching R.string entry through Context.getString. Keys that no case
 * confirms come back unchanged, so callers get either resource text or their own key. Resolver
 * keeps no fields, so calls share no state and need no set-up order.
 */
package app.core.base.feature.util;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.cleanup.matrices.qqcleaning.R;

/**
 * Serves only as a holder for the shared resolver field and has no other members.
 */
public final class LocalizedStrings {
    /**
     * The shared instance is built through the marker constructor with a null marker. Resolver has
     * no fields, so this one instance gives every caller the same results as any fresh instance
     * would.
     */
    public static final Resolver resolver = new Resolver(null);

    /**
     * Stateless lookup object whose whole behaviour lives in resolve. Creating more instances
     * changes nothing, because none of them carries data.
     */
    public static final class Resolver {
        /**
         * Does nothing, since there are no fields to set.
         */
        public Resolver() {
        }

        /**
         * Ignores its argument, which may be null as the shared field passes it, and delegates to
         * the no-argument constructor.
         */
        public Resolver(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the localized resource text for a known key, or the key itself
         * when the context is missing or the key is not known.
         */
        public final String resolve(Context context, String key) {
            // A null context returns before key is touched. A null key with a null context
            // therefore comes back as null instead of throwing.
            if (context == null) {
                return key;
            }
            // Only a confirmed case assigns resource text to this variable and then leaves the
            // labelled block. Every other path reaches the null assignment after the switch.
            String resolveByResId;
            // The label lets a confirmed case jump past the null assignment at the end of the
            // block. A plain break only leaves the switch and lands on that assignment, which
            // turns the result back into the key.
            resolved:
            {
                // key.hashCode() throws NullPointerException for a null key, so a non-null key is
                // required once a context is given. The hash only selects a candidate case, and
                // different strings can share a hash, so each case also checks equals before using
                // its resource. For example, "a" hashes to 97, which no case lists, so it goes to
                // default and resolve returns "a".
                switch (key.hashCode()) {
                    // Cases run in ascending order of hash value, from this lowest negative value
                    // up to the last positive one. Java does not need that order, but keeping it
                    // makes it quick to see whether a new key's hash already has a case.
                    case -2120675329:
                        // The comparand is produced only when this case is reached. Each resolve
                        // call therefore runs at most one decrypt and at most one getString,
                        // however many cases there are. A failed equals leaves the switch only,
                        // and the method then returns the key.
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        // Context.getString reads the text from the context's resources for its
                        // current configuration, so one key can resolve to different text under
                        // different locales.
                        resolveByResId = context.getString(R.string.hrrskk);
                        // Leaving the labelled block here keeps the assigned text. A plain break
                        // at this point would reach the null assignment and discard it.
                        break resolved;
                    // Each case tests exactly one comparand. A second key with the same hash as an
                    // existing case must be added as another equals test inside that case, because
                    // Java rejects a duplicate case label.
                    case -2038615522:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.rëts);
                        break resolved;
                    case -1915149847:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ka);
                        break resolved;
                    case -1908562493:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        // Every branch ties a hash, a comparand and a resource id together, and
                        // the three must stay in one case. Moving a resource id to another case
                        // makes that other key show this entry's text, while the original key
                        // falls back to itself.
                        resolveByResId = context.getString(R.string.ër);
                        break resolved;
                    case -1891145135:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ttëba);
                        break resolved;
                    case -1811685190:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.eënbk);
                        break resolved;
                    case -1755907144:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ëëmhë);
                        break resolved;
                    case -1754663749:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.sëëëeën);
                        break resolved;
                    case -1700047207:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.të);
                        break resolved;
                    case -1669110557:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.hs);
                        break resolved;
                    case -1483956085:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.tneë);
                        break resolved;
                    case -1343238371:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.bmbhks);
                        break resolved;
                    case -1020867756:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.rhbhkmëet);
                        break resolved;
                    case -846336950:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ëenssb);
                        break resolved;
                    case -823447921:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ëteëses);
                        break resolved;
                    case -813237949:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.nnban);
                        break resolved;
                    case -810275024:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.astkketët);
                        break resolved;
                    case -809692330:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.hasnkkëe);
                        break resolved;
                    case -809561566:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ktëah);
                        break resolved;
                    case -449530899:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ëmëah);
                        break resolved;
                    case -448647272:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.kr);
                        break resolved;
                    case -285965560:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.mën);
                        break resolved;
                    case -281739383:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.rekekb);
                        break resolved;
                    case -279051337:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.hënëmes);
                        break resolved;
                    case -244196304:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.mrrëas);
                        break resolved;
                    case -166766955:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.tër);
                        break resolved;
                    case -166089302:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ehhn);
                        break resolved;
                    case -153571307:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.hmsstërm);
                        break resolved;
                    case -152509819:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.hë);
                        break resolved;
                    case -133473494:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ëa);
                        break resolved;
                    // This is the first non-negative hash; values below it are negative and values
                    // from here on are positive. A key added with a hash between two listed values
                    // belongs at that point to keep the ascending order.
                    case 97772937:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.snb);
                        break resolved;
                    case 117450501:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.tnmnns);
                        break resolved;
                    case 181630330:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.bskm);
                        break resolved;
                    case 541284364:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.hëtëke);
                        break resolved;
                    case 624412687:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.naatëna);
                        break resolved;
                    case 757332242:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ëëhtës);
                        break resolved;
                    case 757601913:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.eb);
                        break resolved;
                    case 764748798:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.etabentë);
                        break resolved;
                    case 776638238:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.nnrësbrnh);
                        break resolved;
                    case 1056668679:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.emënrek);
                        break resolved;
                    case 1125198671:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ënkm);
                        break resolved;
                    case 1193342910:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.mkkkts);
                        break resolved;
                    case 1199283497:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ërnhë);
                        break resolved;
                    case 1205232350:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ëëseët);
                        break resolved;
                    case 1242143981:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.hbëmkekë);
                        break resolved;
                    case 1308528162:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ëëëën);
                        break resolved;
                    case 1327564487:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.shb);
                        break resolved;
                    case 1432927599:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.hërtënhrb);
                        break resolved;
                    case 1472023453:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.hbantk);
                        break resolved;
                    case 1487570293:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.bbaëhser);
                        break resolved;
                    case 1557988616:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.lannovel);
                        break resolved;
                    case 1714691271:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.bbërrrakh);
                        break resolved;
                    case 1727614557:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ërhëa);
                        break resolved;
                    case 1774829608:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.ëkëna);
                        break resolved;
                    case 1916975694:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.bakkëkmë);
                        break resolved;
                    case 1945591845:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.mhsarn);
                        break resolved;
                    // This is the highest listed hash. Any key hashing above it goes straight to
                    // default and is returned unchanged.
                    case 2016438951:
                        if (!key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        resolveByResId = context.getString(R.string.aekktës);
                        break resolved;
                    // Keys whose hash matches no case land here and get the same result as a
                    // failed equals check, namely the key itself.
                    default:
                        break;
                }
                // Reached from default and from every failed equals check. The null marks a key
                // that was not resolved, and the return below then replaces it with the key.
                resolveByResId = null;
            }
            // Context.getString returns non-null text, so only the unmatched paths produce null
            // here. A null result from resolve can therefore come only from a null key paired with
            // a null context.
            return resolveByResId != null ? resolveByResId : key;
        }
    }
}
