package app.sdk.core.api;

import android.content.Context;

/**
 * Supplies a Context.
 */
public interface ContextProvider {
    Context getContext2();
}
