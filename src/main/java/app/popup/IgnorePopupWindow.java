/*
 * Full-screen popup for the ignore list that fades its content in and out. On the remove or clean
 * buttons it updates the ignore store, reprocesses the result queue and lowers the shared scan
 * count by one. The animating flag is shared with PopupShowRunnable and PopupHideRunnable, which
 * clear it through setAnimating when a fade ends. While the flag is set, a new fade-in or fade-out
 * request is skipped. showWithMessage displays the window and animateDismiss hides it.
 */
package app.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.ralrobex.av.R;

import app.store.IgnoreStore;
import app.scan.task2.ResultDeleteCallback;
import app.service.ScanManager;
import com.ralrobex.av.AntivirusResultActivity;
import core.module.registry.ModuleRegistry;

import sdk.helper.common.util.EventReporter;

public class IgnorePopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    public final Listener listener;
    public final View contentView;
    public final TextView messageView;
    public boolean animating = false;

    public IgnorePopupWindow(Activity activity, View contentView, Listener listener) {
        // A width and height of -1 is MATCH_PARENT, so the popup covers the whole window.
        super(contentView, -1, -1);
        this.contentView = contentView;
        this.listener = listener;

        TextView countView = (TextView) contentView.findViewById(R.id.ignore_count);
        messageView = (TextView) contentView.findViewById(R.id.ignore_message);
        RelativeLayout cardHost = (RelativeLayout) contentView.findViewById(R.id.ignore_card);
        TextView actionButton = (TextView) contentView.findViewById(R.id.ignore_clean);
        LinearLayout actionContainer = (LinearLayout) contentView.findViewById(R.id.ignore_actions);
        contentView.findViewById(R.id.ignore_close).setOnClickListener(this);
        contentView.findViewById(R.id.ignore_remove).setOnClickListener(this);
        contentView.findViewById(R.id.ignore_clean).setOnClickListener(this);
        // The content starts transparent so that showWithMessage can fade it in.
        contentView.setAlpha(0.0f);
        countView.setText("1 " + activity.getString(R.string.ignore_count_unit));
    }

    /**
     * Static setter used by the fade end runnables; it returns the value it stores.
     */
    public static boolean setAnimating(IgnorePopupWindow popup, boolean animating) {
        popup.animating = animating;
        return animating;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ignore_close) {
            animateDismiss();
        } else if (id == R.id.ignore_remove) {
            animateDismiss();
            if (this.listener != null) {
                // listener must be a ResultDeleteCallback; its outer activity and item drive the
                // store and queue calls.
                ResultDeleteCallback callback = (ResultDeleteCallback) this.listener;
                IgnoreStore.save(callback.outer);
                AntivirusResultActivity.triggerProcessQueue(callback.outer, callback.item);
                ScanManager counter = ScanManager.Holder.INSTANCE;
                // Each confirmed remove or clean lowers the shared count by one.
                counter.setCount(counter.getCount() - 1);
            }
        } else if (id == R.id.ignore_clean) {
            animateDismiss();
            if (this.listener != null) {
                ResultDeleteCallback callback = (ResultDeleteCallback) this.listener;
                // The analytics category depends on whether the result screen came from a full
                // scan.
                if (AntivirusResultActivity.scanType == ModuleRegistry.ItemKind.FULL_SCAN) {
                    EventReporter.logThreeStrings("FullScan", "Ignore List", "Clean");
                } else {
                    EventReporter.logThreeStrings("Antivirus", "Ignore List", "Clean");
                }
                IgnoreStore.handleCard(callback.outer);
                AntivirusResultActivity.triggerProcessQueue(callback.outer, callback.item);
                ScanManager counter = ScanManager.Holder.INSTANCE;
                counter.setCount(counter.getCount() - 1);
            }
        }
    }

    public interface Listener {
    }

    public void showWithMessage(View v, String message) {
        messageView.setText(message);
        // Placed at offset 0,0 from the top-left of the anchor's window before the fade-in starts.
        super.showAtLocation(v, Gravity.TOP | Gravity.LEFT, 0, 0);
        // Posted so the fade starts after the content is attached. If another fade is still
        // running, the fade-in is skipped and the content stays transparent.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (animating) {
                    return;
                }
                animating = true;
                ViewCompat.animate(contentView).alpha(1.0f).setDuration(150L)
                        .withEndAction(new PopupShowRunnable(IgnorePopupWindow.this))
                        .start();
            }
        });
    }

    public void animateDismiss() {
        // A dismiss request made during a running fade is ignored. The end action clears the flag
        // and dismisses the window after 200 ms.
        if (!animating) {
            animating = true;
            ViewCompat.animate(contentView).alpha(0.0f).setDuration(200L)
                    .withEndAction(new PopupHideRunnable(this))
                    .start();
        }
    }

}
