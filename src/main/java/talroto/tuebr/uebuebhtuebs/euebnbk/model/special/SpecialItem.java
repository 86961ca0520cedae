/*
 * Same as DefaultItem, selected flag included, but reports type 100 so lists can tell the two
 * apart.
 */
package talroto.tuebr.uebuebhtuebs.euebnbk.model.special;

import talroto.tuebr.uebuebhtuebs.euebnbk.model.DefaultItem;

public class SpecialItem extends DefaultItem {

    @Override
    public int getType() {
        return 100;
    }
}
