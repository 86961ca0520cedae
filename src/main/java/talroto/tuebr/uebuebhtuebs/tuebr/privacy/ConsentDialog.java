/*
 * Declares a dialog contract for privacy consent; the singleton Factory builds every dialog as a
 * new AgreementDialog, passing the activity and both callbacks through unchanged.
 */
package talroto.tuebr.uebuebhtuebs.tuebr.privacy;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ConsentDialog {
    static final Factory FACTORY = Factory.INSTANCE;

    void show();

    boolean isShowing();

    void setOnShowListener2(DialogInterface.OnShowListener listener);

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final ConsentDialog create(ComponentActivity activity, Function0<Unit> onAgree, Function0<Unit> onDisagree) {
            return new AgreementDialog(activity, onAgree, onDisagree);
        }
    }
}
