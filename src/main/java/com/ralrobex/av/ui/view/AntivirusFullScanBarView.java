/*
 * A view that draws a bitmap band sliding up and down over its height and fills the area below the
 * band with a solid colour. While animating is true, each draw advances the motion one step and
 * schedules the next frame. progress moves between 0 and 1 and is eased before it is mapped to a
 * vertical offset; at each end the direction flips and the optional callback is told. The bitmap
 * is decoded lazily in onDraw and released when the view leaves the window.
 */
package com.ralrobex.av.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.ralrobex.av.R;

public class AntivirusFullScanBarView extends View {
    public final Paint bitmapPaint = new Paint();
    public final Paint linePaint = new Paint();
    public final Rect srcRect = new Rect();
    public final Rect destRect = new Rect();
    public final Rect overlayRect = new Rect();
    public Bitmap bitmap;

    // 在0和1之间往返变化
    public float progress = 1.0f;
    /**
     * Sign of the per-frame step: 1 moves progress towards 1, -1 towards 0.
     */
    public int direction = 1;

    public final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public boolean animating;

    public Callback2 callback;

    public AntivirusFullScanBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Decoding here covers both the first draw and any draw after onDetachedFromWindow has
        // recycled the bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.kr);
        }

        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Example: in a 500 px tall view with a 100 px bitmap, progress 0.5 eases to 0.5 and puts
        // the band top at 200 px, while progress 1 puts it at 400 px, flush with the bottom.
        int start = (int) (interpolator.getInterpolation(progress) * (getHeight()-bitmap.getHeight()));
        destRect.set(0, start, getWidth(), start+bitmap.getHeight());

        canvas.drawBitmap(bitmap, srcRect, destRect, bitmapPaint);
        overlayRect.set(0,start,getWidth(),getHeight());
        canvas.drawRect(overlayRect,linePaint);

        boolean reTry=false;
        if(animating){
            if(progress>=1.0f){
                direction=-1;
                if(callback!=null){
                    // A true result keeps this draw from scheduling the next frame, so the loop
                    // pauses until something invalidates the view again.
                    reTry=callback.onEdgeReached(this,direction);
                }
            }else if(progress<=0f){
                direction=1;
                if(callback!=null){
                    reTry=callback.onEdgeReached(this,direction);
                }
            }
            // The step is fixed per frame, so one edge-to-edge pass takes about 134 frames, and
            // progress can pass 0 or 1 by less than one step before the flip.
            progress+=direction*0.0075F;
            if(!reTry){
                invalidate();
            }
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public final void initPaint() {
        this.linePaint.setColor(getResources().getColor(R.color.hënëmes));
    }

    public interface Callback2 {
        boolean onEdgeReached(View view, int direction);
    }
}
