package app.util.reflect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;
import org.hercules.prm.R;

public class PermissionRequester {
    public boolean showRationale = false;
    public boolean dispatchOnly = false;
    public int requestCode = 0;
    public Context activeCount;
    public String[] next;
    public Object target;
    public HashMap<String, Boolean> grantedPermissions = new HashMap<>();

    public static IServerBinder service;
    public long requestTime = 0;
    public static AtomicInteger refCount = new AtomicInteger(0);
    public static ArrayList<PendingRequest> pendingRequests = new ArrayList<>();
    public static HashMap<Long, IResultCallback> pendingCallbacks = new HashMap<>();
    public static volatile boolean bindingPending = false;

    public IResultCallback resultCallback = new IResultCallback.Stub() {
        @Override
        public void accept(String[] val) {
            try {
                if (target instanceof PermissionCallback) {
                    if (((PermissionCallback) target).getCount() == 0) {
                        ((PermissionCallback) target).process(val);
                    }
                } else {
                    AnnotationInvoker.dispatch(target, requestCode, RequestType.Schedule.class, val);
                }
            } catch (Exception ignored) {

            }
            unbindIfUnused();
        }

        @Override
        public void deny(String[] val) {
            ArrayList<String> ac = new ArrayList<>();
            ArrayList<String> rj = new ArrayList<>();
            int num = 0;
            for (String item : val) {
                if (AnnotationInvoker.checkPermission(activeCount, item) == 1) {
                    ac.add(item);
                } else {
                    rj.add(item);
                }
            }

            if (ac.size() != 0) {
                if (target instanceof PermissionCallback) {
                    ((PermissionCallback) target).onStrings(ac.toArray(new String[ac.size()]));
                    num = ((PermissionCallback) target).getCount();
                } else {

                    AnnotationInvoker.dispatch(target, requestCode, RequestType.Handler2.class, ac.toArray(new String[ac.size()]));
                }
            }
            if (rj.size() != 0) {
                if (target instanceof PermissionCallback) {
                    if (num == 0) {
                        ((PermissionCallback) target).handle(rj.toArray(new String[rj.size()]));
                    }
                } else {

                    AnnotationInvoker.dispatch(target, requestCode, RequestType.Rejected.class, rj.toArray(new String[rj.size()]));
                }
            }
            unbindIfUnused();
        }
    };
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            setService(IServerBinder.Stub.asInterface(service));
            try {
                setBindingPending(false);
                refCount.incrementAndGet();
                getService().registerCallback(requestTime, resultCallback);
                flushAfterBind(PermissionRequester.this);
            } catch (RemoteException ignored) {

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            setService(null);
        }
    };

    public static PermissionRequester create(Context context) {
        return new PermissionRequester(context);
    }

    public PermissionRequester(Context context) {
        activeCount = context;
    }

    public static IServerBinder getService() {
        return service;
    }

    public static IServerBinder setService(IServerBinder binder) {
        PermissionRequester.service = binder;
        return binder;
    }

    public static boolean setBindingPending(boolean pending) {
        PermissionRequester.bindingPending = pending;
        return pending;
    }

    public static AtomicInteger getRefCount() {
        return refCount;
    }

    public static void flushAfterBind(PermissionRequester requester) {
        requester.flushPending();
    }

    public static Object getTarget(PermissionRequester requester) {
        return requester.target;
    }

    public static Context getContext(PermissionRequester requester) {
        return requester.activeCount;
    }

    public static void releaseIfUnused(PermissionRequester requester) {
        requester.unbindIfUnused();
    }

    public static IResultCallback getResultCallback(PermissionRequester requester) {
        return requester.resultCallback;
    }

    public static int getRequestCode(PermissionRequester requester) {
        return requester.requestCode;
    }

    public PermissionRequester setTarget(Object target) {
        this.target = target;
        return this;
    }

    public PermissionRequester setNext(String[] per) {
        next = per;
        return this;
    }

    public void request() {
        validate();
        recordDenied();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                if (target instanceof PermissionCallback) {
                    ((PermissionCallback) target).process(next);
                } else {
                    AnnotationInvoker.dispatch(target, requestCode, RequestType.Schedule.class, next);
                }
            } catch (Exception ignored) {

            }
            return;
        }

        if (checkPermissions(next)) {
            try {
                if (target instanceof PermissionCallback) {
                    ((PermissionCallback) target).process(next);
                } else {
                    AnnotationInvoker.dispatch(target, requestCode, RequestType.Schedule.class, next);
                }
            } catch (Exception ignored) {

            }
        } else {
            if (dispatchOnly) {
                ((PermissionCallback) target).onEvent(new Payload() {

                });
            } else if (showRationale) {
                if (AnnotationInvoker.checkPermission(activeCount, next[0]) == 0) {
                    if (target instanceof PermissionCallback) {
                        ((PermissionCallback) target).onRationale(new Payload() {

                        });
                    } else {
                        AnnotationInvoker.dispatchPayload(target, requestCode, RequestType.Receiver.class, new Payload() {

                        });
                    }
                } else {
                    requestInternal();
                }

            } else {
                requestInternal();
            }
        }

    }

    public final void validate() {
        if (next == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (showRationale && next.length > 1) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public final boolean checkPermissions(String[] permissions) {
        if (permissions == null) {
            return true;
        } else {
            for (String str : permissions
                    ) {
                if (ContextCompat.checkSelfPermission(activeCount, str) == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
            return true;
        }
    }

    public final void requestInternal() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            requestTime = SystemClock.elapsedRealtimeNanos();
        } else {
            requestTime = System.currentTimeMillis();
        }


        if (isOwnPackage()) {

            ObjectCache.getInstance().put(requestTime, target);
            Intent it = new Intent();
            it.setClass(activeCount, ActivityRotator.next());
            it.setPackage(activeCount.getPackageName());
            it.putExtra(ObjectCache.PREFS_NAME, requestTime);
            it.putExtra(ObjectCache.KEY_PREFIX, next);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activeCount.startActivity(it);
            return;
        }

        if (service == null) {
            if (bindingPending) {
                pendingCallbacks.put(requestTime, resultCallback);
                addPending(requestTime, next);
                return;
            }
            bindingPending = true;
            Intent it = new Intent();
            it.setClass(activeCount, PermissionService.class);
            Bundle b = new Bundle();
            b.putLong(ObjectCache.PREFS_NAME, requestTime);
            b.putStringArray(ObjectCache.KEY_PREFIX, next);
            it.putExtras(b);
            activeCount.getApplicationContext().bindService(it, serviceConnection, Context.BIND_AUTO_CREATE);
            return;
        }

        try {
            refCount.incrementAndGet();
            service.registerCallback(requestTime, resultCallback);
            service.requestpermission(requestTime, next);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void requestPermissions(Fragment fragment, String[] permissions, int code) {
        fragment.requestPermissions(permissions, code);
    }

    public void requestPermissions(Activity activity, String[] permissions, int code) {
        ActivityCompat.requestPermissions(activity, permissions, code);
    }

    public class PendingRequest {
        public long eventName;
        public String[] permissions;

        public PendingRequest(long eventName, String[] permissions) {
            this.eventName = eventName;
            this.permissions = permissions;
        }
    }

    public final void recordDenied() {
        if (next != null && next.length > 0) {
            for (String permission : next) {
                if (AnnotationInvoker.checkPermission(activeCount, permission) == 0) {
                    grantedPermissions.put(permission, true);
                }
            }
        }
    }

    public final void unbindIfUnused() {
        if (refCount.decrementAndGet() == 0) {
            activeCount.getApplicationContext().unbindService(serviceConnection);
            service = null;
        }
    }

    public final void flushPending() {
        for (PendingRequest req : pendingRequests) {
            try {
                refCount.incrementAndGet();
                service.registerCallback(req.eventName, pendingCallbacks.get(req.eventName));
                service.requestpermission(req.eventName, req.permissions);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        pendingCallbacks.clear();
        pendingRequests.clear();
    }

    public final boolean isActivity(Context ctx) {
        return ctx instanceof Activity;
    }

    public final boolean isOwnPackage() {
        return activeCount.getPackageName().equals(AnnotationInvoker.readProcessName());
    }

    public final void addPending(long req, String[] selection) {
        pendingRequests.add(new PendingRequest(req, selection));
    }

    /**
     * Opens the permission screen that matches the device manufacturer, falling back to the app details screen.
     */
    public void openPermissionSettings(Context ctx, int... requestCodes) {
        String manufacturer = Build.MANUFACTURER;
        String packageName = ctx.getApplicationInfo().packageName;
        int choice = 5;
        switch (manufacturer.hashCode()) {
            case -1678088054:
                choice = manufacturer.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? 3 : -1;
                break;
            case -1675632421:
                choice = manufacturer.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? 5 : -1;
                break;
            case 2427:
                choice = manufacturer.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? 8 : -1;
                break;
            case 2432928:
                choice = manufacturer.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? 2 : -1;
                break;
            case 2582855:
                choice = manufacturer.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? 7 : -1;
                break;
            case 3620012:
                choice = manufacturer.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? 1 : -1;
                break;
            case 74224812:
                choice = manufacturer.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? 4 : -1;
                break;
            case 1864941562:
                choice = manufacturer.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? 6 : -1;
                break;
            case 2141820391:
                choice = manufacturer.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ? 0 : -1;
                break;
            default:
                choice = -1;
                break;
        }
        switch (choice) {
            case 0:
                startComponentWithFlags(ctx, requestCodes, packageName);
                break;
            case 1:
                openGenericSettings(ctx, requestCodes);
                break;
            case 2:
                openAppSettingsFallback(ctx, requestCodes);
                break;
            case 3:
                openStandardSettings(ctx, requestCodes);
                break;
            case 4:
                startCategory(ctx, requestCodes, packageName);
                break;
            case 5:
                startSettingsAction(ctx, requestCodes, packageName);
                break;
            case 6:
                Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                openSettingsFallback(ctx, requestCodes);
                break;
            case 7:
                startComponentTrace(ctx, requestCodes, packageName);
                break;
            case 8:
                startComponent(ctx, requestCodes, packageName);
                break;
            default:
                openAppSettings(ctx, requestCodes);
                break;
        }
    }

    public final void openAppSettings(Context ctx, int ... requestCodes) {
        Intent intent = new Intent(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.setData(Uri.fromParts(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                ctx.getPackageName(),
                null
        ));
        if (ctx instanceof Activity) {
            int code = 152;
            if (requestCodes.length == 1) {
                code = requestCodes[0];
            }
            ((Activity) ctx).startActivityForResult(intent, code);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    public final void startComponent(Context ctx, int[] requestCodes, String packageName) {
        try {
            final Intent intent = new Intent(packageName);
            ComponentName componentName = new ComponentName(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            intent.setComponent(componentName);
            if (isActivity(ctx) && requestCodes.length == 1) {
                ((Activity) ctx).startActivityForResult(intent, requestCodes[0]);
            } else {
                ctx.startActivity(intent);
            }
        } catch (Exception ignored) {
            openAppSettings(ctx, requestCodes);
        }
    }

    public final void startComponentTrace(Context ctx, int[] requestCodes, String packageName) {
        try {
            final Intent intent = new Intent(packageName);
            ComponentName componentName = new ComponentName(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            intent.setComponent(componentName);
            if (isActivity(ctx) && requestCodes.length == 1) {
                ((Activity) ctx).startActivityForResult(intent, requestCodes[0]);
            } else {
                ctx.startActivity(intent);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            openAppSettings(ctx, requestCodes);
        }
    }

    public final void startSettingsAction(Context ctx, final int[] requestCodes, String packageName) {
        String value = readProcessOutput();
        final Intent intent = new Intent();
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value) || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value)) {
            intent.setAction(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.setClassName(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            intent.putExtra(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    packageName);
        } else {
            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value) || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value) || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value)) {
                intent.setAction(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                intent.setClassName(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                intent.putExtra(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        packageName);
            } else {
                openAppSettings(ctx, requestCodes);
                return;
            }
        }


        try {
            Toast.makeText(activeCount, activeCount.getString(R.string.message), Toast.LENGTH_SHORT).show();
            if (isActivity(ctx) && requestCodes.length == 1) {
                ((Activity) ctx).startActivityForResult(intent, requestCodes[0]);
            } else {
                ctx.startActivity(intent);
            }
        } catch (Exception ignored) {
            openAppSettings(ctx, requestCodes);
        }
    }

    public final void openAppSettingsFallback(Context ctx, int[] requestCodes) {
        openAppSettings(ctx, requestCodes);
    }

    public final void openGenericSettings(Context ctx, int[] requestCodes) {
        openAppSettings(ctx, requestCodes);
    }

    public final void openStandardSettings(Context ctx, int[] requestCodes) {
        openAppSettings(ctx, requestCodes);
    }

    public final void startCategory(Context ctx, int[] requestCodes, String packageName) {
        try {
            final Intent intent = new Intent(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.addCategory(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.putExtra(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    packageName);
            if (isActivity(ctx) && requestCodes.length == 1) {
                ((Activity) ctx).startActivityForResult(intent, requestCodes[0]);
            } else {
                ctx.startActivity(intent);
            }
        } catch (ActivityNotFoundException ignored) {
            ignored.printStackTrace();
            openAppSettings(ctx, requestCodes);
        }
    }

    public final void openSettingsFallback(Context ctx, int[] requestCodes) {
        openAppSettings(ctx, requestCodes);
    }

    public final void startComponentWithFlags(Context ctx, int[] requestCodes, String packageName) {
        try {
            final Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = new ComponentName(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            intent.setComponent(componentName);
            if (isActivity(ctx) && requestCodes.length == 1) {
                ((Activity) ctx).startActivityForResult(intent, requestCodes[0]);
            } else {
                ctx.startActivity(intent);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            openAppSettings(ctx, requestCodes);
        }
    }


    /**
     * Runs a shell command and returns the first line of its output, or null on I/O failure.
     */
    public final String readProcessOutput() {
        String ret = null;
        String str = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = input.readLine();
            input.close();
            ret = line;
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

}
