/*
 * Tracks the last seen screen orientation and, on each configuration change that differs from it,
 * stores the new value and notifies every non-null registered listener; the constructor's value is
 * the baseline for the first comparison.
 */
package cn.jiguang.verifysdk.engine;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class OrientationWatcher implements ComponentCallbacks {

	public int orientation;

	public List<OrientationListener> listeners = new ArrayList<OrientationListener>();

	public OrientationWatcher(int or) {
		orientation = or;
	}

	public void addListener(OrientationListener listener) {
		listeners.add(listener);
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		LogUtils.warn(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + config);
		// A change that leaves the orientation the same, such as a locale switch, notifies no one.
		if (orientation != config.orientation) {
			orientation = config.orientation;
			notifyOrientation(orientation);
		}
	}

	private void notifyOrientation(int or) {
		for (OrientationListener l : listeners) {
			if (l != null) {
				l.onOrientationChanged(or);
			}
		}
	}

	@Override
	public void onLowMemory() {
		
	}

}
