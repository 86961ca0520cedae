/*
 * A FrameLayout whose height can be forced. Once desireHeight is above zero, onMeasure replaces
 * the parent's height spec with an exact spec of that many pixels. Zero or a negative value keeps
 * normal measuring.
 */
package app.common.core.startup.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.splash.progress.StringDecryptor;

/**
 * 自定义固定高度布局
 * 提供指定高度的FrameLayout实现，支持强制高度约束
 */
public final class FixedHeightLayout extends FrameLayout {

    /**
     * Height in pixels; it starts at 0, which means no forcing.
     */
    public int desireHeight;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    protected FixedHeightLayout() {
        super(null);
    }

    /**
     * 设置固定高度
     *
     * @param desireHeight 高度
     */
    public final void setDesireHeight(int desireHeight) {
        this.desireHeight = desireHeight;
    }

    public final int getDesireHeight() {
        return desireHeight;
    }

    public final void onRecycle() {
    }

    /**
     * 重写测量逻辑以支持固定高度
     *
     * @param widthMeasureSpec  宽度测量规格
     * @param heightMeasureSpec 高度测量规格
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDesireHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The width spec passes through unchanged; FrameLayout measures its children against
            // the exact height.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(getDesireHeight(), View.MeasureSpec.EXACTLY));
        }
    }

    public final void onUnbind() {
    }

    public final void onBind() {
    }
}
