/*
 * Supplies the Class object that a provider configuration targets.
 */
package cleaner.provider;

public interface ProviderClass {
    Class<?> getTargetClass();
}
