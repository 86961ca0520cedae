package branding.assets.icons;

import com.ralrobex.av.R;

/** The app's branded icons: the shield that the real-time protection alert shows. */
public final class AppIcons {
    private AppIcons() {
    }

    public static int getShieldRes() {
        return R.drawable.rtp_shield;
    }
}
