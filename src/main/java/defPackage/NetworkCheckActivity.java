package defPackage;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import trade.cleanup.matrices.adintercept.R;

/**
 * The network check that the ad-intercept pages open: it shows whether the device has a connection.
 * Its layout is not in the tree.
 */
public final class NetworkCheckActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        text.setText(info != null && info.isConnected() ? R.string.network_check_title : R.string.network_unavailable);
        setContentView(text);
    }
}
