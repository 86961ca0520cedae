/*
 * Classifies MIME type strings by substring matching. Each method lowercases the input with
 * Locale.ROOT, then tests it against a fixed set of decrypted substrings. The answers are whether
 * the type is an image, archive or audio type, and which drawable icon to show. The methods share
 * no state, and each call decrypts its substrings again.
 */
package app.core.base.feature.util;

import app.ui.splash.progress.StringDecryptor;

import kotlin.text.StringsKt;

import java.util.Locale;

import trade.cleanup.matrices.qqcleaning.R;

public final class MimeTypeMatcher {
    public static final MimeTypeMatcher INSTANCE = new MimeTypeMatcher();

    /**
     * Requires a non-null mimeType, since toLowerCase is called on it directly and would throw
     * NullPointerException.
     */
    public final boolean isImage(String mimeType) {
        Locale locale = Locale.ROOT;
        String lowerCase = mimeType.toLowerCase(locale);
        StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        );
        // The ignoreCase argument is false, so matching is case-sensitive and relies on the
        // lowercasing above; the chain of ORs stops at the first of the ten substrings found, left
        // to right.
        return StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false);
    }

    /**
     * Uses the same scheme as isImage with four substrings. The first three are checked together,
     * and the fourth is checked only when none of them match, which gives the same result as a
     * single four-way OR.
     */
    public final boolean isArchive(String mimeType) {
        String lowerCase = mimeType.toLowerCase(Locale.ROOT);
        StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        );
        if (StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false)) {
            return true;
        }

        return StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false);
    }

    /**
     * True when any of four substrings occurs in the lowercased type, tested left to right with
     * short-circuiting; also requires a non-null argument.
     */
    public final boolean isAudio(String mimeType) {
        String lowerCase = mimeType.toLowerCase(Locale.ROOT);
        StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        );
        return StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false) || StringsKt.contains(lowerCase, StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ), false);
    }

    // Returns the drawable of the first matching pattern group, -1 for the group that
    // has no drawable, and -2 when no group matches.
    public final int getIconResource(String mimeType) {
        // Because groups are tested in order, a type containing substrings from two groups gets
        // the earlier group's result. For example, a match on both the third and the twelfth
        // substring returns ic_file_type_second.
        String lowerCase = mimeType.toLowerCase(Locale.ROOT);
        StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        );
        // Group order is as follows: substrings one or two give ic_file_type_first, three or four
        // give the second, and five or six give the third. Seven alone gives the fourth and eight
        // alone the fifth. Nine to eleven give the sixth, twelve gives the seventh, and thirteen
        // to sixteen give the sixth again. Seventeen to twenty-six give -1, and twenty-seven to
        // thirty give ic_file_type_eighth.
        return !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                ? !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                ? !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                ? StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                ? R.drawable.ic_file_type_fourth
                : StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                ? R.drawable.ic_file_type_fifth
                : !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                ? StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                ? R.drawable.ic_file_type_seventh
                : !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                ? !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                ? !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                && !StringsKt.contains(lowerCase, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)
                ? R.drawable.ic_file_type_eighth : -2
                : -1
                : R.drawable.ic_file_type_sixth
                : R.drawable.ic_file_type_sixth
                : R.drawable.ic_file_type_third
                : R.drawable.ic_file_type_second
                : R.drawable.ic_file_type_first;
    }
}
