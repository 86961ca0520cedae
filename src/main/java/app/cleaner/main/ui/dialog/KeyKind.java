package app.cleaner.main.ui.dialog;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Splits a title into keys for searching by pinyin: each Chinese character is one key (its pinyin
 * as text, the character as altText); a run of other characters is one key, text and altText alike.
 */
public final class KeyKind {
    private static KeyKind instance;
    private final Transliterator toLatin = Transliterator.getInstance("Han-Latin/Names; Latin-Ascii; Any-Lower");

    public static synchronized KeyKind getInstance() {
        if (instance == null) {
            instance = new KeyKind();
        }
        return instance;
    }

    public ArrayList<Key> toKeys(String text) {
        ArrayList<Key> keys = new ArrayList<>();
        StringBuilder run = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean han = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
            if ((han || Character.isWhitespace(c)) && run.length() > 0) {
                keys.add(new Key(run.toString().toLowerCase(Locale.US), run.toString()));
                run.setLength(0);
            }
            if (han) {
                keys.add(new Key(toLatin.transliterate(String.valueOf(c)), String.valueOf(c)));
            } else if (!Character.isWhitespace(c)) {
                run.append(c);
            }
        }
        if (run.length() > 0) {
            keys.add(new Key(run.toString().toLowerCase(Locale.US), run.toString()));
        }
        return keys;
    }

    public static final class Key {
        public final String text;
        public final String altText;

        public Key(String text, String altText) {
            this.text = text;
            this.altText = altText;
        }
    }
}
