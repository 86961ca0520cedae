/*
 * A singleton Callback2 that ServiceRegistrant places into the service registry.
 */
package app.feature.cleaner.core;

import app.core.shared.services.Callback2;

public final class ServiceCallback implements Callback2 {
  public static final ServiceCallback INSTANCE = new ServiceCallback();
}
