/*
 * Shows a list of code strings as label rows, turning each code into a localized string resource
 * through getLabel.
 */
package app.core.feature.ui.adapter;

import cn.com.chinatelecom.account.api.CtAuth;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

import trade.cleanup.matrices.adintercept.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LabelAdapter(final int layoutResId, final List<String> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, final String item) {
        // Unknown codes show as empty text, not as the raw code.
        baseViewHolder.setText(R.id.tv_label, getLabel(item));
    }

    // Maps a type code to its localized label, or "" when the code is unknown.
    public final String getLabel(final String code) {
        // The hashCode switch narrows each code to at most one candidate. The equals check then
        // confirms the match, because different strings can share a hash.
        switch (code.hashCode()) {
            case 48:
                // Each branch tests one expected code and returns its own string resource through
                // CtAuth.mContext.
                if (code.equals(StringDecryptor.decrypt(new byte[]{91}, new byte[]{}))) return CtAuth.mContext.getString(R.string.label_type_first);
                break;
            case 49:
                if (code.equals(StringDecryptor.decrypt(new byte[]{127}, new byte[]{}))) return CtAuth.mContext.getString(R.string.label_type_second);
                break;
            case 50:
                if (code.equals(StringDecryptor.decrypt(new byte[]{-99}, new byte[]{-81, 38}))) return CtAuth.mContext.getString(R.string.label_type_third);
                break;
            case 51:
                if (code.equals(StringDecryptor.decrypt(new byte[]{6}, new byte[]{}))) return CtAuth.mContext.getString(R.string.label_type_fourth);
                break;
            default:
                break;
        }
        // Reached from the default branch or from any case whose equals check failed.
        return "";
    }
}
