/*
 * Shows three titled sections of text in an expandable list and can open one of them based on an
 * intent extra. onCreate sets the status bar and layout, binds the back button and the list, and
 * then fills an adapter with parallel lists of titles and bodies.
 */
package defPackage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import talroto.tuebr.uebuebhtuebs.euebnbk.adapter.ExpandableHtmlAdapter;
import app.core.common.ui.base.BaseActivity;
import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import trade.cleanup.matrices.cameradection.R;

public class SettingsActivity2 extends BaseActivity implements View.OnClickListener {
    public ExpandableListView expandableList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.settings_status_bar));
        setLightStatusBar(true);
        setContentView(R.layout.activity_settings_list);
        bindViews();
        populateList();
    }

    public final void bindViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        expandableList = findViewById(R.id.expandable_list);
        // Passing null removes the default expand indicator.
        expandableList.setGroupIndicator(null);
    }

    public final void populateList() {
        ArrayList<String> groupTitles = new ArrayList<>();
        groupTitles.add(getString(R.string.group_title_first));
        groupTitles.add(getString(R.string.group_title_second));
        groupTitles.add(getString(R.string.group_title_third));

        // termsText entry i is the body of groupTitles entry i, so both lists must keep the same
        // length and order.
        ArrayList<String> termsText = new ArrayList<>();
        termsText.add(getString(R.string.group_text_first));
        termsText.add(getString(R.string.group_text_second));
        termsText.add(getString(R.string.group_text_third));

        ExpandableHtmlAdapter adapter = new ExpandableHtmlAdapter(groupTitles, termsText);
        expandableList.setAdapter(adapter);

        // Read after setAdapter because expandGroup needs an adapter in place.
        String target = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // With no extra, every group stays collapsed; the matching value expands group 0, and any
        // other non-empty value expands group 2.
        if (!TextUtils.isEmpty(target)) {
            if (target.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                expandableList.expandGroup(0);
            } else {
                expandableList.expandGroup(2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
