package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import java.util.Locale;

/** The device's language, as the goods back end is told it. */
public final class LocaleInfo {
    private LocaleInfo() {
    }

    public static String getLocaleTag() {
        return Locale.getDefault().toLanguageTag();
    }
}
