/*
 * A looping image banner: a FrameLayout that inflates a layout holding a ViewPager2, an indicator
 * row and a ConstraintLayout, reads its look from styled attributes, and shows caller items
 * through a LoopingAdapter. Callers chain the setters, call setItems, then call setupBanner, which
 * builds displayItems (in loop mode with two copied pages at each end), configures the pager and
 * its page callback, attaches the adapter and starts the timer. The posted runnable and the
 * drag-state handler jump between copied and real pages that show the same item. They clear
 * callbackEnabled so these jumps neither reach pageCallback nor move the indicators. Touch
 * handling pauses the timer and decides when the parent may intercept drags.
 */
package defPackage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.splash.progress.StringDecryptor;
import common.core.base.widget.view.banner.Logger;
import app.client.main.ui.widget.banner.adapter.LoopingAdapter;
import app.client.main.ui.widget.banner.adapter.OnItemClickListener2;
import app.core.base.common.widget.banner.binder.BannerBinder;
import common.core.base.widget.view.banner.binder.DefaultBinder;
import app.core.base.common.widget.banner.transformer.BasePageTransformer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.base.R;
import trade.cleanup.matrices.base.view.mvpager2.proxy.LayoutManagerProxy;

/**
 * In loop mode with n items, page p (2 ≤ p ≤ n+1) shows items[p-2]. Pages 0 and 1 repeat the last
 * two items and pages n+2 and n+3 repeat the first two, so n items give n+4 pages. loopPosition
 * follows the pager page, while currentPosition holds the last page whose selection was forwarded.
 */
