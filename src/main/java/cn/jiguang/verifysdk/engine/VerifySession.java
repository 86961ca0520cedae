/*
 * Keeps a process-wide registry of authentication providers and one lazily built session, and runs
 * a phone-verification attempt for each dispatchVerify call. An attempt checks the per-device
 * record cache and a system switch, then picks a config item, passes its parameters to the
 * matching provider and waits for the callback. The callback records each attempt, may move to
 * another channel after a failure, and ends through session.fail with a result code. setFactory
 * must run before the first getInstance that finds a provider.
 */
package cn.jiguang.verifysdk.engine;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.config.ReportRecord;
import cn.jiguang.verifysdk.config.SdkConfig;
import cn.jiguang.verifysdk.auth.AdapterCallback;
import cn.jiguang.verifysdk.auth.AuthProvider;
import cn.jiguang.verifysdk.unicom.auth.UnicomAuthProvider;
import cn.jiguang.verifysdk.impl.SdkImpl;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VerifySession encapsulates things about verification
 */
public abstract class VerifySession implements VerifyCallback {

	/**
	 * Provider tags in registration order; the first becomes currentChannel.
	 */
	public static ArrayList<String> channelNames = new ArrayList<String>(2);

	public static SessionFactory factory;
	public static AuthProvider currentChannel;

	//存储provider实例的map
	public static Map<String, AuthProvider> channels = new HashMap<String, AuthProvider>(2);

	/**
	 * Shared singleton, assigned only inside getInstance.
	 */
	public static VerifySession instance;

	public Context context;
	public final Object lock = new Object();
	/**
	 * Set from the stage of the last record whose code was 7000.
	 */
	public String sessionToken;
	/**
	 * Per-device records keyed by device id; emptied by release.
	 */
	public CacheStore<ReportRecord> store = new SessionCache();

	public VerifySession(Context context) {
		if(context!=null) {
			// Holding the application context keeps the static instance from pinning an activity;
			// a null context leaves this field null.
			this.context = context.getApplicationContext();
		}

	}

	public abstract void start(SdkConfig.Item cacItem, cn.jiguang.verifysdk.config.VerifySession session);

	/**
	 * With a null ti the item comes from the secondary group, and with a null cb a default
	 * callback is built that retries other channels itself.
	 */
	public void dispatchVerify(final SdkConfig.Item ti, final cn.jiguang.verifysdk.config.VerifySession session, AdapterCallback cb)
	{
		LogUtils.debug(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
		String deviceId = DeviceIdHelper.getDeviceId(context);
		ReportRecord rr = store.get(deviceId);
		// When the store reports a cached record as expired, the attempt ends at once with 7000,
		// reusing that record's extra and name without calling any provider.
		if (rr != null && store.isExpired(rr)) {
			Reporter.report(3002, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), rr.name);
			session.extra = rr.extra;
			session.record.records.add(rr);
			session.record.name = rr.name;
			session.tip = StringDecryptor.decrypt(new byte[] {  }, new byte[] {  });
			session.fail(7000);
			return;
		} else {
			Message imp = new Message();
			// The Message carries a what value back to the session; any nonzero result ends the
			// attempt with that code.
			int result = SdkImpl.getInstance().getSysSwitch(context, false, imp);
			session.what = imp.what;
			if (result != 0) {
				session.fail(result);
				return;
			}
		}
		final SdkConfig.Item item = ti != null ? ti : session.config.secondaryGroup.findInSecondary(null, true);
		if (item != null) {
			//cb为null时创建默认回调
			if (cb == null) {
				// The callback passes itself into the recursive dispatchVerify, so every retry
				// shares one callback and the deviceId captured above.
				cb = new AdapterCallback() {
					@Override
					public void onResult(final String channel, final String message, final int code,
							final String pkgName, final int autoRetry, final String carrier, final String action,
							final String mid, final String traceId, final Bundle data) {
						try {
							LogUtils.warn(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + channel + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + code + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + carrier + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + message);
							ReportRecord temp = new ReportRecord(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
							temp.name = channel;
							temp.fillStepWithExtra(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), autoRetry, carrier, action, mid, traceId);
							// 7000 is the success code; any other code counts as a failure.
							if (7000 != code) {	//失败
								// 6006 also calls release, which clears the record cache and
								// reports 3004.
								if (6006 == code) {
									release();
								}
								// The failed channel is marked before asking the group for another
								// one.
								session.config.secondaryGroup.markUsed(channel);
								// Another channel is tried only when totalWeight is 1 and the next
								// item has a different name; otherwise control falls through and
								// the failure code is delivered.
								if (1 == session.config.secondaryGroup.totalWeight) {
									SdkConfig.Item next = session.config.secondaryGroup.findInSecondary(null, false);
									if (next != null && !channel.equals(next.name)) {
										// A cancelled session stops here without recording the
										// attempt or calling fail.
										if (session.cancelled) {
											LogUtils.info2(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + channel + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + code + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + carrier + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + message);
											return;
										}
										// 切换到下一个渠道
										session.record.records.add(temp);
										session.record.name = next.name;
										dispatchVerify(next, session, this);
										return;
									}
									LogUtils.warn(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
								} else {
									LogUtils.warn(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
								}
							}
							// The timer is stopped before the cancellation check, so it stops even
							// when no result is delivered.
							session.stopTimer(2005);

							if (session.cancelled) {
								LogUtils.info2(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + channel + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + code + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + carrier + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + message);
								return;
							}
							session.record.name = channel;
							session.record.records.add(temp);
							// On success the record is cached under the device id, which the cache
							// check at the top of the next dispatch reads.
							if (7000 == code) {
								sessionToken = temp.stage;
								session.extra = temp.extra;
								store.put(deviceId, temp);
								session.tip = StringDecryptor.decrypt(new byte[] {  }, new byte[] {  });
							} else {
								session.desc = temp.action;
							}
							// fail is called for success too; the code passed decides the outcome.
							session.fail(code);
						} catch (Throwable loggggger) {
							LogUtils.warn2(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + loggggger);
							// Any exception in handling a result becomes 7001.
							session.fail(7001);
						}
					}
				};
			}
			LogUtils.debug(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + item);

			Reporter.report(3003, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), item.name);

			// A name with no registered provider ends the attempt with 7001.
			AuthProvider provider = channels.get(item.name);
			if (provider != null) {
				// The session timeout is cast to int before reaching the provider.
				provider.setAuthParams(item.value, item.extra, (int) session.timeout, null);
				provider.getPhoneInfo(cb);
			} else {
				LogUtils.warn2(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }) + item.name);
				session.fail(7001);
			}
		} else {
			// No item available: a record with code 2006 is added and the attempt ends with 2017.
			ReportRecord rep = new ReportRecord(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
			rep.code = 2006;
			rep.action = StringDecryptor.decrypt(new byte[] {  }, new byte[] {  });
			session.record.records.add(rep);
			session.fail(2017);

		}
	}

