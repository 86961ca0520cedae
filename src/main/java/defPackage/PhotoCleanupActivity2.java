/*
 * Shows photos from the shared item store as horizontal, one-per-screen pages and deletes the
 * current photo when it is swiped up or down, keeping a running total of freed bytes. The items
 * are sorted in one of four randomly chosen orders and then given to the adapter in pages of 200,
 * with the next page appended when scrolling reaches the adapter's last item. The scroll listener
 * sets currentIndex when scrolling settles, and the swipe handler reads it to choose which item to
 * remove from both the list and the adapter before passing it to the recycle manager.
 * Guide-overlay progress is saved as preference flags, and finishing returns result 101.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.core.common.support.util.ToastHelper;
import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.CleanListener;
import cleaner.sdk.model.MediaItem;

import app.gallery.data.recycle.RecycleManager;
import app.ui.splash.progress.StringDecryptor;
import cleaner.core.app.ui.photos.FinishTask;
import app.main.module.startup.base.BaseActivity;
import cleaner.photo.app.ui.adapter.ThumbnailAdapter;
import app.main.module.startup.data.TagIndex;
import app.main.module.startup.util.FileSizes;
import app.main.module.startup.config.Strings2;
import app.module.main.media.store.ItemStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import app.prefs.remote.PrefsHelper;
import platform.events.core.TaskUtils;

import androidx.core.content.ContextCompat;

import bolts.Task;

import trade.cleanup.matrices.photocleaning.R;

public class PhotoCleanupActivity2 extends BaseActivity {

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Used as a preference key: once set, the guide overlay no longer reappears after a deletion.
     */
    public final static String deletePermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Used as a preference key: while it is unset, onCreate shows the guide overlay.
     */
    public final static String cleanupPermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public RecyclerView photoList;

    public ImageView
            toggleIcon, actionIcon, doneIcon;

    public RelativeLayout overlayLayout;

    public TextView
            freedSizeText, countText, hintText, footerText;

    /**
     * Running sum of the sizes of photos deleted in this session, shown formatted in
     * freedSizeText.
     */
    public long freedBytes;

    public ThumbnailAdapter adapter;

    public List<MediaItem> photoItems = new ArrayList<>();

    /**
     * Adapter position of the page on screen; the swipe handler deletes the photo at this index.
     */
    public int currentIndex = 0;

    public boolean toggled = false;

    /**
     * Counts taps on the guide overlay: the first tap moves to the second hint and the next one
     * closes it.
     */
    public int tapCount = 0;

    public final TagIndex track = new TagIndex();

    public static void launch(Activity source) {
        Intent intent = new Intent(source, PhotoCleanupActivity2.class);
        // The caller receives request code 1014 back with the result code 101 set in finish.
        source.startActivityForResult(intent, 1014);
    }

    @Override
    @SuppressLint({"", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen = false;
        setStatusBarColor(getResources().getColor(R.color.statusBar));
        setContentView(R.layout.activityPhotoCleanup);
        photoList = findViewById(R.id.photoList);
        ImageView back = findViewById(R.id.backButton);
        toggleIcon = findViewById(R.id.toggleIcon);
        freedSizeText = findViewById(R.id.freedSizeText);
        TextView guide = findViewById(R.id.guideText);
        countText = findViewById(R.id.countText);
        actionIcon = findViewById(R.id.actionIcon);
        overlayLayout = findViewById(R.id.overlayLayout);
        hintText = findViewById(R.id.hintText);
        doneIcon = findViewById(R.id.doneIcon);
        footerText = findViewById(R.id.footerText);

        back.setOnClickListener(v -> finish());
        guide.setOnClickListener(v -> PhotoCleaningActivity.LAUNCHER.startActivity(this, 2));
        // The overlay has two modes: the done mode, shown after a deletion, closes on one tap, and
        // the two-step guide closes on the second tap. Each mode saves its own flag.
        overlayLayout.setOnClickListener(v -> {
            if (doneIcon.getVisibility() == View.VISIBLE) {
                overlayLayout.setVisibility(View.GONE);
                PrefsHelper.putBoolean(PhotoCleanupActivity2.this, Strings2.getLabel(), deletePermission, true);
            } else {
                if (tapCount == 0) {
                    tapCount++;
                    actionIcon.setImageResource(R.drawable.drawableGuideNext);
                    hintText.setText(R.string.stringCleanTip);
                } else {
                    overlayLayout.setVisibility(View.GONE);
                    PrefsHelper.putBoolean(PhotoCleanupActivity2.this, Strings2.getLabel(), cleanupPermission, true);
                }
            }
        });

        // The list is sorted in place before any page is built, so every page and index follows
        // the chosen order.
        photoItems = ItemStore.INSTANCE.getItems();
        sortItems();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // 创建 SnapHelper 实例
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(photoList);

        // 设置 RecyclerView 的 LayoutManager
        photoList.setLayoutManager(manager);
        adapter = new ThumbnailAdapter(this);
        photoList.setAdapter(adapter);
        photoList.setHasFixedSize(true);
        photoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取第一个可见项的位置
                    int firstVisibleItemPosition = 0;
                    // Falls back to position 0 when no child is attached, such as after the last
                    // photo has been deleted.
                    View firstVisibleView = recyclerView.getChildAt(0);
                    if (firstVisibleView != null) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) firstVisibleView.getLayoutParams();
                        firstVisibleItemPosition = layoutParams.getViewAdapterPosition();
                    }

                    int total = photoItems.size();
                    if (total > 0) {
                        currentIndex = firstVisibleItemPosition;
                    }

                    countText.setText((currentIndex + 1) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + total);

                    // Once the real last photo is reached, no further page is requested.
                    if (firstVisibleItemPosition == photoItems.size() - 1) {//滑到最后一个item了
                        return;
                    }

                    // Worked example with 500 photos: the adapter starts with items 0 to 199, and
                    // settling on position 199 raises pageIndex to 1 and appends items 200 to 399.
                    if (firstVisibleItemPosition == adapter.getItemCount() - 1) {//滑到适配器最后一个item，重新获取下一页数据
                        pageIndex++;
                        adapter.addItems(new ArrayList<>(getPageItems()));
                    }
                }
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(photoList);

        countText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + photoItems.size());
        adapter.replaceItems(getFirstPage());

        if (!PrefsHelper.getBoolean(PhotoCleanupActivity2.this, Strings2.getLabel(), cleanupPermission, false)) {
            overlayLayout.setVisibility(View.VISIBLE);
        }
    }

    public final List<MediaItem> getFirstPage() {
        // When there are 200 photos or fewer, the whole list itself is passed to the adapter.
        if (photoItems.size() <= 200) {
            return photoItems;
        }
        return photoItems.subList(0, 200);
    }

    /**
     * Index of the last page handed to the adapter; the scroll listener raises it before calling
     * getPageItems.
     */
    public int pageIndex = 0;

    public final List<MediaItem> getPageItems() {
        int start = pageIndex * 200;
        int end = start + 200;
        // The end is clamped to the list size. With 350 items and pageIndex 1, start is 200 and
        // end is 400 clamped to 350, which gives items 200 to 349.
        if (end >= photoItems.size()) {
            end = photoItems.size();
        }
        // With pageIndex 2 and 350 items, start is 400 and end is 350, so paging restarts at 0 and
        // items 0 to 349 are returned.
        if (start > end) {
            pageIndex = 0;
            start = 0;
        }
        return photoItems.subList(start, end);
    }

    /**
     * Dragging is turned off (no drag flags, onMove returns false), so only up or down swipes
     * count. A swipe deletes the item at currentIndex, not the swiped holder's position.
     */
    public ItemTouchHelper.Callback swipeCallback = new ItemTouchHelper.Callback() {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            //滑动即删除当前图片
            deleteCurrentPhoto();
        }
    };

    public final void deleteCurrentPhoto() {
        // Guards against an out-of-range index, for example when the list is empty or the index
        // was not updated after removals.
        if (currentIndex < 0) {
            return;
        }

        if (currentIndex >= photoItems.size()) {
            return;
        }

        // The item is captured now so the continuation removes this object even if currentIndex
        // changes before it runs.
        MediaItem remove = photoItems.get(currentIndex);
        // The background step returns null; the continuation runs on the main executor so it can
        // update views.
        Task.callInBackground(() -> null).continueWith(ret -> {
            if (ret.getError() == null) {
                freedBytes += remove.size;
                // Removes the item by identity or equality, not by index, and then removes the
                // adapter row at currentIndex to keep the two lists aligned.
                photoItems.remove(remove);
                freedSizeText.setText(Html.fromHtml(app.context.AppInfo.getContext().getResources().getString(R.string.stringFreedSize, FileSizes.formatBytesShort(freedBytes))));
                if (photoItems.size() != 0) {
                    adapter.removeItem(currentIndex);
                    // After deleting the last page the index is clamped. With 5 items, deleting
                    // index 4 leaves 4 items, currentIndex becomes 3, and the count shows 4 of 4.
                    if (currentIndex >= photoItems.size()) {
                        currentIndex = photoItems.size() - 1;
                    }

                    countText.setText(currentIndex + 1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + photoItems.size());
                }

                ArrayList<MediaItem> temp = new ArrayList<>();
                temp.add(remove);
                // The deleted item is passed alone in a one-element list, together with a
                // FinishTask holding this continuation, the item and that list.
                RecycleManager.INSTANCE.recycleAsync(app.context.AppInfo.getContext(), 2, temp, new FinishTask(this,remove,temp));

                // Until the deletePermission flag is saved, every deletion shows the overlay in
                // done mode. The done icon and footer are shown and the guide hint and arrow are
                // hidden, and tapping saves the flag.
                if (!PrefsHelper.getBoolean(app.context.AppInfo.getContext(), Strings2.getLabel(), deletePermission, false)) {
                    overlayLayout.setVisibility(View.VISIBLE);
                    doneIcon.setVisibility(View.VISIBLE);
                    footerText.setVisibility(View.VISIBLE);
                    hintText.setVisibility(View.INVISIBLE);
                    actionIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                ToastHelper.showToast(PhotoCleanupActivity2.this, ret.getError().getMessage(), Toast.LENGTH_SHORT);
            }
            return null;
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Passes the photos to SdkManager.scanBeacons and calls the callback only when the listener
     * reports freed space; the per-file removal report is ignored.
     */
    public final void deletePhotos(ArrayList<MediaItem> photos, Function0<Unit> callback) {
        SdkManager.scanBeacons(photos, new CleanListener() {
            @Override
            public void onFilesRemoved(@NonNull List<String> files, long totalBytes) {
            }

            @Override
            public void onSpaceFreed(long totalFreedBytes, boolean needReview) {
                callback.invoke();
            }
        });
    }

    @Override
    public void finish() {
        // The tracked tag index is processed only when it holds entries.
        if (!track.getIndex().isEmpty()) {
            TaskUtils.getInstance().process(track);
        }
        // The result is set before super.finish so the launching activity receives 101.
        setResult(101);
        super.finish();
    }

    public final void sortItems() {
        int sortMode;

        // nextFloat gives a value from 0 up to but not including 1, split into four equal ranges.
        // For example, 0.6 selects mode 3, which puts the largest files first.
        float randomValue = new Random().nextFloat();

        if (randomValue < 0.25f) {
            sortMode = 1;
        } else if (randomValue < 0.5f) {
            sortMode = 2;
        } else if (randomValue < 0.75) {
            sortMode = 3;
        } else if (randomValue < 1.0f) {
            sortMode = 4;
        } else {
            sortMode = 1;
        }

        Collections.sort(photoItems, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem item1, MediaItem item2) {
                // A null on either side compares as equal, so those items keep no defined place
                // relative to others.
                if (item1 == null || item2 == null) {
                    return 0;
                }

                switch (sortMode) {
                    case 1: // 按时间降序
                        // Equal values return 0 before the ordering test so the comparator keeps a
                        // consistent contract.
                        if (item1.time == item2.time) return 0;
                        return item1.time > item2.time ? -1 : 1;
                    case 2: // 按时间升序
                        if (item1.time == item2.time) return 0;
                        return item1.time < item2.time ? -1 : 1;
                    case 3: // 按大小降序
                        if (item1.size == item2.size) return 0;
                        return item1.size > item2.size ? -1 : 1;
                    case 4: // 按大小升序
                        if (item1.size == item2.size) return 0;
                        return item1.size < item2.size ? -1 : 1;
                    default:
                        return 0;
                }
            }
        });
    }

    /**
     * Acts only when the requested state differs from toggled, so repeated calls with the same
     * value change nothing.
     */
    public final void updateToggleView(boolean on) {
        if (on) {
            if (!toggled) {
                toggled = true;
                toggleIcon.setImageResource(R.drawable.drawableChecked);
                freedSizeText.setSelected(true);
                freedSizeText.setText(R.string.stringCleanTip);
            }
        } else {
            if (toggled) {
                toggled = false;
                toggleIcon.setImageResource(R.drawable.drawableUnchecked);
                freedSizeText.setSelected(false);
                // Turning the toggle off shows the freed-size text only after something has been
                // deleted; otherwise it shows the cleaning tip again.
                if (freedBytes > 0) {
                    freedSizeText.setText(Html.fromHtml(app.context.AppInfo.getContext().getResources().getString(R.string.stringFreedSize, FileSizes.formatBytesShort(freedBytes))));
                } else {
                    freedSizeText.setText(R.string.stringCleanTip);
                }
            }
        }
    }
}
