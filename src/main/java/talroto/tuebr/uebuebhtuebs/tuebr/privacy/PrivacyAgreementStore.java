/*
 * Keeps the privacy-agreement flag as a boolean in a preferences file opened lazily through
 * SharePreferenceProxy. Each operation takes the static lock, gets the shared handle from
 * getPreferences, then reads the flag or writes true or false with apply. The handle is created
 * once, from the first caller's Context.
 */
package talroto.tuebr.uebuebhtuebs.tuebr.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * Thread-safe persistence for the "agreed" flag using shared preferences.
 * Access is serialized with a {@link ReentrantLock}.
 */
public final class PrivacyAgreementStore implements PrivacyAgreementRepository {
    public static final String prefsFileName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String privacyAgreedKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static volatile SharedPreferences preferences;
    public static final ReentrantLock lock = new ReentrantLock();
    
    public static final PrivacyAgreementStore INSTANCE = new PrivacyAgreementStore();

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        Lock lock = PrivacyAgreementStore.lock;
        lock.lock();
        try {
            // A missing key reads as false, so there is no agreement until markAgreed runs.
            return INSTANCE.getPreferences(context).getBoolean(privacyAgreedKey, false);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Double-checked init: the volatile field lets the outer check skip locking once the handle is
     * set, while the inner check stops racing threads from opening the file twice.
     */
    public final SharedPreferences getPreferences(Context context) {
        PrivacyAgreementStore thiz = this;
        if (preferences == null) {
            synchronized (thiz) {
                if (preferences == null) {
                    preferences = SharePreferenceProxy.getSharedPreferences(context, prefsFileName, Context.MODE_PRIVATE);
                }
                Unit local = Unit.INSTANCE;
            }
        }
        SharedPreferences local = preferences;
        return local;
    }

    @Override
    public void markAgreed(Context context) {
        Lock lock = PrivacyAgreementStore.lock;
        lock.lock();
        try {
            SharedPreferences pref = INSTANCE.getPreferences(context);
            SharedPreferences.Editor edit = pref.edit();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            edit.putBoolean(privacyAgreedKey, true);
            // apply updates memory at once and disk later, so a read that follows already sees
            // true.
            edit.apply();
            Unit unit = Unit.INSTANCE;

        } finally {
            lock.unlock();
        }
    }

    @Override
    public void revokeAgreement(Context context) {
        Lock lock = PrivacyAgreementStore.lock;
        lock.lock();
        try {
            SharedPreferences pref = INSTANCE.getPreferences(context);
            SharedPreferences.Editor edit = pref.edit();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // Storing false instead of removing the key gives reads the same result as the
            // default.
            edit.putBoolean(privacyAgreedKey, false);
            edit.apply();
            Unit unit = Unit.INSTANCE;

        } finally {
            lock.unlock();
        }
    }
}
