package core.image.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import core.base.ui.common.image.ImageTarget;

/** Loads the icon of an installed app, or of an APK file, into an image view. */
public class ImageLoader {
    public final Context context;

    public ImageTarget target;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(view.getContext());
    }

    public ImageLoader load(ImageTarget target) {
        this.target = target;
        return this;
    }

    public void into(ImageView view) {
        if (view == null || target == null || target.name == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        Drawable icon = null;
        try {
            icon = pm.getApplicationIcon(target.name);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo archive = pm.getPackageArchiveInfo(target.name, 0);
            if (archive != null && archive.applicationInfo != null) {
                ApplicationInfo info = archive.applicationInfo;
                info.sourceDir = target.name;
                info.publicSourceDir = target.name;
                icon = info.loadIcon(pm);
            }
        }
        if (icon != null) {
            view.setImageDrawable(icon);
        }
    }
}
