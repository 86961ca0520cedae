/*
 * Shows a list of apps, each with its icon and label, and launches the matching app when its
 * button is tapped. Each onResume asks the lazily created ItemsViewModel to load apps, and the
 * LiveData observer registered in initView passes every emitted list to updateItems. updateItems
 * turns each AppItem into a ListItem that carries its own launch action, then swaps the contents
 * of the shared items field. The anonymous adapter reads that same field. initView must run before
 * updates arrive, because updateItems only touches items once the RecyclerView has an adapter.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.module.apps.databinding.ItemBinding;
import app.feature.paid.home.databinding.PaidListBinding;
import app.core.main.feature.tools.AppItem;
import app.client.core.dashboard.viewmodel.ItemsViewModel;
import app.common.core.base.ViewBindingActivity;
import app.common.core.base.ViewBindingUtils;
import app.ui.splash.progress.StringDecryptor;

import com.blankj.utilcode.util.AppUtils;
import com.decorkit.core.builder.DividerDecoration;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.viewkit.ui.ext.ViewClicks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import me.jessyan.autosize.utils.AutoSizeUtils;

import trade.cleanup.matrices.paidhome.R;

public final class PaidListActivity extends ViewBindingActivity<PaidListBinding> {
    public static final Companion Companion = new Companion();

    /**
     * Owned by the activity and read directly by the adapter, so it may only change together with
     * the matching adapter notifications.
     */
    public final List<ListItem> items = new ArrayList<>();
    /**
     * The ViewModel is created on first getValue and scoped to this activity's ViewModelStore, so
     * it survives configuration changes.
     */
    public final Lazy<ItemsViewModel> viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(ItemsViewModel.class),
            this::getViewModelStore,
            this::getDefaultViewModelProviderFactory);

    /**
     * An empty list shows the empty view with the empty_list message, which replaces the loading
     * state set in initView; otherwise the empty view is hidden.
     */
    public static final void updateItems(PaidListBinding binding, PaidListActivity activity, List<AppItem> list) {
        if (list.isEmpty()) {
            binding.emptyView.show(false, null, activity.getString(R.string.empty_list), null, null);
        } else {
            binding.emptyView.hide();
        }

        // list is a Collection, so its own size is used as the capacity; the default of 10 applies
        // only to non-collection iterables.
        Collection<ListItem> appItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AppItem item : list) {
            // Each lambda captures its own AppItem, so the tap launches that item's package name.
            appItems.add(new ListItem(item.getLabel(), item.getIcon(), () -> {
                AppUtils.launchApp(item.getPackageName());
                return Unit.INSTANCE;
            }));
        }

        // Replace the whole list, telling the adapter about the removal and the insertion
        RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();
        // With no adapter attached, items is left unchanged and the new list is dropped.
        if (adapter != null) {
            // The old size must be read before clear; for example, 5 old items and 3 new ones give
            // a removal of range 0..5, then an insertion of range 0..3.
            int count = activity.items.size();
            activity.items.clear();
            adapter.notifyItemRangeRemoved(0, count);
            activity.items.addAll(appItems);
            adapter.notifyItemRangeInserted(0, activity.items.size());
        }
    }

    @Override
    public PaidListBinding inflateBinding(LayoutInflater inflater) {
        return PaidListBinding.inflate(inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so apps installed or removed while away appear when the user
        // returns.
        getViewModel().loadApps(this);
    }

    @Override
    public void initView(PaidListBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ViewBindingUtils.applyStatusBarPadding(binding);

        // A throttled tap on the outer container closes the screen.
        ViewClicks.onThrottledClick(binding.container, 0L, view -> {
            finish();
            return Unit.INSTANCE;
        }, 1, null);

        RecyclerView recyclerView = binding.recyclerView;
        DividerDecoration decoration = new DividerDecoration(recyclerView.getContext());
        // The 12 dp gap is converted to pixels for the current screen density.
        decoration.setSize(AutoSizeUtils.dp2px(this, 12.0F));
        decoration.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.divider));
        recyclerView.addItemDecoration(decoration.build());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter has no list of its own; count and binding both come from the activity's
        // items field.
        recyclerView.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // Tapping an item's button calls the onClick stored in the ListItem at the bound
                // position.
                holder.getBinding().image.setImageDrawable(items.get(position).getIcon());
                holder.getBinding().label.setText(items.get(position).getTitle());
                ViewClicks.onThrottledClick(holder.getBinding().button, 0L, view -> {
                    items.get(position).getOnClick().invoke();
                    return Unit.INSTANCE;
                }, 1, null);
            }
        });

        // The loading indicator stays until the first list reaches updateItems.
        getBinding().emptyView.setLoadingShowing(true);

        // Observing with this activity as lifecycle owner means updates arrive only while it is
        // started and stop on destroy.
        getViewModel().getItems().observe(this, list -> updateItems(binding, this, list));
    }

    public final ItemsViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Keeps the inflated row binding so onBindViewHolder can reach the image, label and button
     * without looking up views.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public ViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * An immutable row model; onClick holds the action run when the row's button is tapped.
     */
    public static final class ListItem {
        public final CharSequence title;
        public final Drawable icon;
        public final Function0<Unit> onClick;

        public ListItem(CharSequence title, Drawable icon, Function0<Unit> onClick) {
            this.title = title;
            this.icon = icon;
            this.onClick = onClick;
        }

        public final Function0<Unit> getOnClick() {
            return onClick;
        }

        public final CharSequence getTitle() {
            return title;
        }

        public final Drawable getIcon() {
            return icon;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListItem)) {
                return false;
            }
            ListItem other = (ListItem) o;
            // Lambdas use reference equality, so ListItems built in separate updateItems calls
            // never compare equal, even for the same app.
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(icon, other.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(onClick, other.onClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // title is dereferenced directly and is assumed non-null; only icon is null-checked.
            int result = title.hashCode() * 31;
            Drawable drawable = icon;
            return (result + (drawable == null ? 0 : drawable.hashCode())) * 31 + onClick.hashCode();
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + title
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + icon
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + onClick + ")";
        }
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Starting an activity from a non-Activity context, such as a service or the application,
         * requires FLAG_ACTIVITY_NEW_TASK.
         */
        public final void launch(Context context) {
            Intent intent = new Intent(context, PaidListActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
