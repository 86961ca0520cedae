// Stand-in for the account (sign-in) SDK's base of login event listeners; the app's subclass adds
// nothing, and the stand-in SDK sends no events.
package sdk.auth.core.api.login;

public abstract class LoginEventAdapter {
}
