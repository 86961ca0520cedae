/*
 * Sets the bottom offset of each RecyclerView item, giving the final item its own spacing when the
 * list is long enough.
 */
package core.client.app.module.permission;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView底部间距装饰器 - 为列表项添加底部间距，最后一项使用单独的间距
 * 
 */

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int normalSpacing;
    public final int lastSpacing;
    
    /**
     * 构造函数
     * 
     * @param normalSpacing 普通项目的底部间距（像素）
     * @param lastSpacing 最后一项的底部间距（像素）
     */
    public BottomSpacingDecoration(int normalSpacing, int lastSpacing) {
        this.normalSpacing = normalSpacing;
        this.lastSpacing = lastSpacing;
    }
    
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, 
                              @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // The last item gets lastSpacing only when lastPosition is above 3, that is, with five or
        // more items. With 5 items, lastPosition is 4, so position 4 gets lastSpacing; with 4
        // items, every row gets normalSpacing.
        int lastPosition = state.getItemCount() - 1;
        
        // 为最后一项设置单独的底部间距
        if (lastPosition > 3 && position == lastPosition) {
            outRect.bottom = lastSpacing;
        } else {
            outRect.bottom = normalSpacing;
        }
    }
}
