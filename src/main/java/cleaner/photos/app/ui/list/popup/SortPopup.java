package cleaner.photos.app.ui.list.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import trade.cleanup.matrices.photocleaning.R;

/** The media list's sort menu: newest, largest, name, oldest; the current mode is shown selected. */
public final class SortPopup extends PopupWindow {
    /** Sort modes as the list numbers them: 0 date desc, 1 size desc, 2 name desc, 4 date asc. */
    private static final int[] MODES = {0, 1, 2, 4};
    private static final int[] OPTIONS = {R.id.sort_date_desc, R.id.sort_size_desc, R.id.sort_name_desc, R.id.sort_date_asc};

    public Listener listener;

    public SortPopup(View view) {
        super(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        for (int i = 0; i < OPTIONS.length; i++) {
            final int mode = MODES[i];
            view.findViewById(OPTIONS[i]).setOnClickListener(v -> onPicked(mode));
        }
    }

    private void onPicked(int mode) {
        if (listener == null) {
            return;
        }
        switch (mode) {
            case 0:
                listener.onSortByDateDesc();
                break;
            case 1:
                listener.onSortBySizeDesc();
                break;
            case 2:
                listener.onSortByNameDesc();
                break;
            default:
                listener.onSortByDateAsc();
                break;
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setSortMode(int sortMode) {
        for (int i = 0; i < OPTIONS.length; i++) {
            ((TextView) getContentView().findViewById(OPTIONS[i])).setSelected(MODES[i] == sortMode);
        }
    }

    public interface Listener {
        void onSortByDateDesc();

        void onSortBySizeDesc();

        void onSortByDateAsc();

        void onSortByNameDesc();
    }
}
