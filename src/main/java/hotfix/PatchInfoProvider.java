package hotfix;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

/**
 * Tinker's load reporter of the app.
 */
public class PatchInfoProvider extends DefaultLoadReporter {

    public PatchInfoProvider(Context context) {
        super(context);
    }
}
