/*
 * Builds a home screen fragment with a header area, a two-column grid of menu tiles and a vertical
 * list of text cards. The constructor fills two read-only lists: menu items, each an icon plus two
 * Context-to-String providers, and card items, each a TextView styler plus a Context click
 * handler. The adapters created in initView read these lists by position. initView wires the menu
 * button, the login area, an analytics report, the grid layout with its spacing and the card list.
 * onResume calls bindHeader again each time the fragment resumes, so the header follows the
 * current session state: trial, paid or neither. When the compact check passes, an extra leading
 * tile is added and laid out across the full row.
 */
package appkit.main.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import defPackage.MenuActivity;
import trade.raptor.matrix.ui.WebActivity;

import app.core.common.base.ScreenType;
import app.common.core.base.ViewBindingFragment;
import app.common.core.base.ViewBindingProvider;
import app.common.core.base.ViewBindingUtils;
import com.cleaner.app.base.util.GridSpacingDecoration;
import app.core.common.support.util.TimeFormatter;
import app.main.modules.screens.databinding.RoundCardBinding;
import app.main.modules.screens.databinding.ScrollDetailBinding;
import app.feature.paid.home.databinding.TextItemBinding;
import app.sdk.analytics.tracking.event.EventParams;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.core.shared.services.FeatureGate;
import app.core.shared.services.StringProvider2;
import app.core.shared.services.UserSession;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppProvider;
import app.feature.cleaner.core.StorageInfo;
import ui.bottom.shared.shared.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.decorkit.core.builder.DividerDecoration;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import trade.cleanup.matrices.paidmine.R;

/**
 * 首页 Fragment，展示功能宫格与卡片列表
 */
public final class HomeFragment2 extends ViewBindingFragment<ScrollDetailBinding> implements ViewBindingProvider {

    /**
     * Shared factory; newInstance creates a fragment and attaches an empty arguments Bundle, so
     * callers never need the constructor directly.
     */
    public static final HomeFragmentFactory FACTORY = new HomeFragmentFactory(null);

    /**
     * Filled once in the constructor and never changed afterwards. The grid adapter uses its size
     * as the item count and binds tiles by index, so position 0 is the featured tile only when the
     * compact check passed at construction.
     */
    public final List<MenuItem> menuItems;

    /**
     * Six cards whose order in the constructor is the row order of the list; CardAdapter reads
     * this list for both its count and its bindings.
     */
    public final List<CardItem> cardItems;

    @NonNull
    @Override
    public ScreenType getScreenType() {
        // The fragment always reports the default screen type, whatever its content or session
        // state.
        return ScreenType.DEFAULT;
    }

