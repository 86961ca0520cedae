package app.antivirus.resultlist;

import app.model.AppInfo;
import app.ui.adapter.ListItem;

public class AppResultItem implements ListItem {
    
    public AppInfo appInfo;
    
    public ScanResultItemListener listener;
    
    @Override
    public int getType() {
        // Type 1, kept apart from CountItem's type 0.
        return 1;
    }
    
    public interface ScanResultItemListener{
        
    }
}
