/*
 * A list card holding an index that picks which count it shows; getType reports 0 as its card
 * type.
 */
package app.antivirus.countlist;

import app.ui.adapter.CardItem;

public class CountItem implements CardItem {
    
    public int index;
    
    public CountListener listener;
    
    public CountItem(int index) {
        this.index = index;
    }
    
    @Override
    public int getType() {
        return 0;
    }
    
    public interface CountListener{
        
    }
}
