/*
 * One shared LiveData that ApiRequester sets to true when a reply carries code 44007.
 */
package app.sdk.core.net.api;

import androidx.lifecycle.MutableLiveData;

public final class SessionExpiredLiveData extends MutableLiveData<Boolean> {

    public static final SessionExpiredLiveData INSTANCE = new SessionExpiredLiveData();
}
