/*
 * Builds and shows a battery details list and starts the power-save or battery monitor screen once
 * the permission prompt clears. initView sets up the adapter, then calls refreshList. refreshList
 * binds the click handlers, builds rows from the repository's current snapshot and registers a
 * BatteryHighlight. A tap records a Mode before prompting, and onActivityResult or the prompt
 * callback uses that Mode to choose which screen to open. A Level event of type 1 rebuilds the
 * list. onDestroy unregisters the highlight, cancels the coroutine scope and leaves the EventBus.
 */
package trade.battery.matrices.batterymonitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.platform.features.reporting.BasicPayload
import app.analytics.core.tracking.payload.Payload
import app.common.core.base.ViewBindingActivity
import app.core.common.config.state.Level
import app.core.shared.services.ActivityLauncher
import app.core.shared.services.UserSession
import app.ui.splash.progress.StringDecryptor
import common.feature.battery.module.BatteryHighlight
import common.feature.battery.module.FeatureFlags
import app.main.core.battery.adapter.BatteryDetailsAdapter
import monitor.feature.usage.ui.constants.TimeConstants
import app.core.core.main.databinding.MainScreenBinding
import app.main.core.battery.mode.Mode
import monitor.feature.usage.ui.model.BatteryHealthItem
import monitor.feature.usage.ui.model.DrawableItem
import monitor.feature.usage.ui.model.Typed
import common.ui.base.support.permission.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.remote.PrefsHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import battery.state.BatteryMarker
import battery.state.BatteryInfo
import battery.state.ByteUnit
import battery.state.BatteryRepository
import sdk.storage.core.kv.PermissionStatus
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.kotlin.onClick

class BatteryDetailsActivity : ViewBindingActivity<MainScreenBinding>() {
    /**
     * Main-thread scope used by loadBatteryStats. Cancelling it in onDestroy stops a pending stats
     * load from calling back into a destroyed screen's adapter.
     */
    private val scope = MainScope()
    private lateinit var adapter: BatteryDetailsAdapter
    /**
     * Holds the highlight most recently registered with BatteryRepository, so onDestroy can
     * unregister it.
     */
    var task: BatteryMarker? = null
    /**
     * Records which action a tap requested before the permission prompt, so the right screen can
     * open after returning. Null means nothing is pending.
     */
    private var mode: Mode? = null
    /**
     * Default ids, replaced by intent extras in readIntentExtras when present. Both are passed to
     * the payload and to the power-save dialog.
     */
    private var sourceId = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    private var deviceId = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        MainScreenBinding.inflate(layoutInflater, null, false)

    /**
     * A true state hides the content and shows the empty message. buildItems passes the permission
     * flag here, so a granted permission takes the hidden branch.
     */
    fun updateHeader(state: Boolean) {
        if (state) {
            binding.contentLayout.visibility = View.GONE
            binding.textView.text = resources.getString(R.string.empty_message)
            return
        }
        binding.contentLayout.visibility = View.VISIBLE
        binding.textView.text = resources.getString(R.string.list_title)
    }

    /**
     * Opens the screen for the pending mode. A null or any other mode does nothing.
     */
    fun resumeByMode() {
        when (this.mode) {
            Mode.POWER_SAVE -> startPowerSaveTask()
            Mode.MONITOR -> startBatteryMonitor()
            else -> {}
        }
    }

    /**
     * Opens BatteryMonitorActivity with request code TimeConstants.numTwo.
     */
    private fun startBatteryMonitor() {
        val payload = Payload()
        payload.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        payload.name = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        payload.deviceId = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        val requestCode = TimeConstants.numTwo
        BatteryMonitorActivity.start(
            this,
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            requestCode
        )
    }

    private fun startPowerSaveTask() {
        val payload = Payload()
        payload.label = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        payload.name = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        payload.deviceId = this.sourceId

        // Counts how often the power-save task has been started
        val storedCount = PrefsHelper.getInt(this, TimeConstants.textB, TimeConstants.textC, -1)
        // The -1 default marks a counter that was never stored. The first launch therefore stores
        // 1, and a stored 4 becomes 5.
        val launchCount =
            if (storedCount == -1) 1 else storedCount + 1
        PrefsHelper.putInt(
            this,
            TimeConstants.textB,
            TimeConstants.textC,
            launchCount
        )

        val requestCode = TimeConstants.numTwo
        // Opens the power-save screen only after the counter is saved, so the new count is already
        // persisted when it starts.
        PowerSaveTaskActivity.start(
            this,
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            requestCode
        )
    }

