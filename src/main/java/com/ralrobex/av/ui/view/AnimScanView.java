/*
 * A frame view that inflates a layout holding four stacked icons, a status label and a container,
 * and switches them between visual states through setState. The constructor inflates and binds the
 * children, so setState can be called any time after construction. Types 1 and 3 show every icon,
 * each with its own image set. Type 2 hides the container and the lower two icons, stops any
 * running animations, and plays an entry animation on the top and middle icons.
 */
package com.ralrobex.av.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.av.R;

public class AnimScanView extends FrameLayout {
    public LinearLayout container;
    public ImageView scanIconTop;
    public ImageView scanIconMiddle;
    public ImageView scanIconBottom;
    public ImageView scanIconBase;
    public TextView statusText;

    public AnimScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Each call first makes the container and lower two icons visible, so a later type 1 or 3 call
     * undoes the hiding done by type 2. Any value other than 1, 2 or 3 only restores that
     * visibility and leaves the images as they were.
     */
    public void setState(int type) {
        container.setVisibility(VISIBLE);
        scanIconBottom.setVisibility(VISIBLE);
        scanIconBase.setVisibility(VISIBLE);
        if (type == 3) {
            scanIconTop.setImageResource(R.drawable.ënrëab);
            scanIconMiddle.setImageResource(R.drawable.ka);
            scanIconBottom.setImageResource(R.drawable.ëëmhë);
            scanIconBase.setImageResource(R.drawable.ërtrnëbs);
        } else if (type == 1) {
            scanIconTop.setImageResource(R.drawable.hënëmes);
            scanIconMiddle.setImageResource(R.drawable.eënbk);
            scanIconBottom.setImageResource(R.drawable.bakkëkmë);
            scanIconBase.setImageResource(R.drawable.eb);
        } else if (type == 2) {
            container.setVisibility(GONE);
            // Clearing all four icons first stops any entry animation from an earlier type 2 call
            // before the new ones start.
            scanIconTop.clearAnimation();
            scanIconMiddle.clearAnimation();
            scanIconBottom.clearAnimation();
            scanIconBase.clearAnimation();

            scanIconBottom.setVisibility(INVISIBLE);
            scanIconBase.setVisibility(INVISIBLE);
            scanIconTop.setImageResource(R.drawable.hasnkkëe);
            scanIconMiddle.setImageResource(R.drawable.astkketët);

            // 从中心缩放出现
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(400);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scanIconMiddle.startAnimation(scaleAnimation);

            // 组合动画，包含透明度，旋转两个
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            alpha.setDuration(400);
            alpha.setInterpolator(new LinearInterpolator());
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // The rotation lasts 800 ms, twice the fade, so the top icon is fully opaque halfway
            // through its single turn.
            rotate.setDuration(800);
            rotate.setInterpolator(new LinearInterpolator());
            // Passing true asks the set to share one interpolator across its child animations.
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(alpha);
            set.addAnimation(rotate);
            scanIconTop.startAnimation(set);
        }
    }

    public final void initViews(Context context) {
        // Inflating with this view as root attaches the layout to this frame, so the lookups below
        // search that tree; all six fields stay null until this runs.
        View rootView = View.inflate(context, R.layout.kr, this);

        scanIconTop = (ImageView) rootView.findViewById(R.id.ëhëëk);
        scanIconMiddle = (ImageView) rootView.findViewById(R.id.ëë);
        scanIconBottom = (ImageView) rootView.findViewById(R.id.nkëanak);
        scanIconBase = (ImageView) rootView.findViewById(R.id.mëkrbkr);
        statusText = (TextView) rootView.findViewById(R.id.an);
        container = (LinearLayout) rootView.findViewById(R.id.mëë);
    }
}
