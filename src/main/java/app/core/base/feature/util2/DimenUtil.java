/*
 * Returns a pixel height, preferring a dimension looked up by name through getIdentifier and
 * falling back to the app's own fallback_height resource.
 */
package app.core.base.feature.util2;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidguide.R;

/**
 * 获取dimen尺寸的工具类
 */
public class DimenUtil {

    /**
     * 优先使用系统资源中的尺寸，找不到时使用默认尺寸。
     */
    public static int getStatusBarHeight(Context context) {
        //默认尺寸（像素）
        int resourceId = context.getResources().getDimensionPixelSize(R.dimen.fallback_height);


        int resId = context.getResources().getIdentifier(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}));
        // getIdentifier returns 0 when nothing matches, so only a positive id is resolved; the
        // fallback pixel size is read beforehand in every case.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : resourceId;
    }
}
