/*
 * Row holder for a single result card that offers clean and ignore buttons. bind stores the card
 * and its listener; until a card with a non-null callback is bound, clicks do nothing. Clean shows
 * a confirmation popup that lives on the hosting activity. Ignore saves the ignore store, hands
 * the card to the activity's queue and lowers the shared scan count by one.
 */
package app.ui.result;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.av.AntivirusResultActivity;
import com.ralrobex.av.R;

import app.ui.adapter.BaseCardHolder;
import app.ui.adapter.CardItem;
import app.scan.task2.ResultDeleteCallback;
import app.service.ScanManager;
import app.store.IgnoreStore;
import app.popup.IgnorePopupWindow;
import sdk.helper.common.util.EventReporter;
import core.module.registry.ModuleRegistry.ItemKind;

public class VirusCardHolder extends BaseCardHolder implements View.OnClickListener {

  public final TextView summaryView;
  public final Context context;
  public ResultCard.CardListener listener;
  public ResultCard card;

  /**
   * Logs one card event per holder created, labelled by whether the activity's current scan type
   * is a full scan.
   */
  public VirusCardHolder(Context context, View itemView) {
    super(itemView);
    this.context = context;
    summaryView = itemView.findViewById(R.id.summary);
    View clean = itemView.findViewById(R.id.cleanButton);
    clean.setOnClickListener(this);
    View ignore = itemView.findViewById(R.id.ignoreButton);
    ignore.setOnClickListener(this);
    if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
      EventReporter.logFourOptional("VirusAPPResult", "Card", "FullScanPage", "Clipboard");
    } else {
      EventReporter.logFourOptional("VirusAPPResult", "Card", "AntivirusPage", "Clipboard");
    }
  }

  @Override
  public void onClick(View v) {
    ResultCard.CardListener listener = this.listener;
    if (listener == null) {
      return;
    }
    int id = v.getId();
    if (id == R.id.cleanButton) {
      if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
        EventReporter.logThreeStrings("FullScan", "Button", "Clean");
      } else {
        EventReporter.logThreeStrings("Antivirus", "Button", "Clean");
      }
      getAdapterPosition();
      ResultCard card = this.card;
      // The context must be an AntivirusResultActivity, or this cast throws ClassCastException.
      AntivirusResultActivity activity = (AntivirusResultActivity) context;
      // The popup is built on the first clean click and cached on the activity, so its delete
      // callback keeps the card bound at that time; later clicks reuse it and only change the
      // label shown.
      if (activity.unusedHelper == null) {
        View popupView = View.inflate(activity, R.layout.popup_ignore, null);
        activity.unusedHelper =
            new IgnorePopupWindow(activity, popupView, new ResultDeleteCallback(activity, card));
      }
      itemView.getLocationInWindow(new int[2]);
      AntivirusResultActivity resultActivity = activity;
      resultActivity.unusedHelper.showWithMessage(resultActivity.contentView, card.label);
    } else if (id == R.id.ignoreButton) {
      if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
        EventReporter.logThreeStrings("FullScan", "Button", "Clean");
      } else {
        EventReporter.logThreeStrings("Antivirus", "Button", "Clean");
      }
      getAdapterPosition();
      ResultCard card = this.card;
      AntivirusResultActivity activity = (AntivirusResultActivity) context;
      IgnoreStore.save(activity);
      AntivirusResultActivity.triggerProcessQueue(activity, card);
      // The shared ScanManager instance holds the count, and each ignore click lowers it by one.
      ScanManager counter = ScanManager.Holder.INSTANCE;
      counter.setCount(counter.getCount() - 1);
    }
  }

  @Override
  public void bind(CardItem item) {
    if (!(item instanceof ResultCard)) {
      return;
    }
    card = (ResultCard) item;
    listener = card.callback;
    // The count shown is fixed at 1, whatever card is bound.
    summaryView.setText("1 " + context.getString(R.string.item_count));
  }
}
