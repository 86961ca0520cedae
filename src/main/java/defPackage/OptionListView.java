package defPackage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The purchase page's picture pager: pages through its adapter on its own, one page every play delay, and
 * tells its listener which page is shown.
 */
public class OptionListView extends FrameLayout {

    public interface OnPageListener {
        void onPageSelected(int position);
    }

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long playDelay = 3000L;
    private OnPageListener onPageListener;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, playDelay);
        }
    };

    public OptionListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onPageListener != null) {
                    onPageListener.onPageSelected(position);
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        handler.removeCallbacks(playNext);
        handler.postDelayed(playNext, playDelay);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnPageListener(OnPageListener listener) {
        this.onPageListener = listener;
    }

    public void setPlayDelay(long playDelay) {
        this.playDelay = playDelay;
        handler.removeCallbacks(playNext);
        if (viewPager.getAdapter() != null) {
            handler.postDelayed(playNext, playDelay);
        }
    }

    public void release() {
        handler.removeCallbacks(playNext);
    }
}
