package defPackage;

import android.widget.Button;

import cleaner.app.main.ui.adapter.binder.FileItemBinder;
import talroto.tuebr.uebuebhtuebs.hueb.binding.MainScreenBinding;

import common.clean.model.FileItem;

import java.util.ArrayList;
import java.util.Collection;

public final class CheckedItemAdapter extends FileItemBinder {
    public final MainScreenBinding binding;

    // Highlights the action button while any item is selected.
    @Override
    public void onSelectionChanged(FileItem fileItem) {
        Button actionButton = this.binding.actionButton;
        Collection selected = getSelectedItems();
        actionButton.setSelected(!(selected == null || selected.isEmpty()));
    }

    public CheckedItemAdapter(MainScreenBinding mainScreenBinding, ArrayList<FileItem> arrayList) {
        super(arrayList);
        this.binding = mainScreenBinding;
    }
}
