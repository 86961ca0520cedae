package trade.battery.matrices.batterysave.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import battery.data.common.common.DpConverter
import battery.state.AppItem
import battery.state.TaskUtils
import app.core.platform.features.reporting.BasicPayload
import app.ui.common.ui.report.EventPayload
import app.common.core.base.ViewBindingActivity
import app.core.common.support.util.ToastHelper
import app.core.shared.services.FeatureGate
import app.core.shared.services.Notifier
import app.ui.splash.progress.StringDecryptor
import core.client.app.module.permission.BottomSpacingDecoration
import core.client.app.module.permission.DurationFormatter
import core.client.app.module.permission.PermissionGuide
import core.client.app.module.permission.SettingItems
import app.battery.saver.ui.adapter.IntentAction
import talroto.uebuebhtuebs.uebuebhtuebs.huebnuebmes.listadapter.MainListAdapter
import app.ui.main.screens.databinding.LottieRecyclerBinding
import battery.view.common.window.WindowUtil
import battery.view.common.ui.ViewClicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.battery.matrices.batterysave.R

class SaveBatteryPreCompleteActivity : ViewBindingActivity<LottieRecyclerBinding>() {

    private lateinit var adapter: MainListAdapter
    private var duration: Long = 0L;
    private var items = ArrayList<IntentAction>();

    private var packageName =  StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    private var appName =  StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    private val appList = mutableListOf<AppItem>()

    private var scope: CoroutineScope = MainScope()
    private var isFirstResume: Boolean = true

    override fun inflateBinding(inflater: LayoutInflater): LottieRecyclerBinding {
        return LottieRecyclerBinding.inflate(layoutInflater)
    }

    private fun loadItems() {
        items.clear()
        items.addAll(SettingItems.loadItems(this))
    }

    private fun setupRecycler(binding: LottieRecyclerBinding) {
        binding.list.setLayoutManager(LinearLayoutManager(this))
        val appLists = ArrayList<AppItem>()
        if (appList.size > 7) {
            appLists.addAll(appList.subList(0, 6))
        } else {
            appLists.addAll(appList)
        }

        adapter = MainListAdapter(this, appLists, items,{ item ->
            when (item.type) {
                11 -> {
                    val report = EventPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.packageName = packageName
                    report.build().report()
                }

                12 -> {
                    val report = EventPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.packageName = packageName
                    report.build().report()
                }

                13 -> {
                    val report = EventPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.packageName = packageName
                    report.build().report()
                }

                14 -> {
                    val report = EventPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.packageName = packageName
                    report.build().report()
                }

                15 -> {
                    val report = EventPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.packageName = packageName
                    report.build().report()
                }

                16 -> {
                    val report = EventPayload()
                    report.name = appName
                    report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    report.packageName = packageName
                    report.build().report()
                }
            }
            if (item.type == 10) {
                if (!PermissionGuide.isGranted(this)) {
                    PermissionGuide.requestAccess(this)
                    val basicPayload = BasicPayload()
                    basicPayload.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    basicPayload.name = appName
                    basicPayload.packageName = packageName
                    basicPayload.build().report()
                } else {
                    TaskUtils.config = false
                    ToastHelper.showToast(this,StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                }
            } else {
                launchIntent(item.intent)
            }
        },{
            FeatureGate.update()
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Notifier.locator.isGranted()) {
                Notifier.locator.requestPermission(this, 0) {
                    openAppActivity();
                }
            } else {
                openAppActivity();
            }
        })
        binding.list.addItemDecoration(BottomSpacingDecoration(
            DpConverter.dpToPx(
                12f
            ),
            DpConverter.dpToPx(
                12f
            )
        ))
        binding.list.setAdapter(adapter)
    }

    private fun openAppActivity() {
        SaveBatteryAppActiveActivity.launcher.start(this,appName,packageName);
        val report = EventPayload()
        report.name = appName
        report.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        report.note = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        report.packageName = packageName
        report.build().report()
    }

    private fun launchIntent(intent: Intent) {
        startActivity(Intent(intent))
    }

    private fun loadApps() {
        appList.clear()
        scope.launch {
            withContext(Dispatchers.IO) {
                val configItem = TaskUtils.installedApps
                if (configItem != null) {
                    for (item in configItem) {
                        if (item == null) continue
                        appList.add(item)
                    }
                }
            }
            adapter.setItems(appList)
        }
    }

    override fun onBindingCreated(binding: LottieRecyclerBinding, savedInstanceState: Bundle?) {
        WindowUtil.setupWindow(this)
        setupRecycler(binding)
        loadApps()
        loadItems()
        setupClicks(binding)

        duration = getIntent().getLongExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), 0L)
        readIntentExtras();
        if (appName ==  StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) {
            binding.footer.setText(getString(R.string.save_battery_footer))
            if (duration > 0L) {
                binding.durationText.setVisibility(View.VISIBLE)
                binding.durationText.setText(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + DurationFormatter.formatMillis(duration))
            } else {
                binding.durationText.setVisibility(View.GONE)
            }
        } else {
            if (duration > 0L) {
                binding.durationText.setVisibility(View.VISIBLE)
                binding.durationText.setText(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + DurationFormatter.formatMillis(duration))
            } else {
                binding.durationText.setVisibility(View.GONE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            if (PermissionGuide.checkGranted(this)) {
                openAppActivity();
            }else {
                ToastHelper.showToast(this,StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appList.clear()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val hasDenied = grantResults.any { it == PackageManager.PERMISSION_DENIED }
        if (requestCode == 31 && hasDenied) {
            val basicPayload = BasicPayload()
            basicPayload.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            basicPayload.name = appName
            basicPayload.packageName = packageName
            basicPayload.build().report()

        } else {
            val basicPayload = BasicPayload()
            basicPayload.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            basicPayload.name = appName
            basicPayload.packageName = packageName
            basicPayload.build().report()
        }
        TaskUtils.config = false
    }

    override fun onResume() {
        super.onResume()
        if (appList.size == 0 && !isFirstResume) {
            loadApps();
        }
        this.isFirstResume = false;
    }

    private fun readIntentExtras() {
        intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))?.let { packageName = it }
        intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))?.let { appName = it }

        val basicPayload = BasicPayload()
        basicPayload.name = appName
        basicPayload.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        basicPayload.packageName = packageName
        basicPayload.build().report()
    }

    private fun setupClicks(binding: LottieRecyclerBinding) {
        binding.image.setOnClickListener{
            finish()
        }

        ViewClicks.setDebouncedClick(binding.label) {
            SaveBatterResultActivity.startWithExtras(this,packageName,appName,duration = duration)
            finish()
            SaveBatteryActivity.sharedItems?.clear()
            SaveBatteryActivity.sharedItems = null
        }
    }

    companion object {
        fun start(context: Context, duration: Long, packageName: String, appName: String) {
            val intent = Intent(context, SaveBatteryPreCompleteActivity::class.java)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), packageName)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), appName)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),duration)
            context.startActivity(intent)
        }
    }
}
