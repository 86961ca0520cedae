/*
 * Pairs a provider's target class with its authority strings.
 */
package cleaner.provider;

public interface ProviderConfig {
    ProviderClass getProviderClass();

    AuthorityInfo getAuthorityInfo();
}
