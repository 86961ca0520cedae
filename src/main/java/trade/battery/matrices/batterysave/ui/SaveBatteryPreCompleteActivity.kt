/*
 * Shows a battery-saver follow-up screen that lists installed apps and feature entries, sends
 * analytics reports, and opens follow-up screens. initView builds the RecyclerView adapter first,
 * then starts a background app load and fills the feature items; the adapter must exist before the
 * load finishes, because the load's callback hands the results to it. The package name, app name
 * and duration come from the launch Intent written by start, and most reports carry the package
 * and app names. The appList field is shared between the IO load and the adapter, and onResume
 * reloads it when it is empty.
 */
package trade.battery.matrices.batterysave.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.main.feature.tools.AppItem
import battery.state.TaskUtils
import app.core.platform.features.reporting.BasicPayload
import app.core.platform.features.reporting.DetailedPayload
import app.common.core.base.ViewBindingActivity
import app.core.common.support.util.ToastHelper
import app.core.shared.services.Notifier
import app.ui.splash.progress.StringDecryptor
import core.client.app.module.permission.BottomSpacingDecoration
import core.client.app.module.permission.DurationFormatter
import core.client.app.module.permission.PermissionGuide
import core.client.app.module.permission.SettingItems
import app.battery.saver.ui.adapter.IntentAction
import talroto.uebuebhtuebs.uebuebhtuebs.huebnuebmes.listadapter.MainListAdapter
import app.ui.main.screens.databinding.LottieRecyclerBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.viewkit.ui.ext.ViewClicks
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.battery.matrices.batterysave.R

class SaveBatteryPreCompleteActivity : ViewBindingActivity<LottieRecyclerBinding>() {

    private lateinit var adapter: MainListAdapter
    /**
     * Launch duration in milliseconds; it stays 0 when the extra is missing, which hides text3 in
     * initView.
     */
    private var duration: Long = 0L;
    private var items = ArrayList<IntentAction>();

    /**
     * Default values that readIntentExtras replaces when the Intent carries the matching extras.
     */
    private var packageName =  StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    private var appName =  StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    private val appList = mutableListOf<AppItem>()

    /**
     * Main-thread scope; loadApps uses it to switch to IO and back before touching the adapter.
     */
    private var scope: CoroutineScope = MainScope()
    /**
     * Lets onResume skip the first call, because initView has already started a load by then.
     */
    private var isFirstResume: Boolean = true

    override fun inflateBinding(inflater: LayoutInflater): LottieRecyclerBinding {
        return LottieRecyclerBinding.inflate(layoutInflater)
    }

    /**
     * Refills the items list that setupRecycler handed to the adapter; it is cleared first so
     * repeated calls do not stack duplicates.
     */
    private fun loadItems() {
        items.clear()
        items.addAll(SettingItems.Companion().featureItems(this))
    }

