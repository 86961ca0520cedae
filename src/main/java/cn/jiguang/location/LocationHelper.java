/*
 * Obtains one device location fix and keeps it in a reusable GpsRecord, either at once from
 * providers' last known fixes or in the background by requesting live updates. start() resets
 * state, picks a provider and posts message 1003 or 1004 to a LocationHandler on its own
 * HandlerThread. The handler requests updates and posts a delayed follow-up: 1001 after 1003,
 * which may switch provider and retry, or 1005 after 1004, which gives up. The first fix delivered
 * to the listener is stored and ends the run through shutdown(), as do timeouts, disabled
 * providers and errors. shutdown() sets started, which callers poll through isStarted() before
 * reading getLocation().
 */
package cn.jiguang.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;
import cn.jiguang.model2.GpsRecord;
import app.ui.splash.progress.StringDecryptor;

@SuppressLint("MissingPermission")
public class LocationHelper {

    /**
     * Lazily created singleton; only the context passed to the first getInstance call is kept.
     */
    public static LocationHelper instance;
    public static final Object lock = new Object();
    /**
     * Obtained once in the constructor; it may be null, which start() and isAvailable() check
     * before use.
     */
    public LocationManager locationManager;
    public Context context;
    /**
     * Created by initHandler() and set back to null by shutdown(), so each run after a shutdown
     * gets a fresh thread.
     */
    public Handler handler;
    /**
     * Holds the latest fix written by updateLocation(); start() clears it, and it stays null until
     * a fix arrives.
     */
    public GpsRecord location;
    /**
     * Provider chosen by start() and possibly replaced while handling message 1001; every request
     * for updates uses it.
     */
    public String provider;
    /**
     * Wall-clock millis of the last getCurrentLocation() call that went on to query providers; 0
     * means it has never run.
     */
    public long lastLocateTime = 0;
    // Set once locating has finished or could not be started
    public boolean started;

