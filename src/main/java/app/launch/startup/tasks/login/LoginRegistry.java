/*
 * Holds the current login state and passes every update to the registered listeners.
 */
package app.launch.startup.tasks.login;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoginRegistry{
    public static final LoginRegistry instance = new LoginRegistry();

    /**
     * Starts at IdleState and is static, so every LoginRegistry object shares it.
     */
    public static final AtomicReference<LoginState> stateRef = new AtomicReference<>(LoginState.IdleState.instance);
    public static final List<LoginListener> listeners = new ArrayList<>();

    public void updateState(LoginState state){
        synchronized(stateRef){
            stateRef.set(state);
        }

        // Listeners run on the updating thread while the list lock is held, after the new state
        // has been stored.
        synchronized(listeners){
            for(var listener : listeners){
                listener.onStateChanged(state);
            }
        }
    }
}