    private fun setupRecycler(binding: LottieRecyclerBinding) {
        binding.list.setLayoutManager(LinearLayoutManager(this))
        val appLists = ArrayList<AppItem>()
        // Snapshot of the current apps for the first bind. A list of more than seven apps is cut
        // to its first six (indices 0 to 5), and one of seven or fewer is passed whole. At
        // initView time appList is usually still empty, so loadApps supplies the real data later.
        if (appList.size > 7) {
            appLists.addAll(appList.subList(0, 6))
        } else {
            appLists.addAll(appList)
        }

        adapter = MainListAdapter(this, appLists, items,{ item ->
            when (item.type) {
                11 -> {
                    val report = DetailedPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.extra = packageName
                    report.createReporter().report()
                }

                12 -> {
                    val report = DetailedPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.extra = packageName
                    report.createReporter().report()
                }

                13 -> {
                    val report = DetailedPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.extra = packageName
                    report.createReporter().report()
                }

                14 -> {
                    val report = DetailedPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.extra = packageName
                    report.createReporter().report()
                }

                15 -> {
                    val report = DetailedPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.extra = packageName
                    report.createReporter().report()
                }

                16 -> {
                    val report = DetailedPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.extra = packageName
                    report.createReporter().report()
                }
            }
            // Type 10 is the permission entry. Without the permission it asks for it and reports;
            // with it, it clears TaskUtils.config and shows a toast instead of launching anything.
            if (item.type == 10) {
                if (!PermissionGuide.instance.hasRequiredPermission(this)) {
                    PermissionGuide.instance.requestPermission(this)
                    val basicPayload = BasicPayload()
                    basicPayload.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    basicPayload.name = appName
                    basicPayload.extra = packageName
                    basicPayload.createReporter().report()
                } else {
                    TaskUtils.config = false
                    ToastHelper.showToast(this, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), 0)
                }
            } else {
                launchIntent(item.intent)
            }
        },{
            // On Android O and above, when the notifier is disabled, the app screen opens only
            // from the permission callback; on older versions, or when the notifier is enabled, it
            // opens at once.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Notifier.locator.get().isEnabled) {
                Notifier.locator.get().requestPermission(this, 0) {
                    openAppActivity();
                }
            } else {
                openAppActivity();
            }
        })
        // Adds 12 dp spacing, converted to pixels for this device, through
        // BottomSpacingDecoration.
        binding.list.addItemDecoration(BottomSpacingDecoration(
            AutoSizeUtils.dp2px(this, 12f),
            AutoSizeUtils.dp2px(this, 12f)
        ))
        binding.list.setAdapter(adapter)
    }

    /**
     * Opens the app-activation screen with the current names, then sends a detailed report; the
     * click handler, the notifier callback and onActivityResult all reach it.
     */
    private fun openAppActivity() {
        SaveBatteryAppActiveActivity.start(this,appName,packageName);
        val report = DetailedPayload()
        report.name = appName
        report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        report.extra = packageName
        report.createReporter().report()
    }

    private fun launchIntent(intent: Intent) {
        // Starts a copy built with the Intent copy constructor, so the item's own Intent object is
        // not the one handed to startActivity.
        startActivity(Intent(intent))
    }

    private fun loadApps() {
        // The list is cleared at once on the main thread and filled later on IO; until the
        // coroutine returns, the adapter keeps its older items.
        appList.clear()
        scope.launch {
            withContext(Dispatchers.IO) {
                val configItem = TaskUtils.getInstalledApps()
                if (configItem != null) {
                    for (item in configItem) {
                        // Null entries and a null result are skipped, so a failed query leaves the
                        // list empty and onResume retries it.
                        if (item == null) continue
                        appList.add(item)
                    }
                }
            }
            // Runs back on the main scope after withContext returns, so the adapter is updated on
            // the UI thread.
            adapter.setItems(appList)
        }
    }

    override fun initView(binding: LottieRecyclerBinding, savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        setupRecycler(binding)
        loadApps()
        loadItems()
        setupClicks(binding)

        // The duration must be read before the branches below, which hide text3 when it is 0 or
        // less.
        duration = getIntent().getLongExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), 0L)
        readIntentExtras();
        // Both branches set text3 the same way; only an app name equal to this constant also sets
        // the footer text in text1.
        if (appName ==  StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) {
            binding.text1.setText(getString(R.string.save_battery_footer))
            if (duration > 0L) {
                binding.text3.setVisibility(View.VISIBLE)
                binding.text3.setText(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + DurationFormatter.formatMillis(duration))
            } else {
                binding.text3.setVisibility(View.GONE)
            }
        } else {
            if (duration > 0L) {
                binding.text3.setVisibility(View.VISIBLE)
                binding.text3.setText(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + DurationFormatter.formatMillis(duration))
            } else {
                binding.text3.setVisibility(View.GONE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 returns from the app-op settings screen: if the op is allowed, the app
        // screen opens, otherwise a toast is shown.
        if (requestCode == 11) {
            if (PermissionGuide.instance.isAppOpAllowed(this)) {
                openAppActivity();
            }else {
                ToastHelper.showToast(this, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the loaded apps; the adapter may still hold the same list object.
        appList.clear()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any single denied entry counts as a denial; an empty result array counts as none.
        val hasDenied = grantResults.any { it == PackageManager.PERMISSION_DENIED }
        // Request code 31 with a denial sends one report; every other case, including other
        // request codes, sends a different one.
        if (requestCode == 31 && hasDenied) {
            val basicPayload = BasicPayload()
            basicPayload.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            basicPayload.name = appName
            basicPayload.extra = packageName
            basicPayload.createReporter().report()

        } else {
            val basicPayload = BasicPayload()
            basicPayload.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            basicPayload.name = appName
            basicPayload.extra = packageName
            basicPayload.createReporter().report()
        }
        // Cleared whatever the outcome, as in the granted path of the type 10 click.
        TaskUtils.config = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after a later resume finds no apps, for example after onDestroy-style
        // clearing or an empty first load.
        if (appList.size == 0 && !isFirstResume) {
            loadApps();
        }
        this.isFirstResume = false;
    }

    private fun readIntentExtras() {
        // Each name is replaced only when its extra is present, so a missing extra keeps the
        // default from the field.
        intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))?.let { packageName = it }
        intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))?.let { appName = it }

        // Sent once per initView, after both names are resolved, so the report carries the values
        // from the Intent.
        val basicPayload = BasicPayload()
        basicPayload.name = appName
        basicPayload.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        basicPayload.extra = packageName
        basicPayload.createReporter().report()
    }

    private fun setupClicks(binding: LottieRecyclerBinding) {
        binding.image.setOnClickListener{
            finish()
        }

        // Opens the result screen with the current names and duration, closes this screen, and
        // empties SaveBatteryActivity's shared item list before setting its reference to null.
        ViewClicks.onThrottledClick(binding.text5, 0L, {
            SaveBatterResultActivity.Companion().startWithExtras(this, packageName, appName, 0, false, false, duration)
            finish()
            SaveBatteryActivity.getItems()?.clear()
            SaveBatteryActivity.setItems(null)
        }, 1, null)
    }

    companion object {
        /**
         * Writes the three extras that initView and readIntentExtras read back; each key comes
         * from a StringDecryptor call, so the sender and the reader must produce the same keys for
         * the values to arrive.
         */
        fun start(context: Context, duration: Long, packageName: String, appName: String) {
            val intent = Intent(context, SaveBatteryPreCompleteActivity::class.java)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), packageName)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), appName)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),duration)
            context.startActivity(intent)
        }
    }
}
