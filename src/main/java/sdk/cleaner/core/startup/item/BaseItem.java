/*
 * Base list item whose type is 0, carrying a public enabled flag.
 */
package sdk.cleaner.core.startup.item;

import core.base.list.model.TypedItem;

public class BaseItem implements TypedItem {

    public boolean enabled;

    @Override
    public int getType() {
        return 0;
    }
}
