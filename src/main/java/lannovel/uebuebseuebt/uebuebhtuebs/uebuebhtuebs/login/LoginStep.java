/*
 * Declares an empty abstract class with no fields or methods.
 */
package lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login;

public abstract class LoginStep {
}
