package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cysatix.hbantk.uebuebhtuebs.hasnkkuebe.uebteuebses_2;
import cysatix.nnban.bakkuebkmueb.huebnuebmes_2;

import app.common.core.base.ViewBindingActivity;
import app.ui.splash.progress.StringDecryptor;
import app.cleaner.core.delete.DeleteHelper;
import media.cleaner.core.ui.adapter.SelectableAdapter;
import talroto.tuebr.uebuebhtuebs.tnmnns.binding.CheckItemBinding;
import video.cleanup.app.media.state.CleanupState;
import app.cleaner.core.media.ui.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import trade.cleanup.matrices.videocleaning.R;

public final class MediaSelectActivity extends ViewBindingActivity<CheckItemBinding> {
    public SelectableAdapter adapter;
    public final List<huebnuebmes_2> selectedItems;
    public int position;
    public static final Companion companion = new Companion(null);


    public MediaSelectActivity() {
        super();
        this.selectedItems = CollectionsKt.toMutableList(CleanupState.INSTANCE.getMediaList());
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void startActivityForResult(Activity activity) {
            Intent intent = new Intent(activity, (Class<?>) MediaSelectActivity.class);
            activity.startActivityForResult(intent, 2);
        }
    }

    public static final List getSelectedItems(MediaSelectActivity activity) {
        return activity.selectedItems;
    }

    public static final ViewBinding getBinding(MediaSelectActivity activity) {
        return activity.binding;
    }

    public static final SelectableAdapter getAdapter(MediaSelectActivity activity) {
        return activity.adapter;
    }

    public static final void styleHighlight(MediaSelectActivity activity, TextView view, boolean z) {
        activity.setHighlight(view, z);
    }

    @Override
    public CheckItemBinding inflateBinding(
            LayoutInflater inflater) {
        return CheckItemBinding.inflate(inflater, null, false);
    }

    @Override
    public void onBind(final CheckItemBinding binding, Bundle bundle) {
        uebteuebses_2.ërtrnëbs(this);
        uebteuebses_2.ëëseët(this);
        binding.icon.setOnClickListener(view -> finish());

        binding.subtitle.setOnClickListener(view -> {
            SelectableAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }

            final LinkedHashSet<huebnuebmes_2> selectedSet = adapter.getSelectedItems();
            if (selectedSet == null || selectedSet.isEmpty()) {
                return;
            }
            final MediaSelectActivity activity2 = this;


            final ArrayList<huebnuebmes_2> items = new ArrayList<huebnuebmes_2>(selectedSet);
            final class DeleteAction extends Lambda implements kotlin.jvm.functions.Function0 {
                public DeleteAction() {
                    super(0);
                }

                public final void invoke_2() {
                    DeleteHelper.INSTANCE.delete(activity2, (Integer) 3, items,
                            new DeleteCallback(items, selectedSet, activity2));
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }
            }

            new ConfirmDialog(activity2, new DeleteAction()).show();
        });

        binding.checkBox.setOnClickListener(view -> {
            boolean isChecked = binding.checkBox.isChecked();
            Iterator<huebnuebmes_2> it = selectedItems.iterator();
            while (it.hasNext()) {
                it.next().hbabbe(isChecked);
            }
            TextView subtitle = binding.subtitle;
            setHighlight(subtitle, isChecked);
            applyStyle(binding.title, isChecked);
            cysatix.bskm.uebuebhtuebs.uebuebhtuebs.uebuebhtuebs.huebnuebmes_2 baseAdapter = this.adapter;
            if (baseAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }

            baseAdapter.sëëëeën(selectedItems);
        });

        SelectableAdapter adapter2 = new SelectableAdapter();
        adapter2.setListener(new SelectableAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(boolean z) {
                SelectableAdapter adapter3 = MediaSelectActivity.this.adapter;
                if (adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }

                int size = adapter3.getSelectedItems().size();

                if (z) {
                    binding.subtitle.setSelected(true);

                    if (selectedItems.size() == size) {
                        binding.checkBox.setChecked(true);
                        applyStyle(binding.title, true);
                    }
                } else {
                    binding.checkBox.setChecked(false);
                    applyStyle(binding.title, false);
                }
                binding.subtitle.setSelected(size > 0);

                setHighlight(binding.subtitle, size != 0);
            }

            @Override
            public void onItemDelete(huebnuebmes_2 media, int position) {
                MediaSelectActivity.this.position = position;
                startActivityForResult(VideoActivity.Companion.createIntent$default(VideoActivity.Companion,
                        MediaSelectActivity.this, media, media.taaësnësë(), false, 8, null), 8);
            }
        });
        this.adapter = adapter2;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView recyclerView2 = binding.recyclerView;
        SelectableAdapter adapter3 = this.adapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        recyclerView2.setAdapter(adapter3);
        cysatix.bskm.uebuebhtuebs.uebuebhtuebs.uebuebhtuebs.huebnuebmes_2 adapter4 = this.adapter;
        if (adapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }

        adapter4.aekktës(selectedItems);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 8) {
            huebnuebmes_2 currentItem = CleanupState.INSTANCE.getCurrentItem();
            if (currentItem != null) {
                cysatix.bskm.uebuebhtuebs.uebuebhtuebs.uebuebhtuebs.huebnuebmes_2 adapter = this.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                int size = adapter.ëëmhë().size();
                cysatix.bskm.uebuebhtuebs.uebuebhtuebs.uebuebhtuebs.huebnuebmes_2 adapter2 = this.adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                adapter2.ëëmhë().remove(currentItem);
                RecyclerView.Adapter adapter3 = this.adapter;
                if (adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }

                adapter3.notifyItemRemoved(this.position);
                RecyclerView.Adapter adapter4 = this.adapter;
                if (adapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }

                adapter4.notifyItemRangeChanged(this.position, size - this.position);
            }
            CleanupState.INSTANCE.clearSelectedItems();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SelectableAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }

        adapter.clearSelection();
    }

    // The label gets no extra styling for its state.
    public final void applyStyle(TextView textView, boolean z) {
    }

    public final void setHighlight(TextView textView, boolean z) {
        if (z) {
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_delete_selected));
        } else {
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_delete_normal));
        }
    }
}
