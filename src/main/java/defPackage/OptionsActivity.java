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
import sdk.core.lib.feature.stats.BundleBuilders;
import common.lib.core.ui.model.menu.MenuItem;
import app.core.feature.ui.adapter.TitleAdapter;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.adintercept.R;

public final class OptionsActivity extends ViewBindingActivity<ListPanelBinding> {


    public static final void onCloseClick(OptionsActivity activity, View view) {
        activity.finish();
    }

    @Override
    public ListPanelBinding inflateBinding(LayoutInflater inflater) {
        return ListPanelBinding.inflate(inflater);
    }

    @Override
    public void onBindingCreated(ListPanelBinding binding, Bundle savedInstanceState) {
        setLightStatusBar(false);
        binding.image.setOnClickListener(view -> onCloseClick(this, view));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<MenuItem> items = new ArrayList();
        items.add(new MenuItem(0, getString(R.string.network_check_title), 0));
        items.add(new MenuItem(0, getString(R.string.permission_check_title), 1));
        TitleAdapter adapter = new TitleAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((listener, view, position) -> onItemClick(this, listener, view, position));
        BundleBuilders.PayloadBuilderB option0 = BundleBuilders.newPayloadB();
        option0.putSecond(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        option0.putThird(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        option0.putFourth(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        option0.build();
    }

    public final void setLightStatusBar(boolean light) {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(light ? 9216 : 1280);
        } else if (Build.VERSION.SDK_INT >= 19) {
            decorView.setSystemUiVisibility(1024);
        }
    }

    public static final void onItemClick(OptionsActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Object listData = adapter.getData().get(position);
        if (!(listData instanceof MenuItem)) {
            listData = null;
        }
        MenuItem item = (MenuItem) listData;
        Integer itemId = item == null ? null : item.getCount();
        if (itemId != null && itemId.intValue() == 0) {
            BundleBuilders.PayloadBuilderC option0 = BundleBuilders.newPayloadC();
            option0.putSecond(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            option0.putThird(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            option0.putFourth(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            option0.build();
            Intent nk = new Intent(activity, NetworkCheckActivity.class);
            nk.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
            nk.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            activity.startActivity(nk);
        } else if (itemId != null && itemId.intValue() == 1) {
            BundleBuilders.PayloadBuilderC option0 = BundleBuilders.newPayloadC();
            option0.putSecond(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            option0.putThird(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            option0.putFourth(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            option0.build();
            Intent pt = new Intent(activity, PermissionTabActivity.class);
            pt.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            activity.startActivity(pt);
        } else if (itemId != null && itemId.intValue() == 2) {
            BundleBuilders.PayloadBuilderC option1 = BundleBuilders.newPayloadC();
            option1.putSecond(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            option1.putThird(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            option1.putFourth(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            option1.build();
            activity.startActivity(new Intent(activity, FeedbackActivity2.class));
        }
    }
}