    /**
     * Builds both item lists eagerly, before any view exists, so the adapters in initView can read
     * them at once. Only the Context-dependent text and the click actions are deferred to bind or
     * click time.
     */
    public HomeFragment2() {
        List list = new ArrayList<>();
        // Checked once here with the application-wide context. initView and onBindViewHolder
        // repeat the same check, and the full-width header layout relies on all three calls giving
        // the same answer, because only then is position 0 the featured tile.
        boolean isPad = StringProvider2.locator.get().isCompact(AppProvider.get());
        if (isPad) {
            // Added before the fixed tiles so it lands at index 0, the only position
            // HeaderSpanLookup stretches across both columns and onBindViewHolder widens to 336dp.
            list.add(new MenuItem(
                    R.drawable.ic_menu_featured,
                    new Function1() {

                        // The untyped invoke casts its argument to Context and forwards to the
                        // typed overload below; every provider in this file uses the same pattern.
                        // A non-Context argument would raise ClassCastException here.
                        @Override
                        public Object invoke(Object arg1) {
                            return invoke((Context) arg1);
                        }

                        public final String invoke(Context context) {
                            // The string is resolved only when the adapter binds a tile, with that
                            // tile's Context, so a rebind after a configuration change picks up
                            // the current resources.
                            return context.getString(R.string.menu_featured_title);
                        }
                    }, new Function1() {
                @Override
                public Object invoke(Object arg1) {
                    return invoke((Context) arg1);
                }

                public final String invoke(Context context) {
                    return context.getString(R.string.menu_featured_desc);
                }
            }));
        }

        // Eight fixed tiles always follow the optional featured one, giving nine tiles in the
        // compact case and eight otherwise.
        list.addAll(
                CollectionsKt.listOf(new MenuItem[]{
                        new MenuItem(
                                R.drawable.ic_menu_first,
                                new Function1() {

                                    @Override
                                    public Object invoke(Object arg1) {
                                        return invoke((Context) arg1);
                                    }

                                    public final String invoke(Context context) {
                                        return context.getString(R.string.menu_first_title);
                                    }
                                }, new Function1() {
                            @Override
                            public Object invoke(Object arg1) {
                                return invoke((Context) arg1);
                            }

                            public final String invoke(Context context) {
                                return context.getString(R.string.menu_first_desc);
                            }
                        }),
                        new MenuItem(
                                R.drawable.ic_menu_second,
                                new Function1() {

                                    @Override
                                    public Object invoke(Object arg1) {
                                        return invoke((Context) arg1);
                                    }

                                    public final String invoke(Context context) {
                                        return context.getString(R.string.menu_second_title);
                                    }
                                }, new Function1() {
                            @Override
                            public Object invoke(Object arg1) {
                                return invoke((Context) arg1);
                            }

                            public final String invoke(Context context) {
                                return context.getString(R.string.menu_second_desc);
                            }
                        }),
                        new MenuItem(
                                R.drawable.ic_menu_third,
                                new Function1() {

                                    @Override
                                    public Object invoke(Object arg1) {
                                        return invoke((Context) arg1);
                                    }

                                    public final String invoke(Context context) {
                                        return context.getString(R.string.menu_third_title);
                                    }
                                }, new Function1() {
                            @Override
                            public Object invoke(Object arg1) {
                                return invoke((Context) arg1);
                            }

                            public final String invoke(Context context) {
                                return context.getString(R.string.menu_third_desc);
                            }
                        }),
                        new MenuItem(
                                R.drawable.ic_menu_fourth,
                                new Function1() {

                                    @Override
                                    public Object invoke(Object arg1) {
                                        return invoke((Context) arg1);
                                    }

                                    public final String invoke(Context context) {
                                        return context.getString(R.string.menu_fourth_title);
                                    }
                                }, new Function1() {
                            @Override
                            public Object invoke(Object arg1) {
                                return invoke((Context) arg1);
                            }

                            public final String invoke(Context context) {
                                return context.getString(R.string.menu_fourth_desc);
                            }
                        }),
                        new MenuItem(
                                R.drawable.ic_menu_fifth,
                                new Function1() {

                                    @Override
                                    public Object invoke(Object arg1) {
                                        return invoke((Context) arg1);
                                    }

                                    public final String invoke(Context context) {
                                        return context.getString(R.string.menu_fifth_title);
                                    }
                                }, new Function1() {
                            @Override
                            public Object invoke(Object arg1) {
                                return invoke((Context) arg1);
                            }

                            public final String invoke(Context context) {
                                return context.getString(R.string.menu_fifth_desc);
                            }
                        }),
                        new MenuItem(
                                R.drawable.ic_menu_sixth,
                                new Function1() {

                                    @Override
                                    public Object invoke(Object arg1) {
                                        return invoke((Context) arg1);
                                    }

                                    public final String invoke(Context context) {
                                        return context.getString(R.string.menu_sixth_title);
                                    }
                                }, new Function1() {
                            @Override
                            public Object invoke(Object arg1) {
                                return invoke((Context) arg1);
                            }

                            public final String invoke(Context context) {
                                return context.getString(R.string.menu_sixth_desc);
                            }
                        }),
                        new MenuItem(
                                R.drawable.ic_menu_seventh,
                                new Function1() {

                                    @Override
                                    public Object invoke(Object arg1) {
                                        return invoke((Context) arg1);
                                    }

                                    public final String invoke(Context context) {
                                        return context.getString(R.string.menu_seventh_title);
                                    }
                                }, new Function1() {
                            @Override
                            public Object invoke(Object arg1) {
                                return invoke((Context) arg1);
                            }

                            public final String invoke(Context context) {
                                return context.getString(R.string.menu_seventh_desc);
                            }
                        }),
                        new MenuItem(
                                R.drawable.ic_menu_eighth,
                                new Function1() {

                                    @Override
                                    public Object invoke(Object arg1) {
                                        return invoke((Context) arg1);
                                    }

                                    public final String invoke(Context context) {
                                        return context.getString(R.string.menu_eighth_title);
                                    }
                                }, new Function1() {
                            @Override
                            public Object invoke(Object arg1) {
                                return invoke((Context) arg1);
                            }

                            public final String invoke(Context context) {
                                return context.getString(R.string.menu_eighth_desc);
                            }
                        })
                })
        );

        // toList copies into a read-only list, so the local ArrayList can no longer change what
        // the grid shows.
        menuItems = CollectionsKt.toList(list);

        // Each card pairs a styler, which writes the row's label into the TextView, with a handler
        // that runs on tap using the RecyclerView's Context.
        List cardList = CollectionsKt.listOf(new CardItem[]{new CardItem(
                new Function1() {

                    @Override
                    public Object invoke(Object arg1) {
                        // Styling works by side effect on the view; Unit.INSTANCE is returned only
                        // to satisfy the Function1 contract.
                        style((TextView) arg1);
                        return Unit.INSTANCE;
                    }

                    public final void style(TextView view) {
                        Context context = view.getContext();
                        // The styler collects text segments in call order; each colour, size and
                        // bold call follows the append it belongs to, and build() is called last,
                        // after every segment has been added.
                        StringDecoder styler = StringDecoder.from(view);
                        styler.append(context.getString(R.string.card_web_title));
                        styler.setColor(ContextCompat.getColor(context, R.color.card_text));
                        styler.setSize(14, true);
                        styler.bold();
                        styler.build();
                    }
                }, new Function1() {

                    @Override
                    public Object invoke(Object arg1) {
                        handle((Context) arg1);
                        return Unit.INSTANCE;
                    }

                    public final void handle(Context it) {
                        // Opens WebActivity with the link URL that StringProvider2 supplies for
                        // the tapping Context; the third argument is passed as false.
                        WebActivity.launcher.open(it,
                                StringProvider2.locator.get().getLinkUrl(it), false);
                    }
                }
        ), new CardItem(new Function1() {

            @Override
            public Object invoke(Object arg1) {
                style((TextView) arg1);
                return Unit.INSTANCE;
            }

            public final void style(TextView view) {
                Context context = view.getContext();
                StringDecoder styler = StringDecoder.from(view);
                // This label has four segments, two per line, split by newLine below; on each line
                // the first segment uses the base card colour and the second the accent colour,
                // all bold at size 13.
                styler.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                styler.setColor(ContextCompat.getColor(context, R.color.card_text));
                styler.bold();
                styler.setSize(13, true);
                styler.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                styler.setColor(ContextCompat.getColor(context, R.color.card_text_accent));
                styler.bold();
                styler.setSize(13, true);
                // Starts the second line, so the next two segments repeat the base-then-accent
                // colour pattern beneath the first pair.
                styler.newLine();
                styler.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                styler.setColor(ContextCompat.getColor(context, R.color.card_text));
                styler.bold();
                styler.setSize(13, true);
                styler.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                styler.setColor(ContextCompat.getColor(context, R.color.card_text_accent));
                styler.bold();
                styler.setSize(13, true);
                styler.build();
            }
        }, new Function1() {

            @Override
            public Object invoke(Object arg1) {
                handle((Context) arg1);
                return Unit.INSTANCE;
            }

            public final void handle(Context it) {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so getActivity is checked first. When detached, no dialog is
                // shown but the event below is still reported.
                if (HomeFragment2.this.getActivity() != null) {
                    (new CopyDialog(HomeFragment2.this.requireActivity())).show();
                }

                // The scan event is built and reported on every tap, whether or not the dialog
                // could be shown.
                ScanEvent event = new ScanEvent();
                event.setPackageName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                event.createReporter().report();
            }
        }
        ), new CardItem(new Function1() {

            @Override
            public Object invoke(Object arg1) {
                style((TextView) arg1);
                return Unit.INSTANCE;
            }

            public final void style(TextView view) {
                Context context = view.getContext();
                StringDecoder styler = StringDecoder.from(view);
                styler.append(context.getString(R.string.card_dialog_title));
                styler.setColor(ContextCompat.getColor(context, R.color.card_text));
                styler.setSize(14, true);
                styler.bold();
                styler.build();
            }
        }, new Function1() {

            @Override
            public Object invoke(Object arg1) {
                handle((Context) arg1);
                return Unit.INSTANCE;
            }

            public final void handle(Context it) {
                // Same detached-fragment guard as the second card: the dialog needs a live
                // activity, the event report does not.
                if (HomeFragment2.this.getActivity() != null) {
                    (new CopyDialog(HomeFragment2.this.requireActivity())).show();
                }

                ScanEvent event = new ScanEvent();
                event.setPackageName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                event.createReporter().report();
            }
        }
        ), new CardItem(new Function1() {

            @Override
            public Object invoke(Object arg1) {
                style((TextView) arg1);
                return Unit.INSTANCE;
            }

            public final void style(TextView view) {
                Context context = view.getContext();
                StringDecoder styler = StringDecoder.from(view);
                styler.append(context.getString(R.string.card_session_title));
                styler.setColor(ContextCompat.getColor(context, R.color.card_text));
                styler.setSize(14, true);
                styler.bold();
                styler.build();
            }
        }, new Function1() {

            @Override
            public Object invoke(Object arg1) {
                handle((Context) arg1);
                return Unit.INSTANCE;
            }

            public final void handle(Context it) {
                // Initialises the user session with the tapping Context and then reports a scan
                // event; no dialog or navigation happens in this handler.
                UserSession.locator.get().init(it);
                ScanEvent event = new ScanEvent();
                event.setPackageName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                event.createReporter().report();
            }
        }
        ), new CardItem(new Function1() {

            @Override
            public Object invoke(Object arg1) {
                style((TextView) arg1);
                return Unit.INSTANCE;
            }

            public final void style(TextView view) {
                Context context = view.getContext();
                StringDecoder styler = StringDecoder.from(view);
                styler.append(context.getString(R.string.card_session_alt_title));
                styler.setColor(ContextCompat.getColor(context, R.color.card_text));
                styler.setSize(14, true);
                styler.bold();
                styler.build();
            }
        }, new Function1() {

            @Override
            public Object invoke(Object arg1) {
                handle((Context) arg1);
                return Unit.INSTANCE;
            }

            public final void handle(Context it) {
                // Runs the same steps as the previous card; the two cards differ only in their
                // label string.
                UserSession.locator.get().init(it);
                ScanEvent event = new ScanEvent();
                event.setPackageName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                event.createReporter().report();
            }
        }
        ), new CardItem(new Function1() {

            @Override
            public Object invoke(Object arg1) {
                style((TextView) arg1);
                return Unit.INSTANCE;
            }

            public final void style(TextView view) {
                Context context = view.getContext();
                StringDecoder styler = StringDecoder.from(view);
                styler.append(context.getString(R.string.card_dialog_alt_title));
                styler.setColor(ContextCompat.getColor(context, R.color.card_text));
                styler.setSize(14, true);
                styler.bold();
                styler.build();
            }
        }, new Function1() {

            @Override
            public Object invoke(Object arg1) {
                handle((Context) arg1);
                return Unit.INSTANCE;
            }

            public final void handle(Context it) {
                // Unlike the other dialog cards, this handler only shows the dialog and reports no
                // scan event.
                if (HomeFragment2.this.getActivity() != null) {
                    (new CopyDialog(HomeFragment2.this.requireActivity())).show();
                }

            }
        }
        )});
        // Card list assignment comes last in the constructor, after menuItems, so both final
        // fields are set before any adapter can read them.
        cardItems = cardList;
    }

