/*
 * Binds each AudioCleanItemBean into an item_audio_clean row. convert derives a display name from
 * the item's path, picks an icon from that name, and fills in the time, full path, size and
 * selection checkbox. Tapping the checkbox runs onCheckChanged$lambda$0, which copies the new
 * state into the bean's chose flag and then reports it through checkedCallback. Because the bean
 * is updated first, it stays the source of the checkbox state whenever a row is rebound.
 */
package app.module.clean.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.functions.Function1;

import app.core.common.support.util.SizeFormatter;
import app.cleaner.core.audio.util.AudioItemUtils;
import app.ui.splash.progress.StringDecryptor;


import java.text.SimpleDateFormat;

import trade.cleanup.matrices.audiocleaning.R;
import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

public final class CleanAdapter extends BaseQuickAdapter<AudioCleanItemBean, BaseViewHolder> {
    /**
     * Called with the new checked state after each checkbox tap, once the bean has already been
     * updated.
     */
    public final Function1<Boolean, Unit> checkedCallback;

    @SuppressWarnings("unchecked")
    public CleanAdapter(Function1<? super Boolean, Unit> function1) {
        super(R.layout.item_audio_clean, null);
        this.checkedCallback = (Function1<Boolean, Unit>) function1;
    }


    /**
     * Runs from the click listener set in convert. By then the CheckBox has toggled itself, so
     * isChecked returns the state after the tap. That value is stored in the bean before the
     * callback runs, so the caller already sees it.
     */
    public static final void onCheckChanged$lambda$0(BooleanRef checkState, CheckBox checkBox, AudioCleanItemBean audioCleanItemBean, CleanAdapter cleanAdapter, View view) {
        checkState.element = checkBox.isChecked();
        audioCleanItemBean.setChose(checkState.element);
        cleanAdapter.checkedCallback.invoke(Boolean.valueOf(checkState.element));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AudioCleanItemBean audioCleanItemBean) {
        String path = audioCleanItemBean.getItem().getPath();
        int index2 = 0;
        // Searches the path case-sensitively from position 0 for the string that
        // StringDecryptor.decrypt returns. When that string is absent, indexOf gives -1, so the
        // substring below starts at 0 and keeps the whole path.
        int index = path == null ? 0
                : StringsKt.indexOf(path, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false);
        String path2 = audioCleanItemBean.getItem().getPath();
        String name = "";
        String substring;
        if (path2 != null) {
            // Keeps the text after the first match of the searched string; this text chooses the
            // icon.
            substring = path2.substring(index + 1);
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (substring == null) {
                substring = "";
            }
        } else {
            substring = "";
        }
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_icon);
        if (imageView != null) {
            imageView.setImageResource(AudioItemUtils.INSTANCE.getIconRes(substring));
        }
        // Repeats the same search and cut for the label, so the name equals the icon's substring;
        // a null path leaves the name empty.
        String path3 = audioCleanItemBean.getItem().getPath();
        if (path3 != null) {
            index2 = StringsKt.indexOf(path3, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false);
        }
        String path4 = audioCleanItemBean.getItem().getPath();
        if (path4 != null) {
            String substring2 = path4.substring(index2 + 1);
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (substring2 != null) {
                name = substring2;
            }
        }
        TextView textView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_name);
        if (textView != null) {
            textView.setText(name);
        }
        TextView timeText = (TextView) baseViewHolder.getViewOrNull(R.id.tv_time);
        if (timeText != null) {
            // DateFormat.format treats the Long as milliseconds since the epoch; the pattern comes
            // from StringDecryptor.decrypt.
            timeText.setText(new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    .format(Long.valueOf(audioCleanItemBean.getItem().getTime())));
        }
        TextView pathText = (TextView) baseViewHolder.getViewOrNull(R.id.tv_path);
        if (pathText != null) {
            pathText.setText(audioCleanItemBean.getItem().getPath());
        }
        TextView sizeText = (TextView) baseViewHolder.getViewOrNull(R.id.tv_size);
        if (sizeText != null) {
            sizeText.setText(SizeFormatter.formatFileSize(audioCleanItemBean.getItem().getSize()));
        }
        CheckBox checkBox = (CheckBox) baseViewHolder.getViewOrNull(R.id.cb_select);
        if (checkBox != null) {
            // Restores the checkbox from the bean, since a reused row view may still show the
            // state of the item it held before.
            checkBox.setChecked(audioCleanItemBean.getChose());
        }
        CheckBox checkBox2 = (CheckBox) baseViewHolder.getViewOrNull(R.id.cb_select);
        // Holds the checked state read in the click handler.
        BooleanRef checkState = new BooleanRef();
        CheckBox checkBox3 = checkBox2;
        if (checkBox3 != null) {
            // An OnClickListener is used rather than a checked-change listener, so the setChecked
            // call above does not fire the callback. The listener is replaced on every bind, so it
            // captures the bean now shown.
            checkBox3.setOnClickListener(view -> onCheckChanged$lambda$0(checkState, checkBox2, audioCleanItemBean, this, view));
        }
    }
}
