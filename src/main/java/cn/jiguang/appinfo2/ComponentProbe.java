/*
 * Detects, once per process, which of ten optional components are present by trying to load a
 * class for each with Class.forName, and keeps each answer in a static flag. getInstance builds
 * one ComponentProbe under double-checked locking, and its constructor runs the ten detect methods
 * in a fixed order, copying each result into its flag. Each detect method sets its own bit in
 * probeState before loading, so a later call returns the stored flag instead of loading again.
 * isAvailable and the three getters only read the flags, so they give meaningful values only after
 * getInstance has run.
 */
package cn.jiguang.appinfo2;

import android.content.Context;

import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.atomic.AtomicInteger;

public class ComponentProbe
{
	/**
	 * Probe results; each stays false, the boolean default, until the constructor assigns it from
	 * the matching detect method.
	 */
	public static boolean coreAvailable;
	public static boolean pushAvailable;
	public static boolean statAvailable;
	public static boolean legacyAvailable;
	public static boolean webAvailable;
	public static boolean adAvailable;
	public static boolean locationAvailable;
	public static boolean reportAvailable;
	public static boolean bridgeAvailable;
	public static boolean debugAvailable;
	/**
	 * volatile so that a thread seeing a non-null reference in the unlocked test of getInstance
	 * also sees the fully constructed object.
	 */
	public static volatile ComponentProbe instance;
	/**
	 * Monitor for the locked part of getInstance; the static block creates it before any call can
	 * use it.
	 */
	public static final Object lock;
	// One bit per probe; a set bit means that probe has already run.
	public static AtomicInteger probeState;

	static
	{
		lock = new Object();
		ComponentProbe.probeState = new AtomicInteger(0);
	}

	public ComponentProbe() {
		ComponentProbe.coreAvailable = ComponentProbe.detectCore();
		ComponentProbe.pushAvailable = ComponentProbe.detectPush();
		ComponentProbe.statAvailable = ComponentProbe.detectStat();
		ComponentProbe.legacyAvailable = ComponentProbe.detectLegacy();
		ComponentProbe.webAvailable = ComponentProbe.detectWeb();
		ComponentProbe.adAvailable = ComponentProbe.detectAd();
		ComponentProbe.locationAvailable = ComponentProbe.detectLocation();
		ComponentProbe.reportAvailable = ComponentProbe.detectReport();
		ComponentProbe.bridgeAvailable = ComponentProbe.detectBridge();
		ComponentProbe.debugAvailable = ComponentProbe.detectDebug();
	}

	/**
	 * The outer null test skips the lock once the instance exists; the inner test stops a thread
	 * that waited on lock from building a second instance and rerunning the probes.
	 */
	public static ComponentProbe getInstance() {
		if (ComponentProbe.instance == null) {
			synchronized (ComponentProbe.lock) {
				if (ComponentProbe.instance == null) {
					ComponentProbe.instance = new ComponentProbe();
				}
			}
		}
		return ComponentProbe.instance;
	}

	/**
	 * Returns true only when Class.forName finds the class. Unlike the other nine probes, it
	 * starts from false and sets true after the load, but both forms give the same answer for a
	 * found or missing class. Errors other than ClassNotFoundException are not caught here and
	 * reach the caller.
	 */
	public static boolean detectCore() {
		boolean available = false;
		int state = 0;
		try {
			// A set 0x1 bit means this probe already ran, so the stored coreAvailable is returned
			// without a second load.
			if ((ComponentProbe.probeState.intValue() & 0x1) != 0x0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return ComponentProbe.coreAvailable;
			}
			// The bit is set before the load, so a failed load also counts as done and later calls
			// do not retry it. Adding 1 sets the bit because the test above found it clear. state
			// receives the whole mask, for example 1 when this is the first probe to run.
			state = ComponentProbe.probeState.addAndGet(1);
			Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			available = true;
		}
		catch (ClassNotFoundException e) {
			Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
		}
		// Reached only after addAndGet ran, so state holds the mask including this probe's bit,
		// whether the load succeeded or not.
		Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
		return available;
	}

