package cleaner.app.core.duplicate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.duplicatefilecleaning.R;

/** The views of the duplicate-set page (layout duplicate_set_detail). */
public final class DuplicateFilesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView clearButton;
    public final ImageView selector;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView errorText;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public DuplicateFilesBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.clearButton = root.findViewById(R.id.dup_back);
        this.selector = root.findViewById(R.id.dup_icon);
        this.nameText = root.findViewById(R.id.dup_name);
        this.subtitleText = root.findViewById(R.id.dup_count);
        this.errorText = root.findViewById(R.id.dup_size);
        this.emptyText = root.findViewById(R.id.dup_select_all);
        this.recyclerView = root.findViewById(R.id.dup_list);
        this.titleText = root.findViewById(R.id.dup_delete);
    }

    public static DuplicateFilesBinding inflate(LayoutInflater inflater) {
        return new DuplicateFilesBinding(inflater.inflate(R.layout.duplicate_set_detail, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
