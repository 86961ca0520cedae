package core.base.ui.common.image;

/** What an icon is loaded for: an installed package's name or the path of an APK file. */
public class ImageTarget {
    public final String name;

    public ImageTarget(String name) {
        this.name = name;
    }
}
