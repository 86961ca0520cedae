/*
 * Classifies files by name and checks integer codes against fixed values. Each name test
 * lower-cases the name with Locale.ROOT and asks whether it contains any of a set of strings from
 * StringDecryptor, so a match anywhere in the name counts, not only at its end. isAudio, isVideo
 * and isArchive each answer yes or no for one category. getIconRes walks a fixed sequence of such
 * tests and returns the constant tied to the first group that matches. The numeric helpers compare
 * against literal values only.
 */
package app.feature.clean.wechat.util;

import app.ui.splash.progress.StringDecryptor;

import kotlin.text.StringsKt;

import java.util.Locale;

import trade.cleanup.matrices.wechatcleaning.R;

public final class FileTypeDetector {
    public static final FileTypeDetector INSTANCE = new FileTypeDetector();

    public final boolean isAudio(String fileName) {
        String lower = fileName.toLowerCase(Locale.ROOT);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        // True as soon as one of the four substrings is found; later ones are not evaluated.
        return StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
    }
    public final boolean isVideo(String fileName) {
        String lower = fileName.toLowerCase(Locale.ROOT);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Ten substrings, tested left to right until one matches.
        return StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
    }
    public final boolean isArchive(String fileName) {
        String lower = fileName.toLowerCase(Locale.ROOT);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Same scheme as isAudio with its own four substrings.
        return StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                || StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
    }
    /**
     * Checks thirty substrings in this order: two for ic_file_first, two for second, two for
     * third, one for fourth, one for fifth, three for sixth, one for seventh, and four more for
     * sixth. Then comes a group of ten that yields -1, then four that yield -2. A name matching
     * none of them gets ic_file_eighth.
     */
    public final int getIconRes(String fileName) {
        // Lower-cased once, so every substring check below compares against the same folded name.
        String lower = fileName.toLowerCase(Locale.ROOT);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Because the ternaries nest, order decides ties: a name containing both a first-group and
        // a third-group substring gets ic_file_first, since the outer test comes first. A new type
        // must go at the point in the chain where it should take priority. Callers receive -1 or
        // -2 in those cases rather than an icon constant.
        return !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) ? (!StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) ? (!StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) ? (StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) ? R.drawable.ic_file_fourth : (StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) ? R.drawable.ic_file_fifth : ((!StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) ? (StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) ? R.drawable.ic_file_seventh : ((!StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) ? ((!StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) ? (!StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && !StringsKt.contains(lower, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) ? R.drawable.ic_file_eighth : -2) : -1) : R.drawable.ic_file_sixth)) : R.drawable.ic_file_sixth))) : R.drawable.ic_file_third) : R.drawable.ic_file_second) : R.drawable.ic_file_first;
    }

    public final boolean isRetryCode(int i) {
        // True only for 138 and 140; every other value, including zero and negatives, gives false.
        return i == 138 || i == 140;
    }

    public final boolean isFailureCode(int i) {
        // True only for 131, 137 and 145; no value here is also a retry code.
        return i == 131 || i == 137 || i == 145;
    }

    /** The scan engine's image group (ResourceKeys 1014). */
    public final boolean isImage(int i) {
        return i == 1014;
    }

    /** The scan engine's document group (ResourceKeys 1015). */
    public final boolean isDocument(int i) {
        return i == 1015;
    }

}
