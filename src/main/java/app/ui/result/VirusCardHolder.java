package app.ui.result;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.av.AntivirusResultActivity;
import com.ralrobex.av.AntivirusResultActivity$3;
import com.ralrobex.av.R;

import app.ui.adapter.BaseCardHolder;
import app.ui.adapter.CardItem;
import app.scan.task2.ResultDeleteCallback;
import app.counter.CountManager;
import app.ignore.IgnoreStore;
import app.popup.IgnorePopupWindow;
import base.common.util.support.StatLogger;
import base.scan.model.kind.ItemKind;

/**
 * Card for a single detected item with clean and ignore buttons; both clicks go through the bound
 * card's listener.
 */
public class VirusCardHolder extends BaseCardHolder implements View.OnClickListener {

  public final TextView summaryView;
  public final Context context;
  public ResultCard.CardListener listener;
  public ResultCard card;

  public VirusCardHolder(Context context, View itemView) {
    super(itemView);
    this.context = context;
    summaryView = itemView.findViewById(R.id.summary);
    View clean = itemView.findViewById(R.id.cleanButton);
    clean.setOnClickListener(this);
    View ignore = itemView.findViewById(R.id.ignoreButton);
    ignore.setOnClickListener(this);
    // Logs one card impression per created holder, tagged with the scan page that shows it.
    if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
      StatLogger.logFourOptional("VirusAPPResult", "Card", "FullScanPage", "Clipboard");
    } else {
      StatLogger.logFourOptional("VirusAPPResult", "Card", "AntivirusPage", "Clipboard");
    }
  }

  @Override
  public void onClick(View v) {
    // Clicks before bind, or on a card without a callback, do nothing.
    ResultCard.CardListener listener = this.listener;
    if (listener == null) {
      return;
    }
    int id = v.getId();
    if (id == R.id.cleanButton) {
      if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
        StatLogger.logThreeStrings("FullScan", "Button", "Clean");
      } else {
        StatLogger.logThreeStrings("Antivirus", "Button", "Clean");
      }
      getAdapterPosition();
      ResultCard card = this.card;
      // The listener is the result activity's anonymous callback
      AntivirusResultActivity$3 callback = (AntivirusResultActivity$3) listener;
      AntivirusResultActivity activity = callback.this$0;
      // The ignore popup is built on the first clean click and reused after that.
      if (activity.ignorePopup == null) {
        View popupView = View.inflate(activity, R.layout.popup_ignore, null);
        callback.this$0.ignorePopup =
            new IgnorePopupWindow(callback.this$0, popupView, new ResultDeleteCallback(callback, card));
      }
      itemView.getLocationInWindow(new int[2]);
      AntivirusResultActivity resultActivity = callback.this$0;
      // Anchors the popup to the activity's anchor view and shows the card's label.
      resultActivity.ignorePopup.show(resultActivity.anchorView, card.label);
    } else if (id == R.id.ignoreButton) {
      if (AntivirusResultActivity.scanType == ItemKind.FULL_SCAN) {
        StatLogger.logThreeStrings("FullScan", "Button", "Clean");
      } else {
        StatLogger.logThreeStrings("Antivirus", "Button", "Clean");
      }
      getAdapterPosition();
      ResultCard card = this.card;
      AntivirusResultActivity$3 callback = (AntivirusResultActivity$3) listener;
      // Persists the ignored records, removes this card, then lowers the shared count by one.
      IgnoreStore.save(callback.this$0.ignoredRecords);
      callback.this$0.removeCard(card);
      CountManager counter = CountManager.Holder.instance;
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
    // Each card stands for a single item, so the summary count is always 1.
    summaryView.setText("1 " + context.getString(R.string.item_count));
  }
}
