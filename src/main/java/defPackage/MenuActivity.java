/*
 * Shows a full-screen menu as a RecyclerView list of six rows, each built from a MenuItem that
 * pairs a view type with a label function and a click action. initView makes the status bar
 * transparent and pads the root below it. It also makes a tap on the frame close the screen and
 * installs an adapter that reads menuItems by position. The adapter inflates one of two row
 * layouts by view type, then on binding sets the label text and a throttled click that invokes the
 * row's action with the recycler's Context. Companion.start opens the screen from any Context.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viewkit.ui.ext.ViewClicks;
import lib.ui.core.util.StatusBarUtils;

import app.common.core.base.ViewBindingActivity;
import app.core.shared.services.FeatureGate;
import app.ui.splash.progress.StringDecryptor;
import app.main.modules.screens.databinding.LinearRecyclerBinding;
import app.main.modules.screens.databinding.RelativeImageTextBinding;
import app.main.modules.screens.databinding.TwoTextBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MenuActivity extends ViewBindingActivity<LinearRecyclerBinding> {
    /**
     * Static holder of the launcher; callers open this screen through
     * MenuActivity.Companion.start(context).
     */
    public static final Companion Companion = new Companion(null);
    // View type 1 is the row that also shows the app version, 2 is a plain row
    public final List<MenuItem> menuItems = CollectionsKt.listOf(
            new MenuItem(2, TitleLabel.INSTANCE, ValueAction.INSTANCE),
            new MenuItem(2, AppNameLabel.INSTANCE, NameAction.INSTANCE),
            new MenuItem(2, HintLabel.INSTANCE, ShareAction.INSTANCE),
            new MenuItem(2, AboutLabel.INSTANCE, HintAction.INSTANCE),
            new MenuItem(1, TimeoutLabel.INSTANCE, EmptyAction.INSTANCE),
            new MenuItem(2, FooterLabel.INSTANCE, AboutUsAction.INSTANCE)
    );

    /**
     * Supplies the layout binding this activity is built on; initView later uses its root, frame
     * and recycler views.
     */
    @Override
    public LinearRecyclerBinding inflateBinding(LayoutInflater inflater) {
        return LinearRecyclerBinding.inflate(inflater);
    }

    /**
     * Runs all setup in one place: status bar styling, the extra top padding, the close-on-frame
     * tap and the list adapter.
     */
    @Override
    public void initView(final LinearRecyclerBinding binding, Bundle savedInstanceState) {
        // A transparent status bar lets content draw under it. The padding call below offsets that
        // by adding the bar height to the existing top padding, for example 16 px plus a 24 px bar
        // gives 40 px. The other three sides are left unchanged.
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);
        // Keep the content below the status bar
        binding.getRoot().setPadding(
                binding.getRoot().getPaddingLeft(),
                binding.getRoot().getPaddingTop() + StatusBarUtils.getStatusBarHeight(binding.getRoot().getContext()),
                binding.getRoot().getPaddingRight(),
                binding.getRoot().getPaddingBottom()
        );
        // Click handler for the frame view: tapping it finishes the activity and so closes the
        // menu.
        final class FinishClick extends Lambda implements Function1 {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                // The untyped invoke casts to View and returns Unit, as Function1 requires.
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                MenuActivity.this.finish();
            }

            public FinishClick() {
                super(1);
            }
        }
        // The mask 1 leaves the click interval at its default
        ViewClicks.onThrottledClick(binding.frame, 0L, new FinishClick(), 1, null);
        // Orientation 1 is vertical, and false keeps the layout unreversed, so rows run top to
        // bottom in list order.
        binding.recycler.setLayoutManager(new LinearLayoutManager(binding.recycler.getContext(), 1, false));
        // Anonymous adapter over menuItems. The field is final and nothing here changes the list,
        // so the item count and types stay fixed and no notify calls are made.
        binding.recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Returns the item's own type, 1 or 2, which onCreateViewHolder uses to pick a
                // layout. For example, position 4 holds TimeoutLabel, is type 1 and gets the
                // two-text row.
                return ((MenuItem) getMenuItems(MenuActivity.this).get(position)).getType();
            }

            @Override
            public int getItemCount() {
                // Six rows, one for each entry of menuItems.
                return getMenuItems(MenuActivity.this).size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder holder;
                // Type 1 gets the two-text layout (label plus app version) and type 2 gets the
                // image-and-text layout. Any other type throws IllegalStateException.
                switch (viewType) {
                    case 1:
                        // The binding is inflated without a parent view, so the row root's XML
                        // layout params are not resolved against the RecyclerView.
                        holder = new ItemViewHolder(TwoTextBinding.inflate(LayoutInflater.from(binding.recycler.getContext())));
                        break;
                    case 2:
                        holder = new AboutViewHolder(RelativeImageTextBinding.inflate(LayoutInflater.from(binding.recycler.getContext())));
                        break;
                    default:
                        // Reached only if menuItems holds a type other than 1 or 2; the type is
                        // appended to the end of the message.
                        throw new IllegalStateException(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(viewType)).toString());
                }
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Declared final so that the click listeners created below can capture this
                // position's item.
                final MenuItem item = (MenuItem) getMenuItems(MenuActivity.this).get(position);
                // The holder's class, not the view type, decides how to bind. Each branch returns,
                // so only a holder this adapter did not create reaches the throw at the end.
                if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).getBinding().value.setText(item.getLabel().invoke(binding.recycler.getContext()));
                    ((ItemViewHolder) holder).getBinding().label.setText(FeatureGate.LOCATOR.getFeatureGate().getAppVersion(binding.recycler.getContext()));
                    // The value view gets the row label and the label view gets the app version
                    // from the feature gate. A tap then runs the row's action with the recycler's
                    // Context.
                    ViewClicks.onThrottledClick(((ItemViewHolder) holder).getBinding().getRoot(), 0L, new Function1() {
                        @Override // kotlin.jvm.functions.Function1
                        public Object invoke(Object obj) {
                            invoke((View) obj);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(View it) {
                            // The action is looked up through the captured item, so for example
                            // the row at position 4 runs EmptyAction and nothing happens.
                            item.getAction().invoke(binding.recycler.getContext());
                        }
                    }, 1, null);
                    return;
                }
                // Type-2 rows show only the label text; their tap is wired the same way as on
                // type-1 rows.
                if (holder instanceof AboutViewHolder) {
                    ((AboutViewHolder) holder).getBinding().text.setText(item.getLabel().invoke(binding.recycler.getContext()));
                    ViewClicks.onThrottledClick(((AboutViewHolder) holder).getBinding().getRoot(), 0L, new Function1() {
                        @Override // kotlin.jvm.functions.Function1
                        public Object invoke(Object obj) {
                            invoke((View) obj);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(View it) {
                            item.getAction().invoke(binding.recycler.getContext());
                        }
                    }, 1, null);
                    return;
                }
                // Reached only for a holder class this adapter did not create; the holder's string
                // form is appended to the message.
                throw new IllegalStateException(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), holder).toString());
            }
        });
    }

    /**
     * Static accessor that the anonymous adapter uses to reach menuItems on its outer activity.
     */
    public static final List getMenuItems(MenuActivity activity) {
        return activity.menuItems;
    }

    /**
     * Holder for type-1 rows. It keeps the TwoTextBinding so binding can reach the value and label
     * views directly.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TwoTextBinding binding;

        public ItemViewHolder(TwoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final TwoTextBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Holder for type-2 rows. It keeps the RelativeImageTextBinding, whose text view receives the
     * label.
     */
    public static final class AboutViewHolder extends RecyclerView.ViewHolder {
        public final RelativeImageTextBinding binding;

        public AboutViewHolder(RelativeImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final RelativeImageTextBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * One menu row: type picks the layout, labelProvider computes the displayed text from a
     * Context, and actionProvider runs on tap. Equality and hashing cover all three fields.
     */
    public static final class MenuItem {
        public final Function1<Context, Unit> actionProvider;
        public final Function1<Context, String> labelProvider;
        public final int type;

        public MenuItem(int type, Function1<? super Context, String> labelProvider, Function1<? super Context, Unit> actionProvider) {
            this.type = type;
            // The unchecked casts narrow the wildcard parameter types to the field types. They
            // hold because a function that accepts any supertype of Context accepts a Context.
            this.labelProvider = (Function1<Context, String>) labelProvider;
            this.actionProvider = (Function1<Context, Unit>) actionProvider;
        }

        public final int getType() {
            return this.type;
        }

        public final Function1<Context, Unit> getAction() {
            return this.actionProvider;
        }

        public final Function1<Context, String> getLabel() {
            return this.labelProvider;
        }

        /**
         * Equal when the type matches and Intrinsics.areEqual, which tolerates null, holds for
         * both providers.
         */
        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MenuItem)) {
                return false;
            }
            MenuItem menuItem = (MenuItem) obj;
            if (this.type != menuItem.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.labelProvider, menuItem.labelProvider)) {
                return false;
            }
            return Intrinsics.areEqual(this.actionProvider, menuItem.actionProvider);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Standard 31-based mix: type 2 with provider hashes h1 and h2 gives (2*31 + h1)*31 +
            // h2. hashCode is called directly on both providers, so a null provider throws here.
            return (((this.type * 31) + this.labelProvider.hashCode()) * 31) + this.actionProvider.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            // Joins the type, label provider and action provider between text pieces from
            // StringDecryptor and ends with ')'.
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.type + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.labelProvider + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.actionProvider + ')';
        }
    }

    /**
     * Static entry point; the DefaultConstructorMarker overload only delegates to the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Opens the menu from any Context. From a Service, for example, the NEW_TASK flag is
         * added, while from an Activity the new screen joins that activity's task.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, MenuActivity.class);
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK, needed outside an activity context
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
