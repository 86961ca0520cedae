/*
 * Stand-in for the floating pop-up library's heads-up view (not served): shows a notification's content views
 * floating at the top; a touch starts a drag, and swiping it up or sideways past a third of its size dismisses it,
 * a click sends the notification's content intent.
 */
package notifier.floating.core.popup;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.RemoteViews;

public class SwipeNotificationPopup extends BasePopupView {
    public interface DragStateListener {
        void onDragStarted();
    }

    private final Notification notification;
    private DragStateListener dragListener;
    private float downX;
    private float downY;

    public SwipeNotificationPopup(Context context, RemoteViews views, Notification notification) {
        super(context);
        this.notification = notification;
        if (views != null) {
            addView(views.apply(context, this));
        }
    }

    public void setStateDraggingListener(DragStateListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                if (dragListener != null) {
                    dragListener.onDragStarted();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(Math.min(0, event.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(getTranslationX()) > getWidth() / 3f || -getTranslationY() > getHeight() / 3f) {
                    dismiss();
                } else if (Math.abs(getTranslationX()) < 1 && Math.abs(getTranslationY()) < 1) {
                    sendContentIntent();
                    dismiss();
                } else {
                    animate().translationX(0).translationY(0).setDuration(150).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void sendContentIntent() {
        PendingIntent intent = notification == null ? null : notification.contentIntent;
        if (intent != null) {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException ignored) {
                // the sender cancelled it
            }
        }
    }
}