	abstract public void applyConfig(cn.jiguang.verifysdk.config.VerifySession sess);

	/**
	 * Returns true when no instance can be obtained; otherwise defers to isSupported.
	 */
	public static boolean canAttempt(Context context) {
		VerifySession session = getInstance(context);
		return session == null ? true : session.isSupported(context);
	}

	public interface SessionFactory {

		VerifySession create(Context context);

	}

	public abstract void handleResult(String result);

	public static void setFactory(SessionFactory factory1) {
		factory = factory1;
	}

	/**
	 * Returns null unless at least one of the three provider keys is allowed; otherwise builds the
	 * instance once under the class lock and returns it.
	 */
	public static VerifySession getInstance(final Context context) {
		if (!ProviderRegistry.isAllowed(AuthProvider.keyParamA) && !ProviderRegistry.isAllowed(AuthProvider.valueDefault)
				&& !ProviderRegistry.isAllowed(AuthProvider.keyParamF)) {
			LogUtils.warn(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
			return null;
		}
		if (instance == null) {
			synchronized (VerifySession.class) {
				if (instance == null) {
					try {
						//初始化
						try {
							AuthProvider pUni = UnicomAuthProvider.getInstance(context);
							if (pUni != null) {
								// The same tag keys both the name list and the provider map.
								channelNames.add(pUni.getTag());
								channels.put(pUni.getTag(), pUni);
							}

						} catch (Throwable tt) {
							LogUtils.debug(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), tt.getLocalizedMessage() + StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
						}

						// With no provider registered the instance stays null, so a later call
						// tries registration again.
						if (channelNames.size() > 0) {
							//currentChannel 是第一个渠道
							currentChannel = channels.get(channelNames.get(0));
							// An unset factory throws here; the outer catch logs it and the
							// instance stays null.
							instance = factory.create(context);
						} else {
							LogUtils.warn(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
						}
					} catch (Throwable tt) {
						LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), tt);
					}
				}
			}
		}
		return instance;
	}

	public void setEnabled(boolean enabled) {
		// Only the first registered provider receives the debug flag; with none this does nothing.
		AuthProvider current = VerifySession.currentChannel;
		if (current != null) {
			current.invokeAction(AuthProvider.ACTION_SET_DEBUG, Boolean.valueOf(enabled));
		}
	}

	public List<String> getChannelNames() {
		// Returns the shared static list itself, so changes by a caller affect every session.
		return channelNames;
	}

	public abstract boolean isBusy();

	public abstract boolean isSupported(Context context);

	public abstract void verify(VerifyListener listener);

	public static boolean isReady() {
		return instance != null;
	}

	@Override
	public void release() {	//释放
		store.clear();
		//结束时上报
		Reporter.report(3004, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
	}
}
