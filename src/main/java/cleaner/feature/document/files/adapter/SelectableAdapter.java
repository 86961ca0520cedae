package cleaner.feature.document.files.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.text.StringsKt;

import app.core.common.support.util.SizeFormatter;
import app.ui.splash.progress.StringDecryptor;
import app.cleaner.core.ui.util.EntryListHelper;
import app.cleaner.core.ui.model.SelectableItem;


import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import trade.cleanup.matrices.documentcleaning.R;

/**
 * Binds each SelectableItem to an item_selectable_file row. The row shows an icon that
 * EntryListHelper picks from the trailing part of the path, that same part as the title, the date,
 * the full path, the formatted size and a checkbox. Tapping the checkbox writes the new state into
 * the item and reports it through onCheckChanged.
 */
public final class SelectableAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {
    /**
     * Receives the checkbox state after each user tap. It is not called when convert sets the
     * initial state.
     */
    public final Function1<Boolean, Unit> onCheckChanged;

    public SelectableAdapter(Function1<? super Boolean, Unit> onCheckChanged) {
        super(R.layout.item_selectable_file, null);
        // This unchecked cast narrows the accepted wildcard type to the field's exact type.
        this.onCheckChanged = (Function1<Boolean, Unit>) onCheckChanged;
    }

    @Override
    public void convert(BaseViewHolder holder, SelectableItem item) {
        String path = item.getItem().getPath();
        // Finds the last match of the string from StringDecryptor.decrypt, searching back from the
        // final character. No match gives -1, and a null path gives 0.
        int iconKeyStart = path == null ? 0 : StringsKt.lastIndexOf(path, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringsKt.getLastIndex(path), false);

        String path2 = item.getItem().getPath();
        String iconKey;
        if (path2 != null) {
            // Keeps the text after index iconKeyStart. With no match, -1 + 1 = 0, so the whole
            // path becomes the key. A null path gives an empty key.
            iconKey = path2.substring(iconKeyStart + 1);
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            iconKey = "";
        }

        // With getViewOrNull, a layout that lacks this view skips the step instead of throwing.
        ImageView imageView = holder.getViewOrNull(R.id.file_icon);
        if (imageView != null) {
            imageView.setImageResource(EntryListHelper.INSTANCE.drawableFor(iconKey));
        }

        String path3 = item.getItem().getPath();
        // The title is derived exactly like the icon key, so both show the same trailing part of
        // the path.
        int titleStart = path3 == null ? 0 : StringsKt.lastIndexOf(path3, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringsKt.getLastIndex(path3), false);

        String path4 = item.getItem().getPath();
        String title = "";
        if (path4 != null) {
            title = path4.substring(titleStart + 1);
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        TextView textView = holder.getViewOrNull(R.id.file_name);
        if (textView != null) {
            textView.setText(title);
        }

        TextView textView2 = holder.getViewOrNull(R.id.file_date);
        if (textView2 != null) {
            // A new formatter is built on each bind from the decrypted pattern. The Long time is
            // formatted as milliseconds.
            textView2.setText(new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(Long.valueOf(item.getItem().getTime())));
        }

        TextView textView3 = holder.getViewOrNull(R.id.file_path);
        if (textView3 != null) {
            textView3.setText(item.getItem().getPath());
        }

        TextView textView4 = holder.getViewOrNull(R.id.file_size);
        if (textView4 != null) {
            textView4.setText(SizeFormatter.formatFileSize(item.getItem().getSize()));
        }

        CheckBox checkBox = holder.getViewOrNull(R.id.file_check);
        if (checkBox != null) {
            // setChecked does not fire the click listener, so restoring a recycled row's state
            // does not call onCheckChanged.
            checkBox.setChecked(item.getSelected());
        }

        final Ref.BooleanRef checkedRef = new Ref.BooleanRef();
        if (checkBox != null) {
            // The click listener is replaced on every bind, so a recycled row always acts on its
            // current item. Only user taps reach it.
            checkBox.setOnClickListener(v -> {
                // CheckBox toggles before delivering the click, so isChecked already holds the new
                // state.
                checkedRef.element = checkBox.isChecked();
                item.setSelected(checkedRef.element);
                this.onCheckChanged.invoke(checkedRef.element);
            });
        }
    }
}
