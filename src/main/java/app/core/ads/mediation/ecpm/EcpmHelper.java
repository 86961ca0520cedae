/*
 * Helpers around the mediation ad SDK: they read ECPM data from a loaded ad, map an ad network
 * name and an AdSlotType to a slot string, give each slot type a fixed priority, and run an action
 * once the SDK's settings config has loaded. The methods are stateless. The only shared state is
 * the SDK's own registry of config callbacks. whenConfigReady adds a callback to that registry,
 * and the Cancellable it returns removes it through removeConfigCallback.
 */
package app.core.ads.mediation.ecpm;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

import app.lifecycle.tracker.Cancellable;

import app.util.MainThreadRunner;

import app.ui.splash.progress.StringDecryptor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

import java.util.Locale;

/**
 * 与穿山甲 ECPM 相关的工具方法
 */
public final class EcpmHelper {
	/**
	 * Reads the ad network rit id from the ad's show ECPM info. Returns null when the ad has no
	 * show ECPM info. The ad itself is dereferenced, so it must not be null.
	 */
	public static final String getAdNetworkRitId(TTLoadBase ad) {
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		GMAdEcpmInfo showEcpm = ad.getShowEcpm();
		return showEcpm == null ? null : showEcpm.getAdNetworkRitId();
	}

	/**
	 * Resolve adn slot.
	 *
	 * @param ecpmInfo the ecpm info
	 * @param type the ad slot type
	 * @return adn slot, or null if none matches
	 */
	public static final String resolveAdnSlot(GMAdEcpmInfo ecpmInfo, AdSlotType type) {
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		// A null or empty network name ends the lookup with null, before any lowercasing or
		// matching, whatever the slot type.
		String adnName = ecpmInfo.getAdnName();
		if (adnName == null || adnName.length() == 0) {
			return null;
		}
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		// Locale.ROOT makes the lowercasing independent of the device locale. Under a Turkish
		// locale, for example, an uppercase "I" would otherwise lowercase to a dotless i and miss
		// its match.
		String lowerCase = adnName.toLowerCase(Locale.ROOT);
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		// The outer switch picks a branch by the slot type's ordinal, and every ordinal from 0 to
		// 7 has a branch. Any other ordinal, such as one from a constant added to AdSlotType
		// later, reaches the default and throws NoWhenBranchMatchedException instead of returning
		// null.
		switch (type.ordinal()) {
			case 0: {
				// Inside each slot branch, the name is matched in two steps: first by hashCode,
				// then by an equals check against the expected name. A different name that happens
				// to share one of these hash codes fails equals and returns null, as does any hash
				// not listed.
				switch (lowerCase.hashCode()) {
					case -995541405: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 3432: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 87957: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							// This break, and the breaks in the next two hash cases, leave the
							// inner switch and reach the single return after it. So these three
							// names all map to the same slot value for this slot type.
							break;
						} else {
							return null;
						}
					}
					case 102199: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 119733: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 93498907: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					default: {
						return null;
					}
				}
				// This is the value shared by the three names whose cases break above. The
				// remaining matched names return their own value directly from inside the switch.
				return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
			}
			// Ordinal 1 has no breaks. Each of the six matched names returns its own value from
			// inside the inner switch, and no shared return follows. Ordinal 5 below is built the
			// same way.
			case 1: {
				switch (lowerCase.hashCode()) {
					case -995541405: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 3432: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 87957: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 102199: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 119733: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 93498907: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					default: {
						return null;
					}
				}
			}
			// Ordinals 2, 3, 4, 6 and 7 repeat the layout of ordinal 0. Two names and the last
			// hash case return directly, while the middle three break to a shared return after the
			// switch. A new network name has to be added to every slot branch where it should
			// resolve.
			case 2: {
				switch (lowerCase.hashCode()) {
					case -995541405: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 3432: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 87957: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 102199: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 119733: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 93498907: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					default: {
						return null;
					}
				}
				// This shared return serves the three breaking names for ordinal 2.
				return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
			}
			case 3: {
				switch (lowerCase.hashCode()) {
					case -995541405: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 3432: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 87957: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 102199: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 119733: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 93498907: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					default: {
						return null;
					}
				}
				return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
			}
			case 4: {
				switch (lowerCase.hashCode()) {
					case -995541405: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 3432: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 87957: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 102199: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 119733: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 93498907: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					default: {
						return null;
					}
				}
				return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
			}
			// Like ordinal 1, every match here returns directly, so each of the six names can map
			// to a distinct value.
			case 5: {
				switch (lowerCase.hashCode()) {
					case -995541405: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 3432: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 87957: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 102199: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 119733: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 93498907: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					default: {
						return null;
					}
				}
			}
			case 6: {
				switch (lowerCase.hashCode()) {
					case -995541405: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 3432: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 87957: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 102199: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 119733: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 93498907: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					default: {
						return null;
					}
				}
				// This shared return serves the three breaking names for ordinal 6.
				return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
			}
			case 7: {
				switch (lowerCase.hashCode()) {
					case -995541405: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 3432: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					case 87957: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 102199: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 119733: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							break;
						} else {
							return null;
						}
					}
					case 93498907: {
						if (lowerCase.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
							return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
						} else {
							return null;
						}
					}
					default: {
						return null;
					}
				}
				// This shared return serves the three breaking names for ordinal 7.
				return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
			}
			default: {
				// This default is reachable only if AdSlotType gains a constant beyond ordinal 7.
				throw new NoWhenBranchMatchedException();
			}
		}
	}

	/**
	 * Priority for the given ad slot type.
	 */
	public static final int priorityOf(AdSlotType type) {
		// The priority depends only on the ordinal, not on any ad data. For example, ordinal 3
		// gives 5, ordinal 0 gives 4, ordinals 1, 5 and 7 give 1, and ordinals 2, 4 and 6 give 0.
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		switch (type.ordinal()) {
			case 0: {
				return 4;
			}
			case 1:
			case 5:
			case 7: {
				return 1;
			}
			case 2:
			case 4:
			case 6: {
				return 0;
			}
			case 3: {
				return 5;
			}
			// As in resolveAdnSlot, an ordinal with no branch throws rather than falling back to a
			// default priority.
			default: {
				throw new NoWhenBranchMatchedException();
			}
		}
	}

	/**
	 * Returns null in three cases: the ad has no show ECPM info, its pre-ECPM string is null, or
	 * that string does not parse as a double. For example, "12.5" gives 12.5, while "abc" gives
	 * null instead of throwing NumberFormatException.
	 */
	public static final Double getPreEcpmValue(TTLoadBase ad) {
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		GMAdEcpmInfo showEcpm = ad.getShowEcpm();

		String preEcpm = showEcpm == null ? null : showEcpm.getPreEcpm();
		if (preEcpm == null) {
			return null;
		}
		return StringsKt.toDoubleOrNull(preEcpm);
	}

	/**
	 * Unregisters a config callback from the SDK. The Cancellable returned by whenConfigReady
	 * calls this.
	 */
	public static final void removeConfigCallback(GMSettingConfigCallback callback) {
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		GMMediationAdSdk.unregisterConfigCallback(callback);
	}

	/**
	 * Do when config ready
	 *
	 * @return cancel
	 */
	public static final Cancellable whenConfigReady(Function0<Unit> action) {
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		// If the config has already loaded, the action runs at once on the caller's thread. An
		// empty Cancellable comes back, because there is nothing to undo.
		if (GMMediationAdSdk.configLoadSuccess()) {
			action.invoke();
			return Cancellable.INSTANCE.empty();
		} else {
			// Otherwise the action is deferred until the SDK reports that the config has loaded.
			// On this path the action runs on the main thread, not on the caller's thread.
			GMSettingConfigCallback callback = new GMSettingConfigCallback() {
				@Override
				public void configLoad() {
					// The callback unregisters itself before scheduling the action, so this
					// registration leads to at most one run of the action.
					GMMediationAdSdk.unregisterConfigCallback(this);
					// The action is posted to the main thread rather than invoked inside the SDK
					// callback. Once posted, cancelling the returned handle no longer withdraws
					// it.
					MainThreadRunner.runOnMainThread(() -> runCallback(action));
				}

				private void runCallback(Function0<Unit> action) {
					StringDecryptor.decrypt(new byte[]{}, new byte[]{});
					action.invoke();
				}
			};
			// The callback is registered only after it is fully built, so configLoad always sees
			// the final action.
			GMMediationAdSdk.registerConfigCallback(callback);
			// Cancelling the handle unregisters the callback. If this happens before the config
			// loads, the action never runs.
			return () -> removeConfigCallback(callback);
		}
	}

	static {
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	}
}
