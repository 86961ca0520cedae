/*
 * Shows one scan result card and handles its two clicks. bind copies the item's AppInfo and
 * listener into the holder, then fills the title, the threat or file name, the threat label, the
 * description rows, the icon and the action text. A tap on the detail area opens a details popup
 * kept on the result activity. A tap on the action button queues the item on that activity and
 * runs its queue. Both clicks act only when the bound item has a listener, and both cast the
 * holder's context to AntivirusResultActivity.
 */
package app.antivirus.resultlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.AppInfo;
import app.popup.AppDetailPopup;
import app.scan.ItemEditorLauncher;
import app.ui.adapter.BaseCardHolder;
import app.ui.adapter.CardItem;
import app.util2.AntivirusUtils;

import sdk.helper.common.util.EventReporter;
import core.base.ui.common.image.ImageTarget;
import core.image.loader.ImageLoader;
import core.module.registry.ModuleRegistry.ItemKind;

import com.ralrobex.av.AntivirusResultActivity;
import com.ralrobex.av.R;
import com.ralrobex.av.ui.view.AvActDescLayout;

public class AppResultViewHolder extends BaseCardHolder implements View.OnClickListener {
    
    /**
     * Used for resources and, in onClick, as the AntivirusResultActivity that owns the popup and
     * the pending queue.
     */
    public final Context context;
    
    public final TextView nameText;
    public final TextView pathText;
    public final TextView sizeText;
    public final AvActDescLayout descLayout;
    public final ImageView iconView;
    public final TextView actionButton;
    
    public AppResultItem item;
    
    /**
     * Copied from the item in bind; while it is null, both clicks do nothing.
     */
    public AppResultItem.ScanResultItemListener listener;
    
    /**
     * Set once the card-shown event has been logged and never reset in this class, so a holder
     * rebound to another item does not log again.
     */
    public boolean reported;
    
    public AppInfo appInfo;
    
    public AppResultViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        View detailArea = itemView.findViewById(R.id.detail_area);
        nameText = itemView.findViewById(R.id.name_text);
        pathText = itemView.findViewById(R.id.path_text);
        sizeText = itemView.findViewById(R.id.size_text);
        descLayout = itemView.findViewById(R.id.desc_layout);
        iconView = itemView.findViewById(R.id.app_icon);
        actionButton = itemView.findViewById(R.id.action_button);
        
