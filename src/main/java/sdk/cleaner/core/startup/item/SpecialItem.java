/*
 * List item subtype reporting type 100, apart from 0 and 1.
 */
package sdk.cleaner.core.startup.item;

public class SpecialItem extends BaseItem {
    @Override
    public int getType() {
        return 100;
    }
}
