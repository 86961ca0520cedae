/*
 * Declares a factory that builds a NotificationBuilder for a ConnectionEvent.
 */
package app.download.db;

import app.event.ConnectionEvent;
import support.notification.core.download.view.NotificationBuilder;

public interface ManagerFactory {
  NotificationBuilder createManager(ConnectionEvent event);
}
