package trade.cleanup.matrices.documentcleaning.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout without predictive item animations, so removing checked rows
 * while the list redraws doesn't animate against stale positions.
 */
public final class StableLinearLayoutManager extends LinearLayoutManager {
    public StableLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
