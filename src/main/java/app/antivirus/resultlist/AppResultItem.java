/*
 * A result-list card of type 1 carrying the scanned app or file's AppInfo and an optional
 * listener.
 */
package app.antivirus.resultlist;

import app.model.AppInfo;
import app.ui.adapter.CardItem;

public class AppResultItem implements CardItem {
    
    public AppInfo appInfo;
    
    public ScanResultItemListener listener;
    
    @Override
    public int getType() {
        return 1;
    }
    
    public interface ScanResultItemListener{
        
    }
}
