/*
 * Shows a list screen with a close icon and two entries, a network check and a permission check,
 * and sends a request built by BundleRequests.newStopBuilder each time initView runs. Each entry
 * is a TitleItem in a TitleAdapter. On a click, onItemClick looks the item up by position and
 * branches on its getCount value. Each matching branch first sends a play request and then starts
 * the target screen: NetworkCheckActivity, PermissionTabActivity, or a class given by name.
 */
package defPackage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.common.core.base.ViewBindingActivity;
import app.ui.splash.progress.StringDecryptor;
import app.core.feature.ui.databinding2.ListPanelBinding;
import talroto.tuebr.uebuebhtuebs.tneueb.bundle.BundleRequests;
import app.core.feature.ui.data.model.TitleItem;
import app.core.feature.ui.adapter.TitleAdapter;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.adintercept.R;

public final class OptionsActivity extends ViewBindingActivity<ListPanelBinding> {


    /**
     * Static so the close icon's lambda can pass the activity in explicitly; it only finishes the
     * screen.
     */
    public static final void onCloseClick(OptionsActivity activity, View view) {
        activity.finish();
    }

    @Override
    public ListPanelBinding inflateBinding(LayoutInflater inflater) {
        return ListPanelBinding.inflate(inflater);
    }

    @Override
    public void initView(ListPanelBinding binding, Bundle savedInstanceState) {
        // false selects the non-light flag set in setLightStatusBar.
        setLightStatusBar(false);
        binding.imageView.setOnClickListener(view -> onCloseClick(this, view));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // List order sets adapter positions 0 and 1; onItemClick branches on each item's getCount
        // value, not on its position.
        List<TitleItem> items = new ArrayList();
        items.add(new TitleItem(0, getString(R.string.network_check_title), 0));
        items.add(new TitleItem(0, getString(R.string.permission_check_title), 1));
        TitleAdapter adapter = new TitleAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((listener, view, position) -> onItemClick(this, listener, view, position));
        // Sent after the list and click handler are in place.
        BundleRequests.StopRequestBuilder request = BundleRequests.newStopBuilder();
        request.withName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        request.withId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        request.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        request.send();
    }

    /**
     * On API 23 and above, 9216 is LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR and 1280 is
     * LAYOUT_FULLSCREEN plus LAYOUT_STABLE; API 19 to 22 get LAYOUT_FULLSCREEN (1024) alone, and
     * older versions get no flags.
     */
    public final void setLightStatusBar(boolean light) {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(light ? 9216 : 1280);
        } else if (Build.VERSION.SDK_INT >= 19) {
            decorView.setSystemUiVisibility(1024);
        }
    }

    /**
     * Data that is not a TitleItem becomes null, which makes itemId null, so no branch runs.
     */
    public static final void onItemClick(OptionsActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Object listData = adapter.getData().get(position);
        if (!(listData instanceof TitleItem)) {
            listData = null;
        }
        TitleItem item = (TitleItem) listData;
        Integer itemId = item == null ? null : item.getCount();
        // Value 0 opens the network check with one boolean extra set to false and one string
        // extra.
        if (itemId != null && itemId.intValue() == 0) {
            BundleRequests.PlayRequestBuilder request = BundleRequests.newPlayBuilder();
            request.withName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.withId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.send();
            Intent intent = new Intent(activity, NetworkCheckActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            activity.startActivity(intent);
        } else if (itemId != null && itemId.intValue() == 1) {
            BundleRequests.PlayRequestBuilder request = BundleRequests.newPlayBuilder();
            request.withName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.withId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.send();
            Intent intent = new Intent(activity, PermissionTabActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            activity.startActivity(intent);
        } else if (itemId != null && itemId.intValue() == 2) {
            BundleRequests.PlayRequestBuilder request = BundleRequests.newPlayBuilder();
            request.withName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.withId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.send();
            activity.startActivity(new Intent().setClassName(activity, "defPackage.FeedbackActivity2"));
        }
    }
}