    /**
     * Static accessors used by the adapters; they return the fragment's own list rather than a
     * copy.
     */
    public static final List getCardItems(HomeFragment2 fragment) {
        return fragment.cardItems;
    }

    public static final List getMenuItems(HomeFragment2 fragment) {
        return fragment.menuItems;
    }

    /**
     * The container is ignored and the binding is inflated without a parent, so no parent
     * ViewGroup affects the root's layout parameters at inflation.
     */
    @Override
    public ScrollDetailBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return ScrollDetailBinding.inflate(inflater);
    }

    /**
     * Fills the header from current session and storage state. Three states are mutually exclusive
     * and tested in order: trial first, then paid, then free, so a session that is both trial and
     * paid is shown as trial. Each branch sets the visibility of the primary button, secondary
     * button and hint text itself, so a state change between resumes leaves no stale views
     * showing.
     */
    public final void bindHeader(ScrollDetailBinding binding) {
        binding.image.setImageResource(R.drawable.img_home_header);
        binding.container.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        CharSequence name = UserSession.locator.get().getAccountName();
        // A null or empty account name shows the fixed text alone; otherwise the name is appended
        // to that fixed prefix.
        boolean isBlank = name == null || name.length() == 0;
        binding.titleText.setText(isBlank
                ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                : Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name));
        // Available storage size is read on every call, so the summary is refreshed each time the
        // fragment resumes.
        binding.descriptionText.setText(getString(R.string.home_summary, StorageInfo.getAvailableSize()));
        // Trial state: only the primary button is visible, showing fixed text.
        if (this.isTrialActive()) {
            binding.primaryButton.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            binding.hintText.setVisibility(View.GONE);
            binding.secondaryButton.setVisibility(View.GONE);
            binding.primaryButton.setVisibility(View.VISIBLE);
        } else if (this.isPaidUser()) {
            binding.hintText.setVisibility(View.GONE);
            binding.secondaryButton.setVisibility(View.GONE);
            binding.primaryButton.setVisibility(View.VISIBLE);
            String expiry = TimeFormatter.formatTimestamp(String.valueOf(UserSession.locator.get().getUserId()));
            binding.primaryButton.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), expiry));
        } else {
            binding.hintText.setVisibility(View.VISIBLE);
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.primaryButton.setVisibility(View.GONE);
            // The secondary button's label is three segments at size 13; the middle one uses the
            // highlight colour and the outer two the plain header colour.
            StringDecoder styler = StringDecoder.from(binding.secondaryButton);
            styler.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            styler.setColor(ContextCompat.getColor(this.requireContext(), R.color.header_text));
            styler.setSize(13, true);
            styler.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            styler.setColor(ContextCompat.getColor(this.requireContext(), R.color.header_text_highlight));
            styler.setSize(13, true);
            styler.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            styler.setColor(ContextCompat.getColor(this.requireContext(), R.color.header_text));
            styler.setSize(13, true);
            styler.build();
            binding.hintText.setText(this.getString(R.string.home_hint));
            // The click is registered with a 200 ms wait, as every click in this file is; the
            // handler body is empty.
            ViewKtKt.onClick(binding.hintText, 200L, new Function1() {

                @Override
                public Object invoke(Object arg1) {
                    handle((View) arg1);
                    return Unit.INSTANCE;
                }

                public final void handle(View it) {
                }
            }
                    );
        }
    }

    /**
     * Called with a fresh binding after the view is created. Header content is not set here,
     * because onResume, which runs afterwards, calls bindHeader.
     */
    @Override
    public void initView(@NonNull ScrollDetailBinding binding, @Nullable Bundle savedInstanceState) {
        // Status bar padding is applied before anything else, so the header content sits below the
        // system bar.
        ViewBindingUtils.applyStatusBarPadding(binding);
        ViewKtKt.onClick(binding.menuButton, 200L, new Function1() {

            @Override
            public Object invoke(Object arg1) {
                invoke((View) arg1);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                // The menu button opens MenuActivity with the fragment's Context, which
                // requireContext guarantees is non-null at this point.
                MenuActivity.Companion.start(HomeFragment2.this.requireContext());
            }
        }
                );
        View loginView = binding.spacer;
        Function1 loginClick = new Function1() {

            @Override
            public Object invoke(Object arg1) {
                invoke((View) arg1);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                // Any one of the four gate flags enables this area; when all four are false, a tap
                // does nothing.
                if ((FeatureGate.LOCATOR.getFeatureGate().isLoggedIn() || FeatureGate.LOCATOR.getFeatureGate().isUniversalCoolingBox() || FeatureGate.LOCATOR.getFeatureGate().isUsualPhoneApp() || FeatureGate.LOCATOR.getFeatureGate().isSmartMode())) {
                    // A session that is already logged in just hides the tapped view; otherwise a
                    // one-step login starts with the host activity.
                    if (UserSession.locator.get().isLoggedIn()) {
                        view.setVisibility(View.GONE);
                    } else {
                        UserSession.locator.get().oneStepLogin(HomeFragment2.this.requireActivity());
                    }

                }
            }
        };
        ViewKtKt.onClick(loginView, 200L, loginClick);
        // Reported each time initView runs, meaning once per view creation rather than once per
        // fragment instance.
        EventParams params = new EventParams();
        params.setPackageName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        params.createReporter().report();
        RecyclerView gridView = binding.gridView;
        // Compact layout: two columns, with the first tile spanning both and a custom offset
        // decoration that accounts for that header.
        if (StringProvider2.locator.get().isCompact(AppProvider.get())) {
            GridLayoutManager layoutManager = new GridLayoutManager(gridView.getContext(), 2);
            // Without this lookup every position would take one span, and the featured tile would
            // sit in a half-width cell.
            layoutManager.setSpanSizeLookup(new HeaderSpanLookup());
            gridView.setLayoutManager(layoutManager);
            gridView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int spanCount = 2;
                    int itemPosition = parent.getChildAdapterPosition(view);
                    // The full-width header tile gets no left, right or top offset, so it lines up
                    // with the grid edges.
                    if (itemPosition == 0) {
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.top = 0;
                    } else {
                        // The same 4dp value, converted to pixels, is used for both the gap
                        // between columns and the gap between rows.
                        int horizontalSpacing = AutoSizeUtils.dp2px(HomeFragment2.this.requireContext(), 4.0F);
                        int verticalSpacing = AutoSizeUtils.dp2px(HomeFragment2.this.requireContext(), 4.0F);
                        // 首项占满整行，其余位置后移一位再按列计算间距
                        itemPosition++;
                        // Example with h as the spacing in pixels and h = 8: position 1 becomes 2,
                        // column 0, so left = 0 and right = 8 - 8/2 = 4. Position 2 becomes 3,
                        // column 1, so left = 4 and right = 8 - 16/2 = 0. Facing edges therefore
                        // add up to 8. Every non-header position becomes at least 2, so each such
                        // tile gets the top offset. NO_POSITION (-1) becomes 0: column 0 with no
                        // top offset.
                        int column = itemPosition % spanCount;
                        outRect.left = column * horizontalSpacing / spanCount;
                        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
                        if (itemPosition >= spanCount) {
                            outRect.top = verticalSpacing;
                        }
                    }
                }
            });
        } else {
            // Non-compact layout: a plain two-column grid with no spanning header, spaced 4dp in
            // both directions by GridSpacingDecoration.
            GridLayoutManager layoutManager = new GridLayoutManager(gridView.getContext(), 2);
            gridView.setLayoutManager(layoutManager);
            gridView.addItemDecoration(new GridSpacingDecoration(2, AutoSizeUtils.dp2px(this.requireContext(), 4.0F), AutoSizeUtils.dp2px(this.requireContext(), 4.0F)));
        }

        // Tiles are read from menuItems by adapter position; the item count equals that list's
        // size, and nothing notifies the adapter because the list never changes.
        gridView.setAdapter(new RecyclerView.Adapter<GridItemHolder>() {
            @NonNull
            @Override
            public GridItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Each tile binding is inflated without a parent, so the root takes default layout
                // parameters from the RecyclerView when attached.
                return new GridItemHolder(RoundCardBinding.inflate(inflater));
            }

            @Override
            public int getItemCount() {
                return HomeFragment2.getMenuItems(HomeFragment2.this).size();
            }

            @Override
            public void onBindViewHolder(@NonNull GridItemHolder holder, int position) {
                Context context = holder.getBinding().getRoot().getContext();
                HomeFragment2.MenuItem item = (HomeFragment2.MenuItem) HomeFragment2.getMenuItems(HomeFragment2.this).get(position);
                // The width is set on every bind in compact mode, not just for position 0, because
                // a recycled holder that once showed the 336dp header must be narrowed back to
                // 166dp.
                if (StringProvider2.locator.get().isCompact(AppProvider.get())) {
                    View container = holder.getBinding().container;
                    // This cast requires the container's layout parameters to be FrameLayout ones;
                    // any other type throws ClassCastException.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
                    layoutParams.width = position == 0
                            ? AutoSizeUtils.dp2px(context, 336.0F)
                            : AutoSizeUtils.dp2px(context, 166.0F);
                    container.setLayoutParams(layoutParams);
                }

                holder.getBinding().imageView.setImageResource(item.getIconRes());
                // The title provider fills labelText and the subtitle provider fills titleText;
                // both are resolved with the tile's own Context.
                holder.getBinding().labelText.setText((CharSequence) item.getTitleProvider().invoke(context));
                holder.getBinding().titleText.setText((CharSequence) item.getSubtitleProvider().invoke(context));
            }
        });
        RecyclerView listView = binding.list;
        // Vertical orientation (1), not reversed, so cards run top to bottom in cardItems order.
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), 1, false));
        DividerDecoration divider = new DividerDecoration(listView.getContext());
        // Dividers are 0.5dp thick, converted to pixels through the same dp helper as the grid
        // spacing.
        divider.setSize(AutoSizeUtils.dp2px(this.requireContext(), 0.5F));
        divider.setColor(ContextCompat.getColor(listView.getContext(), R.color.divider));
        listView.addItemDecoration(divider.build());
        // The adapter keeps this RecyclerView for inflation and for the Context handed to card
        // handlers, and keeps the fragment to read its card list.
        listView.setAdapter(new CardAdapter(listView, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The binding is null when no view exists, in which case the header is left untouched;
        // otherwise the header is rebuilt on each resume.
        ScrollDetailBinding it = this.getBinding();
        if (it != null) {
            this.bindHeader(it);
        }

    }

    /**
     * Paid state comes straight from the session; bindHeader checks it only when isTrialActive is
     * false.
     */
    public final boolean isPaidUser() {
        return UserSession.locator.get().isPaid();
    }

    public final boolean isTrialActive() {
        // Trial state is the session's valid-until check, called with 0L and 1 and no further
        // argument; bindHeader tests it before isPaidUser.
        return UserSession.Defaults.hasValidUntilWithDefaults(UserSession.locator.get(), 0L, 1, null);
    }

    /**
     * Creates fragments; FACTORY is the single shared instance used from outside this class.
     */
    public static final class HomeFragmentFactory {
        public HomeFragmentFactory() {
        }

        /**
         * An empty Bundle is attached so getArguments is non-null for any later reader.
         */
        public final HomeFragment2 newInstance() {
            Bundle args = new Bundle();
            HomeFragment2 fragment = new HomeFragment2();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The marker argument is ignored and construction delegates to the no-argument
         * constructor; FACTORY passes null here.
         */
        public HomeFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Immutable pairing of a label styler and a click handler. Equality compares both functions,
     * which for the anonymous instances built in this file means object identity.
     */
    public static final class CardItem {

        /**
         * Applied to a row's TextView on every bind so a recycled row is fully restyled.
         */
        public final Function1<TextView, Unit> labelStyler;

        /**
         * Invoked on tap with the list RecyclerView's Context, not the Context of the tapped row.
         */
        public final Function1<Context, Unit> clickHandler;

        public CardItem(Function1<? super TextView, Unit> labelStyler, Function1<? super Context, Unit> clickHandler) {
            this.labelStyler = (Function1<TextView, Unit>) labelStyler;
            this.clickHandler = (Function1<Context, Unit>) clickHandler;
        }

        public final Function1<TextView, Unit> getLabelStyler() {
            return this.labelStyler;
        }

        public final Function1<Context, Unit> getClickHandler() {
            return this.clickHandler;
        }

        /**
         * Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so null
         * fields do not throw here.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CardItem)) {
                return false;
            }
            CardItem other = (CardItem) o;
            if (!Intrinsics.areEqual(labelStyler, other.labelStyler)) {
                return false;
            }
            if (!Intrinsics.areEqual(clickHandler, other.clickHandler)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Both fields are dereferenced, so hashCode requires them to be non-null, unlike
            // equals.
            return labelStyler.hashCode() * 31 + clickHandler.hashCode();
        }

        @Override
        public String toString() {
            // Concatenates StringDecryptor output with both function fields and a closing
            // parenthesis.
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + labelStyler
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + clickHandler + ")";
        }
    }

    /**
     * Immutable tile description: a drawable resource id plus two lazy text providers that the
     * grid resolves at bind time.
     */
    public static final class MenuItem {

        /**
         * Fills the tile's labelText in the grid adapter.
         */
        public final Function1<Context, String> titleProvider;

        @DrawableRes
        public final int iconRes;

        /**
         * Fills the tile's titleText in the grid adapter.
         */
        public final Function1<Context, String> subtitleProvider;

        public MenuItem(@DrawableRes int iconRes, Function1<? super Context, String> titleProvider,
                Function1<? super Context, String> subtitleProvider) {
            this.iconRes = iconRes;
            this.titleProvider = (Function1<Context, String>) titleProvider;
            this.subtitleProvider = (Function1<Context, String>) subtitleProvider;
        }

        public final Function1<Context, String> getTitleProvider() {
            return this.titleProvider;
        }

        @DrawableRes
        public final int getIconRes() {
            return this.iconRes;
        }

        public final Function1<Context, String> getSubtitleProvider() {
            return this.subtitleProvider;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MenuItem)) {
                return false;
            }
            MenuItem other = (MenuItem) o;
            // The icon is compared first, as the cheapest check, before the two provider
            // comparisons.
            if (iconRes != other.iconRes) {
                return false;
            }
            if (!Intrinsics.areEqual(titleProvider, other.titleProvider)) {
                return false;
            }
            if (!Intrinsics.areEqual(subtitleProvider, other.subtitleProvider)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination: (iconRes * 31 + title hash) * 31 + subtitle
            // hash. Both providers must be non-null.
            return (iconRes * 31 + titleProvider.hashCode()) * 31 + subtitleProvider.hashCode();
        }

        @Override
        public String toString() {
            // Joins StringDecryptor output with the icon id and both providers, ending with a
            // closing parenthesis.
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + iconRes
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + titleProvider
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + subtitleProvider + ")";
        }
    }

    /**
     * Span sizes for a two-column grid: position 0 takes both spans and every other position takes
     * one. It assumes the layout manager's span count is 2, as set in initView.
     */
    public static final class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return position == 0 ? 2 : 1;
        }
    }

    /**
     * Holds the inflated tile binding so onBindViewHolder can reach the tile's views without view
     * lookups.
     */
    public static final class GridItemHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final RoundCardBinding binding;

        public GridItemHolder(@NonNull RoundCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public final RoundCardBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Binds cardItems rows: the row's styler writes the label and the whole row root becomes the
     * tap target.
     */
    private static final class CardAdapter extends RecyclerView.Adapter<HomeFragment2.CardHolder> {

        private final RecyclerView recyclerView;

        private final HomeFragment2 fragment;

        public CardAdapter(RecyclerView recyclerView, HomeFragment2 fragment) {
            super();
            this.recyclerView = recyclerView;
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public HomeFragment2.CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the RecyclerView's Context rather than the parent argument, and
            // without attaching to a parent.
            TextItemBinding binding = TextItemBinding.inflate(LayoutInflater.from(this.recyclerView.getContext()));
            return new HomeFragment2.CardHolder(binding);
        }

        @Override
        public int getItemCount() {
            return HomeFragment2.getCardItems(fragment).size();
        }

        @Override
        public void onBindViewHolder(@NonNull HomeFragment2.CardHolder holder, int position) {
            CardItem item = (CardItem) HomeFragment2.getCardItems(fragment).get(position);
            // Styling runs on every bind, overwriting whatever a recycled holder last showed.
            item.getLabelStyler().invoke(holder.getBinding().textView);
            View root = holder.getBinding().getRoot();
            Function1 clickListener = new Function1() {

                @Override
                public Object invoke(Object arg1) {
                    handle((View) arg1);
                    return Unit.INSTANCE;
                }

                public final void handle(View it) {
                    // The item is captured per bind, so a recycled row calls the handler of the
                    // card it currently shows.
                    item.getClickHandler().invoke(recyclerView.getContext());
                }
            };
            // Registered on each bind with the 200 ms wait used throughout the fragment, so the
            // current listener always refers to the current position's card.
            ViewKtKt.onClick(root, 200L, clickListener);
        }
    }

    /**
     * Holds the text row binding; CardAdapter styles its textView and attaches the click to its
     * root.
     */
    public static final class CardHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final TextItemBinding binding;

        public CardHolder(@NonNull TextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public final TextItemBinding getBinding() {
            return this.binding;
        }
    }

}
