/*
 * A process-wide broadcaster of the consent event built on java.util.Observable. notifyAgreed
 * sends no payload, and the adapter passes listeners the observable so they can unsubscribe
 * themselves.
 */
package appinit.lifecycle.api;

import java.util.Observable;
import java.util.Observer;

public final class PrivacyObservable extends Observable {
    public static final PrivacyObservable instance = new PrivacyObservable();

    public final void addListener(PrivacyListener privacyListener) {
        addObserver(privacyListener);
    }

    public final void notifyAgreed() {
        // Needed before notifyObservers, which otherwise does nothing.
        setChanged();
        notifyObservers();
    }

    public static abstract class PrivacyListener implements Observer {
        public abstract void update(PrivacyObservable privacyObservable);

        @Override // java.util.Observer
        public final void update(Observable observable, Object obj) {
            update((PrivacyObservable) observable);
        }
    }
}
