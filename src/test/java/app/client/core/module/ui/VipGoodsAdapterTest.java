package app.client.core.module.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;
import java.util.Collections;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.VipGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipGoodsAdapterTest {

    private static VipGoods goods(String name, String price, int trial) {
        return new VipGoods("e1", "g-" + name, name, price, "99", "0", 30, trial, 1,
                Collections.emptyList(), Collections.emptyList(), null, "", null, null);
    }

    private static BaseViewHolder bind(VipGoodsAdapter adapter, RecyclerView list, int position) {
        BaseViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void showsTheGoodsItIsGivenAndHidesTheTagOfATrial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        VipGoodsAdapter adapter = new VipGoodsAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(-1, -1));

        adapter.setList(Arrays.asList(goods("Month", "18", 0), goods("Trial", "0.1", 1)));

        assertEquals(2, adapter.getItemCount());
        BaseViewHolder month = bind(adapter, list, 0);
        BaseViewHolder trial = bind(adapter, list, 1);
        assertEquals("Month", ((TextView) month.getView(R.id.më)).getText().toString());
        assertEquals("18", ((TextView) month.getView(R.id.ën)).getText().toString());
        assertEquals(View.VISIBLE, month.getView(R.id.temnne).getVisibility());
        assertEquals(View.GONE, trial.getView(R.id.temnne).getVisibility());

        adapter.setList(Collections.emptyList());
        assertEquals(0, adapter.getItemCount());
    }
}