    /**
     * Rebinds both click handlers, rebuilds the rows from the latest battery snapshot and
     * registers a fresh BatteryHighlight built from the same list and permission flag.
     */
    fun refreshList(granted: Boolean) {
        binding.textView.onClick {
            this.mode = Mode.POWER_SAVE
            // The callback picks one of three paths from a stored timestamp, the session state and
            // a stored boolean flag.
            PermissionHelper.INSTANCE.showPromptIfNeeded(this, 1) {
                val valid = UserSession.locator.get().isSessionValid()

                if (FeatureFlags.INSTANCE.isEnabled) {
                    Log.e(
                        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                        StringDecryptor.decrypt(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + valid
                    )
                }

                // A timestamp of zero or less counts as a first run. The code clears the flag,
                // stamps the current time and launches directly.
                if (PermissionStatus.prefs.getLong(
                        StringDecryptor.decrypt(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    ) <= 0L
                ) {
                    PrefsHelper.putBoolean(
                        this,
                        TimeConstants.textB,
                        TimeConstants.textD,
                        false
                    )
                    PermissionStatus.prefs.putLong(
                        StringDecryptor.decrypt(
                            byteArrayOf(),
                            byteArrayOf()
                        ), System.currentTimeMillis()
                    )
                    startPowerSaveTask()
                    return@showPromptIfNeeded
                }


                // With an invalid session the timestamp is reset to 0, so the next tap takes the
                // first-run branch again.
                if (!valid) {
                    PrefsHelper.putBoolean(
                        this,
                        TimeConstants.textB, TimeConstants.textD,
                        false
                    )
                    PermissionStatus.prefs.putLong(
                        StringDecryptor.decrypt(
                            byteArrayOf(),
                            byteArrayOf()
                        ), 0L
                    )
                    startPowerSaveTask()
                    return@showPromptIfNeeded
                }


                // Otherwise the flag decides. When it is true a dialog gets the ids, the current
                // item count and the session state. When it is false the time is stamped again and
                // the task opens. For example, a first tap stamps time T, and a later tap with a
                // valid session and the flag false stamps again and launches.
                var isFirst = PrefsHelper.getBoolean(
                    this,
                    TimeConstants.textB,
                    TimeConstants.textD,
                    false
                )

                if (isFirst) {
                    var activityLauncher = ActivityLauncher.Locator.instance
                    activityLauncher.showDialog(
                        this,
                        this.sourceId,
                        this.deviceId,
                        this.adapter.items.size,
                        UserSession.locator.get().isSessionValid(),
                        true
                    )
                } else {
                    PermissionStatus.prefs.putLong(
                        StringDecryptor.decrypt(
                            byteArrayOf(),
                            byteArrayOf()
                        ), System.currentTimeMillis()
                    )
                    startPowerSaveTask()
                }
            }
        }
        // The back image closes the screen.
        binding.imageView.onClick { finish() }
        val list = ArrayList<Typed>()
        // If the snapshot is null, buildItems never runs, so the adapter is not updated and the
        // highlight receives an empty list.
        var snapshot = BatteryRepository.INSTANCE.currentState()

        // Diagnostic logging runs only while FeatureFlags is enabled.
        if (FeatureFlags.INSTANCE.isEnabled) {
            Log.e(
                TAG,
                StringDecryptor.decrypt(
                    byteArrayOf(),
                    byteArrayOf()
                ) + (snapshot != null)
            )
        }

        snapshot?.let {
            buildItems(list, it, granted)
            if (FeatureFlags.INSTANCE.isEnabled) {
                for (item in list) {
                    Log.i(
                        TAG,
                        StringDecryptor.decrypt(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + item + " "
                    )
                }
                Log.i(
                    TAG,
                    StringDecryptor.decrypt(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + list.size + StringDecryptor.decrypt(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }

        this.task = BatteryHighlight(this, list, granted)
        BatteryRepository.INSTANCE.register(this.task!!)
    }


    /**
     * The adapter must exist before refreshList, because the click handler reads adapter.items and
     * the buildItems callback calls replaceItems. Reading the lateinit adapter earlier would
     * throw.
     */
    override fun initView(viewBinding: MainScreenBinding, bundle: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)


        // An item click records MONITOR, so onActivityResult knows to reopen the monitor if the
        // prompt leaves to grant permission.
        this.adapter = BatteryDetailsAdapter(this) {
            this.mode = Mode.MONITOR
            PermissionHelper.INSTANCE.showPromptIfNeeded(this, 1) {
                startBatteryMonitor()
            }
        }


        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = this.adapter

        // The current permission state drives both the switch row and the header visibility.
        refreshList(
            PermissionHelper.INSTANCE.isGranted(this)
        )

        readIntentExtras()
        // Registration comes last, so a Level event cannot trigger refreshList before the first
        // build.
        EventBus.getDefault().register(this)
    }

    /**
     * Handles two request codes and ignores the rest. Each path either resumes the pending mode
     * when permission is granted or closes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val isGranted = PermissionHelper.INSTANCE.isGranted(this)

        if (requestCode == 22) {
            if (isFinishing && isDestroyed) {
                return
            }
            // Under code 22, the power-save mode also stamps the current time before launching,
            // which makes the next tap skip the first-run branch. With no pending mode the method
            // returns without finishing.
            if (isGranted) {
                when (this.mode) {
                    Mode.MONITOR -> {
                        startBatteryMonitor()
                        return
                    }

                    Mode.POWER_SAVE -> {
                        PermissionStatus.prefs.putLong(
                            StringDecryptor.decrypt(
                                byteArrayOf(),
                                byteArrayOf()
                            ), System.currentTimeMillis()
                        )
                        startPowerSaveTask()
                        return
                    }

                    else -> return
                }
            }

            finish()
            return
        }

        // Any request code other than TimeConstants.numFourteen is ignored.
        if (requestCode != TimeConstants.numFourteen) {
            return
        }

        // A result code equal to TimeConstants.numFifteen leaves the screen as it is.
        if (resultCode == TimeConstants.numFifteen) {
            return
        }

        // This path uses resumeByMode, which opens the task without stamping the time.
        if (isGranted) {
            resumeByMode()
            return
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.task?.let { BatteryRepository.INSTANCE.unregister(it) }
        this.task = null
        // Cancelling the scope also drops a stats callback that has not yet run.
        this.scope.cancel()
        EventBus.getDefault().unregister(this)
    }


    /**
     * ThreadMode.MAIN delivers events on the main thread, which refreshList needs because it
     * touches views. Each type-1 event rebinds the listeners and registers another highlight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Level) {
        val isGranted = PermissionHelper.INSTANCE.isGranted(this)
        if (event.type == 1) refreshList(isGranted)
    }

    /**
     * Fills the list in a fixed order. Index 0 holds the health row, 1 a divider (type 1), 2 to 7
     * six metric rows (type 3) and 8 the switch row (type 2). After the stats load, either one
     * empty row (type 5) or up to three stat rows (type 4) are appended. Five stats give 12 rows,
     * and no stats give 10.
     */
    private fun buildItems(
        list: ArrayList<Typed>,
        mytask: BatteryInfo,
        isEnabled: Boolean
    ) {
        // Clearing first means a reused list never keeps rows from an earlier build.
        list.clear()
        val timeToFull = mytask.timeToFull
        val cycle = mytask.cycle
        val uptime = mytask.uptime
        val timestamp = mytask.timestamp
        val bootTime = mytask.bootTime
        val idleTime = mytask.idleTime

        val batteryItem = BatteryHealthItem().apply {
            kind = mytask.level
            size = mytask.power.toInt()
            offset = mytask.current.toInt()
            limit = mytask.temperature
            width = mytask.voltage
            source = mytask.health
        }

        list.add(batteryItem)
        val dividerItem = DrawableItem().apply {
            type = 1
        }

        list.add(dividerItem)
        val timeToFullItem = DrawableItem().apply {
            type = 3
            this.label = getString(R.string.item_time_to_full)
            this.icon = ContextCompat.getDrawable(this@BatteryDetailsActivity, R.drawable.ic_time_to_full)
            this.endTime = timeToFull
        }


        list.add(timeToFullItem)
        val cycleItem = DrawableItem().apply {
            type = 3
            this.label = getString(R.string.item_cycle)
            this.icon = ContextCompat.getDrawable(this@BatteryDetailsActivity, R.drawable.ic_cycle)
            // The cycle count goes through toLong() before it is stored in endTime.
            this.endTime = cycle.toLong()
        }

        list.add(cycleItem)
        val uptimeItem = DrawableItem().apply {
            type = 3
            label = getString(R.string.item_uptime)
            icon = ContextCompat.getDrawable(this@BatteryDetailsActivity, R.drawable.ic_uptime)
            endTime = uptime
        }

        list.add(uptimeItem)
        val timestampItem = DrawableItem().apply {
            type = 3
            label = getString(R.string.item_timestamp)
            icon = ContextCompat.getDrawable(this@BatteryDetailsActivity, R.drawable.ic_timestamp)
            endTime = timestamp
        }

        list.add(timestampItem)
        val bootTimeItem = DrawableItem().apply {
            type = 3
            label = getString(R.string.item_boot_time)
            icon = ContextCompat.getDrawable(this@BatteryDetailsActivity, R.drawable.ic_boot_time)
            endTime = bootTime
        }

        list.add(bootTimeItem)
        val result = DrawableItem().apply {
            type = 3
            label = getString(R.string.item_idle_time)
            icon = ContextCompat.getDrawable(this@BatteryDetailsActivity, R.drawable.ic_idle_time)
            endTime = idleTime
        }

        list.add(result)
        val switchItem = DrawableItem().apply {
            type = 2
            enabled = isEnabled
        }

        list.add(switchItem)

        // The stats window starts TimeConstants.weekMillis before now, and loadBatteryStats ends
        // it at the current time by default.
        val currentTimeMillis =
            System.currentTimeMillis() - TimeConstants.weekMillis

        val summaryList = ArrayList<DrawableItem>()
        // The header updates right away, before the stats arrive.
        updateHeader(isEnabled)
        loadBatteryStats(currentTimeMillis) {
            var emptyItem: Typed?
            when (it.isNullOrEmpty()) {
                true -> {
                    emptyItem = DrawableItem().apply { type = 5 }
                    list.add(emptyItem)
                }

                else -> {
                    for (data in it) {
                        val statItem = DrawableItem().apply {
                            type = 4
                            icon = data.getIcon(this@BatteryDetailsActivity)
                            this.subtitle = data.title
                            this.startTime = data.time
                            this.scale = data.progress
                        }

                        summaryList.add(statItem)
                    }
                    // Only the first three stats are appended. With two stats both are shown, and
                    // with seven only the first three.
                    list.addAll(
                        summaryList.subList(
                            0,
                            minOf(3, summaryList.size)
                        )
                    )
                }
            }
            // The adapter receives the list only inside this callback, so none of the rows above
            // appear until the stats load finishes.
            adapter.replaceItems(list)
        }
    }


    /**
     * Each extra overrides its default only when present. The keys must match the ones start()
     * writes.
     */
    private fun readIntentExtras() {
        val sourceIdFromIntent = intent.getStringExtra(
            StringDecryptor.decrypt(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        if (sourceIdFromIntent != null) {
            this.sourceId = sourceIdFromIntent
        }
        val deviceNameFromIntent = intent.getStringExtra(
            StringDecryptor.decrypt(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        if (deviceNameFromIntent != null) {
            this.deviceId = deviceNameFromIntent
        }


        // Reports a payload carrying the resolved ids, so it must run after both extras are read.
        BasicPayload().apply {
            label =
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            name = this@BatteryDetailsActivity.deviceId
            sourceId = this@BatteryDetailsActivity.sourceId
        }.createReporter().report()

        BasicPayload().apply {
            label =
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            name =
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            sourceId = this@BatteryDetailsActivity.sourceId
        }




        BasicPayload().apply {
            label =
                StringDecryptor.decrypt(
                    byteArrayOf(),
                    byteArrayOf()
                )
            name =
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            sourceId =
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        }
    }


    /**
     * Runs the repository query on the IO dispatcher, then resumes on MainScope's main dispatcher
     * before invoking cb, so the callback can safely update views.
     */
    private fun loadBatteryStats(
        before: Long,
        to: Long = System.currentTimeMillis(),
        cb: (List<ByteUnit>) -> Unit
    ) {
        scope.launch {
            val batteryStats = withContext(Dispatchers.IO) {
                return@withContext BatteryRepository.INSTANCE.loadStats(
                    before,
                    to
                )
            }
            cb.invoke(batteryStats)
        }
    }

    companion object {
        /**
         * Log tag shared by the diagnostic logging in refreshList.
         */
        val TAG =
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

        /**
         * Puts sourceId and deviceId under the keys that readIntentExtras reads back, then starts
         * the screen from the given context.
         */
        fun start(
            context: Context,
            deviceId: String,
            sourceId: String,
        ) {
            val intent = Intent(context, BatteryDetailsActivity::class.java).apply {
                putExtra(
                    StringDecryptor.decrypt(
                        byteArrayOf(),
                        byteArrayOf()
                    ), sourceId
                )
                putExtra(
                    StringDecryptor.decrypt(
                        byteArrayOf(),
                        byteArrayOf()
                    ), deviceId
                )
            }
            context.startActivity(intent)
        }
    }
}
