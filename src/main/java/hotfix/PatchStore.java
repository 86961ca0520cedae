package hotfix;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;

/**
 * Tinker's patch reporter of the app.
 */
public class PatchStore extends DefaultPatchReporter {

    public PatchStore(Context context) {
        super(context);
    }
}
