/*
 * Defines read, agree and revoke operations on a stored privacy-agreement flag, each taking a
 * Context; the HOLDER singleton always resolves the repository to the shared PrivacyAgreementStore
 * instance.
 */
package talroto.tuebr.uebuebhtuebs.tuebr.privacy;

import android.content.Context;

public interface PrivacyAgreementRepository {
    static final HOLDER RepositoryHolder = HOLDER.INSTANCE;

    boolean isPrivacyAgreementAgreed(Context context);

    void markAgreed(Context context);

    void revokeAgreement(Context context);

    public static final class HOLDER {
        public static final HOLDER INSTANCE = new HOLDER();

        public final PrivacyAgreementRepository getRepository() {
            return PrivacyAgreementStore.INSTANCE;
        }
    }
}
