/*
 * Holds a replaceable list that starts empty; getItems returns the same list cast to List<T>, not
 * a copy.
 */
package app.sdk.core.net.api;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder<T> {
    public List<? extends T> items = new ArrayList<>();

    public final void setItems(List<? extends T> list) {
        this.items = list;
    }
    public final List<T> getItems() {
        return (List<T>) items;
    }
    public final void setEnabled(boolean isEnabled) {

    }
}
