package trade.cleanup.matrices.duplicatefilecleaning;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The duplicate list's grid layout (DuplicateFilesActivity's grid mode). */
public class FixBugGridLayoutManager extends GridLayoutManager {

    public FixBugGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