        // Either view may be absent from the layout, and then that click is simply not wired.
        if (detailArea != null) {
            detailArea.setOnClickListener(this);
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(this);
        }
    }
    
    @Override
    public void onClick(View v) {
        // Both branches first log the same event: Uninstall for a virus app with a threat name,
        // Delete otherwise, under FullScan or Antivirus depending on the activity's static
        // scanType.
        int id = v.getId();
        if (id == R.id.detail_area) {
            if (listener != null) {
                if (appInfo != null && !TextUtils.isEmpty(appInfo.threatName) && appInfo.isVirusApp()) {
                    if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
                        EventReporter.logThreeStrings("FullScan", "Button", "Uninstall");
                    } else {
                        EventReporter.logThreeStrings("Antivirus", "Button", "Uninstall");
                    }
                } else {
                    if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
                        EventReporter.logThreeStrings("FullScan", "Button", "Delete");
                    } else {
                        EventReporter.logThreeStrings("Antivirus", "Button", "Delete");
                    }
                }
                // Passed on to the popup together with the item's AppInfo.
                int adapterPosition = getAdapterPosition();
                if (item != null) {
                    AppInfo itemInfo = item.appInfo;
                    if (itemInfo != null) {
                        AntivirusResultActivity activity = (AntivirusResultActivity) context;
                        // the details popup is created once and reused
                        if (activity.unusedHolder == null) {
                            View popupView = View.inflate(activity, R.layout.popup_app_detail, null);
                            activity.unusedHolder = new AppDetailPopup(activity, popupView,
                                    new ItemEditorLauncher(activity));
                        }
                                View anchor = itemView;
                        // location[1] is the card's top edge in window coordinates and is passed
                        // to bindAndShow as the y value, e.g. a card whose top sits at y=480
                        // passes 480.
                        int[] location = new int[2];
                        anchor.getLocationInWindow(location);
                        activity.unusedHolder.bindAndShow(activity.contentView, itemInfo, adapterPosition, location[1]);
                    }
                }
            }
        } else if (id == R.id.action_button) {
            if (listener != null) {
                if (appInfo != null && !TextUtils.isEmpty(appInfo.threatName) && appInfo.isVirusApp()) {
                    if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
                        EventReporter.logThreeStrings("FullScan", "Button", "Uninstall");
                    } else {
                        EventReporter.logThreeStrings("Antivirus", "Button", "Uninstall");
                    }
                } else {
                    if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
                        EventReporter.logThreeStrings("FullScan", "Button", "Delete");
                    } else {
                        EventReporter.logThreeStrings("Antivirus", "Button", "Delete");
                    }
                }
                getAdapterPosition();
                AntivirusResultActivity activity = (AntivirusResultActivity) context;
                // The contains check stops repeated taps from queuing the same item twice.
                // processQueue still runs on every tap.
                if (!activity.pendingQueue.contains(item)) {
                    activity.pendingQueue.add(item);
                }
                activity.processQueue();
            }
        }
    }
    
    @Override
    public void bind(CardItem item) {
        if (!(item instanceof AppResultItem)) {
            return;
        }
        // appInfo and listener are copied here, so onClick works with the values present at the
        // last bind.
        this.item = (AppResultItem) item;
        appInfo = this.item.appInfo;
        listener = this.item.listener;
        // Every card gets the same fixed title, and the per-item detail goes into pathText.
        nameText.setText(context.getResources().getString(R.string.result_card_title));
        if (pathText != null && appInfo != null) {
            // A virus app with a threat name shows that name. Anything else shows the last path
            // segment, e.g. /sdcard/Download/a.apk gives a.apk, or an empty string when the path
            // is empty.
            if (!TextUtils.isEmpty(appInfo.threatName) && appInfo.isVirusApp()) {
                pathText.setText(appInfo.threatName);
                // Logs the card-shown event once per holder, with the page name taken from
                // scanType and VirusAPP or VirusFile depending on the branch taken.
                if (!reported) {
                    if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
                        EventReporter.logFourOptional("VirusAPPResult", "Card", "FullScanPage", "VirusAPP");
                    } else {
                        EventReporter.logFourOptional("VirusAPPResult", "Card", "AntivirusPage", "VirusAPP");
                    }
                    reported = true;
                }
            } else {
                String pathshow = "";
                // Any exception while cutting the path leaves the text empty.
                try {
                    if (!TextUtils.isEmpty(appInfo.path)) {
                        // With no slash, lastIndexOf gives -1 and the substring starts at 0, so
                        // the whole path is kept.
                        pathshow = appInfo.path.substring(appInfo.path.lastIndexOf("/") + 1);
                    }
                } catch (Exception e) {
                }
                pathText.setText(pathshow);
                if (!reported) {
                    if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
                        EventReporter.logFourOptional("VirusAPPResult", "Card", "FullScanPage", "VirusFile");
                    } else {
                        EventReporter.logFourOptional("VirusAPPResult", "Card", "AntivirusPage", "VirusFile");
                    }
                    reported = true;
                }
            }
        }
        
        if (appInfo != null) {
            // The icon is looked up by the app's package name.
            ImageLoader.with(context)
                    .load(new ImageTarget(appInfo.packageName))
                    .into(iconView);
        }
        if (sizeText != null && appInfo != null) {
            // The first segment of the category is turned into a threat label for the current
            // language.
            sizeText.setText(AntivirusUtils.getThreatLabel(context, AntivirusUtils.firstSegment(appInfo.category), AntivirusUtils.getLanguage()));
        }
        if (descLayout != null && appInfo != null) {
            descLayout.bindItems(appInfo.descItems, 3);
        }
        if (actionButton != null && appInfo != null) {
            String text;
            // The button text depends on isVirusApp alone, while the click log also needs a threat
            // name, so a virus app without a threat name reads Uninstall but logs Delete.
            if (appInfo.isVirusApp()) {
                text = context.getResources().getString(R.string.action_uninstall);
            } else {
                text = context.getResources().getString(R.string.action_delete);
            }
            actionButton.setText(text);
        }
    }
}
