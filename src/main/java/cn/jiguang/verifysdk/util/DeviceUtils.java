/*
 * Static helpers that probe the device for the verification flow: cellular generation, SIM slot
 * and presence, operator code, mobile-data and network state, resource ids, package info, the
 * signing-certificate digest, and WebView setup. Most lookups resolve hidden methods by
 * reflection, using names returned by StringDecryptor.decrypt, and catch any failure into a
 * fallback value such as 0, -1, null, "" or a strict-dependent boolean. The three
 * required-resource helpers are the exception: they throw Resources.NotFoundException.
 * getCellularGeneration chains getSimSlot, getSimIndex, getSubscriptionState and
 * getNetworkGeneration, then falls back to getCarrierCode (readValueByKey and getCarrierType) and
 * finally to getNetworkType2. getSanitizedOperator feeds getOperatorName into sanitizeOperator,
 * and the class holds no mutable state beyond its two static byte arrays.
 */
package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.SdkType;
import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Device, network, telephony and WebView helpers.
 */
public class DeviceUtils {

	// Encoded reflection targets used by enableHiddenSetting
	public static final byte[] settingsClassName = {};
	/**
	 * Read only by enableHiddenSetting, where ReportStore.decode turns it into the name of a
	 * one-boolean public method looked up on the class named by settingsClassName.
	 */
	public static final byte[] settingsMethodName = {};

