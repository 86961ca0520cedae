/*
 * Holds typed references to the views of the home_layout resource, so callers can reach them
 * without repeated lookups. inflate creates the layout from a LayoutInflater and hands the new
 * root to bind. bind looks up each required view by id in a fixed order, then either builds the
 * binding or throws with the name of the first view it could not find. Once built, the binding
 * gives direct access through its fields and getRoot. Every field is final, so nothing in it
 * changes after construction.
 */
package app.feature.home.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.paidhome.R;

public final class HomeLayoutBinding implements ViewBinding {
    /**
     * Each field is set once in the constructor. bind reaches the constructor only after every
     * lookup has returned non-null, so the NonNull annotations hold for bindings made that way.
     * The fields are declared in a different order from the constructor's parameters. Declaration
     * order has no effect; only the order of the constructor's parameters and of bind's arguments
     * matters.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final View badgeView;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final FrameLayout frameMiddle;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView iconEighth;
    @NonNull
    public final ImageView iconFifth;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconPrimary;
    @NonNull
    public final ImageView iconSecondary;
    @NonNull
    public final ImageView iconSeventh;
    @NonNull
    public final ImageView iconSixth;
    @NonNull
    public final ImageView iconTertiary;
    @NonNull
    public final ImageView footerLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final LinearLayout rowLayout;
    /**
     * This is the root of the bound layout. bind passes in the very view it was given, cast to
     * ConstraintLayout, so this is the same object as bind's argument and as the view that inflate
     * created.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View spacerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView valueText;

    /**
     * The parameters follow the order in which bind looks the views up, and bind passes them by
     * position. Many share a type, such as the run of ImageView parameters and the many TextView
     * ones. Swapping two arguments of the same type still compiles but leaves fields pointing at
     * the wrong views, so keep this list and the call in bind in step whenever the layout changes.
     */
    public HomeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView loadingAnimation, @NonNull Button actionButton, @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout innerFrame, @NonNull ImageView iconPrimary, @NonNull ImageView iconSecondary, @NonNull ImageView iconTertiary, @NonNull ImageView iconFourth, @NonNull ImageView iconFifth, @NonNull ImageView iconSixth, @NonNull ImageView iconSeventh, @NonNull ImageView iconEighth, @NonNull ImageView footerLayout, @NonNull LinearLayout cardLayout, @NonNull LinearLayout rowLayout, @NonNull LinearLayout innerLayout, @NonNull LinearLayout listLayout, @NonNull LinearLayout panelLayout, @NonNull FrameLayout frameTop, @NonNull FrameLayout frameMiddle, @NonNull FrameLayout frameBottom, @NonNull TextView titleText, @NonNull TextView extraText, @NonNull TextView subtitleText, @NonNull TextView bodyText, @NonNull TextView captionText, @NonNull TextView labelText, @NonNull TextView extraText2, @NonNull TextView extraText3, @NonNull TextView valueText, @NonNull TextView hintText, @NonNull TextView extraText4, @NonNull TextView detailText, @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider, @NonNull View badgeView, @NonNull View spacerView) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.footerLayout = footerLayout;
        this.cardLayout = cardLayout;
        this.rowLayout = rowLayout;
        this.listLayout = listLayout;
        this.panelLayout = panelLayout;
        this.frameTop = frameTop;
        this.frameMiddle = frameMiddle;
        this.frameBottom = frameBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.detailText = detailText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.badgeView = badgeView;
        this.spacerView = spacerView;
    }

    /**
     * Satisfies ViewBinding with the stored ConstraintLayout root, which is the same view that
     * bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates home_layout and binds it. Even when attachToParent is false, viewGroup still
     * supplies layout parameters for the new root. When attachToParent is true, the root is also
     * added to viewGroup, so viewGroup must then be non-null.
     */
    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always passed as false here, because inflating with true would return
        // the parent rather than the new layout root. Adding the root by hand below keeps root
        // pointing at the inflated layout itself, which is what bind casts to ConstraintLayout.
        View root = layoutInflater.inflate(R.layout.home_layout, viewGroup, false);
        // The view is attached before binding. If bind then throws because a view is missing, the
        // inflated layout is already a child of viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // A missing view makes bind throw, so inflate throws the same exception and returns
        // nothing.
        return bind(root);
    }

    /**
     * Builds a binding from a view tree that is already inflated. Each id is searched under view
     * with findViewById, which also checks view itself. The lookups are nested, so the first null
     * stops the search, leaves that view's id in id and skips every later lookup. view must itself
     * be a ConstraintLayout, because the success path casts it; any other root type fails with
     * ClassCastException, and only after every lookup has succeeded.
     */
    @NonNull
    public static HomeLayoutBinding bind(@NonNull View view) {
        // Holds the resource id of the first view found missing. It is set either just before a
        // lookup, as for list_layout and body_text, or in the else branch matching the lookup that
        // failed. It is read only after control has left the nest.
        int id;
        // loading_animation is checked first. It and the next three lookups use explicit casts.
        // The later lookups let the generic return type of findViewById be inferred from the
        // variable. Either way, a view of the wrong class under one of these ids fails with
        // ClassCastException, not with the missing-view exception below.
        LottieAnimationView loadingAnimation = (LottieAnimationView) view.findViewById(R.id.loading_animation);
        if (loadingAnimation != null) {
            Button actionButton = (Button) view.findViewById(R.id.action_button);
            if (actionButton != null) {
                LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
                if (headerLayout != null) {
                    ConstraintLayout contentLayout = (ConstraintLayout) view.findViewById(R.id.content_layout);
                    if (contentLayout != null) {
                        // From inner_frame on, some results are only null-checked and passed to
                        // the constructor. They must still exist for bind to succeed, exactly like
                        // the views that end up in fields.
                        FrameLayout innerFrame = view.findViewById(R.id.inner_frame);
                        if (innerFrame != null) {
                            // The eight icon views are required in order, primary through eighth.
                            // Example: if both icon_fourth and icon_seventh are absent, only
                            // icon_fourth is reported, because the seventh lookup is never
                            // reached.
                            ImageView iconPrimary = view.findViewById(R.id.icon_primary);
                            if (iconPrimary != null) {
                                ImageView iconSecondary = view.findViewById(R.id.icon_secondary);
                                if (iconSecondary != null) {
                                    ImageView iconTertiary = view.findViewById(R.id.icon_tertiary);
                                    if (iconTertiary != null) {
                                        ImageView iconFourth = view.findViewById(R.id.icon_fourth);
                                        if (iconFourth != null) {
                                            ImageView iconFifth = view.findViewById(R.id.icon_fifth);
                                            if (iconFifth != null) {
                                                ImageView iconSixth = view.findViewById(R.id.icon_sixth);
                                                if (iconSixth != null) {
                                                    ImageView iconSeventh = view.findViewById(R.id.icon_seventh);
                                                    if (iconSeventh != null) {
                                                        ImageView iconEighth = view.findViewById(R.id.icon_eighth);
                                                        if (iconEighth != null) {
                                                            // footer_layout is looked up as an ImageView,
                                                            // matching its field's type, so the layout must
                                                            // declare it as an ImageView or a subclass of one.
                                                            ImageView footerLayout = view.findViewById(R.id.footer_layout);
                                                            if (footerLayout != null) {
                                                                LinearLayout cardLayout = view.findViewById(R.id.card_layout);
                                                                if (cardLayout != null) {
                                                                    LinearLayout rowLayout = view.findViewById(R.id.row_layout);
                                                                    if (rowLayout != null) {
                                                                        LinearLayout innerLayout = view.findViewById(R.id.inner_layout);
                                                                        if (innerLayout != null) {
                                                                            // id is set before this lookup, and the if below has
                                                                            // no else branch. If list_layout is missing, control
                                                                            // leaves the nest with id already naming it, so the
                                                                            // shared throw at the end still reports the right
                                                                            // view.
                                                                            id = R.id.list_layout;
                                                                            LinearLayout listLayout = view.findViewById(R.id.list_layout);
                                                                            if (listLayout != null) {
                                                                                LinearLayout panelLayout = view.findViewById(R.id.panel_layout);
                                                                                if (panelLayout != null) {
                                                                                    FrameLayout frameTop = view.findViewById(R.id.frame_top);
                                                                                    if (frameTop != null) {
                                                                                        FrameLayout frameMiddle = view.findViewById(R.id.frame_middle);
                                                                                        if (frameMiddle != null) {
                                                                                            FrameLayout frameBottom = view.findViewById(R.id.frame_bottom);
                                                                                            if (frameBottom != null) {
                                                                                                // The text views come next, starting with
                                                                                                // title_text. The extra_text views are spread among
                                                                                                // the others in the checked order and are required
                                                                                                // like the rest.
                                                                                                TextView titleText = view.findViewById(R.id.title_text);
                                                                                                if (titleText != null) {
                                                                                                    TextView extraText = view.findViewById(R.id.extra_text);
                                                                                                    if (extraText != null) {
                                                                                                        TextView subtitleText = view.findViewById(R.id.subtitle_text);
                                                                                                        if (subtitleText != null) {
                                                                                                            // Same pattern as list_layout: id is set first
                                                                                                            // because the body_text check has no else branch. A
                                                                                                            // missing body_text therefore falls through to the
                                                                                                            // throw with this value.
                                                                                                            id = R.id.body_text;
                                                                                                            TextView bodyText = view.findViewById(R.id.body_text);
                                                                                                            if (bodyText != null) {
                                                                                                                TextView captionText = view.findViewById(R.id.caption_text);
                                                                                                                if (captionText != null) {
                                                                                                                    TextView labelText = view.findViewById(R.id.label_text);
                                                                                                                    if (labelText != null) {
                                                                                                                        TextView extraText2 = view.findViewById(R.id.extra_text2);
                                                                                                                        if (extraText2 != null) {
                                                                                                                            TextView extraText3 = view.findViewById(R.id.extra_text3);
                                                                                                                            if (extraText3 != null) {
                                                                                                                                TextView valueText = view.findViewById(R.id.value_text);
                                                                                                                                if (valueText != null) {
                                                                                                                                    TextView hintText = view.findViewById(R.id.hint_text);
                                                                                                                                    if (hintText != null) {
                                                                                                                                        TextView extraText4 = view.findViewById(R.id.extra_text4);
                                                                                                                                        if (extraText4 != null) {
                                                                                                                                            TextView detailText = view.findViewById(R.id.detail_text);
                                                                                                                                            if (detailText != null) {
                                                                                                                                                // The three dividers, then badge_view and then
                                                                                                                                                // spacer_view, close the chain. spacer_view is the
                                                                                                                                                // last check before the binding is built.
                                                                                                                                                View topDivider = view.findViewById(R.id.top_divider);
                                                                                                                                                if (topDivider != null) {
                                                                                                                                                    View middleDivider = view.findViewById(R.id.middle_divider);
                                                                                                                                                    if (middleDivider != null) {
                                                                                                                                                        View bottomDivider = view.findViewById(R.id.bottom_divider);
                                                                                                                                                        if (bottomDivider != null) {
                                                                                                                                                            View badgeView = view.findViewById(R.id.badge_view);
                                                                                                                                                            if (badgeView != null) {
                                                                                                                                                                View spacerView = view.findViewById(R.id.spacer_view);
                                                                                                                                                                if (spacerView != null) {
                                                                                                                                                                    // Every lookup has succeeded, so view is cast to
                                                                                                                                                                    // ConstraintLayout and passed as the root together
                                                                                                                                                                    // with every view found, in constructor order. This
                                                                                                                                                                    // return is the only way out of bind that does not
                                                                                                                                                                    // throw.
                                                                                                                                                                    return new HomeLayoutBinding((ConstraintLayout) view, loadingAnimation, actionButton, headerLayout, contentLayout, innerFrame, iconPrimary, iconSecondary, iconTertiary, iconFourth, iconFifth, iconSixth, iconSeventh, iconEighth, footerLayout, cardLayout, rowLayout, innerLayout, listLayout, panelLayout, frameTop, frameMiddle, frameBottom, titleText, extraText, subtitleText, bodyText, captionText, labelText, extraText2, extraText3, valueText, hintText, extraText4, detailText, topDivider, middleDivider, bottomDivider, badgeView, spacerView);
                                                                                                                                                                }
                                                                                                                                                                // Reached only when spacer_view is null, since the
                                                                                                                                                                // non-null case has already returned above. That is
                                                                                                                                                                // why this is a plain statement after the if rather
                                                                                                                                                                // than an else.
                                                                                                                                                                id = R.id.spacer_view;
                                                                                                                                                            } else {
                                                                                                                                                                // From here outward, each else records the id of the
                                                                                                                                                                // lookup that failed at that depth. Control then
                                                                                                                                                                // climbs out through every enclosing if to the
                                                                                                                                                                // throw, and no further lookups run.
                                                                                                                                                                id = R.id.badge_view;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            id = R.id.bottom_divider;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = R.id.middle_divider;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = R.id.top_divider;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = R.id.detail_text;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.extra_text4;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = R.id.hint_text;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.value_text;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.extra_text3;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.extra_text2;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.label_text;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.caption_text;
                                                                                                                }
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.subtitle_text;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.extra_text;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.title_text;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.frame_bottom;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.frame_middle;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.frame_top;
                                                                                    }
                                                                                } else {
                                                                                    // Example: if every view up to list_layout exists
                                                                                    // but panel_layout does not, this branch sets id to
                                                                                    // panel_layout. The message then names panel_layout,
                                                                                    // whatever else is missing later in the order.
                                                                                    id = R.id.panel_layout;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            id = R.id.inner_layout;
                                                                        }
                                                                    } else {
                                                                        id = R.id.row_layout;
                                                                    }
                                                                } else {
                                                                    id = R.id.card_layout;
                                                                }
                                                            } else {
                                                                id = R.id.footer_layout;
                                                            }
                                                        } else {
                                                            id = R.id.icon_eighth;
                                                        }
                                                    } else {
                                                        id = R.id.icon_seventh;
                                                    }
                                                } else {
                                                    id = R.id.icon_sixth;
                                                }
                                            } else {
                                                id = R.id.icon_fifth;
                                            }
                                        } else {
                                            id = R.id.icon_fourth;
                                        }
                                    } else {
                                        id = R.id.icon_tertiary;
                                    }
                                } else {
                                    id = R.id.icon_secondary;
                                }
                            } else {
                                id = R.id.icon_primary;
                            }
                        } else {
                            id = R.id.inner_frame;
                        }
                    } else {
                        id = R.id.content_layout;
                    }
                } else {
                    id = R.id.header_layout;
                }
            } else {
                id = R.id.action_button;
            }
        } else {
            // Outermost branch. When loading_animation itself is missing, no other view is
            // searched for and id names loading_animation.
            id = R.id.loading_animation;
        }
        // Names the first view that could not be found.
        String resourceName = view.getResources().getResourceName(id);
        // Throws NullPointerException. Its message is the string returned by
        // StringDecryptor.decrypt followed by the resource entry name that getResourceName gives
        // for id.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
