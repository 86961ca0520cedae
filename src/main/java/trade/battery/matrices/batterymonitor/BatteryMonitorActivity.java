package trade.battery.matrices.batterymonitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import battery.state.BatteryInfo;
import battery.state.BatteryMarker;
import battery.state.BatteryMonitor;
import com.viewkit.ui.ext.ViewClicks;

/** The live battery monitor: level, charging state, temperature, voltage and current as the system reports them. */
public final class BatteryMonitorActivity extends AppCompatActivity implements BatteryMarker {
    public TextView stateText;

    public static void start(Context context, String from, String source, int requestCode) {
        Intent intent = new Intent(context, BatteryMonitorActivity.class).putExtra("from", from).putExtra("source", source);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateText = new TextView(this);
        setContentView(stateText);
        ViewClicks.onThrottledClick(stateText, 0L, new ClickAction(this), 1, null);
        onBatteryChanged(BatteryMonitor.locator.getCurrentStatus());
        BatteryMonitor.locator.register(this);
    }

    /** Reads the battery state again (a click on the screen). */
    public static void reload(BatteryMonitorActivity activity) {
        activity.onBatteryChanged(BatteryMonitor.locator.getCurrentStatus());
    }

    @Override
    public void onDestroy() {
        BatteryMonitor.locator.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBatteryChanged(BatteryInfo info) {
        if (info != null) {
            stateText.setText(info.getLevel() + "%\n" + info.getStatus() + "\n" + info.getTemperature() / 10f + " °C\n"
                    + info.getVoltage() + " mV\n" + info.getCurrent() + " mA");
        }
    }
}