	/**
	 * Derives the network generation from a network type constant.
	 */
	public static int getNetworkGeneration(int techCode) {
		// The incoming code is logged before mapping, so codes that fall through to 0 can still be
		// traced in the log.
		LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + techCode);
		// Any code not listed reaches default and yields 0, which callers such as
		// getCellularGeneration read as unknown and use to trigger their next fallback; for
		// example -1 from getSubscriptionState or getNetworkType2 gives 0, 13 gives 4 and 20 gives
		// 5.
		switch (techCode) {
			// 2G
			case 11:
			case 7:
			case 4:
			case 1:
			case 2:
				return 2;

			// 3G
			case 3:
			case 5:
			case 6:
			case 8:
			case 9:
			case 10:
			case 12:
			case 14:
			case 15:
				return 3;

			// 4G
			case 13:
			case 19:
				return 4;

			// 5G
			case 20:
				return 5;
			// Codes 16, 17 and 18 each map singly, to 2, 3 and 4 respectively; the order of cases
			// in a switch does not change which one matches.
			case 16:
				return 2;
			case 17:
				return 3;
			case 18:
				return 4;

			default:
				return 0;
		}
	}

	/**
	 * Calculates a scale factor for bitmap decoding based on the source dimensions.
	 */
	public static int calculateInSampleSize(int pixelWidth, int pixelHeight) {
		// The factor stays 1 for square images and for images within both bounds; because the
		// division is integer, a 1900-pixel-wide landscape image gives 1900/960 = 1 and still
		// decodes at full size.
		int scaleFactor = 1;
		final int WIDTH_UPPER_BOUND = 960;
		final int HEIGHT_LOWER_BOUND = 1280;

		// Landscape branch: 2000×1000 gives 2000/960 = 2, so the decoder halves each dimension.
		if (pixelWidth > pixelHeight && pixelWidth > WIDTH_UPPER_BOUND) {
			scaleFactor = pixelWidth / WIDTH_UPPER_BOUND;
		} else if (pixelWidth < pixelHeight && pixelHeight > HEIGHT_LOWER_BOUND) {
			// Portrait branch: 720×3000 gives 3000/1280 = 2; a 0×0 result from a failed bounds
			// read matches neither branch and keeps 1.
			scaleFactor = pixelHeight / HEIGHT_LOWER_BOUND;
		}
		return scaleFactor;
	}

	/**
	 * Resolves an id for the given SIM slot via reflection, with a fallback lookup.
	 */
	public static int getSimIndex(Context context, int subscriptionId) {
		// -1 marks not resolved; a negative argument skips the reflective lookup and goes straight
		// to resolveSimSlot. getCellularGeneration passes the slot from getSimSlot here.
		int physicalIndex = -1;
		if (subscriptionId >= 0) {
			try {
				Class<?> managerCls = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				Method reflectedMethod = managerCls.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), int.class);
				reflectedMethod.setAccessible(true);
				// The reflected method is static, so it is invoked with a null receiver and is
				// expected to return an int array; a null array throws on length, which the catch
				// turns into the fallback.
				int[] resolvedSlots = (int[]) reflectedMethod.invoke(null, subscriptionId);
				LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Arrays.toString(resolvedSlots));
				// Only the first element is taken; an empty array leaves -1 and so triggers
				// resolveSimSlot.
				if (resolvedSlots.length > 0) physicalIndex = resolvedSlots[0];

				LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + physicalIndex);
			} catch (Throwable throwable) {
				LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable);
			}
		}
		// Fall back when no value was resolved
		if (physicalIndex == -1) {
			// resolveSimSlot can itself return -1 when both of its lookups fail, so callers must
			// still handle -1.
			physicalIndex = resolveSimSlot(context);
		}
		return physicalIndex;
	}

	/**
	 * Resource identifier lookup helper.
	 */
	public static int getResourceId(Context context, String name, String type) {
		try {
			// getIdentifier returns 0 for an unknown name, and a thrown exception also ends at 0,
			// so 0 is the only missing-resource signal the throwing helpers below rely on.
			return context.getResources().getIdentifier(name, type, context.getPackageName());
		} catch (Throwable throwable) {
			// Suppress resource lookup failures
		}
		return 0;
	}

	/**
	 * Safely queries package metadata while respecting SDK version constraints.
	 */
	public static PackageInfo getPackageInfoSafe(Context context, String pkgName, int flags) {
		PackageInfo info = null;
		try {
			// A null context, an empty package name or negative flags skip the query entirely, log
			// once and return null.
			if (context != null && !TextUtils.isEmpty(pkgName) && flags >= 0) {
				// The route depends on JConstants.SDK_VERSION_INT: from 332 up the query goes
				// through JCoreManager.onEvent with event code 99, and any result that is not a
				// PackageInfo, null included, leaves info null.
				if (JConstants.SDK_VERSION_INT >= 332) {
					// Query through the JCore event API on newer SDK versions
					Object result = JCoreManager.onEvent(context, SdkType.JVERIFICATION.name(), 99, null, null, pkgName, flags);
					if (result instanceof PackageInfo) {
						info = (PackageInfo) result;
					}
				} else {
					// For an unknown package, PackageManager throws NameNotFoundException; the
					// catch logs only its message and null is returned.
					info = context.getPackageManager().getPackageInfo(pkgName, flags);
				}
			} else {
				LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
		} catch (Throwable throwable) {
			LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage());
		}
		// Callers must handle null; getAppSignatureHash dereferences it inside its own try, so
		// null there ends as an empty hash.
		return info;
	}

	/**
	 * Loads a drawable from a file path with bitmap scaling.
	 */
	public static Drawable loadDrawableFromFile(String filepath) {
		// The path must contain a separator, so a bare file name returns null without touching the
		// file system.
		if (TextUtils.isEmpty(filepath) || !filepath.contains(File.separator)) {
			return null;
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Read the bounds first to pick a sample size
		opts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
		// no pixels, so the sample size is chosen before any large bitmap exists.
		BitmapFactory.decodeFile(filepath, opts);
		int h = opts.outHeight;
		int w = opts.outWidth;

		// Decode the full bitmap
		opts.inSampleSize = calculateInSampleSize(w, h);
		opts.inJustDecodeBounds = false;

		// A failed decode gives a null bitmap, which is still wrapped in a BitmapDrawable rather
		// than turned into a null return; passing null Resources means no display density is
		// applied.
		Bitmap outBitmap = BitmapFactory.decodeFile(filepath, opts);
		return new BitmapDrawable(null, outBitmap);
	}

	/**
	 * Reads up to 256 leading bytes of a fixed file as text.
	 */
	public static String readFileLine() {
		// The stream is declared outside the try so that finally can close it on both the normal
		// path and the exception path.
		FileInputStream is = null;
		try {
			String path = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
			is = new FileInputStream(path);
			// Read until a zero byte, the end of the stream or 256 bytes
			byte[] buffer = new byte[256];
			int position = 0;
			int nextByteValue;
			// read() returns -1 at the end of the stream and 0 for a zero byte, and the test > 0
			// stops on both; since the read comes before the size check, a full buffer consumes
			// one extra byte and discards it. A file holding "abc" followed by a zero byte yields
			// position 3.
			while ((nextByteValue = is.read()) > 0 && position < 256) {
				buffer[position] = (byte) nextByteValue;
				position++;
			}
			// An empty file or a leading zero byte leaves position 0, and the method returns null;
			// an unsupported charset name throws into the catch and also gives null.
			if (position > 0) {
				return new String(buffer, 0, position, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			if (is != null) try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns the operator for the current SIM slot, falling back to the network operator and then to defaultCode.
	 */
	public static String getOperatorName(Context context, String defaultCode) {
		// Stays null until one of the two sources yields a non-empty value; only then does
		// defaultCode stop applying.
		String targetOperator = null;
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// Passing false skips the permission-gated lookup in getSimSlot; the Integer is
			// unboxed when compared with -1, and below API 22 it is always -1, so only the
			// fallback runs.
			Integer slotIndex = getSimSlot(context, false);

			if (manager != null && slotIndex != -1) {
				// Query the value for the resolved SIM slot by reflection
				Class<?> managerClass = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				Method reflectedMethod = managerClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), int.class);
				reflectedMethod.setAccessible(true);
				// The reflected per-slot method is called on the manager instance; a non-String
				// result throws ClassCastException, which is caught and leaves the fallback to
				// run.
				targetOperator = (String) reflectedMethod.invoke(manager, slotIndex);
				LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetOperator);
			}
		} catch (Throwable throwable) {
			LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable);
		}

		// Both a null and an empty reflective result fall back to getNetworkOperator, and a
		// failure here is swallowed without a log.
		if (TextUtils.isEmpty(targetOperator)) {
			// Fall back to the network operator
			try {
				TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				if (manager != null) {
					targetOperator = manager.getNetworkOperator();
					LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetOperator);
				}
			} catch (Throwable ignored) {
			}
		}

		// getSanitizedOperator passes null as defaultCode, so the result there is null when both
		// sources come back empty.
		return TextUtils.isEmpty(targetOperator) ? defaultCode : targetOperator;
	}

	/**
	 * Converts a byte array into a colon-separated uppercase hexadecimal string.
	 */
	public static String toColonHex(byte[] buffer) {
		// A null array throws NullPointerException and an empty array returns ""; the builder
		// grows past its initial capacity as needed to hold the colons.
		StringBuilder resultBuilder = new StringBuilder(buffer.length * 2);
		for (int i = 0; i < buffer.length; i++) {
			// The byte is widened to int with sign extension, so -1 becomes "ffffffff" and is cut
			// to its last two digits, "ff". A single digit such as "a" from 10 gets the prefix
			// returned by StringDecryptor.decrypt, and 60 gives "3c" unchanged, so {60, -1} gives
			// "3C:FF".
			String componentHex = Integer.toHexString(buffer[i]);
			int remainderLen = componentHex.length();
			if (remainderLen == 1) componentHex = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + componentHex;
			// Keep only the last two digits of sign-extended values
			if (remainderLen > 2) componentHex = componentHex.substring(remainderLen - 2, remainderLen);

			resultBuilder.append(componentHex.toUpperCase());
			// The colon is appended only between elements, so a single byte has no separator.
			if (i < buffer.length - 1) resultBuilder.append(':');
		}
		return resultBuilder.toString();
	}

	/**
	 * Invokes a boolean setter, resolved by reflection from encoded names, with true.
	 */
	public static void enableHiddenSetting(WebSettings targetSettings) {
		try {
			LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

			// The class and method names come from ReportStore.decode, not from StringDecryptor.
			// getMethod finds only public methods, including inherited ones, and invoke throws if
			// targetSettings is not an instance of that class; every failure is only logged.
			Class<?> targetClass = Class.forName(ReportStore.decode(settingsClassName));
			Method enableSettingMethod = targetClass.getMethod(ReportStore.decode(settingsMethodName), boolean.class);
			enableSettingMethod.invoke(targetSettings, Boolean.TRUE);
		} catch (Throwable throwable) {
			LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage());
		}
	}

	/**
	 * Removes default JavaScript interfaces and allows mixed passive content in the WebView.
	 */
	public static void hardenWebView(WebView targetView) {
		try {
			// removeJavascriptInterface exists from API 11, so older devices skip the removals;
			// all three names are removed from the same view.
			if (Build.VERSION.SDK_INT >= 11) {
				targetView.removeJavascriptInterface(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				targetView.removeJavascriptInterface(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				targetView.removeJavascriptInterface(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			if (Build.VERSION.SDK_INT >= 21) {
				// MIXED_CONTENT_COMPATIBILITY_MODE exists from API 21; below that the WebView
				// keeps its default mixed-content behaviour.
				targetView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			}
		} catch (Throwable th) {
			LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
		}
	}

	/**
	 * Applies the standard configuration to the given WebSettings.
	 */
	public static void configureWebSettings(WebSettings settings) {
		// Runs first, and because enableHiddenSetting catches everything, a reflection failure
		// there never stops the settings that follow.
		enableHiddenSetting(settings);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		// The default text encoding name comes from StringDecryptor.decrypt.
		settings.setDefaultTextEncodingName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		if (Build.VERSION.SDK_INT >= 11) {
			// Pinch zoom stays enabled through setBuiltInZoomControls, while from API 11 the
			// on-screen zoom buttons are hidden.
			settings.setDisplayZoomControls(false);
		}
		// LOAD_NO_CACHE makes every load go to the network; form data and passwords are not
		// stored.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setSaveFormData(false);
		settings.setSavePassword(false);
	}

	/**
	 * Checks whether a network is connected or the active network has internet capability.
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Stays false when anything throws, including a null ConnectivityManager.
		boolean condState = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// A missing permission is only logged and the query still runs; if
			// getActiveNetworkInfo then throws SecurityException, the catch leaves false.
			if (!hasPermission(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
				LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			boolean basicActive = (netInfo != null && netInfo.isConnected());
			boolean meterless = isUnmeteredNetwork(context);
			// The result is true when either the legacy NetworkInfo reports connected or
			// isUnmeteredNetwork sees the internet capability on the active network.
			condState = basicActive || meterless;
		} catch (Throwable th) {
			// Any failure means unavailable
		}
		return condState;
	}

	/**
	 * Verifies that an activity class can be resolved within the app package.
	 */
	public static boolean isActivityAvailable(Context context, Class<?> activityCls) {
		boolean state = false;
		try {
			int flags = 0;
			// The Intent names an explicit component, so resolveActivity returns null when the
			// activity is not declared for this package; flags 0 applies no extra match filter.
			return context.getPackageManager().resolveActivity(new Intent(context, activityCls), flags) != null;
		} catch (Throwable throwable) {
			LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage());
		}
		return state;
	}

	/**
	 * Verifies the mobile data state via reflection and, when strict, the SIM state.
	 */
	public static boolean isMobileDataAvailable(Context context, boolean strict) {
		// Starts true but is overwritten on every successful path; the catch returns !strict
		// instead, so strict callers get false and lenient callers get true.
		boolean logicalState = true;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// Hidden method, made accessible through reflection
			Method reflectedMethod = ConnectivityManager.class.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			reflectedMethod.setAccessible(true);
			boolean initialState = (Boolean) reflectedMethod.invoke(cm);

			// isMobileDataEnabledInternal returns !strict on its own failures, so with strict
			// false a failure there adds true to the OR below.
			boolean alternateState = isMobileDataEnabledInternal(cm, context, strict);
			// Mobile data counts as enabled if either source reports it.
			boolean combinedBooleanState = initialState || alternateState;

			LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initialState + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + alternateState);

			// Strict mode also requires isSimReadyForData. For example, combined true with a ready
			// SIM whose setting reads 0 gives false.
			if (strict) {
				boolean isSimReady = isSimReadyForData(context, strict);
				logicalState = (combinedBooleanState && isSimReady);
			} else {
				logicalState = combinedBooleanState;
			}
		} catch (Throwable throwable) {
			LogUtils.errorWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage(), throwable);
			return !strict;
		}
		return logicalState;
	}

	/**
	 * Reads the mobile data state by reflection and logs the telephony data state on API 26+.
	 */
	public static boolean isMobileDataEnabledInternal(ConnectivityManager connectivityManager, Context context, boolean strict) {
		try {
			// Resolved on ConnectivityManager as in isMobileDataAvailable and made accessible
			// before the no-argument call on the given manager.
			Method reflectedMethod = ConnectivityManager.class.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			reflectedMethod.setAccessible(true);
			boolean enabled = (Boolean) reflectedMethod.invoke(connectivityManager);
			LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enabled);
			// From API 26 the default-subscription data state is read, but it only chooses the log
			// tag and message; the return value is always the reflected result.
			if (Build.VERSION.SDK_INT >= 26) {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				// A null TelephonyManager skips the data-state log and returns the reflected value
				// directly.
				if (telephonyManager == null) return enabled;
				boolean dataState = telephonyManager.createForSubscriptionId(SubscriptionManager.getDefaultSubscriptionId()).isDataEnabled();
				LogUtils.error(dataState ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dataState ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			} else {
				LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return enabled;
		} catch (Exception e) {
			LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			return !strict;
		}
	}

	/**
	 * Derives the network generation for a SIM slot from two looked-up values.
	 */
	public static int getCarrierCode(Context context, int carrierSlot) {
		// A negative slot returns 0 at once, and getCellularGeneration reads that 0 as the cue to
		// fall back to the network type.
		if (carrierSlot < 0) return 0;
		try {
			String[] nameParts;
			// readValueByKey returns "" on failure, so an unreadable first value leaves an empty
			// combined value unless the second one is present.
			String combinedValue = readValueByKey(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			String secondValue = readValueByKey(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

			if (!TextUtils.isEmpty(secondValue)) {
				// The second value is appended behind a decrypted separator; the combined text is
				// split below, and the element at index carrierSlot is the one classified.
				combinedValue = combinedValue + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + secondValue;
			}
			LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + combinedValue + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + carrierSlot);

			nameParts = (TextUtils.isEmpty(combinedValue)) ? null : combinedValue.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

			// An index past the end, or an empty combined value, passes null to getCarrierType,
			// which returns 0; for example two parts with slot 2 give 0.
			int generation = getCarrierType(nameParts != null && nameParts.length > carrierSlot ? nameParts[carrierSlot] : null);
			return generation;
		} catch (Throwable throwable) {
			LogUtils.errorWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage(), throwable);
			return 0;
		}
	}

	/** Identifies the target SIM slot on dual-card systems. */
	public static Integer getSimSlot(Context context, boolean hasTelephonyPermission) {
		// -1 means unresolved, and below API 22 no lookup runs, so -1 is returned.
		int physicalSlotIndex = -1;
		try {
			if (Build.VERSION.SDK_INT >= 22) {
				// SubscriptionManager.from exists from API 22, matching the guard above.
				SubscriptionManager subscriptionManager = SubscriptionManager.from(context.getApplicationContext());
				SubscriptionInfo subscriptionInfo;
				// With the permission, a reflected no-argument method supplies a SubscriptionInfo
				// whose getSimSlotIndex is used; a null info gives -1, and a failure is only
				// logged, so the fallback still runs.
				if (hasTelephonyPermission) {
					try {
						Method infoMethod = subscriptionManager.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
						subscriptionInfo = (SubscriptionInfo) infoMethod.invoke(subscriptionManager);
						physicalSlotIndex = subscriptionInfo != null ? subscriptionInfo.getSimSlotIndex() : -1;
					} catch (Throwable getSubscriber) {
						LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getSubscriber);
					}
				}
				// The second lookup runs whenever the first was skipped, failed or produced a
				// negative index.
				if (physicalSlotIndex < 0) {
					// Fall back to a second reflective lookup
					Method slotMethod = subscriptionManager.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
					if (slotMethod != null) {
						// The method is invoked a second time only for the log; if that call
						// throws, the outer catch still keeps the value already assigned from the
						// first call.
						physicalSlotIndex = (Integer) slotMethod.invoke(subscriptionManager);
						LogUtils.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ((Integer) slotMethod.invoke(subscriptionManager)).intValue());
					}
				}
			}
		} catch (Throwable throwable) {
			LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable);
		}
		LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + physicalSlotIndex);
		// Returned boxed, and callers unbox it, which is safe here because the local is always an
		// int.
		return physicalSlotIndex;
	}

	/** Maps operator values by prefix to a common value. */
	public static String sanitizeOperator(String sourceOperator) {
		// Null or empty input returns null rather than the unchanged value.
		if (TextUtils.isEmpty(sourceOperator)) {
			return null;
		}
		// Three prefix groups are tested in order, and each maps to a single decrypted value, so
		// input matching several groups gets the first group's value; input matching none is
		// returned unchanged.
		if (sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
				sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
				sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
				sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
				sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		} else if (sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
				sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
				sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
				sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		} else if (sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| sourceOperator.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		}
		return sourceOperator;
	}

	/**
	 * Returns the current sanitized operator value.
	 */
	public static String getSanitizedOperator(Context context) {
		try {
			// With a null default, getOperatorName yields null when neither source gives a value,
			// and sanitizeOperator passes that null through.
			String rawOperator = getOperatorName(context, null);
			return sanitizeOperator(rawOperator);
		} catch (Throwable throwable) {
			LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable);
			return null;
		}
	}

	/**
	 * Reads a value by key through a static method of a class loaded by name; empty on failure.
	 */
	public static String readValueByKey(Context ctx, String key) {
		String value;
		try {
			// The class is loaded through the app's class loader by a decrypted name, and its
			// public static one-String method is invoked; the class object passed as receiver is
			// ignored for a static call.
			ClassLoader cl = ctx.getClassLoader();
			Class<?> loadedClass = cl.loadClass(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			Method getter = loadedClass.getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Class[]{String.class});
			// new String(key) copies the key, so a null key throws NullPointerException, which the
			// catch turns into "".
			value = (String) getter.invoke(loadedClass, new Object[]{new String(key)});
		} catch (Throwable th) {
			th.printStackTrace();
			// Failure yields "" rather than null, which is why callers test the result with
			// TextUtils.isEmpty.
			value = "";
		}
		return value;
	}

	/**
	 * Checks if the current network is via cellular radio.
	 */
	public static boolean isMobileNetwork(Context ctx) {
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			NetworkInfo ai = cm.getActiveNetworkInfo();
			// Only TYPE_MOBILE counts; no active network, or any exception, yields false.
			return (ai != null && ai.getType() == ConnectivityManager.TYPE_MOBILE);
		} catch (Throwable th) {
			LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
		}
		return false;
	}

	/**
	 * Checks if the current network is via Wi-Fi.
	 */
	public static boolean isWifiNetwork(Context ctx) {
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			NetworkInfo ai = cm.getActiveNetworkInfo();
			// Mirrors isMobileNetwork with TYPE_WIFI, so at most one of the two is true for a
			// given active network.
			return (ai != null && ai.getType() == ConnectivityManager.TYPE_WIFI);
		} catch (Throwable th) {
			LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
		}
		return false;
	}

	/**
	 * Computes a digest of the app's first signing certificate as lowercase hex.
	 */
	public static String getAppSignatureHash(Context ctx) {
		String result = "";
		try {
			// A null PackageInfo, an empty signatures array or a missing algorithm throws into the
			// catch, leaving "".
			PackageInfo pi = getPackageInfoSafe(ctx, ctx.getPackageName(), PackageManager.GET_SIGNATURES);
			Signature[] sigs = pi.signatures;
			// Only the first certificate is hashed, even when the package reports several.
			Signature sig = sigs[0];
			// The digest algorithm name comes from StringDecryptor.decrypt.
			MessageDigest messageDigest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			byte[] digest = messageDigest.digest(sig.toByteArray());
			// The colon-hex text has every occurrence of a decrypted substring removed and is then
			// lowercased.
			result = toColonHex(digest).replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "").toLowerCase();
		} catch (Throwable th) {
			LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
		}
		return result;
	}

	/**
	 * Detects cellular generation (2G, 3G, 4G, 5G) using telephony lookups.
	 */
	public static int getCellularGeneration(Context ctx) {
		// The checked permission depends on the API level
		boolean hasPhonePerm = hasPermission(ctx, (Build.VERSION.SDK_INT >= 30) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) :
				StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		// The permission check also decides whether getSimSlot attempts its permission-gated
		// lookup.
		int simSlot = getSimSlot(ctx, hasPhonePerm);
		int carrierId;
		int networkType;
		try {
			if (hasPhonePerm) {
				// The slot is turned into an id by getSimIndex, that id's network type comes from
				// getSubscriptionState, and its generation from getNetworkGeneration; -1 at any
				// step ends as 0.
				int subscriptionState = getSubscriptionState(ctx, getSimIndex(ctx, simSlot));
				carrierId = getNetworkGeneration(subscriptionState);
			} else {
				// Without the permission, the per-subscription query is skipped and the fallbacks
				// below decide.
				carrierId = 0;
			}
			// The property-based lookup runs only when the first source gave 0 and a slot was
			// actually resolved.
			if (carrierId == 0 && simSlot >= 0) {
				carrierId = getCarrierCode(ctx, simSlot);
			}
			// Fall back to the current network type
			if (carrierId == 0) {
				// Last resort: -1 from a failed getNetworkType2 maps to 0, so the result stays 0
				// for unknown.
				networkType = getNetworkType2(ctx);
				carrierId = getNetworkGeneration(networkType);
			}
		} catch (Throwable th) {
			LogUtils.errorWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage(), th);
			carrierId = 0;
		}
		// The result is 0, 2, 3, 4 or 5; the catch guarantees 0 on any failure.
		return carrierId;
	}

	/**
	 * Returns the application's icon.
	 */
	public static synchronized Drawable getAppIcon(Context context) {
		try {
			PackageManager packageManager = context.getApplicationContext().getPackageManager();
			// Flags 0 fetch plain ApplicationInfo; an unknown package or other failure is logged
			// and null is returned.
			return packageManager.getApplicationIcon(packageManager.getApplicationInfo(
					context.getPackageName(), 0));
		} catch (Throwable t) {
			LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
		}
		return null;
	}

	/**
	 * Checks if the device has a SIM card present.
	 */
	public static boolean hasSimCard(Context context) {
		try {
			// Two values are joined as in getCarrierCode, so every slot's state ends in one list.
			String ss = readValueByKey(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			String second = readValueByKey(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			if (!TextUtils.isEmpty(second)) {
				ss = ss + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + second;
			}
			LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ss);

			String[] split;
			if (TextUtils.isEmpty(ss)) split = null;
			else split = ss.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// Returns true at the first element that matches neither known value; an empty
			// combined string skips the loop.
			if (split != null) {
				for (String state : split) {
					// Any state other than the two known values means a card is present
					if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(state) && !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(state)) return true;
				}
			}
			// getTelephonyIntValue returns 1 on failure, so when reflection fails for both slots
			// this block runs; if either slot reports another value, the method returns true
			// without checking the SIM state.
			if (getTelephonyIntValue(context, 0) == 1 && getTelephonyIntValue(context, 1) == 1)
			{
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				int simState = telephonyManager.getSimState();
				byte[] messageBytes = new byte[]{11, -19, 49, -10, 3, -20, 61, -58, 49, -9, 52, -40, 112, -10, 57, -24, 112, -10, 36, -28, 36, -32, 35, -85, 112};
				LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecryptor.decrypt(messageBytes, new byte[]{})).append(simState).toString());
				// Any state other than SIM_STATE_ABSENT counts as present; even when absent, a
				// non-empty subscriber id still counts. getSubscriberId can throw
				// SecurityException, which ends as false.
				if (simState != TelephonyManager.SIM_STATE_ABSENT) return true;
				String subscriberId = telephonyManager.getSubscriberId();
				return subscriberId != null && subscriberId.length() > 0;
			}
			return true;
		} catch (Throwable th) {
			LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
		}
		// Reached only through the catch, so failures report no SIM card.
		return false;
	}

	/**
	 * Checks if a system settings flag is set to 1.
	 */
	public static boolean isSystemFlagEnabled(Context context) {
		boolean r = false;
		try {
			// A missing setting reads as the default 0 and so as false; only exactly 1 is true.
			r = Settings.System.getInt(context.getContentResolver(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;
		} catch (Throwable th) {
			LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
		}
		return r;
	}

	/**
	 * Extracts the current network type constant.
	 */
	public static int getNetworkType2(Context context) {
		int networkType = -1;
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// A null manager throws into the catch, leaving -1, which getNetworkGeneration maps to
			// 0.
			networkType = manager.getNetworkType();
		} catch (Throwable th) {
			LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
		}
		return networkType;
	}

	/**
	 * Resolves an id by a static reflective lookup, falling back to a SubscriptionManager lookup.
	 */
	public static int resolveSimSlot(Context context) {
		int idx = -1;
		try {
			// First source: a static no-argument method made accessible and invoked with a null
			// receiver; its result is kept even when it is another negative value.
			Class<?> targetClass = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			Method staticMethod = targetClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			staticMethod.setAccessible(true);
			int result = (Integer) staticMethod.invoke(null);
			LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
			idx = result;
		} catch (Throwable th) {
			LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
		}
		try {
			if (Build.VERSION.SDK_INT >= 22) {
				SubscriptionManager subscriptionManager = SubscriptionManager.from(context.getApplicationContext());
				// From API 22 the second source is always invoked once for logging, and again only
				// when the first left -1.
				Method managerMethod = subscriptionManager.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + managerMethod.invoke(subscriptionManager));
				if (idx == -1) {
					idx = (Integer) managerMethod.invoke(subscriptionManager);
				}
			}
		} catch (Throwable th) {
			LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
		}
		// -1 when both sources fail or below API 22 with the first failing.
		return idx;
	}

	/**
	 * Reads an int value for a SIM slot from TelephonyManager by reflection; 1 on failure.
	 */
	public static int getTelephonyIntValue(Context context, int slot) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService
					(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// A per-slot int query declared on TelephonyManager, invoked on the system service
			// once for each slot.
			Method reflectedMethod = TelephonyManager.class.getDeclaredMethod(
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}), int.class);
			reflectedMethod.setAccessible(true);
			return (Integer) reflectedMethod.invoke(telephonyManager, slot);
		} catch (Throwable throwable) {
			LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), throwable.getMessage());
		}
		// Failure reports 1, which hasSimCard treats the same as a slot actually reporting 1.
		return 1;
	}

	/**
	 * Looks up a resource id of a fixed type, throwing if it is missing.
	 */
	public static int getIdOrThrow(Context context, String name) {
		// The three required-id helpers differ only in the decrypted type string; each throws
		// NotFoundException carrying the name when getResourceId returns 0, whether the lookup
		// missed or threw.
		int id = getResourceId(context, name, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (id == 0) throw new Resources.NotFoundException(name);
		return id;
	}

	/**
	 * Looks up a resource id of a second fixed type, throwing if it is missing.
	 */
	public static int requireResourceId(Context context, String name) {
		// Same rule as getIdOrThrow, with a second type string.
		int id = getResourceId(context, name, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (id == 0) throw new Resources.NotFoundException(name);
		return id;
	}

	/**
	 * Looks up a resource id of a third fixed type, throwing if it is missing.
	 */
	public static int getRequiredResourceId(Context context, String name) {
		// Same rule again, with a third type string.
		int id = getResourceId(context, name, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (id == 0) throw new Resources.NotFoundException(name);
		return id;
	}

	/**
	 * Verifies if a specific runtime permission is granted to the application.
	 */
	public static boolean hasPermission(Context ctx, String permission) {
		boolean r = false;
		try {
			PackageManager pm = ctx.getPackageManager();
			String packageName = ctx.getPackageName();
			// The check is made for this app's own package name; any exception leaves false.
			int result = pm.checkPermission(permission, packageName);
			r = result == PackageManager.PERMISSION_GRANTED;
		} catch (Throwable th) {
			LogUtils.verboseWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + permission +
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}), th);
		}
		return r;
	}

	/**
	 * Queries a network type value for the given id via reflection.
	 */
	public static int getSubscriptionState(Context context, int idx) {
		// -1 is returned when idx is -1 or the reflective call fails; only -1 skips the call, so
		// other negative ids are still passed through.
		int status = -1;
		if (idx != -1) {
			try {
				TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

				Class<?> targetLoad = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				Method queryStatus = targetLoad.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), int.class);
				queryStatus.setAccessible(true);
				status = (Integer) queryStatus.invoke(manager, idx);
			} catch (Throwable th) {
				LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
			}
		}
		return status;
	}

	/**
	 * Maps a value to a network generation by the substrings it contains.
	 */
	public static int getCarrierType(String params) {
		LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + params);
		// Empty or null input, such as an out-of-range slot from getCarrierCode, gives 0.
		if (TextUtils.isEmpty(params)) return 0;
		// Lowercased first, then tested with contains.
		params = params.toLowerCase();
		// Groups are tested in a fixed order, each returning at once, so text containing
		// substrings from several groups gets the earliest group's result.
		if (params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
			return 4;
		if (params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) return 5;
		// A match here forces 0 even if a later group would also match.
		if (params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) return 0;
		if (params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
			return 2;
		if (params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| params.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
			return 3;
		return 0;
	}

	/** Always reports false. */
	public static boolean isSupported(Context context) {
		return false;
	}

	/**
	 * Returns false when the SIM is ready but a system setting is not 1.
	 */
	public static boolean isSimReadyForData(Context ctx, boolean strictCheckDataStatus) {
		// Stays true unless the SIM is ready, so a null manager or any other SIM state returns
		// true without reading settings.
		boolean r = true;
		try {
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
				int defaultDataSubscription;
				// The setting is read from Settings.Global from API 17 and from Settings.Secure
				// below; a missing key reads as 0.
				if (Build.VERSION.SDK_INT >= 17) {
					defaultDataSubscription = Settings.Global.getInt(ctx.getContentResolver(), StringDecryptor
							.decrypt(new byte[]{}, new byte[]{}), 0);
				} else {
					defaultDataSubscription = Settings.Secure.getInt(ctx.getContentResolver(), StringDecryptor
							.decrypt(new byte[]{}, new byte[]{}), 0);
				}
				// Only exactly 1 passes; for example 0 or 2 gives false.
				r = defaultDataSubscription == 1;
			}
		} catch (Throwable th) {
			LogUtils.errorWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th, th);
			// On failure the method returns !strictCheckDataStatus; isMobileDataAvailable calls it
			// only in strict mode, where this means false.
			return !strictCheckDataStatus;
		}
		LogUtils.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + r);
		return r;
	}

	/**
	 * Checks if the device runs a specific manufacturer brand.
	 */
	public static boolean isTargetBrand() {
		// A null Build.BRAND compares unequal, giving false.
		return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND);
	}

	/**
	 * Checks whether the active network has internet capability.
	 */
	public static boolean isUnmeteredNetwork(Context context) {
		boolean cond = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			Network activeNetwork;
			NetworkCapabilities networkCapabilities;
			activeNetwork = null;
			// getActiveNetwork exists from API 23, so below it activeNetwork stays null and the
			// method returns false.
			if (Build.VERSION.SDK_INT >= 23) {
				activeNetwork = cm.getActiveNetwork();
			}
			if (activeNetwork == null) {
				return false;
			}
			if (Build.VERSION.SDK_INT >= 21) {
				networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
				if (networkCapabilities == null) return false;
				// Only NET_CAPABILITY_INTERNET is checked; a null capabilities object or any
				// exception gives false.
				return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
			}
		} catch (Throwable th) {
			// Any failure means no capability
		}

		return cond;
	}
}
