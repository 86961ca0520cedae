/*
 * Receives broadcasts and routes them by action: two action strings start the download service on
 * a new thread (the second only when the attached NetworkInfo reports a connection), and any other
 * non-empty action must carry a ConnectionEvent that is handed to JobCallback observers. dispatch
 * maps each event action to one callback method, notifying DownloadDatabase's global observers
 * first and then those registered under the event's startTimes key. createFilter builds the
 * IntentFilter listing the actions this receiver handles.
 */
package app.download.db;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import java.util.List;

import app.event.ConnectionEvent;

public class DownloadReceiver extends BroadcastReceiver {
  
  @Override
  public void onReceive(final Context context, Intent intent) {
    // A null intent carries no action or extras, so there is nothing to do.
    if (intent == null) {
      return;
    }
    final String action = intent.getAction();
    // A null or empty action matches none of the comparisons below and is ignored.
    if (action != null && !"".equals(action)) {
      Thread thread;
      // Starting the service runs on its own thread so onReceive does not wait on
      // DownloadDatabase.
      if (action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
        thread = new Thread(new Runnable() {
              @Override
              public void run() {
                DownloadDatabase.getInstance(context).startService(true);
              }
            });
      } else {
        // Every action other than the two service-start strings takes this branch and is treated
        // as a job event.
        if (!action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
          ConnectionEvent parcelableExtra = (ConnectionEvent)intent.getParcelableExtra(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
          // Without a ConnectionEvent extra there is no payload for the callbacks, so the
          // broadcast is dropped.
          if (parcelableExtra == null) {
            return;
          }
          DownloadDatabase instance = DownloadDatabase.getInstance(context);
          dispatch(action, parcelableExtra, instance.getGlobalObservers());
          // The per-id list is looked up by event.startTimes and may be absent when no observer
          // registered for that key; the event path returns on the receiver thread without
          // starting any thread.
          List<JobCallback> list = (List)instance.getIdObservers().get(parcelableExtra.startTimes);
          if (list != null) {
            dispatch(action, parcelableExtra, list);
          }
          return;
        }
        NetworkInfo networkInfo = (NetworkInfo)intent.getParcelableExtra(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        // A missing or disconnected NetworkInfo ends the broadcast without starting the service.
        if (networkInfo == null || !networkInfo.isConnected()) {
          return;
        }
        thread = new Thread(new Runnable() {
              @Override
              public void run() {
                DownloadDatabase.getInstance(context).startService(true);
              }
            });
      } 
      // Only the two service-start branches reach here, since the event branch has already
      // returned.
      thread.start();
    } 
  }
  
  /**
   * Walks callbacks in list order and compares action against nine strings in a fixed order,
   * calling only the first matching method; an action matching none calls nothing for that
   * callback. The first six methods receive the whole event, the last three only its startTimes.
   */
  public final void dispatch(final String action, final ConnectionEvent event, List<JobCallback> callbacks) {
    for (JobCallback callback : callbacks) {
      // A null entry ends the whole walk, so callbacks after it in the list are never called.
      if (callback == null)
        return; 
      if (action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
        callback.onExpired(event);
        continue;
      } 
      if (action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
        callback.onStarted(event);
        continue;
      } 
      if (action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
        callback.onQueued(event);
        continue;
      } 
      if (action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
        callback.onRetried(event);
        continue;
      } 
      if (action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
        callback.onUpdated(event);
        continue;
      } 
      if (action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
        callback.onPaused(event);
        continue;
      } 
      if (action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
        callback.onJobDone(event.startTimes);
        continue;
      } 
      if (action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
        callback.onJobFailed(event.startTimes);
        continue;
      } 
      if (action.equals(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {})))
        callback.onJobRemoved(event.startTimes); 
    } 
  }
  
  public IntentFilter createFilter() {
    // One action from the constructor plus nine addAction calls give ten actions; an action left
    // out here never reaches onReceive through a registration that uses this filter.
    IntentFilter intentFilter = new IntentFilter(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    intentFilter.addAction(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    intentFilter.addAction(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    intentFilter.addAction(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    intentFilter.addAction(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    intentFilter.addAction(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    intentFilter.addAction(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    intentFilter.addAction(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    intentFilter.addAction(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    intentFilter.addAction(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    return intentFilter;
  }
}
