package defPackage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.velvoro.zbqlbhorcts.R;

/**
 * The permission page that AppLauncher opens instead of the main screen when its flag is set, and
 * that the ad-intercept settings open. Its content is not in the tree: it shows its title.
 */
public final class PermissionTabActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.permission_tab_title);
        setContentView(title);
    }
}
