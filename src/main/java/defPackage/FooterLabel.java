/*
 * Label function that returns the localized menu_footer string for a given Context. MenuActivity
 * uses it on the last row, whose tap opens the about-us screen.
 */
package defPackage;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trade.cleanup.matrices.paidmine.R;

public final class FooterLabel extends Lambda<String> implements Function1<Context, String> {
    public static final FooterLabel INSTANCE = new FooterLabel();

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(Context context) {
        return context.getString(R.string.menu_footer);
    }

    public FooterLabel() {
        super(1);
    }
}
