/*
 * A particle animation: a ValueAnimator from 0 to 1 whose progress drives a grid of particles
 * sampled from a bitmap of the source view. The particles are built once in the constructor. After
 * start(), the host view's onDraw calls drawParticles on every frame. Each draw moves the
 * particles and then invalidates the view, which keeps the frames coming until the animator stops.
 */
package app.client.main.ui.widget.dissolve;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class DissolveAnimator extends ValueAnimator {

    public final View view;
    public final Particle[][] particles;
    public final Paint paint;

    public DissolveAnimator(View view, Bitmap sourceBitmap, Rect rect) {
        // The animated value runs from 0 to 1 over 1.5 seconds and is passed to the particles as
        // progress.
        setFloatValues(0f, 1f);
        setDuration(1500);
        this.paint = new Paint();
        this.view = view;
        this.particles = createParticles(sourceBitmap, rect);
    }

    @Override
    public void start() {
        super.start();
        // The first invalidate triggers the first draw, which begins the redraw loop in
        // drawParticles.
        this.view.invalidate();
    }

    public final Particle[][] createParticles(Bitmap bitmap, Rect rect) {
        // The grid has one cell per DOT_RADIUS pixels. A 300-pixel-wide rect with a 15-pixel
        // radius gives 20 columns.
        int columns = rect.width() / Particle.DOT_RADIUS;
        int rows = rect.height() / Particle.DOT_RADIUS;

        // The step spreads the whole bitmap across the grid. A step of 0 for an empty axis avoids
        // dividing by zero, and the loops then never run.
        int bitmapXStep = columns == 0 ? 0 : bitmap.getWidth() / columns;
        int bitmapYStep = rows == 0 ? 0 : bitmap.getHeight() / rows;

        Particle[][] particles = new Particle[rows][columns];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                // Each particle takes the colour of the top-left pixel of its sampled cell.
                int color = bitmap.getPixel(j * bitmapXStep, i * bitmapYStep);
                particles[i][j] = new Particle(color, rect, new Point(j, i));
            }
        }
        return particles;
    }

    public void drawParticles(Canvas canvas) {//canvas - canvas to draw particlies on
        if (!isStarted()) {//если не анимируется, то НЕ рисует
            return;
        }
        for (Particle[] column : particles) {
            for (Particle p : column) {
                // Particles update on every frame, so their movement accumulates over the course
                // of the animation.
                p.update((float) getAnimatedValue());
                int oldAlpha = Color.alpha(p.color);
                paint.setColor(p.color);
                // The fade is applied on top of the sampled pixel's own alpha, so transparent
                // pixels stay transparent.
                paint.setAlpha((int) (oldAlpha * p.alpha));
                canvas.drawCircle(p.x, p.y, p.radius, paint);
            }
        }
        view.invalidate();//заставляет этот DissolveView перерисоваться !!!!
    }
}
