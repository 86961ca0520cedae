/*
 * Contract for a holder of fragments: it reports the current fragment, the default fragment, and
 * whether a given fragment is selected. The nested Helper gives static default bodies that take
 * the provider as ths; each calls StringDecryptor.decrypt, discards the result, and returns false
 * or null.
 */
package app.feature.cleanup.main;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import app.ui.splash.progress.StringDecryptor;

public interface FragmentProvider {
    Fragment getCurrentFragment();

    boolean isFragmentSelected(Fragment fragment);

    Fragment getDefaultFragment();

    public static final class Helper {
        /**
         * Returns false whatever provider is passed, because ths is never read.
         */
        public static boolean isEnabled(FragmentProvider ths) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return false;
        }


        public static boolean isSelectable(FragmentProvider ths) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return false;
        }


        public static Drawable getIcon(FragmentProvider ths) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return null;
        }

        public static Drawable getBackground(FragmentProvider ths) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return null;
        }
    }
}
