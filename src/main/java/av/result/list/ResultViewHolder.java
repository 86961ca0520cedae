/*
 * Binds the result header card. It shows the activity's total threat count or an empty state, and
 * colors the subtitle by that count. The action button is shown only for ACTION items. A tap on
 * the button notifies ModuleRegistry, marks the action taken on the activity and opens the full
 * scan. When an interstitial is pending and the remote is_show_inter_ad flag is on, a finishing
 * check is made first. The context must be an AntivirusResultActivity, since both paths cast it.
 */
package av.result.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.av.AntivirusResultActivity;
import com.ralrobex.av.R;
import com.tbu.clean.base.ui.CleanCustomFontTextView;

import app.ui.adapter.BaseCardHolder;
import app.ui.adapter.CardItem;
import app.result.ResultData;
import app.antivirus.resultlist.AppResultItem;

import app.core.common.util.StringOps;
import core.module.registry.ModuleRegistry;

import java.util.List;

public class ResultViewHolder extends BaseCardHolder implements View.OnClickListener {

    public final Context context;
    public CleanCustomFontTextView countView;
    public TextView emptyView;
    public TextView subtitleView;
    public View actionButton;

    public ResultItem item;
    public ResultItem.Action callback;

    public int threatCount;

    public ResultViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        bindViews(itemView);

    }

    @Override
    public void onClick(View v) {
        // Taps count only after bind has stored a non-null action.
        if (v.getId() == R.id.result_action) {
            ResultItem.Action callback = this.callback;
            if (callback != null) {
                ModuleRegistry.getInstance().onResultAction();
                AntivirusResultActivity.setActionTaken((AntivirusResultActivity) context, true);
                AntivirusResultActivity activity = (AntivirusResultActivity) context;
                // When an ad is pending and enabled, the pending flag is cleared first, and the
                // full scan opens only if the activity is not finishing.
                if (activity.interAdPending
                        && StringOps.getIntOrDefault("anti_dep_show_insert_ad.prop", "is_show_inter_ad", 0) != 0) {
                    activity.interAdPending = false;
                    if (!activity.isFinishing()) {
                        activity.openFullScan();
                    }
                } else {
                    activity.openFullScan();
                }
            }

        }
    }

    public final void bindViews(View itemView) {
        countView = itemView.findViewById(R.id.result_count);
        emptyView = itemView.findViewById(R.id.result_empty);
        subtitleView = itemView.findViewById(R.id.result_subtitle);
        TextView buttonText = itemView.findViewById(R.id.result_action_text);
        actionButton = itemView.findViewById(R.id.result_action);

        // The label switches to the ad variant only when the remote flag equals 1. Missing config
        // defaults to 0, which gives the plain label.
        if (StringOps.getIntOrDefault("anti_dep_show_insert_ad.prop", "is_show_inter_ad", 0) == 1) {
            buttonText.setText(R.string.result_action_label_ad);

        } else {
            buttonText.setText(R.string.result_action_label);

        }
        if (actionButton != null) {
            actionButton.setOnClickListener(this);
        }
    }

    @Override
    public void bind(CardItem data) {
        // Anything other than a ResultItem, including null, leaves the holder unchanged.
        if (data == null || !(data instanceof ResultItem)) {
            return;
        }

        item = (ResultItem) data;
        callback = item.action;

        if (callback != null) {
            ResultData scanResult = ((AntivirusResultActivity) context).scanResult;
            if (scanResult != null) {
                List<AppResultItem> allItems = scanResult.allItems;
                if (allItems != null) {
                    allItems.size();
                }
            }
            // threatCount is refreshed only when the item has an action; otherwise it keeps the
            // value from an earlier bind of this holder.
            this.threatCount = AntivirusResultActivity.getTotalCountFor((AntivirusResultActivity) context);
        }

        if (item != null && countView != null && subtitleView != null && emptyView != null) {
            // E.g. a count of 3 shows "3" with the threat subtitle, while 0 hides the count and
            // the subtitle and shows the empty view.
            if (threatCount > 0) {
                countView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                countView.setText(threatCount + "");
                subtitleView.setText(R.string.result_threat_subtitle);
            } else {
                countView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                subtitleView.setVisibility(View.GONE);
            }
        }

        if (subtitleView != null) {
            if (threatCount > 0) {
                int redColor = context.getResources().getColor(R.color.result_alert);
                subtitleView.setTextColor(redColor);
            } else {
                int hintColor = context.getResources().getColor(R.color.result_normal);
                subtitleView.setTextColor(hintColor);
            }
        }

        // Button visibility depends on kind alone, not on the count.
        actionButton.setVisibility(item.kind == ModuleRegistry.ItemKind.ACTION ? View.VISIBLE : View.GONE);
    }
}
