/*
 * A process-wide broadcaster of attribution events built on java.util.Observable. Listeners
 * receive the AttributionType passed to notifyAttribution, typed through the AttributionListener
 * adapter.
 */
package appinit.lifecycle.api;

import java.util.Observable;
import java.util.Observer;

public final class AttributionObservable extends Observable {
    public static final AttributionObservable instance = new AttributionObservable();

    public final void addListener(AttributionListener attributionListener) {
        addObserver(attributionListener);
    }

    public final void notifyAttribution(AttributionType attributionType) {
        // Observable notifies only after setChanged, and notifyObservers clears that flag again,
        // so each call notifies once.
        setChanged();
        notifyObservers(attributionType);
    }

    public static abstract class AttributionListener implements Observer {
        public abstract void update(AttributionObservable attributionObservable, AttributionType attributionType);

        @Override // java.util.Observer
        public final void update(Observable observable, Object obj) {
            // Casts the argument back; a notification sent with a null type arrives as null.
            AttributionType attributionType = (AttributionType) obj;
            update((AttributionObservable) observable, attributionType);
        }
    }
}
