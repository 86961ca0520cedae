// Stand-in for the DiscreteScrollView library's pivot/reset helpers (yarolegovich, served only from JCenter):
// before the scale transformer scales an item, Reset puts its pivot at the centre and Clear drops any leftover
// translation, so each item scales about its own middle.
package app.ui.widget.common.carousel.transform;

import android.view.View;

public interface ViewPreparer {
    void prepare(View view);

    enum Reset {
        DEFAULT;

        public ViewPreparer create() {
            return view -> {
                view.setPivotX(view.getWidth() / 2f);
                view.setPivotY(view.getHeight() / 2f);
            };
        }
    }

    enum Clear {
        DEFAULT;

        public ViewPreparer create() {
            return view -> {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            };
        }
    }
}
