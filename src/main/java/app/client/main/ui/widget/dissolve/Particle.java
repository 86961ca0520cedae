/*
 * A single dissolve particle that starts at a grid point inside the bounds and drifts, shrinks and
 * fades as progress rises. One Random instance is shared by all particles.
 */
package app.client.main.ui.widget.dissolve;

import android.graphics.Point;
import android.graphics.Rect;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Random;

public class Particle {

    public static Random random = new Random();

    /**
     * This value is both the grid spacing and each particle's starting radius, so neighbouring
     * dots just touch.
     */
    public static final int DOT_RADIUS = SizeUtils.dp2px(5.0F);

    public Rect bounds;
    public int color;
    public float radius, x, y, alpha;

    public Particle(int color, Rect bounds, Point point) {
        this.bounds = bounds;
        this.color = color;
        this.radius = DOT_RADIUS;
        this.x = bounds.left + point.x * radius;
        this.y = bounds.top + point.y * radius;
        this.alpha = 1f;
    }

    public void update(float progress) {
        // Each call adds a random sideways jitter of up to half the bounds width and a downward
        // step of up to half the height, both scaled by progress.
        x += random.nextInt(bounds.width()) * progress * (random.nextFloat() - 0.5f);
        y += random.nextInt(bounds.height() / 2) * progress;
        // The radius shrinks by 0 or by progress on each frame.
        radius -= random.nextInt(2) * progress;
        // Alpha is recomputed rather than accumulated. At progress 0.5 it lies between 0.5 and 1,
        // and at progress 1 it is 0.
        alpha = (1f + random.nextFloat()) * (1f - progress);
    }
}
