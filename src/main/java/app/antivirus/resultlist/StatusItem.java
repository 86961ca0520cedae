package app.antivirus.resultlist;

import app.core.common.ui.base.adapter.Item;

public class StatusItem implements Item {
    
    /**
     * Selects the row's icon and title in StatusViewHolder; 1 to 6 are handled.
     */
    public int type;
    
    // 0 shows a spinning status icon, 1 and 2 show fixed icons
    public int style;
    
    public StatusItem(int type, int style) {
        this.type = type;
        this.style = style;
    }
    
    @Override
    public int getViewType() {
        return 0;
    }
}
