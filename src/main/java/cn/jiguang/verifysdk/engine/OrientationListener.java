package cn.jiguang.verifysdk.engine;

/**
 * Told when the screen's orientation changes.
 */
public interface OrientationListener {
    void onOrientationChanged(int orientation);
}
