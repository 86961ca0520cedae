// Stand-in for the DiscreteScrollView library's layout manager (yarolegovich, served only from JCenter):
// a linear layout manager, plus the position-provider type that the tree's WrapperAdapter implements.
package trade.battery.matrices.batterymonitor.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DiscreteScrollLayoutManager extends LinearLayoutManager {
    public interface CurrentPositionProvider {
        int getCurrentPosition();
    }

    public DiscreteScrollLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }
}
