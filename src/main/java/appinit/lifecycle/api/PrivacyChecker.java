/*
 * Reports whether the privacy agreement has been accepted for a context.
 */
package appinit.lifecycle.api;

import android.content.Context;

public interface PrivacyChecker {
    boolean isPrivacyAgreementAgreed(Context context);
}
