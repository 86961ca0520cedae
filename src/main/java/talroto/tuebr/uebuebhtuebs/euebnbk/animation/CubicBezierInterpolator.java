/*
 * Maps animation progress through a cubic Bezier curve from (0,0) to (1,1) shaped by two control
 * points. getInterpolation scans 4096 evenly spaced curve parameters for the first whose x reaches
 * the input, then returns that parameter's y. lastIndex carries the scan position between calls
 * and resets once the output reaches 1.
 */
package talroto.tuebr.uebuebhtuebs.euebnbk.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {

    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();

    /**
     * Start of the next scan; it only moves forward until reset, so an input smaller than the
     * previous one matches at the old position at once.
     */
    public int lastIndex = 0;

    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        controlPoint1.x = x1;
        controlPoint1.y = y1;

        controlPoint2.x = x2;
        controlPoint2.y = y2;
    }

    @Override
    public float getInterpolation(float input) {
        double t = input;
        for (int i = lastIndex; i < 4096; i++) {
            t = i * 1.0f / 4096;
            double x = cubicBezier(t, 0, controlPoint1.x, controlPoint2.x, 1.0);
            // Stops at the first sample with x at or above input; if none reaches it, t stays at
            // 4095/4096.
            if (x >= input) {
                lastIndex = i;
                break;
            }
        }
        double value = cubicBezier(t, 0, controlPoint1.y, controlPoint2.y, 1.0);
        // Outputs above 0.999 snap to exactly 1.0 so the animation ends on its target, and the
        // scan restarts from 0 next time.
        if (value > 0.999) {
            value = 1.0;
            lastIndex = 0;
        }
        return (float) value;
    }

    /**
     * Bernstein form for one axis; for example t 0.5, start 0, c1 0.25, c2 0.75, end 1 gives
     * 0.09375 + 0.28125 + 0.125 = 0.5.
     */
    public static double cubicBezier(double t, double start, double c1, double c2, double end) {
        double t_ = (1.0 - t);
        double tt = t * t;
        double tt_ = t_ * t_;

        return tt_ * t_ * start
                + tt_ * 3.0 * t * c1
                + t_ * 3.0 * tt * c2
                + tt * t * end;
    }
}
