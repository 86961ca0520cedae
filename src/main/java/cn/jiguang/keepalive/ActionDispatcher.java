/*
 * Routes SDK events, server packets, timeouts and action requests to a shared map of
 * JDispatchAction handlers keyed by label, and merges their answers into the values used at
 * registration and login. The lazily built singleton fills the static map from ActionManager in
 * its constructor, then adds the internal handler through registerAction's reflection path. The
 * instance methods all read that map, so getInstance must have run before any of them. Replies
 * whose sequence matches a pending request go to the label that sent it; other packets go to every
 * handler that accepts the command code.
 */
package cn.jiguang.keepalive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JDispatchAction;
import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.dispatch.InternalDispatchAction;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.internal.JConstants;
import cn.jiguang.log2.Logger2;
import cn.jiguang.packet.PacketHeader;
import cn.jiguang.peer.PeerManager;

import app.ui.splash.progress.StringDecryptor;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActionDispatcher {
	/**
	 * Volatile so that a thread skipping the lock in getInstance never sees a partly constructed
	 * dispatcher.
	 */
	public static volatile ActionDispatcher instance;
	public static final Object lock = new Object();
	/**
	 * Static but assigned only in the constructor, so it stays null until getInstance has run
	 * once.
	 */
	public static HashMap<String, JDispatchAction> actionMap;

	public ActionDispatcher() {
		actionMap = ActionManager.getDispatchActionMap();
		//内部也添加类实现JDispatchAction
		Logger2.info(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + actionMap);
		Logger2.info(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + actionMap.size());
		// Registered after the ActionManager entries; registerAction keeps an existing entry, so a
		// handler already loaded under this label is not replaced.
		registerAction(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), InternalDispatchAction.class.getCanonicalName());
	}

	/**
	 * Packs three numeric version parts into one int: first part from bit 16 up, second in bits
	 * 8-15, third in the low byte. Parts 3, 2 and 1 give (3<<16)+(2<<8)+1 = 196608+512+1 = 197121.
	 * Null or empty input returns 0. Input with fewer than three parts, or a part that is not a
	 * number, throws.
	 */
	public static int parseVersion(String sdkVersion) {
		if (TextUtils.isEmpty(sdkVersion)) return 0;
		String[] versionArr = sdkVersion.split(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		int version = Integer.parseInt(versionArr[0]) << 16;
		version = version + (Integer.parseInt(versionArr[1]) << 8);
		version = version + Integer.parseInt(versionArr[2]);
		return version;
	}

	/**
	 * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
	 * check under the lock stops two threads from both constructing.
	 */
	public static ActionDispatcher getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ActionDispatcher();
				}
			}
		}

		return instance;
	}

	/**
	 * Chooses one broadcast. When resCode and eventType are both 0, it sends the event action
	 * carrying the package name. A resCode of -1 or 1 sends the result action, with the boolean
	 * extra false for -1 and true for 1. Any other combination sends nothing. Failures are logged
	 * and never reach the caller.
	 */
	private void sendActionIntent(final Context context, final int resCode, final int eventType, final String packageName) {
		try {
			Intent intent = null;
			final String resultAction = StringDecryptor.decrypt(new byte[] {  }, new byte[] {  });
			final String eventAction = StringDecryptor.decrypt(new byte[] {  }, new byte[] {  });
			if (resCode == 0 && eventType == 0) {
				intent = new Intent(eventAction);
				intent.putExtra(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), packageName);
			} else if (resCode == -1 || resCode == 1) {
				intent = new Intent(resultAction);
				if (resCode == -1) {
					intent.putExtra(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), false);

				} else {
					intent.putExtra(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), true);
				}
			}

			if (intent != null) {
				String curPkg = context.getPackageName();
				// Category and explicit package both set to this app, so only receivers inside the
				// same package get the broadcast.
				intent.addCategory(curPkg);
				intent.setPackage(curPkg);
				PackageUtils.sendBroadcastSafely(context, intent);
			}
		} catch (Throwable e) {
			Logger2.error(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + e.getMessage());
		}
	}

	/**
	 * Asks each handler's beforLogin with code 24 and returns the first Byte answer, or 0 when
	 * none gives one. HashMap iteration order is not defined, so if several handlers answer, which
	 * one wins is not fixed.
	 */
	public byte getByteBeforeLogin(Context context) {
		for (Map.Entry<String, JDispatchAction> entry : actionMap.entrySet()) {
			JDispatchAction action = entry.getValue();
			if (action != null) {
				Object data = action.beforLogin(context, entry.getKey(), 24, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
				if (data instanceof Byte) {
					return (Byte) data;
				}
			}
		}
		return 0;
	}

	/**
	 * Returns the labelled handler's data for cmd. It returns null when the label has no handler
	 * or the handler itself returns null, and logs both cases.
	 */
	public Object getActionData(Context context, String label, int cmd) {
		// At SDK_VERSION_INT 284 or below no handler is asked and the result is always null.
		if (JConstants.SDK_VERSION_INT <= 284)
			return null;
		JDispatchAction action = actionMap.get(label);
		if (action != null) {
			Object data = action.getDataByCmd(context, cmd);
			if (data == null) {
				Logger2.verbose(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), label + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + data + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + cmd);
			} else {
				return data;
			}
		} else {
			Logger2.verbose(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), label + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		}
		return null;
	}

	/**
	 * Every handler hears the event before the local broadcast is sent, so the broadcast goes out
	 * even when no handler is registered.
	 */
	public void dispatchEvent(final Context context, final int resCode, final int eventType, final String packageName) {
		Iterator iterator = actionMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			JDispatchAction action = (JDispatchAction) entry.getValue();
			if (action != null) {
				action.onEvent(context, (String) entry.getKey(), resCode, eventType, packageName);
			}
		}

		sendActionIntent(context, resCode, eventType, packageName);
	}

	public void dispatchMessage(final Context context, final PacketHeader header, final ByteBuffer data) {
		if (header == null) {
			Logger2.error(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
			return;
		}

		// A non-null entry means this packet answers a request sent earlier with the same sequence
		// number.
		RetryEntry retryEntry = PendingRequests.getInstance().getRequest(header.sequence);
		if (retryEntry != null) {
			Logger2.info(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + retryEntry);
			JDispatchAction action = actionMap.get(retryEntry.label);
			if (action != null) {
				// Only the requesting label's handler is called, and it receives the request's
				// createdTime so it can relate the reply to when the request was made.
				action.dispatchMessage(context, retryEntry.label, header.code, header.type, header.sequence, retryEntry.createdTime, data);
			}
			Bundle bundle = new Bundle();
			bundle.putLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), header.sequence);
			// Passes the answered sequence to ConnectionManager as a named action; this runs even
			// when the requesting label has no handler.
			ConnectionManager.getInstance().submitAction(context, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), bundle);
		} else {
			Iterator iterator = actionMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				JDispatchAction action = (JDispatchAction) entry.getValue();
				if (action != null && action.isSupportedCMD((String) entry.getKey(), header.code)) {
					// Unsolicited packets carry -1 in place of a creation time, because no request
					// exists.
					action.dispatchMessage(context, (String) entry.getKey(), header.code, header.type, header.sequence, -1, data);
				}
			}
		}
	}

	/**
	 * An empty label, or any label other than the one fixed reserved label, goes to that label's
	 * handler, and a missing handler is only logged. The reserved label is handled here instead:
	 * cmd 26 discards the cached key for the sequence, 30 and 32 go to PeerManager as a status
	 * change, and other commands are ignored.
	 */
	public void dispatchTimeOut(Context context, String label, long sequence, int cmd) {
		if (TextUtils.isEmpty(label) || !label.equals(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }))) {
			JDispatchAction action = actionMap.get(label);
			if (action != null) {
				action.dispatchTimeOutMessage(context, label, sequence, cmd);
			} else {
				Logger2.error(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + label);
			}
		} else {
			switch (cmd) {
				case 26: {
					DispatchCache.getInstance().discardKey(context, sequence);
					break;
				}

				case 30:
				case 32: {
					PeerManager.getInstance().onStatusChanged(context, cmd);
					break;
				}

				default:
					break;
			}
		}
	}

	/**
	 * Rejects a null bundle or empty label with a warning and no exception.
	 */
	public void runAction(final Context context, final String label, final Bundle bundle) {
		if (null == bundle) {
			Logger2.warn(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
			return;
		}
		if (TextUtils.isEmpty(label)) {
			Logger2.warn(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
			return;
		}
		String newLabel = label;
		// Any label that is a substring of the fixed string is redirected to one shared label, so
		// several short labels reach the same handler.
		if (StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }).contains(label)) {
			newLabel = StringDecryptor.decrypt(new byte[] {  }, new byte[] {  });
		}
		JDispatchAction action = actionMap.get(newLabel);
		if (action != null)
			action.onActionRun(context, newLabel, bundle.getString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  })), bundle);
		else
			Logger2.warn(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + newLabel);
	}

	/**
	 * A blank class name is ignored, and the first handler registered under a label wins. The
	 * class is loaded by name and built through its no-argument constructor. If the class fails to
	 * load or construct, or the instance is not a JDispatchAction, only a log entry results;
	 * nothing is thrown and the map is left unchanged.
	 */
	public void registerAction(String label, String clsName) {
		Logger2.info(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + label + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + clsName);

		if (!TextUtils.isEmpty(clsName)) {
			if (!actionMap.containsKey(label)) {
				try {
					Class<?> cls = Class.forName(clsName);
					Object action = cls.newInstance();
					if (action instanceof JDispatchAction) {
						actionMap.put(label, (JDispatchAction) action);
						Logger2.info(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + action.getClass().getName());
					} else {
						Logger2.error(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
					}
				} catch (Throwable e) {
					Logger2.warn(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + clsName + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + e);
				}
			} else {
				Logger2.info(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
			}
		}
	}

	/**
	 * Returns false as soon as one handler rejects the version and true otherwise, so an empty map
	 * passes. A handler that throws is logged and treated as passing.
	 */
	public boolean checkAction(int version) {
		Iterator iterator = actionMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			JDispatchAction action = (JDispatchAction) entry.getValue();
			if (action != null) {
				try {
					Logger2.debug(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + version + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + entry.getKey() + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + action.checkAction((String) entry.getKey(), version));
					if (!action.checkAction((String) entry.getKey(), version)) {
						return false;
					}
				} catch (Throwable e) {
					Logger2.error(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + e.getMessage());
				}
			}
		}

		return true;
	}

	/**
	 * Returns the version of the first handler, in map order, whose registration priority equals
	 * priority, or "" when none matches.
	 */
	public String getSdkVersionByPriority(int priority) {
		Iterator iterator = actionMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			JDispatchAction action = (JDispatchAction) entry.getValue();
			if (action != null) {
				if (action.getRegPriority((String) entry.getKey()) == priority) {
					return action.getSdkVersion((String) entry.getKey());
				}
			}
		}

		return "";
	}

	/**
	 * Same walk as getByteBeforeLogin, but the first String answer is returned, and "" when there
	 * is none.
	 */
	public String getStringBeforeLogin(Context context) {
		for (Map.Entry<String, JDispatchAction> entry : actionMap.entrySet()) {
			JDispatchAction action = entry.getValue();
			if (action != null) {
				Object result = action.beforLogin(context, entry.getKey(), 24, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
				if (result instanceof String) {
					return (String) result;
				}
			}
		}
		return "";
	}

	/**
	 * Falls back to the caller's sdkVersion when the label has no handler or the handler reports
	 * an empty version.
	 */
	public String getSdkVersion(String label, String sdkVersion) {
		JDispatchAction action = actionMap.get(label);
		if (action != null) {
			String version = action.getSdkVersion(label);
			if (!TextUtils.isEmpty(version)) {
				return version;
			} else {
				Logger2.verbose(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), label + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + version);
			}
		} else {
			Logger2.verbose(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), label + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		}

		return sdkVersion;
	}

	/**
	 * ORs together every handler's registration flag; handlers reporting 0x01 and 0x04 give 0x05.
	 * Skipping zeros leaves the result unchanged.
	 */
	public short getRegFlags() {
		short regFlag = 0;
		for (Map.Entry<String, JDispatchAction> entry : actionMap.entrySet()) {
			JDispatchAction action = entry.getValue();
			if (action != null) {
				short flag = action.getRegFlag(entry.getKey());
				if (flag != 0) {
					regFlag = (short) (regFlag | flag);
				}
			}
		}
		return regFlag;
	}

	/**
	 * Same OR-merge as getRegFlags, over the login flags.
	 */
	public short getLoginFlags() {
		short regFlag = 0;
		for (Map.Entry<String, JDispatchAction> entry : actionMap.entrySet()) {
			JDispatchAction action = entry.getValue();
			if (action != null) {
				short flag = action.getLoginFlag(entry.getKey());
				if (flag != 0) {
					regFlag = (short) (regFlag | flag);
				}
			}
		}
		return regFlag;
	}

	/**
	 * Keys each handler's info bundle by the int type it carries. Bundles that are null or have a
	 * type of 0 or below are dropped. When two handlers share a type, the one iterated later
	 * replaces the earlier one.
	 */
	public Map<Integer, Bundle> getPInfoMap() {
		Map<Integer, Bundle> map = new HashMap<Integer, Bundle>();
		for (Map.Entry<String, JDispatchAction> entry : actionMap.entrySet()) {
			Bundle bundle = entry.getValue().getPInfo(entry.getKey());
			if (bundle != null) {
				final int sdkType = bundle.getInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), 0);
				if (sdkType > 0) {
					map.put(sdkType, bundle);
				}
			}
		}
		return map;
	}

	public String getSdkVersions() {
		short regPriority;
		// Starting at 3 guarantees slots 0 to 3 exist even when no handler reports a higher
		// priority.
		short maxPriority = 3;
		for (Map.Entry<String, JDispatchAction> entry : actionMap.entrySet()) {
			regPriority = entry.getValue().getRegPriority(entry.getKey());
			if (maxPriority < regPriority) {
				maxPriority = regPriority;
			}
		}
		Logger2.info(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + maxPriority);
		String sdkVersions = "";
		// Emits one slot per priority from 0 to maxPriority. Slot 3 always holds
		// CoreInitializer.logTag. Each other slot holds the version of the first handler with that
		// priority, or nothing, then the separator. Handlers at priorities 0 and 1 with max 3 give
		// v0, v1, an empty slot, then logTag.
		for (int i = 0; i <= maxPriority; i++) {
			if (i != 3) {
				for (Map.Entry<String, JDispatchAction> entry : actionMap.entrySet()) {
					JDispatchAction action = entry.getValue();
					String label = entry.getKey();
					if (action.getRegPriority(label) == i) {
						sdkVersions = sdkVersions + action.getSdkVersion(label);
						break;
					}
				}

				sdkVersions = sdkVersions + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  });
			} else {
				sdkVersions = sdkVersions + CoreInitializer.logTag + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  });
			}
		}

		// Drops the final character appended by the loop, removing the trailing separator.
		sdkVersions = sdkVersions.substring(0, sdkVersions.length() - 1);
		return sdkVersions;
	}

	public String getLogSdkVersions() {
		// The core's packed version always comes first, even when no handler has a log priority.
		String dsdkVersions = parseVersion(CoreInitializer.logTag) + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  });
		short maxPriority = 0;
		for (Map.Entry<String, JDispatchAction> entry : actionMap.entrySet()) {
			short regPriority = entry.getValue().getLogPriority(entry.getKey());
			if (maxPriority < regPriority) {
				maxPriority = regPriority;
			}
		}
		Logger2.info(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + maxPriority);
		// Log priorities start at 1, and slot i holds parseVersion of the first matching handler's
		// version. A core version of parts 3, 2 and 1 begins the list with 197121. Unmatched
		// priorities leave an empty slot between separators.
		for (int i = 1; i <= maxPriority; i++) {
			for (Map.Entry<String, JDispatchAction> entry : actionMap.entrySet()) {
				JDispatchAction action = entry.getValue();
				String label = entry.getKey();
				if (action.getLogPriority(label) == i) {
					dsdkVersions = dsdkVersions + parseVersion(action.getSdkVersion(label));
					break;
				}
			}

			dsdkVersions = dsdkVersions + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  });
		}

		// Drops the final character appended, removing the trailing separator.
		dsdkVersions = dsdkVersions.substring(0, dsdkVersions.length() - 1);
		return dsdkVersions;
	}

}
