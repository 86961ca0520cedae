package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.app.main.base.BaseBindingActivity;
import app.core.common.support.util.SizeFormatter;
import cleaner.app.main.base.util.ToastUtils;
import cleaner.app.main.stats.report.ClickReport;
import app.ui.splash.progress.StringDecryptor;
import com.drakeet.multitype.MultiTypeAdapter;
import cleaner.app.main.ui.DeleteFilesTask;
import talroto.tuebr.uebuebhtuebs.hueb.binding.MainScreenBinding;

import common.clean.model.FileGroup;
import common.clean.model.FileItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import trade.cleanup.matrices.wechatcleaning.new_.DelEntity;


public final class CleanDetailActivity extends BaseBindingActivity<MainScreenBinding> {
    public final ArrayList<FileItem> allItems = new ArrayList<>();
    public ArrayList<FileItem> selectedItems = new ArrayList<>();
    public long totalSize;

    public static final ArrayList access$getAllItems$p(CleanDetailActivity cleanDetailActivity) {
        return cleanDetailActivity.allItems;
    }

    public static final ArrayList access$getSelectedItems$p(CleanDetailActivity cleanDetailActivity) {
        return cleanDetailActivity.selectedItems;
    }

    public static final long access$getTotalSize$p(CleanDetailActivity cleanDetailActivity) {
        return cleanDetailActivity.totalSize;
    }

    public static final void onBackClick(CleanDetailActivity cleanDetailActivity, View view) {
        cleanDetailActivity.finish();
    }

    @Override
    public MainScreenBinding inflateBinding(LayoutInflater layoutInflater) {
        return MainScreenBinding.inflate(layoutInflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CleanResultActivity.companion.getSelectedItems().clear();
    }

    @Override
    public void onBindingCreated(final MainScreenBinding mainScreenBinding, Bundle bundle) {
        Iterator<FileGroup> groupIterator = CleanResultActivity.companion.getSelectedItems().iterator();
        while (groupIterator.hasNext()) {
            FileGroup group = groupIterator.next();
            ArrayList<FileItem> arrayList = this.allItems;
            ArrayList<FileItem> files = group.getFiles();
            arrayList.addAll(files);
        }
        Iterator<FileItem> itemIterator = this.allItems.iterator();
        while (itemIterator.hasNext()) {
            this.totalSize += itemIterator.next().getSize();
        }
        mainScreenBinding.emptyText.setText(this.allItems.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + SizeFormatter.formatFileSize(this.totalSize));
        final MultiTypeAdapter itemAdapter = new MultiTypeAdapter(this.allItems);
        Class itemClass = FileItem.class;
        ArrayList<FileItem> selected = this.selectedItems;
        itemAdapter.register(itemClass, new CheckedItemAdapter(mainScreenBinding, selected));
        RecyclerView recyclerView = mainScreenBinding.recyclerView;
        recyclerView.setAdapter(itemAdapter);
        mainScreenBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CleanDetailActivity.onDeleteClick(CleanDetailActivity.this, itemAdapter, mainScreenBinding, view);
            }
        });
        mainScreenBinding.selectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CleanDetailActivity.onSelectAllClick(mainScreenBinding, CleanDetailActivity.this, itemAdapter, view);
            }
        });
        mainScreenBinding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CleanDetailActivity.onBackClick(CleanDetailActivity.this, view);
            }
        });
    }

    // Deletes the selected files, then updates the list, the summary and the previous screen.
    public static final void onDeleteClick(final CleanDetailActivity cleanDetailActivity, final MultiTypeAdapter itemAdapter, final MainScreenBinding mainScreenBinding, View view) {
        Collection selected = cleanDetailActivity.selectedItems;
        if (selected != null && !selected.isEmpty()) {
            new DeleteFilesTask(cleanDetailActivity.selectedItems) {
                @Override
                public void onProgress(long j) {
                    Iterator selectedIterator = CleanDetailActivity.access$getSelectedItems$p(cleanDetailActivity).iterator();
                    while (selectedIterator.hasNext()) {
                        FileItem selectedItem = (FileItem) selectedIterator.next();
                        Iterator allIterator = CleanDetailActivity.access$getAllItems$p(cleanDetailActivity).iterator();
                        while (allIterator.hasNext()) {
                            if (Intrinsics.areEqual((FileItem) allIterator.next(), selectedItem)) {
                                allIterator.remove();
                            }
                        }
                        itemAdapter.notifyDataSetChanged();
                        ToastUtils.showToastDefault$default(cleanDetailActivity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
                        mainScreenBinding.emptyText.setText(CleanDetailActivity.access$getAllItems$p(cleanDetailActivity).size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + SizeFormatter.formatFileSize(CleanDetailActivity.access$getTotalSize$p(cleanDetailActivity) - j));
                        EventBus.getDefault().post(new DelEntity(CleanDetailActivity.access$getSelectedItems$p(cleanDetailActivity), j));
                    }
                }
            };
            ClickReport clickReport = new ClickReport();
            clickReport.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            clickReport.createReporter().report();
        }
    }

    public static final void onSelectAllClick(MainScreenBinding mainScreenBinding, CleanDetailActivity cleanDetailActivity, MultiTypeAdapter itemAdapter, View view) {
        if (mainScreenBinding.selectBox.isChecked()) {
            cleanDetailActivity.selectedItems.clear();
            cleanDetailActivity.selectedItems.addAll(cleanDetailActivity.allItems);
            mainScreenBinding.actionButton.setSelected(true);
        } else {
            cleanDetailActivity.selectedItems.clear();
            mainScreenBinding.actionButton.setSelected(false);
        }
        itemAdapter.notifyDataSetChanged();
    }
}
