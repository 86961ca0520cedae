/*
 * Shows up to two rows of four square picture tiles, tilted 15 degrees and scrolling left without
 * end behind a rounded clip and a gradient overlay. setFiles or a bounds change calls loadBitmaps,
 * which builds Tile objects on a worker thread and posts them to the main thread; there they fill
 * or update the static tileRows and start the animator. Each animator frame shifts tiles through
 * Tile.advance, appends a follower when a row's last tile enters the view, and moves tiles that
 * have left the view into TilePool. Placeholders are shown first and real files replace them in a
 * chained second load; lifecycle stop and view detach cancel the animation.
 */
package trade.cleanup.matrices.photocleaning.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;


import trade.cleanup.matrices.photocleaning.R;

public class DynamicPicDrawable extends Drawable implements Animatable, LifecycleObserver, View.OnAttachStateChangeListener {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Holds at most eight non-null files chosen by setFiles; fileProvider reads this list each
     * time it is called on the loader thread.
     */
    public final ArrayList<File> files = new ArrayList<>();

    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    public final int tileWidth;
    public final int spacing;
    /**
     * Static, so every instance of this drawable shares these rows and they outlive any one
     * instance; whether it is empty decides if loadBitmaps uses placeholders or files.
     */
    public static final ArrayList<ArrayList<Tile>> tileRows = new ArrayList<>();
    /**
     * Tiles that scrolled off the left wait here until advance needs a new tile for the same row
     * index.
     */
    public final TilePool tilePool = new TilePool();
    public BitmapProvider fileProvider;
    /**
     * Only set when the placeholder resource is a BitmapDrawable; while it is null and tileRows is
     * empty, loadBitmaps does nothing.
     */
    public BitmapProvider fallbackProvider;
    /**
     * Set before the worker starts and cleared in the posted result, so only one load runs at a
     * time.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Bitmap placeholderBitmap;
    public final Path clipPath = new Path();
    public final Rect clipRect = new Rect();
    public final Paint fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Needs non-empty bounds and a provider for the current phase: placeholders when tileRows is
     * empty, decoded files otherwise.
     */
    public final void loadBitmaps() {
        if (getBounds().isEmpty()) {
            return;
        }
        BitmapProvider bitmapSource;
        if (tileRows.isEmpty()) {
            bitmapSource = fallbackProvider;
        } else {
            bitmapSource = fileProvider;
        }
        if (bitmapSource == null) {
            return;
        }
        if (loading.get()) {
            return;
        }
        loading.set(true);

        new Thread() {
            @Override
            public void run() {
                ArrayList<ArrayList<Tile>> validList = new ArrayList<>();
                ArrayList<Tile> tiles = new ArrayList<>();
                Rect bounds = getBounds();
                int centerY = bounds.centerY();
                // Requests square bitmaps of tileWidth on each side; decoding happens here, off
                // the main thread.
                List<Bitmap> bitmaps = bitmapSource.getBitmaps(tileWidth, tileWidth);
                int curRow = 0;
                // Despite its name, currentY is the horizontal offset of the next tile within its
                // row.
                int currentY = 0;
                int currentRowCount = 0;
                // The first four tiles go above the centre line, the next four below it.
                for (int i = 0; i < bitmaps.size(); i++) {
                    Bitmap bitmap = bitmaps.get(i);
                    // At the start of each group of four, the current list is added to validList
                    // before it is filled, so a row with fewer than four bitmaps is still kept.
                    if (i % 4 == 0) {
                        validList.add(tiles);
                        currentRowCount = 0;
                        currentY = 0;
                    }
                    Rect rect;
                    // For example, with centerY 500, tileWidth 297 and spacing 28, row 0 spans y
                    // 189 to 486 and row 1 spans y 514 to 811.
                    if (i < 4) {
                        rect = new Rect(currentY, centerY - spacing / 2 - tileWidth, tileWidth + currentY, centerY - spacing / 2);
                    } else {
                        rect = new Rect(currentY, centerY + spacing / 2, tileWidth + currentY, centerY + spacing / 2 + tileWidth);
                    }
                    // Next left edge: with tileWidth 297 and spacing 28 the lefts are 0, 325, 650
                    // and 975.
                    currentY += rect.width() + spacing;
                    // curRow becomes the tile's index, which the pool later matches on; edge is
                    // the drawable width.
                    tiles.add(new Tile(bitmap, rect, curRow, bounds.width()));
                    currentRowCount++;
                    if (currentRowCount % 4 == 0) {
                        curRow++;
                        tiles = new ArrayList<>();
                        // Stops after the second row, so no more than eight bitmaps are ever used,
                        // even if the provider returns more.
                        if (curRow >= 2) {
                            break;
                        }
                    }
                }

                // The result is applied on the main thread, where draw and the animator read
                // tileRows.
                handler.post(() -> {
                    boolean firstLoad = tileRows.isEmpty();
                    if (firstLoad) {
                        tileRows.addAll(validList);
                    } else {
                        // Existing tiles keep their horizontal position and take the new bitmaps.
                        for (int i = 0; i < validList.size(); i++) {
                            ArrayList<Tile> newRow = validList.get(i);
                            ArrayList<Tile> existingRow = tileRows.get(i);
                            int rowIndex = 0;
                            for (int k = 0; k < existingRow.size(); k++) {
                                Tile tile = existingRow.get(k);
                                tile.updateVertical(newRow.get(rowIndex));
                                rowIndex++;
                                if (rowIndex == newRow.size()) {
                                    // Row 0 cycles its new tiles over every existing tile when a
                                    // second row exists; otherwise the loop stops once new tiles
                                    // run out, and the remaining tiles keep their old bitmaps.
                                    if (i == 0 && validList.size() > 1) {
                                        rowIndex = 0;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // start returns at once if an animator already exists.
                    DynamicPicDrawable.this.start();
                    loading.set(false);
                    // After the placeholder pass, chains the file load; tileRows is now non-empty,
                    // so loadBitmaps picks fileProvider.
                    if (firstLoad && fileProvider != null) {
                        loadBitmaps();
                    }
                });
            }
        }.start();
    }

    public DynamicPicDrawable(Context context) {
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        Drawable drawable = context.getResources().getDrawable(R.drawable.pic_placeholder);
        if (drawable instanceof BitmapDrawable) {
            placeholderBitmap = ((BitmapDrawable) drawable).getBitmap();
            // Returns the same placeholder bitmap eight times and ignores the requested size; draw
            // scales it into each tile rect.
            fallbackProvider = (f1, f2) -> {
                List<Bitmap> bitmaps = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    bitmaps.add(placeholderBitmap);
                }
                return bitmaps;
            };
        }
        // dpToPx rounds to the nearest pixel, for example 108 dp at density 2.75 gives 297 px and
        // 10 dp gives 28 px.
        tileWidth = dpToPx(context, 108.0f);
        spacing = dpToPx(context, 10);
    }

    /**
     * Returns null if file is null or cannot be decoded; otherwise returns a new width by height
     * bitmap.
     */
    public final Bitmap decodeScaled(File file, int width, int height) {
        if (file == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        // Bounds-only pass: a 4000 by 3000 image into 297 by 297 gives ceil 13.47 = 14 and ceil
        // 10.1 = 11, so scale is 11, never below 1.
        int scaleWidth = (int) Math.ceil(1.0f * options.outWidth / width);
        int scaleHeight = (int) Math.ceil(1.0f * options.outHeight / height);
        int scale = Math.max(1, Math.min(scaleWidth, scaleHeight));

        options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        File frameFile = file;
        Bitmap bitmap = BitmapFactory.decodeFile(frameFile.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        Bitmap picBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picBitmap);
        Rect picRect = new Rect(0, 0, picBitmap.getWidth(), picBitmap.getHeight());
        // The image is stretched to fill the rect without keeping its aspect ratio, leaving a 3 px
        // transparent border around each tile.
        picRect.inset(3, 3);
        canvas.drawBitmap(bitmap, null, picRect, new Paint());

        return picBitmap;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onActivityStart() {
        start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onActivityStop() {
        stop();
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest integer instead of
     * truncating.
     */
    public static int dpToPx(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Runs on every bounds change, so once tileRows has content a resize reloads the tiles
        // from fileProvider.
        loadBitmaps();

        clipPath.reset();
        // Rounded rectangle with 4 dp corners that draw uses to clip everything it paints.
        clipPath.addRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, dpToPx(app.context.AppInfo.getContext(), 4), dpToPx(app.context.AppInfo.getContext(), 4), Path.Direction.CCW);

        clipRect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        // A vertical gradient from the top to the bottom of the bounds, painted over the tiles as
        // the last step of draw.
        Shader shader = new LinearGradient(0, clipRect.top, 0, clipRect.bottom, new int[]{}, null, Shader.TileMode.CLAMP);
        fadePaint.setShader(shader);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.clipPath(clipPath);
        canvas.drawColor(Color.WHITE);
        Rect bounds = getBounds();
        // Tiles are laid out axis-aligned and drawn with the canvas turned 15 degrees
        // counterclockwise around the centre.
        canvas.rotate(-15, bounds.centerX(), bounds.centerY());
        for (ArrayList<Tile> tiles : tileRows) {
            for (Tile tile : tiles) {
                // Tiles already handed to the pool are skipped.
                if (!tile.recycled) {
                    canvas.drawBitmap(tile.bitmap, tile.slot, tile.bounds, bitmapPaint);
                }
            }
        }
        // Undoes the rotation so the overlay covers the bounds unrotated.
        canvas.rotate(15, bounds.centerX(), bounds.centerY());
        canvas.drawRect(clipRect, fadePaint);
    }

    @Override
    public boolean isRunning() {
        // Reads the field once, so the null check and isRunning act on the same object.
        ValueAnimator animator = this.animator;
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        stop();
    }

    @Override
    public void start() {
        // Creates only one animator and only once the bounds have a size; stop clears the field so
        // a later start can run again.
        if (animator != null || getBounds().isEmpty()) {
            return;
        }
        // Runs from 0 to minus the width every 10 s, so tiles move one drawable width per 10 s,
        // for example 108 px per second at width 1080.
        animator = ValueAnimator.ofInt(0, -getBounds().width());
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public int lastValue;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                // On restart the value jumps back near 0, for example from -1079 to -5; resetting
                // lastValue to 0 makes the step -5 instead of +1074.
                if (currentValue > lastValue) {
                    lastValue = 0;
                }
                int deltaX = currentValue - lastValue;
                lastValue = currentValue;
                for (ArrayList<Tile> tiles : tileRows) {
                    // The count is taken before the loop, so a tile appended by advance is not
                    // moved until the next frame.
                    int tileCount = tiles.size();
                    for (int i = 0; i < tileCount; i++) {
                        Tile tile = tiles.get(i);
                        // Only the last tile can append a follower, and advance returns true when
                        // it does, ending this row's pass.
                        if (tile.advance(deltaX, tiles, spacing, tilePool, i == tileCount - 1)) {
                            break;
                        }
                    }
                    Iterator<Tile> iterator = tiles.iterator();
                    while (iterator.hasNext()) {
                        Tile tile = iterator.next();
                        // Removing after the advance pass leaves the indexes used above unchanged
                        // during that pass.
                        if (Tile.isOffscreen(tile)) {
                            iterator.remove();
                            tilePool.recycle(tile);
                        }
                    }
                }
                invalidateSelf();
            }
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Drops pooled tiles and removes every pending post on the main handler, including a
        // queued setFiles load or loader result.
        tilePool.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public void setFiles(List<File> files) {
        this.files.clear();
        // Keeps the first eight non-null files and skips nulls.
        for (File file : files) {
            if (file != null) {
                this.files.add(file);
                if (this.files.size() >= 8) {
                    break;
                }
            }
        }

        // Decodes each file to the requested size and leaves out failed decodes, so it may return
        // fewer bitmaps than there are files.
        fileProvider = (f1, f2) -> {
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            for (int i = 0, size = this.files.size(); i < size; i++) {
                Bitmap bitmap = decodeScaled(this.files.get(i), f1, f2);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
            return bitmaps;
        };

        // Posted, so the load starts on the main thread after the current work.
        handler.post(() -> loadBitmaps());
    }

    /**
     * One tile: the bitmap, its destination rect in unrotated drawable coordinates, its row index
     * and the drawable width it scrolls within.
     */
    public static class Tile {
        public final Rect bounds = new Rect();
        /**
         * True while the right edge is past edge; a row's last tile with this flag appends the
         * next tile once it comes inside.
         */
        public boolean overflowsEdge;
        public Rect slot;
        public Bitmap bitmap;
        public int index;
        public int edge;
        public boolean recycled;
        public boolean offscreen;

        public Tile(Bitmap bitmap, Rect destinationRect, int index, int edge) {
            this.bitmap = bitmap;
            bounds.set(destinationRect);
            this.index = index;
            this.edge = edge;
            overflowsEdge = destinationRect.right > edge;
        }

        /**
         * Copies the given tile, moves its left edge to offset keeping top and height, and
         * recomputes overflowsEdge.
         */
        public Tile(Tile tile, int offset) {
            this(tile.bitmap, tile.bounds, tile.index, tile.edge);
            bounds.offsetTo(offset, bounds.top);
            overflowsEdge = bounds.right > edge;
        }

        /**
         * Reuses a pooled tile the same way as the copy constructor, without allocating.
         */
        private void update(Tile tile, int offset) {
            this.bitmap = tile.bitmap;
            bounds.set(tile.bounds);
            this.index = tile.index;
            this.edge = tile.edge;

            bounds.offsetTo(offset, bounds.top);
            overflowsEdge = bounds.right > edge;
        }

        /**
         * Keeps the horizontal position and takes only the bitmap and vertical extent, so a reload
         * does not jump the scroll.
         */
        public void updateVertical(Tile tile) {
            this.bitmap = tile.bitmap;
            bounds.top = tile.bounds.top;
            bounds.bottom = tile.bounds.bottom;
        }

        /**
         * Moves the tile by offsetX, which is zero or negative.
         */
        public boolean advance(int offsetX, ArrayList<Tile> siblings, int spacing, TilePool pool, boolean last) {
            if (recycled || offscreen) {
                return false;
            }
            bounds.offset(offsetX, 0);
            if (last && overflowsEdge) {
                // For example with edge 1080, tile width 297 and spacing 28, when right falls to
                // 1079 the follower starts at 1107 and ends at 1404, which again overflows.
                if (bounds.right < edge) {
                    overflowsEdge = false;
                    // The follower copies the row's first tile, cycling the row's bitmaps; if that
                    // tile is recycled, the last live sibling with a different bitmap is used
                    // instead.
                    Tile bitmap = siblings.get(0);
                    if (bitmap.recycled) {
                        for (Tile tile : siblings) {
                            if (!tile.recycled && tile.bitmap != this.bitmap) {
                                bitmap = tile;
                            }
                        }
                    }
                    // A pooled tile with the same row index is reused before a new one is
                    // allocated.
                    Tile tileToPoint = pool.acquire(this.index);
                    if (tileToPoint != null) {
                        tileToPoint.update(bitmap, bounds.right + spacing);
                    } else {
                        tileToPoint = new Tile(bitmap, bounds.right + spacing);
                    }
                    siblings.add(tileToPoint);
                    return true;
                }
            }
            // Marks the tile once it is fully left of the view by more than spacing; the
            // animator's removal pass then pools it.
            if (bounds.right < -spacing) {
                offscreen = true;
            }
            return false;
        }

        public static boolean isOffscreen(Tile tile) {
            return tile.offscreen;
        }

        /**
         * Returns the value passed in.
         */
        public static boolean setOffscreen(Tile tile, boolean offscreen) {
            tile.offscreen = offscreen;
            return offscreen;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Free list of tiles; recycle marks them and acquire hands back one from the matching row.
     */
    public static class TilePool {
        public final ArrayList<Tile> tiles = new ArrayList<>();

        @Nullable
        public Tile acquire(int index) {
            // Returns null if no pooled tile has this row index; removing inside the loop is
            // followed straight by a return, so iteration does not continue.
            if (tiles.isEmpty()) {
                return null;
            }
            for (Tile tile : tiles) {
                if (tile.index == index) {
                    tiles.remove(tile);
                    tile.recycled = false;
                    return tile;
                }
            }
            return null;
        }

        public void recycle(Tile tile) {
            tile.recycled = true;
            // Clears offscreen so a reused tile is moved by advance again.
            Tile.setOffscreen(tile, false);
            tiles.add(tile);
        }

        public void clear() {
            tiles.clear();
        }
    }

    /**
     * Returns bitmaps of the requested size, in the order they are laid out: four for row 0, then
     * up to four for row 1.
     */
    public interface BitmapProvider {
        List<Bitmap> getBitmaps(int width, int height);
    }
}
