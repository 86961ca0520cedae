/*
 * Builds the cleanup menu screen. initView creates the permission helper, shows the account name,
 * fills a vertical RecyclerView from the fixed menuItems list and wires four image buttons. Each
 * button handler asks DailyPromptHelper whether the required permissions are held. If they are, it
 * starts its screen at once; otherwise it shows the daily prompt with requestCode and a callback
 * that starts the same screen. Each menu row carries a view type, a title function and an action
 * function, so the adapter only looks the row up by position and invokes them.
 */
package app.feature.cleanup.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import defPackage.CacheFragment;
import defPackage.ImageGridActivity;
import defPackage.SyncActivity;
import defPackage.UploadProgressActivity;

import app.cleaner.core.menu.databinding.FragmentCleanupBinding;
import app.cleaner.core.menu.databinding.ItemMenuBinding;
import app.core.ui.view.databinding.RelativeTextBinding;
import app.core.common.base.ScreenType;
import app.common.core.base.ViewBindingFragment;
import app.common.core.base.ViewBindingProvider;
import app.common.core.base.ViewBindingUtils;
import app.core.shared.services.UserSession;
import app.ui.splash.progress.StringDecryptor;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import trade.cleanup.matrices.main.R;
import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;

public final class CleanupFragment extends ViewBindingFragment<FragmentCleanupBinding>
        implements ViewBindingProvider {
    public static final Companion companion;
    /**
     * Holds the R.layout.permission_prompt resource id, assigned in the static block, and is
     * passed to every showDailyPrompt call below.
     */
    public static final int requestCode;
    /**
     * Null until initView runs; read it through getPermissions, which throws while it is still
     * unset.
     */
    public DailyPromptHelper permissions;
    /**
     * List order is display order. The first five entries use type 1 and become ItemHolder rows;
     * the sixth uses type 2 and becomes the VersionHolder row, whose NoOpAction does nothing on
     * tap.
     */
    public final List<MenuItem> menuItems = CollectionsKt.listOf(new MenuItem[]{new MenuItem(1,
            TitleStringProvider.INSTANCE, OpenUrlAction.INSTANCE), new MenuItem(1, HelpStringProvider.INSTANCE, CacheAction.INSTANCE),
            new MenuItem(1, AboutStringProvider.INSTANCE, OpenTitleLinkAction.INSTANCE), new MenuItem(1, LogStringProvider.INSTANCE, OpenHintLinkAction.INSTANCE),
            new MenuItem(1, LegalStringProvider.INSTANCE, OpenAboutAction.INSTANCE), new MenuItem(2, WipeStringProvider.INSTANCE, NoOpAction.INSTANCE)});

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        companion = new Companion(null);
        requestCode = R.layout.permission_prompt;
    }

    /**
     * Accessor used by the anonymous adapter. It returns the field itself, so item count, view
     * type and binding all read the same six entries.
     */
    public static final List getMenuItems(CleanupFragment fragment) {
        return fragment.menuItems;
    }

    /**
     * Handler for the top image, starting CacheFragment's launcher. When permissions are missing,
     * the launch is wrapped in StorageAction and handed to showDailyPrompt, so whether and when it
     * runs is up to the helper.
     */
    public static final void onStorageClick(CleanupFragment fragment, View view) {
        if (fragment.getPermissions().hasRequiredPermissions()) {
            CacheFragment.launcher.start(fragment.requireContext());
        } else {
            // Captures fragment, so requireContext is evaluated only when the deferred launch
            // runs; it throws if the fragment is detached by then.
            final class StorageAction extends Lambda
                    implements Function0 {
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    CacheFragment.launcher.start(fragment.requireContext());
                }

                public StorageAction() {
                    // Arity 0, because the callback takes no arguments, as Function0 requires.
                    super(0);
                }
            }
            fragment.getPermissions().showDailyPrompt(requestCode, new StorageAction());
        }
    }

    /**
     * Handler for the third image. It uses the same permission gate as onStorageClick, but its
     * target is SyncActivity's stateHolder.
     */
    public static final void onCacheClick(CleanupFragment fragment, View view) {
        if (fragment.getPermissions().hasRequiredPermissions()) {
            SyncActivity.stateHolder.start(fragment.requireContext());
        } else {
            final class SyncAction extends Lambda
                    implements Function0 {
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    SyncActivity.stateHolder.start(fragment.requireContext());
                }

                public SyncAction() {
                    super(0);
                }
            }
            fragment.getPermissions().showDailyPrompt(requestCode, new SyncAction());
        }
    }

    /**
     * Handler for the fourth image. It launches UploadProgressActivity either at once or through
     * the prompt callback.
     */
    public static final void onLogClick(CleanupFragment fragment, View view) {
        if (fragment.getPermissions().hasRequiredPermissions()) {
            UploadProgressActivity.Companion.launch(fragment.requireContext());
        } else {
            final class UploadAction extends Lambda
                    implements Function0 {
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    UploadProgressActivity.Companion.launch(fragment.requireContext());
                }

                public UploadAction() {
                    super(0);
                }
            }
            fragment.getPermissions().showDailyPrompt(requestCode, new UploadAction());
        }
    }

    /**
     * Handler for the second image. It starts ImageGridActivity under the same permission check.
     */
    public static final void onWipeClick(CleanupFragment fragment, View view) {
        if (fragment.getPermissions().hasRequiredPermissions()) {
            ImageGridActivity.Companion.launch(fragment.requireContext());
        } else {
            final class ImageGridAction extends Lambda
                    implements Function0 {
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    ImageGridActivity.Companion.launch(fragment.requireContext());
                }

                public ImageGridAction() {
                    super(0);
                }
            }
            fragment.getPermissions().showDailyPrompt(requestCode, new ImageGridAction());
        }
    }

    /**
     * initView calls this as its last step, after the helper that every handler reaches through
     * getPermissions has been created. The image-to-handler mapping is: third to cache, top to
     * storage, second to wipe, fourth to log.
     */
    public final void setupClickListeners() {
        ((FragmentCleanupBinding) requireBinding()).thirdImage.setOnClickListener(view -> onCacheClick(this, view));
        ((FragmentCleanupBinding) requireBinding()).topImage.setOnClickListener(view -> onStorageClick(this, view));
        ((FragmentCleanupBinding) requireBinding()).secondImage.setOnClickListener(view -> onWipeClick(this, view));
        ((FragmentCleanupBinding) requireBinding()).fourthImage.setOnClickListener(view -> onLogClick(this, view));
    }

    @Override
    public ScreenType getScreenType() {
        return ScreenType.MENU;
    }

    @Override
    public void initView(FragmentCleanupBinding binding, Bundle bundle) {
        // Created first, because every click handler depends on it.
        this.permissions = new DailyPromptHelper(requireActivity());
        ViewBindingUtils.applyStatusBarPadding(binding);
        TextView label = binding.label;
        // A null account name is shown as an empty label instead of being passed to setText.
        String name = UserSession.locator.get().getAccountName();
        label.setText(name == null ? "" : name);
        RecyclerView list = binding.list;
        // Orientation 1 with reverseLayout false gives a top-to-bottom vertical list.
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), 1, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return getMenuItems(CleanupFragment.this).size();
            }

            @Override
            public int getItemViewType(int position) {
                // The row's type doubles as the view type, so onCreateViewHolder only receives 1
                // or 2 for this list; for example, position 5 yields 2.
                return ((MenuItem) getMenuItems(CleanupFragment.this).get(position)).getType();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The holder class chosen in onCreateViewHolder from the view type decides which
                // layout is filled.
                if (holder instanceof ItemHolder) {
                    MenuItem menuItem = (MenuItem) getMenuItems(CleanupFragment.this).get(position);
                    ItemHolder itemHolder = (ItemHolder) holder;
                    // Titles are resolved at bind time with the list's Context, so the string
                    // function runs again on every rebind.
                    itemHolder.getBinding().titleText.setText((CharSequence) menuItem.getTitle().invoke(list.getContext()));
                    // Clicks closer than the library's default 200 ms are dropped.
                    ViewKtKt.onClick(itemHolder.getBinding().getRoot(), 200L, (Function1<View, Unit>) view -> {
                        // The tapped view's Context is handed to the row's action.
                        menuItem.getAction().invoke(view.getContext());
                        return Unit.INSTANCE;
                    });
                } else {
                    // Any other holder type throws IllegalStateException, whose message combines
                    // the StringDecryptor result with the holder.
                    if (!(holder instanceof VersionHolder)) {
                        throw new IllegalStateException(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}), holder).toString());
                    }
                    // Version row: name shows the item's title and type shows the app version,
                    // fetched through CleanupMatrixWPService.Companion.getOrThrow.
                    MenuItem menuItem = (MenuItem) getMenuItems(CleanupFragment.this).get(position);
                    VersionHolder versionHolder = (VersionHolder) holder;
                    versionHolder.getBinding().name
                            .setText((CharSequence) menuItem.getTitle().invoke(list.getContext()));
                    versionHolder.getBinding().type
                            .setText(CleanupMatrixWPService.Companion.getOrThrow().getAppVersion(list.getContext()));
                    ViewKtKt.onClick(versionHolder.getBinding().getRoot(), 200L, (Function1<View, Unit>) view -> {
                        menuItem.getAction().invoke(view.getContext());
                        return Unit.INSTANCE;
                    });
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder holder;
                // Type 1 inflates ItemMenuBinding into an ItemHolder and type 2 inflates
                // RelativeTextBinding into a VersionHolder. Both inflate from the list's context
                // without a parent; any other value throws with the type appended to the message.
                if (viewType != 1) {
                    if (viewType != 2) {
                        throw new IllegalStateException(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}), Integer.valueOf(viewType)).toString());
                    }
                    holder = new VersionHolder(RelativeTextBinding.inflate(LayoutInflater.from(list.getContext())));
                } else {
                    holder = new ItemHolder(ItemMenuBinding.inflate(LayoutInflater.from(list.getContext())));
                }
                return holder;
            }
        });
        setupClickListeners();
    }

    /**
     * Throws IllegalStateException if called before initView has assigned the helper, for example
     * by a click arriving before setup. Otherwise it returns the same instance on every call.
     */
    public final DailyPromptHelper getPermissions() {
        DailyPromptHelper permissions = this.permissions;
        if (permissions == null) {
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new IllegalStateException(message.toString());
        }
        return permissions;
    }

    @Override
    public FragmentCleanupBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The container argument is not passed to inflate.
        return FragmentCleanupBinding.inflate(inflater);
    }

    /**
     * Holder for type-1 rows. It keeps the binding so onBindViewHolder can reach titleText and the
     * root view.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ItemMenuBinding binding;

        public ItemHolder(ItemMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemMenuBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holder for the type-2 row. Its binding exposes the name and type text views that
     * onBindViewHolder fills.
     */
    public static final class VersionHolder extends RecyclerView.ViewHolder {
        public final RelativeTextBinding binding;

        public VersionHolder(RelativeTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final RelativeTextBinding getBinding() {
            return binding;
        }
    }

    /**
     * One menu row. type selects the layout (1 for item, 2 for version), title maps a Context to
     * label text, and action runs on tap with the view's Context.
     */
    public static final class MenuItem {
        public final int type;
        public final Function1<Context, String> title;
        public final Function1<Context, Unit> action;

        /**
         * The wildcard parameter types are narrowed to the stored field types by unchecked casts.
         */
        public MenuItem(int type, Function1<? super Context, String> function1, Function1<? super Context, Unit> function12) {
            this.type = type;
            this.title = (Function1<Context, String>) function1;
            this.action = (Function1<Context, Unit>) function12;
        }

        public final int getType() {
            return this.type;
        }

        public final Function1<Context, Unit> getAction() {
            return this.action;
        }

        public final Function1<Context, String> getTitle() {
            return this.title;
        }

        /**
         * Value equality over type, title and action, the same fields hashCode mixes. areEqual
         * also accepts null fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MenuItem)) {
                return false;
            }
            MenuItem menuItem = (MenuItem) o;
            if (this.type != menuItem.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, menuItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.action, menuItem.action)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes the fields with multiplier 31. For example, type 1, title hash 10 and action
            // hash 20 give (31+10)*31+20 = 1291. A null title or action makes this throw
            // NullPointerException.
            return ((this.type * 31) + this.title.hashCode()) * 31 + this.action.hashCode();
        }

        @Override
        public String toString() {
            // Joins StringDecryptor results with type, title and action, and closes with a
            // parenthesis.
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.type
                    + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}) + this.title + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.action + ")";
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates the fragment with an empty argument Bundle attached.
         */
        public final CleanupFragment newInstance() {
            Bundle bundle = new Bundle();
            CleanupFragment fragment = new CleanupFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Delegates to the no-arg constructor and ignores the marker; the static initializer
         * passes null here.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
