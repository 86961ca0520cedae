package app.core.common.util;

import app.ui.splash.progress.StringDecryptor;

public final class DimensionUtils {
    public static final float dpToPx(int dp) {
        return (dp * AppContext.INSTANCE.getResources().getDisplayMetrics().density) + 0.5f;
    }

    // Looks up a dimension resource by name; falls back to 24dp when it is missing or zero.
    public static final int loadDimensionOrDefault() {
        int resourceId = AppContext.INSTANCE.getResources().getIdentifier(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int dimension = resourceId > 0 ? AppContext.INSTANCE.getResources().getDimensionPixelSize(resourceId) : 0;
        return dimension > 0 ? dimension : (int) dpToPx(24);
    }
}