public final class AutoScrollBanner extends FrameLayout
{
    /**
     * bannerLayout 的固定高度，为 0 时不设置
     */
    public float bannerHeight;
    /**
     * 是否锁定控件高度
     */
    public boolean keepPagerHeight = true;
    /**
     * 选中的指示器图片
     */
    @DrawableRes
    public int selectedIndicatorRes = R.drawable.ëëhtës;
    /**
     * 未选中的指示器图片
     */
    @DrawableRes
    public int unselectedIndicatorRes = R.drawable.tër;
    /**
     * 指示器大小（未选中）
     */
    public int indicatorSize;
    /**
     * 指示器左间距
     */
    public float indicatorSpacing;
    /**
     * 选中指示器相对于未选中的缩放比例
     */
    public float selectedScaleFactor = 2.0f;
    /**
     * 指示器对齐方式
     */
    public int indicatorGravity = 1;
    /**
     * 原始数据列表
     */
    public List<Object> items = new ArrayList<>();
    /**
     * 实际显示数据列表
     */
    public List<Object> displayItems = new ArrayList<>();
    /**
     * ViewPager2 控件
     */
    public ViewPager2 viewPager;
    /**
     * 指示器容器
     */
    public LinearLayoutCompat indicatorContainer;
    /**
     * 用于识别轮播方向
     */
    public int pageOrientation;
    /**
     * ViewPager2 内部 RecyclerView 的内边距
     */
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * 布局中的 ConstraintLayout 容器
     */
    public ConstraintLayout bannerLayout;
    /**
     * 轮播图适配器
     */
    public LoopingAdapter adapter;
    /**
     * 指示器开关
     */
    public boolean showIndicators;
    /**
     * 轮播图 item 数量
     */
    public int itemCount;
    /**
     * 上一次选中的 ViewPager2 位置
     */
    public int currentPosition;
    /**
     * 当前 viewPager 位置
     */
    public int loopPosition = 2;
    /**
     * ViewPager2 页面变化回调监听器
     */
    public ViewPager2.OnPageChangeCallback pageCallback;
    /**
     * 控制 viewPager 缓存item 数量，默认为 -1
     */
    public int offscreenPageLimit = -1;
    /**
     * 自动轮播开关
     */
    public boolean autoScroll = true;
    /**
     * 自动轮播时间间隔
     */
    public long autoScrollInterval = 5000L;
    /**
     * ViewPager2 回调监听开关，防止无限循环页面跳动造成的回调传递
     */
    public boolean callbackEnabled = true;
    /**
     * viewPager 用户输入开关
     */
    public boolean userInputEnabled = true;
    /**
     * 是否无限循环模式
     */
    public boolean infiniteLoop = true;
    /**
     * 触摸起点坐标
     */
    public float touchStartX, touchStartY;
    /**
     * Scaled touch slop from ViewConfiguration; a drag shorter than this on both axes leaves the
     * parent's interception decision unchanged.
     */
    public int touchSlop;
    /**
     * 交给适配器的页面绑定器，为空时使用默认实现
     */
    public BannerBinder<View> indicatorFactory;
    /**
     * 交给适配器的监听器
     */
    public OnItemClickListener2 adapterConfig;
    /**
     * ViewPager2 页面切换动画
     */
    public BasePageTransformer pageTransformer;
    /**
     * 不为 0 时用 LayoutManagerProxy 替换 ViewPager2 的 LayoutManager
     */
    public int proxyOrientation;
    /**
     * 自动轮播任务
     */
    public final Runnable autoScrollRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Runs only with at least two real items and autoScroll still set; clearing autoScroll
            // ends the chain at the next tick, because nothing reposts the runnable then.
            if (getPageCount(AutoScrollBanner.this) > 1 && isAutoScroll(AutoScrollBanner.this))
            {
                // Advances one page using the page count as modulus: with 3 items (7 pages) page 2
                // gives 3, and page 4, the last real page, gives 5, the first copied page.
                setLoopPosition(AutoScrollBanner.this, getLoopPosition(AutoScrollBanner.this) % getDisplayItems(AutoScrollBanner.this).size() + 1);
                int loopPosition = getLoopPosition(AutoScrollBanner.this);
                // Reaching page n+2 (a copy of items[0]) from page n+1: jump without animation and
                // with the callback off to page 1, which repeats the last item already on screen.
                if (loopPosition == firstClonePageOf(AutoScrollBanner.this))
                {
                    callbackEnabled = false;
                    ViewPager2 viewPager = getViewPager(AutoScrollBanner.this);
                    if(viewPager != null){
                        viewPager.setCurrentItem(1, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    // Reruns on the next message loop pass rather than after the interval;
                    // onPageSelected writes each selected page into loopPosition, which the rerun
                    // reads to scroll on from page 1 to page 2.
                    post(this);
                }
                else if (loopPosition == secondClonePageOf(AutoScrollBanner.this))
                {
                    // Page n+3 (copy of items[1]) follows page n+2, which shows items[0]; jumping
                    // to page 2 keeps items[0] on screen and the rerun scrolls on to page 3.
                    setCallbackEnabled(AutoScrollBanner.this, false);
                    ViewPager2 viewPager = getViewPager(AutoScrollBanner.this);
                    if(viewPager != null){
                        viewPager.setCurrentItem(2, false);

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    post(this);
                }
                else
                {
                    // Normal step: the callback is switched back on so the animated scroll is
                    // forwarded and moves the indicators, and the next tick is scheduled after
                    // autoScrollInterval.
                    callbackEnabled = true;
                    ViewPager2 viewPager = getViewPager(AutoScrollBanner.this);
                    if(viewPager != null){
                        viewPager.setCurrentItem(getLoopPosition(AutoScrollBanner.this), true);
                        postDelayed(this, getAutoScrollInterval(AutoScrollBanner.this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                }
            }
        }
    };

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; the
     * two-argument constructor passes 4, keeping the attributes and using no default style
     * attribute.
     */
    public AutoScrollBanner(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker){
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Must follow setItems and any setters, since it reads itemCount, infiniteLoop and the stored
     * settings here. Pages are built before the adapter takes them, the inner RecyclerView is
     * configured before the proxy swap, and the height update is posted so it reads getHeight on a
     * later pass rather than now.
     */
    public final void setupBanner(){
        updateDisplayItems();
        configureViewPager();
        if (proxyOrientation != 0) {
            applyRecyclerProxy();
        }
        post(() -> updateBannerHeight(this));
        // Each call creates a new adapter that receives the loop flag, the built page list, the
        // binder and the click listener.
        if ((this.adapter = new LoopingAdapter()) != null) {
            this.adapter.setLooping(this.infiniteLoop);
            this.adapter.setItems(this.displayItems);
            BannerBinder<View> binder = this.indicatorFactory;
            if (binder == null) {
                binder = new DefaultBinder();
            }

            this.adapter.setBinder(binder);
            this.adapter.setClickListener(this.adapterConfig);
        }

        ViewPager2 pager = this.viewPager;
        if (pager != null) {
            pager.setAdapter(this.adapter);
        } else {
            // Every null viewPager branch in this class throws an uninitialized-property
            // exception, so no method continues without the pager found in the constructor.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }

        if ((pager = this.viewPager) != null) {
            // Loop mode starts on page 2, the first page holding items[0], which matches
            // loopPosition's initial value of 2; without looping it starts on page 0.
            byte startItem = this.infiniteLoop ? (byte)2 : 0;
            pager.setCurrentItem(startItem, true);
            if (this.autoScroll) {
                this.startAutoScroll();
            }

            // Built after the start page is set, because rebuildIndicators reads getCurrentItem to
            // choose the selected dot.
            this.rebuildIndicators();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    /**
     * Recreates one ImageView per real item, so it has to run again after the items change;
     * updateIndicators only restyles views that already exist.
     */
    public final void rebuildIndicators() {
        this.indicatorContainer.removeAllViews();
        // Gravity 49 is top and horizontally centered, 17 is centered, and 81 is bottom and
        // horizontally centered; any other indicatorGravity leaves the container's previous
        // gravity.
        switch (this.indicatorGravity) {
            case 0:
                this.indicatorContainer.setGravity(49);
                break;
            case 1:
                this.indicatorContainer.setGravity(17);
                break;
            case 2:
                this.indicatorContainer.setGravity(81);
        }

        ViewPager2 pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        // toRealPosition maps the pager page to an item index. An index outside the items, which
        // is possible without looping or with no items, resets the pager to page 0 and selects dot
        // 0.
        int selected = this.toRealPosition(pager.getCurrentItem());
        if (selected >= this.itemCount) {
            ViewPager2 resetPager = this.viewPager;
            if (resetPager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            resetPager.setCurrentItem(0, true);
            selected = 0;
        }

        int count = this.itemCount;
        for (int index = 0; index < count; index++) {
            ImageView indicator = new ImageView(this.getContext());
            indicator.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int width = this.indicatorSize;
            // Only the selected dot is widened: with indicatorSize 13 and selectedScaleFactor 2.0
            // it is 26 wide and 13 high, and the others are 13 by 13.
            if (index == selected) {
                width = (int)((float)width * this.selectedScaleFactor);
            }
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(width, this.indicatorSize);
            // Every dot, the first included, gets indicatorSpacing as a left margin, truncated to
            // whole pixels.
            params.leftMargin = (int)this.indicatorSpacing;
            indicator.setLayoutParams(params);
            indicator.setImageResource(index == selected ? this.selectedIndicatorRes : this.unselectedIndicatorRes);
            this.indicatorContainer.addView(indicator);
        }

        // GONE with one or no item, or when showIndicators is false; the dots are still created
        // either way.
        this.indicatorContainer.setVisibility(this.itemCount <= 1 || !this.showIndicators ? 8 : 0);
    }

    /**
     * Read on every tick and on touch and focus changes. Clearing it lets the pending tick end
     * without reposting; setting it starts nothing until setupBanner, a touch release or a focus
     * gain calls startAutoScroll.
     */
    public final AutoScrollBanner setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        return this;
    }


    /**
     * Pauses the timer on ACTION_DOWN (0) and restarts it on UP (1), CANCEL (3) or OUTSIDE (4), so
     * an automatic scroll never runs under a held finger. This applies only with input and looping
     * on; the event always goes on to the superclass.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.userInputEnabled && this.infiniteLoop) {
            switch (event.getAction()) {
                case 0:
                    if (this.autoScroll) {
                        this.removeCallbacks(this.autoScrollRunnable);
                    }
                    break;
                case 1:
                case 3:
                case 4:
                    if (this.autoScroll) {
                        this.startAutoScroll();
                    }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Replaces the LinearLayoutManager of the pager's inner RecyclerView (its first child) with a
     * LayoutManagerProxy built around it. Reflection then writes into fields of the original
     * manager, of ViewPager2 and of two objects held by ViewPager2, with field names taken from
     * StringDecryptor. Any exception, such as a missing field or a child of another type, is only
     * logged, and the steps done before it stay applied.
     */
    public final void applyRecyclerProxy() {
        try {
            ViewGroup pagerGroup = this.viewPager;
            if(pagerGroup != null){
                View child = pagerGroup.getChildAt(0);
                if(child == null){
                    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                        RecyclerView recyclerView = (RecyclerView)child;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if(layoutManager == null) {
                            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        } else {
                            LinearLayoutManager linearManager = (LinearLayoutManager)layoutManager;
                            Context context = this.getContext();
                            int orientation = this.proxyOrientation;
                            LayoutManagerProxy proxy = new LayoutManagerProxy(context, linearManager, orientation);
                            // setLayoutManager detaches the previous manager from the
                            // RecyclerView, so the next write puts the RecyclerView back into a
                            // field of the original manager that the proxy wraps.
                            recyclerView.setLayoutManager(proxy);
                            Field recyclerViewField = RecyclerView.LayoutManager.class.getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            recyclerViewField.setAccessible(true);
                            recyclerViewField.set(linearManager, recyclerView);
                            Field layoutManagerField = ViewPager2.class.getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            layoutManagerField.setAccessible(true);
                            ViewPager2 pager = this.viewPager;
                            if(pager != null){
                                layoutManagerField.set(pager, (Object)proxy);
                                Field firstHolderField = ViewPager2.class.getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                firstHolderField.setAccessible(true);
                                ViewPager2 firstPager = this.viewPager;
                                if(firstPager != null){
                                    Object firstHolder = firstHolderField.get(firstPager);
                                    // A null holder is left alone; otherwise a field declared by
                                    // the holder's own class receives the proxy, and the second
                                    // holder is handled the same way.
                                    if(firstHolder != null){
                                        Field firstManagerField = firstHolder.getClass().getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                        firstManagerField.setAccessible(true);
                                        firstManagerField.set(firstHolder, (Object)proxy);
                                    }

                                    Field secondHolderField = ViewPager2.class.getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    secondHolderField.setAccessible(true);
                                    ViewPager2 secondPager = this.viewPager;
                                    if(secondPager != null){
                                        Object secondHolder = secondHolderField.get(secondPager);
                                        if(secondHolder != null){
                                            Field secondManagerField = secondHolder.getClass().getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                            secondManagerField.setAccessible(true);
                                            secondManagerField.set(secondHolder, (Object)proxy);
                                        }
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // Failures are swallowed after logging, so setupBanner carries on with whichever
            // manager is installed.
            Logger.trace(e.toString());
            return;
        }
        throw null;
    }


    /**
     * Exposes the inner pager for direct configuration, throwing instead of returning null.
     */
    public final ViewPager2 get() {
        ViewPager2 pager = this.viewPager;
        if (pager != null) {
            return pager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    /**
     * Rebuilds the page list from items; with no items the whole banner becomes GONE and
     * displayItems keeps its previous contents.
     */
    public final void updateDisplayItems() {
        if (this.itemCount == 0) {
            this.setBannerVisible(false);
        } else {
            this.displayItems.clear();
            this.setBannerVisible(true);
            if (!this.infiniteLoop) {
                this.displayItems.addAll(this.items);
            } else {
                // Example with items A, B, C: the pages are B, C, A, B, C, A, B, seven in all, and
                // pages 2 to 4 show items[p-2].
                if (this.itemCount > 1) {
                    int last = this.getSecondClonePage();
                    if (0 <= last) {
                        int next = 0;

                        // 前两页为最后两项的副本，末尾两页为前两项的副本
                        while(true) {
                            int position = next;
                            ++next;
                            // The checks for pages 0 and 1 come first; even with two items the
                            // copy pages are 4 and 5, so they never collide with them.
                            if (position == 0) {
                                this.displayItems.add(this.items.get(this.itemCount - 2));
                            } else if (position == 1) {
                                this.displayItems.add(this.items.get(this.itemCount - 1));
                            } else if (position == this.getFirstClonePage()) {
                                this.displayItems.add(this.items.get(0));
                            } else if (position == this.getSecondClonePage()) {
                                this.displayItems.add(this.items.get(1));
                            } else {
                                this.displayItems.add(this.items.get(position - 2));
                            }

                            if (position == last) {
                                break;
                            }
                        }
                    }
                } else {
                    // A single item gets one page with no copies; the runnable and the drag
                    // handler both require more than one item, so nothing loops.
                    this.displayItems.add(this.items.get(0));
                }

            }
        }
    }

    /**
     * Interval in milliseconds, read each time a tick is scheduled, so a change applies from the
     * next scheduling.
     */
    public final AutoScrollBanner setAutoScrollInterval(long autoScrollInterval) {
        this.autoScrollInterval = autoScrollInterval;
        return this;
    }

    /**
     * Applied to the pager only in configureViewPager; requestParentDisallow treats 0 as
     * horizontal and 1 as vertical.
     */
    public final AutoScrollBanner setPageOrientation(int pageOrientation) {
        this.pageOrientation = pageOrientation;
        return this;
    }

    /**
     * Removing first keeps at most one pending tick however often touch or focus events restart
     * the timer; without infiniteLoop nothing is scheduled.
     */
    public final void startAutoScroll() {
        this.removeCallbacks(this.autoScrollRunnable);
        if (this.infiniteLoop) {
            this.postDelayed(this.autoScrollRunnable, this.autoScrollInterval);
        }
    }

    /**
     * Passed to ViewPager2.setOffscreenPageLimit in configureViewPager; -1 is ViewPager2's default
     * limit.
     */
    public final AutoScrollBanner setOffscreenPageLimit(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
        return this;
    }

    /**
     * Gates the touch handling in this class at once, but reaches the pager itself only through
     * configureViewPager.
     */
    public final AutoScrollBanner setUserInputEnabled(boolean userInputEnabled) {
        this.userInputEnabled = userInputEnabled;
        return this;
    }

    /**
     * Reads getHeight when it runs. With bannerHeight 0, bannerLayout keeps its height and, unless
     * keepPagerHeight, the pager gets the rest: a 600 px banner with a 150 px bannerLayout gives
     * 450. With bannerHeight 150 the layout is forced to 150, and the pager, if not locked,
     * becomes 600 - 150.
     */
    public static final void updateBannerHeight(AutoScrollBanner banner){
        if (banner.bannerHeight == 0.0f) {
            if (!banner.keepPagerHeight) {
                ViewGroup pagerGroup = banner.viewPager;
                if (pagerGroup != null) {
                    pagerGroup.getLayoutParams().height = banner.getHeight() - banner.bannerLayout.getHeight();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
            }
        } else {
            banner.bannerLayout.getLayoutParams().height = (int)banner.bannerHeight;
            if (!banner.keepPagerHeight) {
                ViewGroup pagerGroup = banner.viewPager;
                if (pagerGroup != null) {
                    pagerGroup.getLayoutParams().height = banner.getHeight() - (int)banner.bannerHeight;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
            }
        }

        // Layout params were edited in place, which does not by itself cause a layout, so the
        // pager asks for one in every case.
        ViewGroup pagerGroup = banner.viewPager;
        if (pagerGroup != null) {
            pagerGroup.requestLayout();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    /**
     * Loop mode subtracts the two leading copy pages and wraps. With 3 items, page 0 gives -2 % 3
     * = -2, corrected to 1, and page 6 gives 4 % 3 = 1, both items[1]. Without looping, pages are
     * item indexes, and with no items the result is 0.
     */
    public final int toRealPosition(int position) {
        if (this.itemCount == 0) {
            return this.itemCount;
        } else if (!this.infiniteLoop) {
            return position;
        } else {
            int offset = (position - 2) % this.itemCount;
            return offset < 0 ? offset + this.itemCount : offset;
        }
    }

    public final AutoScrollBanner setIndicatorFactory(BannerBinder<View> indicatorFactory) {
        this.indicatorFactory = indicatorFactory;
        return this;
    }

    /**
     * Called for every event that reaches onInterceptTouchEvent. DOWN (0) records the start and
     * blocks parent interception. MOVE (2) past touchSlop keeps blocking only while the drag
     * follows the pager's orientation, and UP (1) or CANCEL (3) release the parent. With no items
     * or input off, the parent may always intercept.
     */
    public final void requestParentDisallow(MotionEvent event) {
        ViewPager2 pager = this.viewPager;
        if (pager != null) {
            int orientation = pager.getOrientation();
            if (this.itemCount > 0 && this.userInputEnabled) {
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            if (action != 3) {
                                return;
                            }
                        } else {
                            float deltaX = Math.abs(event.getX() - this.touchStartX);
                            float deltaY = Math.abs(event.getY() - this.touchStartY);
                            // Below the slop on both axes, the decision made on DOWN stands.
                            if (!(deltaX > (float)this.touchSlop) && !(deltaY > (float)this.touchSlop)) {
                                return;
                            }

                            boolean disallow = false;
                            // Example for a horizontal pager with slop 8: dx 30 and dy 10 keep the
                            // parent out, while dx 5 and dy 20 hand the gesture to the parent.
                            if (orientation == 0 && deltaX > deltaY || orientation == 1 && deltaX < deltaY) {
                                disallow = true;
                            }

                            this.getParent().requestDisallowInterceptTouchEvent(disallow);
                            return;
                        }
                    }
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    this.touchStartX = event.getX();
                    this.touchStartY = event.getY();
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else {
                this.getParent().requestDisallowInterceptTouchEvent(false);
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    /**
     * Only reports to the parent; whether this view intercepts is left to FrameLayout.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        this.requestParentDisallow(event);
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Drops a pending tick but leaves autoScroll set, so the next touch release or focus gain
     * restarts the timer.
     */
    public final void stopAutoScroll() {
        this.removeCallbacks(this.autoScrollRunnable);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden banner takes no space in its parent.
     */
    public final void setBannerVisible(boolean visible) {
        this.setVisibility(visible ? 0 : 8);
    }

    /**
     * Stops ticks when the window loses focus and resumes them when it comes back, as long as
     * autoScroll is set.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            if (this.autoScroll) {
                this.startAutoScroll();
            }
        } else if (this.autoScroll) {
            this.stopAutoScroll();
        }
    }

    /**
     * Restyles two existing dots, widening the new one and resetting the old one, instead of
     * rebuilding the row. Both pages are first converted to item indexes. Nothing happens if the
     * pages are equal, the row is empty, an index is out of range, or two different pages show the
     * same item, such as page 1 and page n+1.
     */
    public final void updateIndicators(int previous, int current) {
        if (previous != current) {
            current = this.toRealPosition(current);
            previous = this.toRealPosition(previous);
            boolean empty;
            if (this.indicatorContainer.getChildCount() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            if (!empty) {
                boolean skip;
                check: {
                    if (current < this.itemCount && previous < this.itemCount && current != previous) {
                        skip = false;
                        break check;
                    }

                    skip = true;
                }

                if (!skip) {
                    View child = this.indicatorContainer.getChildAt(current);
                    if (child == null) {
                        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    } else {
                        ImageView selectedView = (ImageView)child;
                        selectedView.getLayoutParams().width = (int)((float)this.indicatorSize * this.selectedScaleFactor);
                        selectedView.getLayoutParams().height = this.indicatorSize;
                        selectedView.setImageResource(this.selectedIndicatorRes);
                        child = this.indicatorContainer.getChildAt(previous);
                        if (child == null) {
                            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        } else {
                            ImageView unselectedView = (ImageView)child;
                            unselectedView.getLayoutParams().width = this.indicatorSize;
                            unselectedView.getLayoutParams().height = this.indicatorSize;
                            unselectedView.setImageResource(this.unselectedIndicatorRes);
                            // The dots' params were changed in place, so the row needs a new
                            // layout pass.
                            this.indicatorContainer.requestLayout();
                        }
                    }
                }
            }
        }
    }

    /**
     * Pushes the stored settings into the pager and its inner RecyclerView, then registers an
     * internal page callback that forwards to pageCallback depending on callbackEnabled.
     */
    public final void configureViewPager(){
        ViewPager2 pager = this.viewPager;
        if(pager != null){
            pager.setOffscreenPageLimit(this.offscreenPageLimit);
            pager.setOrientation(this.pageOrientation);
            pager.setUserInputEnabled(this.userInputEnabled);
            BasePageTransformer transformer = this.pageTransformer;
            if(transformer != null){
                pager.setPageTransformer(transformer);
            }
            ViewGroup pagerGroup = this.viewPager;
            if(pagerGroup != null){
                View child = pagerGroup.getChildAt(0);
                if(child == null){
                    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    RecyclerView recyclerView = (RecyclerView)child;
                    // Overscroll effects are off (OVER_SCROLL_NEVER).
                    recyclerView.setOverScrollMode(2);
                    // Padding is set only when some side is non-zero, so all four at 0 leave the
                    // RecyclerView's own padding alone; with clipping off, neighbouring pages can
                    // show inside the padding.
                    if (this.paddingLeft != 0 || this.paddingTop != 0 || this.paddingRight != 0 || this.paddingBottom != 0) {
                        recyclerView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
                    }

                    recyclerView.setClipToPadding(false);
                    recyclerView.setClipChildren(false);
                    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            ViewPager2.OnPageChangeCallback callback = AutoScrollBanner.getPageCallback(AutoScrollBanner.this);
                            if (callback != null) {
                                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                            }

                        }

                        @Override
                        public void onPageSelected(int position) {
                            Logger.trace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + position + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + AutoScrollBanner.getDisplayItems(AutoScrollBanner.this).size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + AutoScrollBanner.isCallbackEnabled(AutoScrollBanner.this) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + AutoScrollBanner.getCurrentPosition(AutoScrollBanner.this));
                            // loopPosition follows the pager on every selection, silent jumps
                            // included, so the timer continues from the page shown.
                            AutoScrollBanner.setLoopPosition(AutoScrollBanner.this, position);
                            // During a silent jump the indicators are not touched and
                            // currentPosition still holds the page before the jump, which maps to
                            // the same item as the page jumped to.
                            if (AutoScrollBanner.isCallbackEnabled(AutoScrollBanner.this)) {
                                ViewPager2.OnPageChangeCallback callback = AutoScrollBanner.getPageCallback(AutoScrollBanner.this);
                                if (callback != null) {
                                    callback.onPageSelected(position);
                                }

                                AutoScrollBanner banner = AutoScrollBanner.this;
                                AutoScrollBanner.updateIndicatorsBetween(banner, AutoScrollBanner.getCurrentPosition(banner), position);
                                AutoScrollBanner.setCurrentPosition(AutoScrollBanner.this, position);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // 开始拖动时若停在副本页，先跳到内容相同的页
                            if (AutoScrollBanner.getPageCount(AutoScrollBanner.this) > 1 && state == 1 && AutoScrollBanner.isInfiniteLoop(AutoScrollBanner.this)) {
                                ViewPager2 currentPager = AutoScrollBanner.getViewPager(AutoScrollBanner.this);
                                if(currentPager != null){
                                    int currentItem = currentPager.getCurrentItem();
                                    if(currentItem == AutoScrollBanner.startPageOf(AutoScrollBanner.this)){
                                        AutoScrollBanner.setCallbackEnabled(AutoScrollBanner.this, false);
                                        ViewPager2 targetPager = AutoScrollBanner.getViewPager(AutoScrollBanner.this);
                                        if(targetPager != null){
                                            targetPager.setCurrentItem(AutoScrollBanner.itemCountOf(AutoScrollBanner.this), true);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                            throw null;
                                        }
                                    }else if(currentItem == AutoScrollBanner.firstRealPageOf(AutoScrollBanner.this)){
                                        AutoScrollBanner.setCallbackEnabled(AutoScrollBanner.this, false);
                                        ViewPager2 targetPager = AutoScrollBanner.getViewPager(AutoScrollBanner.this);
                                        if(targetPager != null){
                                            targetPager.setCurrentItem(AutoScrollBanner.lastRealPageOf(AutoScrollBanner.this), true);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                            throw null;
                                        }
                                    }else if(currentItem == AutoScrollBanner.firstClonePageOf(AutoScrollBanner.this)){
                                        AutoScrollBanner.setCallbackEnabled(AutoScrollBanner.this, false);
                                        ViewPager2 targetPager = AutoScrollBanner.getViewPager(AutoScrollBanner.this);
                                        if(targetPager != null){
                                            targetPager.setCurrentItem(2, true);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                            throw null;
                                        }
                                    }else if(currentItem == AutoScrollBanner.secondClonePageOf(AutoScrollBanner.this)){
                                        AutoScrollBanner.setCallbackEnabled(AutoScrollBanner.this, false);
                                        ViewPager2 targetPager = AutoScrollBanner.getViewPager(AutoScrollBanner.this);
                                        if(targetPager != null){
                                            targetPager.setCurrentItem(3, true);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                            throw null;
                                        }
                                    }else{
                                        // On any real page the callback is switched back on, which
                                        // also ends the silent state left by an earlier jump.
                                        AutoScrollBanner.setCallbackEnabled(AutoScrollBanner.this, true);
                                    }

                                } else{
                                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    throw null;
                                }
                            }

                            // State changes while the callback is off are not forwarded.
                            if (AutoScrollBanner.isCallbackEnabled(AutoScrollBanner.this)) {
                                ViewPager2.OnPageChangeCallback callback = AutoScrollBanner.getPageCallback(AutoScrollBanner.this);
                                if (callback != null) {
                                    callback.onPageScrollStateChanged(state);
                                }
                            }

                        }
                    });
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    /**
     * Copies the given entries into items and updates itemCount; the page list, adapter and dots
     * are rebuilt only by setupBanner, so call it afterwards.
     */
    public final AutoScrollBanner setItems(List<? extends Object> items) {
        this.items.clear();
        this.items.addAll(items);
        this.itemCount = this.items.size();
        return this;
    }

    /**
     * Page 1, the copy of the last item in loop mode; a drag starting there moves to
     * getLastRealPage.
     */
    public final int getFirstRealPage() {
        return 1;
    }

    /**
     * Page n+2, the copy of items[0]; the timer jumps from it to page 1, and a drag moves from it
     * to page 2.
     */
    public final int getFirstClonePage() {
        return this.itemCount + 2;
    }
    /**
     * Page n+1, the last page holding a real item, items[n-1].
     */
    public final int getLastRealPage() {
        return this.itemCount + 1;
    }
    /**
     * Page 0, the copy of items[n-2]; a drag starting there moves to page n.
     */
    public final int getStartPage() {
        return 0;
    }

    /**
     * Page n+3, the final page; updateDisplayItems stops its loop here, so it also bounds the page
     * list.
     */
    public final int getSecondClonePage() {
        return this.itemCount + 3;
    }
    /**
     * Reads the look from styled attributes, with defaults of a locked pager height, no fixed
     * bannerHeight, dots one eightieth of the screen width, 20 px spacing, a selected scale of 2
     * and centered gravity. It then inflates the layout into this view and looks up the pager,
     * indicator row and container that the other methods use.
     */
    public AutoScrollBanner(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.ëëhtës);
        this.keepPagerHeight = attributes.getBoolean(R.styleable.ëëhtës_bakkëkmë, true);
        this.bannerHeight = attributes.getDimension(R.styleable.ëëhtës_tër, 0.0F);
        this.selectedIndicatorRes = attributes.getResourceId(R.styleable.ëëhtës_rekekb, R.drawable.ëëhtës);
        this.unselectedIndicatorRes = attributes.getResourceId(R.styleable.ëëhtës_hënëmes, R.drawable.tër);
        // Example: with the attribute absent, a 1080 px wide screen gives 1080 / 80 = 13 px by
        // integer division.
        this.indicatorSize = (int)attributes.getDimension(R.styleable.ëëhtës_ëteëses, (float)(context.getResources().getDisplayMetrics().widthPixels / 80));
        this.indicatorSpacing = attributes.getDimension(R.styleable.ëëhtës_eb, 20.0F);
        this.selectedScaleFactor = attributes.getFloat(R.styleable.ëëhtës_bskm, 2.0F);
        this.indicatorGravity = attributes.getInt(R.styleable.ëëhtës_eënbk, 1);
        // The TypedArray is recycled only after every value has been copied into a field.
        attributes.recycle();
        LayoutInflater.from(context).inflate(R.layout.eënbk, this);
        this.viewPager = (ViewPager2)this.findViewById(R.id.hë);
        this.indicatorContainer = (LinearLayoutCompat)this.findViewById(R.id.mkkkts);
        this.bannerLayout = (ConstraintLayout)this.findViewById(R.id.rekekb);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Used when inflated from XML; mask 4 makes defStyleAttr 0 and keeps the attributes.
     */
    public AutoScrollBanner(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * These static accessors let the anonymous runnable and page callback read and write this
     * banner's fields; each touches only the field or getter it names.
     */
    public static final boolean isAutoScroll(AutoScrollBanner banner) {
        return banner.autoScroll;
    }

    public static final int lastRealPageOf(AutoScrollBanner banner) {
        return banner.getLastRealPage();
    }

    /**
     * Returns the list held by the banner, so the runnable's modulo uses its current size.
     */
    public static final List getDisplayItems(AutoScrollBanner banner) {
        return banner.displayItems;
    }

    public static final long getAutoScrollInterval(AutoScrollBanner banner) {
        return banner.autoScrollInterval;
    }

    public static final void setCurrentPosition(AutoScrollBanner banner, int currentPosition) {
        banner.currentPosition = currentPosition;
    }

    public static final int firstRealPageOf(AutoScrollBanner banner) {
        return banner.getFirstRealPage();
    }

    public static final ViewPager2.OnPageChangeCallback getPageCallback(AutoScrollBanner banner) {
        return banner.pageCallback;
    }

    public static final int firstClonePageOf(AutoScrollBanner banner) {
        return banner.getFirstClonePage();
    }

    public static final ViewPager2 getViewPager(AutoScrollBanner banner) {
        return banner.viewPager;
    }

    public static final void setCallbackEnabled(AutoScrollBanner banner, boolean callbackEnabled) {
        banner.callbackEnabled = callbackEnabled;
    }

    public static final int getCurrentPosition(AutoScrollBanner banner) {
        return banner.currentPosition;
    }

    public static final int itemCountOf(AutoScrollBanner banner) {
        return banner.getItemCount();
    }

    /**
     * Called from the page callback with the last forwarded page as previous and the newly
     * selected page as current.
     */
    public static final void updateIndicatorsBetween(AutoScrollBanner banner, int previous, int current) {
        banner.updateIndicators(previous, current);
    }

    public static final int startPageOf(AutoScrollBanner banner) {
        return banner.getStartPage();
    }

    public static final boolean isCallbackEnabled(AutoScrollBanner banner) {
        return banner.callbackEnabled;
    }

    public static final void setLoopPosition(AutoScrollBanner banner, int loopPosition) {
        banner.loopPosition = loopPosition;
    }

    public static final int getLoopPosition(AutoScrollBanner banner) {
        return banner.loopPosition;
    }

    public static final int secondClonePageOf(AutoScrollBanner banner) {
        return banner.getSecondClonePage();
    }

    public static final boolean isInfiniteLoop(AutoScrollBanner banner) {
        return banner.infiniteLoop;
    }

    /**
     * Returns itemCount, the number of real items rather than pages, so a check for more than one
     * means at least two items.
     */
    public static final int getPageCount(AutoScrollBanner banner) {
        return banner.itemCount;
    }
}