    public LocationHelper(Context context) {
        this.context = context;
        // getSystemService returns null for an unknown service name, which leaves locationManager
        // null and makes start() finish at once.
        locationManager = (LocationManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking: the outer null test skips the lock once an instance exists, and the
     * inner test stops two racing threads from both constructing one.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the HandlerThread's looper, so location requests and their timeouts are serialised
     * on that one thread.
     */
    public class LocationHandler extends Handler {
        public LocationHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message to post once the requested updates have run for a while
            int nextMessage;
            switch (msg.what) {
                // Fires 30 s after a 1003 request produced no fix. If provider equals one specific
                // value, updates are removed, re-requested on a replacement provider and another
                // 1001 is queued for 15 s; when that 1001 arrives, provider no longer equals that
                // value unless the replacement is the same string, so the run shuts down.
                case 1001:
                    try {
                        if (provider != null && provider.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            provider = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            // Updates are removed before the new request so the shared listener is
                            // not still registered for the old provider.
                            stopLocationUpdates(LocationHelper.this);
                            locationManager.requestLocationUpdates(provider, 2000, 0, listener);
                            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + provider + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            handler.sendEmptyMessageDelayed(1001, 15000);
                        } else {
                            Logger2.warn(StringDecryptor.decrypt(new byte[]{30, -70, 59, -107, 53, -126, 61, -103, 58, -79, 36, -123}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + provider + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            shutdownSafely(LocationHelper.this);
                        }
                    } catch (Throwable error) {
                        Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
                        shutdownSafely(LocationHelper.this);
                    }
                    return;
                // First request after start() picked an enabled provider; its timeout leads to
                // 1001, giving a second chance.
                case 1003:
                    nextMessage = 1001;
                    break;
                // Fallback request when neither preferred provider was enabled; its timeout leads
                // to 1005, which only gives up.
                case 1004:
                    Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    nextMessage = 1005;
                    break;
                case 1005:
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + provider + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    shutdownSafely(LocationHelper.this);
                    return;
                default:
                    return;
            }
            // Shared by 1003 and 1004: updates at least every 2000 ms with no minimum distance,
            // then the follow-up is queued 30 s later. Any failure, including a missing
            // permission, ends the run.
            try {
                locationManager.requestLocationUpdates(provider, 2000, 0, listener);
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + provider + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                handler.sendEmptyMessageDelayed(nextMessage, 30000);
            } catch (SecurityException securityError) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                shutdownSafely(LocationHelper.this);
            } catch (Throwable error) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                shutdownSafely(LocationHelper.this);
            }
        }

    }

    public LocationListener listener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            try {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + location + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + provider);
                applyLocation(LocationHelper.this, location);
                shutdownSafely(LocationHelper.this);
            } catch (Throwable error) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + provider);
            // Losing the provider ends the run, since no further fixes can come from it.
            shutdownSafely(LocationHelper.this);
        }

        @Override
        public void onProviderEnabled(String provider) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status);
            // Status 0 is LocationProvider.OUT_OF_SERVICE, which ends the run; other statuses are
            // only logged.
            switch (status) {
                case 0:
                    shutdownSafely(LocationHelper.this);
                    return;

            }
        }
    };

    /**
     * Copies the platform Location into the existing GpsRecord, or a new one on first use; the
     * timestamp is converted by DeviceHelper. A null location clears the stored record.
     */
    private void updateLocation(Location location) {
        if (location != null) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + location.getTime());
            if (this.location == null) {
                this.location = new GpsRecord();
            }
            this.location.timestamp = DeviceHelper.getTimeSeconds(context, location.getTime());
            this.location.provider = location.getProvider();
            this.location.latitude = location.getLatitude();
            this.location.longitude = location.getLongitude();
            this.location.accuracy = location.getAccuracy();
            this.location.speed = location.getSpeed();
        } else {
            this.location = null;
        }
    }

    // Weighs two fixes by age, accuracy and provider
    private boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (location == null) {
            return false;
        }
        if (currentBestLocation == null) {
            return true;
        }
        // More than two minutes apart decides outright: a fix 3 minutes newer wins whatever its
        // accuracy, one 3 minutes older loses.
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean breachedInterwala = timeDelta > 120000;
        boolean breachedInterwalaN = timeDelta < -120000;
        boolean isNewer = timeDelta > 0;
        if (breachedInterwala) {
            return true;
        } else if (breachedInterwalaN) {
            return false;
        }

        // The float difference in metres is truncated to int, so a gap under 1 m counts as equal
        // accuracy.
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean lessAccurate = accuracyDelta > 0;
        boolean moreAccurate = accuracyDelta < 0;
        boolean significantlyLessAccurate = accuracyDelta > 200;

        boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());

        // A more accurate fix wins even if older within the window. Otherwise a newer one wins if
        // no less accurate, or if at most 200 m worse from the same provider: 10 s newer and 50 m
        // worse wins from the same provider and loses from a different one.
        if (moreAccurate) {
            return true;
        } else if (isNewer && !lessAccurate) {
            return true;
        } else if (isNewer && !significantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    /**
     * Null-tolerant equality: two null providers count as the same.
     */
    private boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * Only creates the thread when none exists; if creation throws, handler stays null and start()
     * reports the run as finished.
     */
    private void initHandler() {
        try {
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                handlerThread.start();
                handler = new LocationHandler(handlerThread.getLooper());
            }
        } catch (Throwable error) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error);
        }
    }

    /**
     * Unregisters the shared listener; called both on shutdown and before switching provider in
     * message 1001.
     */
    private void removeUpdates() {
        try {
            if (listener != null) {
                if (locationManager != null) {
                    locationManager.removeUpdates(listener);
                } else {
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable error) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
        }
    }

    /**
     * Synchronized because it is reached from the handler thread and the listener's callbacks.
     * started is set first so callers see the run as over even if a later step throws.
     */
    private synchronized void shutdown() {
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        started = true;
        removeUpdates();
        if (handler != null) {
            try {
                // Pending timeout messages are removed so none runs against a handler whose looper
                // has quit.
                if (handler.hasMessages(1004)) {
                    handler.removeMessages(1004);
                }
                if (handler.hasMessages(1003)) {
                    handler.removeMessages(1003);
                }
                if (handler.hasMessages(1001)) {
                    handler.removeMessages(1001);
                }
                if (handler.hasMessages(1005)) {
                    handler.removeMessages(1005);
                }
                // Quitting ends the HandlerThread; the finally block nulls handler so the next
                // start() builds a new one.
                handler.getLooper().quit();
            } catch (Throwable error) {
                Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
            } finally {
                handler = null;
            }
        } else {
            Logger2.warnLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public GpsRecord getLocation() {
        return location;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Resets the completion flag and the stored fix, then tries two providers in order, falling
     * back to a third without checking that it is enabled. If no handler can be created, started
     * is set at once.
     */
    public void start() {
        started = false;
        location = null;
        if (locationManager == null) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            started = true;
        } else {
            initHandler();
            if (handler != null) {
                if (locationManager.isProviderEnabled(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    provider = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    handler.sendEmptyMessage(1003);
                    return;
                }
                if (locationManager.isProviderEnabled(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    provider = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    handler.sendEmptyMessage(1003);
                    return;
                }
                provider = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                handler.sendEmptyMessage(1004);
            } else {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                started = true;
            }
        }
    }

    /**
     * Synchronous alternative to start(): picks the best of three last known fixes. The first call
     * sets lastLocateTime; later calls within 30 s reset it, but once 30 s have passed since it
     * was set (a call at 10 s, then one at 45 s) the call returns null without resetting it.
     */
    public GpsRecord getCurrentLocation() {
        try {
            if (lastLocateTime > 0 && System.currentTimeMillis() - lastLocateTime >= 30000) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - lastLocateTime));
                return null;
            } else {
                lastLocateTime = System.currentTimeMillis();
            }
            Location firstCandidate = locationManager.getLastKnownLocation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Location secondCandidate = locationManager.getLastKnownLocation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Location thirdCandidate = locationManager.getLastKnownLocation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Location lastLocation = null;
            // Pairwise contest: the winner of candidates one and two is compared with candidate
            // three. If one is better than two but not three, three is taken; null candidates
            // always lose against non-null ones.
            if (isBetterLocation(firstCandidate, secondCandidate)) {
                lastLocation = isBetterLocation(firstCandidate, thirdCandidate) ? firstCandidate : thirdCandidate;
            } else {
                lastLocation = isBetterLocation(secondCandidate, thirdCandidate) ? secondCandidate : thirdCandidate;
            }

            // Only a fix younger than 30 s is stored and returned; an older or missing best fix
            // gives null without touching the stored record.
            if (lastLocation != null && System.currentTimeMillis() - lastLocation.getTime() < 30000) {
                updateLocation(lastLocation);
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + location + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + System.currentTimeMillis());
                return location;
            }
        } catch (Throwable error) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
        }

        return null;
    }

    /**
     * True if any of the three providers is enabled; a null manager or any exception gives false.
     */
    public boolean isAvailable() {
        boolean isAvailable = false;
        try {
            if (locationManager != null) {
                if (locationManager.isProviderEnabled(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    || locationManager.isProviderEnabled(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    || locationManager.isProviderEnabled(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    isAvailable = true;
                }
            }
        } catch (SecurityException securityError) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (IllegalArgumentException argumentError) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return isAvailable;
    }

    /**
     * Static entry points so the inner handler and listener can reach the private shutdown,
     * removeUpdates and updateLocation.
     */
    public static  void shutdownSafely(LocationHelper helper) {
        helper.shutdown();
    }

    public static void stopLocationUpdates(LocationHelper helper) {
        helper.removeUpdates();
    }

    public static LocationListener getListener(LocationHelper helper) {
        return helper.listener;
    }

    public static LocationManager getLocationManager(LocationHelper helper) {
        return helper.locationManager;
    }

    /**
     * Returns the value it was given, so callers can assign and use it in one expression.
     */
    public static String setProvider(LocationHelper helper,String provider) {
        helper.provider = provider;
        return provider;
    }

    public static String getProvider(LocationHelper helper) {
        return helper.provider;
    }

    public static void applyLocation(LocationHelper helper,Location location) {
        helper.updateLocation(location);
    }
}
