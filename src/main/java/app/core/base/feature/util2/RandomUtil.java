/*
 * Picks a uniformly random int between two bounds, inclusive, given in either order.
 */
package app.core.base.feature.util2;

import java.util.Random;

public class RandomUtil {
    /**
     * 返回两个数之间（含两端）的随机整数，参数顺序不限
     */
    public static int randomInRange(int min, int max) {
        if (min == max) {
            return min;
        }
        int low = Math.min(min, max);
        int high = Math.max(min, max);
        // For (5, 2) this calls nextInt(4) and adds 2, giving 2 to 5; once high minus low reaches
        // Integer.MAX_VALUE the bound overflows to zero or below and nextInt throws
        // IllegalArgumentException.
        return new Random().nextInt((high - low) + 1) + low;
    }
}