	/**
	 * Same scheme as detectCore with bit 0x2, except that available starts true and the catch
	 * clears it.
	 */
	public static boolean detectPush() {
		boolean available = true;
		int state = 0;
		try {
			if ((ComponentProbe.probeState.intValue() & 0x2) != 0x0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return ComponentProbe.pushAvailable;
			}
			// When the constructor calls this right after detectCore, the mask goes from 1 to 3
			// here.
			state = ComponentProbe.probeState.addAndGet(2);
			Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		catch (ClassNotFoundException e) {
			Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
			available = false;
		}
		Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
		return available;
	}

	/**
	 * Bit 0x4; in the constructor's sequence the mask becomes 7 here.
	 */
	public static boolean detectStat() {
		boolean available = true;
		int state = 0;
		try {
			if ((ComponentProbe.probeState.intValue() & 0x4) != 0x0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return ComponentProbe.statAvailable;
			}
			state = ComponentProbe.probeState.addAndGet(4);
			Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		catch (ClassNotFoundException e) {
			Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
			available = false;
		}
		Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
		return available;
	}

	/**
	 * Bit 0x8; in the constructor's sequence the mask becomes 15 here.
	 */
	public static boolean detectLegacy() {
		boolean available = true;
		int state = 0;
		try {
			if ((ComponentProbe.probeState.intValue() & 0x8) != 0x0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return ComponentProbe.legacyAvailable;
			}
			state = ComponentProbe.probeState.addAndGet(8);
			Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		catch (ClassNotFoundException e) {
			Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
			available = false;
		}
		Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
		return available;
	}

	/**
	 * Bit 0x10; the constructor calls this fifth, taking the mask from 15 to 31.
	 */
	public static boolean detectWeb() {
		boolean available = true;
		int state = 0;
		try {
			if ((ComponentProbe.probeState.intValue() & 0x10) != 0x0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return ComponentProbe.webAvailable;
			}
			state = ComponentProbe.probeState.addAndGet(16);
			Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		catch (ClassNotFoundException e) {
			Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
			available = false;
		}
		Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
		return available;
	}

	/**
	 * Bit 0x20; the constructor calls this after detectAd, so the mask goes from 95 to 127 here,
	 * not from 31.
	 */
	public static boolean detectLocation() {
		boolean available = true;
		int state = 0;
		try {
			if ((ComponentProbe.probeState.intValue() & 0x20) != 0x0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return ComponentProbe.locationAvailable;
			}
			state = ComponentProbe.probeState.addAndGet(32);
			Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		catch (ClassNotFoundException e) {
			Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
			available = false;
		}
		Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
		return available;
	}

	/**
	 * Bit 0x40; the constructor calls this before detectLocation, so the mask goes from 31 to 95
	 * here.
	 */
	public static boolean detectAd() {
		boolean available = true;
		int state = 0;
		try {
			if ((ComponentProbe.probeState.intValue() & 0x40) != 0x0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return ComponentProbe.adAvailable;
			}
			state = ComponentProbe.probeState.addAndGet(64);
			Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		catch (ClassNotFoundException e) {
			Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
			available = false;
		}
		Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
		return available;
	}

	/**
	 * Bit 0x80; in the constructor's sequence the mask becomes 255 here.
	 */
	public static boolean detectReport() {
		boolean available = true;
		int state = 0;
		try {
			if ((ComponentProbe.probeState.intValue() & 0x80) != 0x0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return ComponentProbe.reportAvailable;
			}
			state = ComponentProbe.probeState.addAndGet(128);
			Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		catch (ClassNotFoundException e) {
			Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
			available = false;
		}
		Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
		return available;
	}

	/**
	 * Bit 0x100; in the constructor's sequence the mask becomes 511 here.
	 */
	public static boolean detectBridge() {
		boolean available = true;
		int state = 0;
		try {
			if ((ComponentProbe.probeState.intValue() & 0x100) != 0x0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return ComponentProbe.bridgeAvailable;
			}
			state = ComponentProbe.probeState.addAndGet(256);
			Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		catch (ClassNotFoundException e) {
			Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
			available = false;
		}
		Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
		return available;
	}

	/**
	 * Bit 0x200, the last probe the constructor runs; the mask becomes 1023 (0x3FF), with all ten
	 * bits set.
	 */
	public static boolean detectDebug() {
		boolean available = true;
		int state = 0;
		try {
			if ((ComponentProbe.probeState.intValue() & 0x200) != 0x0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return ComponentProbe.debugAvailable;
			}
			state = ComponentProbe.probeState.addAndGet(512);
			Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		catch (ClassNotFoundException e) {
			Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
			available = false;
		}
		Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
		return available;
	}

	/**
	 * True when at least one of push, core and web was found. For example, core missing and push
	 * found gives true. Only the static flags are read, so before getInstance has run all three
	 * are false and the result is false.
	 */
	public boolean isAvailable(final Context context) {
		final boolean available = ComponentProbe.pushAvailable || ComponentProbe.coreAvailable || ComponentProbe.webAvailable;
		Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + available);
		return available;
	}

	/**
	 * Like isAvailable, these three getters read static flags that stay false until the
	 * constructor has assigned them.
	 */
	public boolean getPushAvailable() {
		return ComponentProbe.pushAvailable;
	}

	public boolean getCoreAvailable() {
		return ComponentProbe.coreAvailable;
	}

	public boolean getWebAvailable() {
		return ComponentProbe.webAvailable;
	}

}
