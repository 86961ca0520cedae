package defPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cleaner.app.main.base.BaseBindingActivity;
import app.core.common.support.util.SizeFormatter;
import cleaner.app.main.stats.report.PageViewReport;
import app.ui.splash.progress.StringDecryptor;
import com.drakeet.multitype.MultiTypeAdapter;
import app.feature.clean.wechat.ScanResultHandler;
import cleaner.app.main.ui.adapter.binder.FileGroupBinder;
import talroto.tuebr.uebuebhtuebs.hueb.binding.ChatPageLayoutBinding;
import app.feature.clean.wechat.util.FileTypeDetector;

import common.clean.model.FileGroup;
import common.clean.model.FileItem;
import common.clean.type.AppType;
import common.ui.view.ext.ClickUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.wechatcleaning.R;
import trade.cleanup.matrices.wechatcleaning.new_.DelEntity;


public final class CleanResultActivity extends BaseBindingActivity<ChatPageLayoutBinding> {
    public static final Companion companion = new Companion(null);
    public static final ArrayList<FileGroup> selectedItems = new ArrayList<>();

    public MultiTypeAdapter adapter;
    public String filePath = "";
    public final ArrayList<FileGroup> items = new ArrayList<>();
    public long totalSize;

    public static final void access$updateSummary(CleanResultActivity cleanResultActivity) {
        cleanResultActivity.updateSummary();
    }

    public static final MultiTypeAdapter access$getAdapter(CleanResultActivity cleanResultActivity) {
        return cleanResultActivity.adapter;
    }

    public static final ViewBinding access$getBinding(CleanResultActivity cleanResultActivity) {
        return cleanResultActivity.binding;
    }

    public static final ArrayList access$getSelectedItems$cp() {
        return selectedItems;
    }

    public static final void access$setFilePath$p(CleanResultActivity cleanResultActivity, String str) {
        cleanResultActivity.filePath = str;
    }

    @Override
    public ChatPageLayoutBinding inflateBinding(LayoutInflater layoutInflater) {
        return ChatPageLayoutBinding.inflate(layoutInflater);
    }

    public final void loadItems() {
        ((ChatPageLayoutBinding) this.binding).container.setVisibility(0);
        ClickUtils.setOnClick$default(((ChatPageLayoutBinding) this.binding).avatar, 0L, new FinishClickAction(), 1, null);
        AppType appType = AppType.WECHAT;
        new ScanResultHandler(this, appType) {
            @Override
            public void onSizeCalculated(long j) {
            }

            @Override
            public void onItemsLoaded(ArrayList<FileItem> items) {
            }

            @Override
            public void onGroupsLoaded(ArrayList<FileGroup> groups) {
                ((ChatPageLayoutBinding) CleanResultActivity.access$getBinding(CleanResultActivity.this)).container.setVisibility(8);
                if (groups != null) {
                    CleanResultActivity.this.getItems().addAll(groups);
                    CleanResultActivity.this.updateSummary();
                }
                RecyclerView.Adapter currentAdapter = CleanResultActivity.access$getAdapter(CleanResultActivity.this);
                currentAdapter.notifyDataSetChanged();
            }
        };
    }

    public final void setupAdapter() {
        MultiTypeAdapter newAdapter = new MultiTypeAdapter(this.items);
        this.adapter = newAdapter;
        newAdapter.register(FileGroup.class, new FileGroupBinder() {
            @Override
            public void onGroupSelected(FileGroup item) {
                CleanResultActivity.access$setFilePath$p(CleanResultActivity.this, item.getPath());
                CleanResultActivity.companion.getSelectedItems().add(item);
                CleanResultActivity.this.startActivity(new Intent(CleanResultActivity.this, CleanDetailActivity.class));
            }
        });
        RecyclerView recyclerView = ((ChatPageLayoutBinding) this.binding).recyclerView;
        MultiTypeAdapter currentAdapter = this.adapter;
        recyclerView.setAdapter(currentAdapter);
    }

