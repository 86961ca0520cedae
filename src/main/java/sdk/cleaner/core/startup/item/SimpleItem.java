/*
 * List item subtype that overrides the base type 0 with 1.
 */
package sdk.cleaner.core.startup.item;

public class SimpleItem extends BaseItem {
    @Override
    public int getType() {
        return 1;
    }
}
