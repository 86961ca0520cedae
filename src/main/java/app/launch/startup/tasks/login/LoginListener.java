/*
 * Callback that LoginRegistry invokes with every published login state.
 */
package app.launch.startup.tasks.login;

public interface LoginListener{
    void onStateChanged(LoginState state);
}