    public final ArrayList<FileGroup> getItems() {
        return this.items;
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(long j) {
        this.totalSize = j;
    }

    // Drops the deleted files from every group, regroups the list and lowers the shown total.
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void receiveSoundRecongnizedmsg(DelEntity delEntity) {
        if (delEntity.getDelFileSize() > 0) {
            Iterator<FileItem> dels = delEntity.getDels().iterator();
            while (dels.hasNext()) {
                FileItem deleted = dels.next();
                Iterator<FileGroup> groups = getItems().iterator();
                while (groups.hasNext()) {
                    FileGroup group = groups.next();
                    if (Intrinsics.areEqual(group.getPath(), this.filePath)) {
                        group.setSize(group.getSize() - delEntity.getDelFileSize());
                    }
                    ArrayList<FileItem> files = group.getFiles();
                    if (files != null) {
                        Iterator<FileItem> fileIterator = files.iterator();
                        while (fileIterator.hasNext()) {
                            if (Intrinsics.areEqual(fileIterator.next().getKey(), deleted.getKey())) {
                                fileIterator.remove();
                            }
                        }
                    }
                }
            }
            ArrayList<FileGroup> arrayList = this.items;
            ArrayList<FileGroup> mergeItems = mergeItems(arrayList);
            this.items.clear();
            this.items.addAll(mergeItems);
            RecyclerView.Adapter currentAdapter = this.adapter;
            currentAdapter.notifyDataSetChanged();
            long delFileSize = this.totalSize - delEntity.getDelFileSize();
            this.totalSize = delFileSize;
            ((ChatPageLayoutBinding) this.binding).footer.actionButton.setText(SizeFormatter.formatFileSize(delFileSize));
            delEntity.setDelFileSize(0L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Folds the groups into at most one group per kind: other, failure code and image.
    public final ArrayList<FileGroup> mergeItems(ArrayList<FileGroup> arrayList) {
        FileGroup failureGroup = null;
        FileGroup otherGroup = null;
        FileGroup imageGroup = null;
        for (FileGroup group : arrayList) {
            if (FileTypeDetector.INSTANCE.isFailureCode(group.getType())) {
                if (failureGroup == null) {
                    group.setTitle(getString(R.string.group_title_failure));
                    failureGroup = group;
                } else {
                    ArrayList<FileItem> files = group.getFiles();
                    if (files != null) {
                        ArrayList<FileItem> mergedFiles = failureGroup.getFiles();
                        if (mergedFiles != null) {
                            mergedFiles.addAll(files);
                        }
                    }
                    failureGroup.setSize(failureGroup.getSize() + group.getSize());
                }
            } else if (FileTypeDetector.INSTANCE.isImage(group.getType())) {
                if (imageGroup == null) {
                    group.setTitle(getString(R.string.group_title_image));
                    imageGroup = group;
                } else {
                    ArrayList<FileItem> files = group.getFiles();
                    if (files != null) {
                        ArrayList<FileItem> mergedFiles = imageGroup.getFiles();
                        if (mergedFiles != null) {
                            mergedFiles.addAll(files);
                        }
                    }
                    imageGroup.setSize(imageGroup.getSize() + group.getSize());
                }
            } else if (otherGroup == null) {
                group.setTitle(getString(R.string.group_title_other));
                otherGroup = group;
            } else {
                ArrayList<FileItem> files = group.getFiles();
                if (files != null) {
                    ArrayList<FileItem> mergedFiles = otherGroup.getFiles();
                    if (mergedFiles != null) {
                        mergedFiles.addAll(files);
                    }
                }
                otherGroup.setSize(otherGroup.getSize() + group.getSize());
            }
        }
        ArrayList<FileGroup> merged = new ArrayList<>();
        if (otherGroup != null) {
            merged.add(otherGroup);
        }
        if (failureGroup != null) {
            merged.add(failureGroup);
        }
        if (imageGroup != null) {
            merged.add(imageGroup);
        }
        return merged;
    }

    @Override
    public void onBindingCreated(ChatPageLayoutBinding chatPageLayoutBinding, Bundle bundle) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar));
        setupAdapter();
        loadItems();
        EventBus.getDefault().register(this);
        PageViewReport pageViewReport = new PageViewReport();
        pageViewReport.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        pageViewReport.createReporter().report();
    }

    public final void updateSummary() {
        Iterator<FileGroup> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            setTotalSize(getTotalSize() + iterator.next().getSize());
        }
        ((ChatPageLayoutBinding) this.binding).footer.actionButton.setText(SizeFormatter.formatFileSize(this.totalSize));
        Collection collection = this.items;
        if (collection == null || collection.isEmpty()) {
            ((ChatPageLayoutBinding) this.binding).emptyView.setVisibility(0);
        }
    }

    // Closes the screen when the avatar view is clicked.
    public final class FinishClickAction extends Lambda implements Function1 {
        public FinishClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            CleanResultActivity.this.finish();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ArrayList<FileGroup> getSelectedItems() {
            return CleanResultActivity.access$getSelectedItems$cp();
        }
    }
}
