/*
 * Scales each page by its distance from the selected page. scale = minScale + scaleRange * (1 -
 * |position|). With the defaults, position 0 gives 1.0, 0.5 gives 0.9 and 1 gives 0.8. Position 2
 * gives 0.6, below minScale. Both view preparers run on the child before the scale is applied.
 */
package app.ui.widget.common.carousel.transform;

import android.view.View;

import androidx.annotation.FloatRange;

public class ScaleTransformer implements PageTransformer {
    public ViewPreparer resetTransformer = ViewPreparer.Reset.DEFAULT.create();
    public ViewPreparer clearTransformer = ViewPreparer.Clear.DEFAULT.create();
    public float minScale = 0.8f;
    public float scaleRange = 0.2f; //0.8~1.0f

    public static class Builder {
        public float maxScale = 1.0f;
        public ScaleTransformer transformer;

        public Builder(){
            transformer = new ScaleTransformer();
        }

        public Builder minScale(@FloatRange(from = 0.01) float minScale){
             this.transformer.minScale = minScale;
             return this;
        }

        /**
         * Derives scaleRange from maxScale (1.0) minus the chosen minScale. For example, minScale
         * 0.5 gives a range of 0.5, so the selected page still reaches 1.0.
         */
        public ScaleTransformer build(){
            transformer.scaleRange = maxScale- transformer.minScale;
            return transformer;
        }
    }

    @Override
    public void transformPage(View child, float position) {
        resetTransformer.prepare(child);
        clearTransformer.prepare(child);
        float absPos = 1-Math.abs(position);
        float scale = minScale + scaleRange * absPos;
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
