/*
 * List item that reports type 0 and carries a selected flag callers set and read directly.
 */
package talroto.tuebr.uebuebhtuebs.euebnbk.model;

import core.base.list.model.TypedItem;

public class DefaultItem implements TypedItem {

    public boolean selected;

    @Override
    public int getType() {
        return 0;
    }
}
