/*
 * Shows a battery-saving screen. On creation it reads two intent extras and reports them, sets up
 * the list, and picks an active or inactive look by comparing the source name with a decoded
 * constant. A battery listener runs in a main-thread coroutine scope. Each callback passes the
 * remaining time through RetryScheduler2, stores the result in the companion's shared battery
 * time, posts it on the EventBus, and calls loadItems. loadItems fills the list, removes its rows
 * one by one on timed steps, then opens SaveBatteryPreCompleteActivity and finishes. onDestroy
 * cancels the scope and the animations.
 */
package trade.battery.matrices.batterysave.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.core.base.ViewBindingActivity
import app.core.common.config.state.StateRecord
import app.ui.splash.progress.StringDecryptor
import core.client.app.module.DebugFlags
import talroto.uebuebhtuebs.uebuebhtuebs.huebnuebmes.listadapter.StatusListAdapter
import app.ui.main.screens.databinding.LottieCardBinding
import core.client.app.module.permission.BottomSpacingDecoration
import core.client.app.module.permission.DurationFormatter
import core.client.app.module.permission.RetryScheduler2
import core.client.app.module.permission.SettingItems
import app.battery.saver.ui.adapter.IntentAction
import app.core.platform.features.reporting.BasicPayload
import app.core.main.feature.tools.AppItem
import battery.state.BatteryListener
import battery.state.BatteryInfo
import battery.state.TaskUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.prefs.remote.PrefsHelper
import trade.battery.matrices.batterysave.R

class SaveBatteryActivity : ViewBindingActivity<LottieCardBinding>() {
    /**
     * MainScope runs on the main dispatcher, so listener work and loadItems can touch views
     * directly; it is cancelled in onDestroy, which also stops any pending delay in the removal
     * loop.
     */
    private val scope = MainScope()
    /**
     * This backing list is shared with the adapter; each change to it is followed by an adapter
     * notify call on the main thread.
     */
    private val displayList = ArrayList<IntentAction>()
    private lateinit var adapter: StatusListAdapter
    private var batteryInfo: BatteryInfo? = null
    private var animator: ValueAnimator? = null
    /**
     * Holds milliseconds; showActiveState or showInactiveState sets it, and animateTime uses it as
     * the animation's start point.
     */
    private var remainingTime: Long = 0
    private var batteryLevel = 10
    private var running: Boolean = false
    /**
     * sessionId and sourceName start as decoded defaults and are replaced in readExtrasAndReport
     * only when the intent carries the matching extra.
     */
    private var sessionId = StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
    private var sourceName = StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
    /**
     * 600000 ms is 10 minutes, used when the battery info has no time-to-empty.
     */
    private val defaultMillis: Long = 600000L

    override fun inflateBinding(inflater: LayoutInflater) = LottieCardBinding.inflate(layoutInflater)

    /**
     * The extras must be read first: setupRecycler hands sourceName to the adapter, and both
     * logSessionStart and the state choice compare it.
     */
    override fun initView(binding: LottieCardBinding, savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        readExtrasAndReport()
        setupRecycler(binding)
        logSessionStart()
        registerListener()
        setupListeners(binding)
        // If no latest state exists, batteryLevel becomes 0, and that level is what each listener
        // callback passes to the scheduler.
        batteryInfo = TaskUtils.latestState()
        batteryLevel = batteryInfo?.level ?: 0
        Log.d(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + batteryInfo.toString())
        if (sourceName == StringDecryptor.decrypt(ByteArray(0), ByteArray(0))) {
            showActiveState()
        } else {
            showInactiveState()
        }
    }

    /**
     * Each extra replaces its field only when present; the report is then sent once with whatever
     * values result.
     */
    private fun readExtrasAndReport() {
        intent.getStringExtra(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))?.let { pkgName -> sessionId = pkgName }
        intent.getStringExtra(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))?.let { name -> sourceName = name }
        BasicPayload().apply {
            label(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))
            name(sourceName)
            extra(sessionId)
        }.createReporter().report()
    }

    private fun setupRecycler(binding: LottieCardBinding) {
        binding.list.layoutManager = LinearLayoutManager(this)
        adapter = StatusListAdapter(this, displayList, sourceName)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(
            BottomSpacingDecoration(AutoSizeUtils.dp2px(this, 12f), AutoSizeUtils.dp2px(this, 12f))
        )
        binding.list.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Animates whole minutes, not milliseconds. For example, remainingTime 600000 plus a battery
     * time of 1800000 animates from 10 to 40 over 5 seconds; the integer division drops partial
     * minutes.
     */
    private fun animateTime() {
        val start = (remainingTime / 60000).toInt()
        val end = ((remainingTime+ getBatteryTime()) / 60000).toInt()
        animator = ValueAnimator.ofInt(start, end).apply {
            duration = 5000L
            addUpdateListener { updateTimeText(it) }
            start()
        }
    }
    /**
     * animatedValue can be cast to Int because the animator is built with ofInt.
     */
    private fun updateTimeText(animation: ValueAnimator) {
        val minutes = animation.animatedValue as Int
        binding.text3.text = StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + DurationFormatter.formatMinutes(minutes)
    }

    private fun showInactiveState() {
        binding.text4.text = getString(R.string.inactiveFooterText)
        binding.image.setImageResource(R.drawable.iconInactive)
        binding.text4.setTextColor(resources.getColor(R.color.colorInactive))
        binding.animationView.setImageAssetsFolder(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))
        binding.animationView.setAnimation(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))
        binding.animationView.loop(true)
        binding.animationView.playAnimation()
        binding.container.setBackgroundResource(R.drawable.backgroundInactive)
        binding.text2.text = StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
        binding.text2.setTextColor(resources.getColor(R.color.colorInactive))
        // In this state the value comes from chargeCounter, not timeToEmpty; 0, or missing battery
        // info, hides text3 entirely.
        remainingTime = batteryInfo?.chargeCounter ?: 0
        if (remainingTime == 0L) {
            binding.text3.visibility = View.GONE
        } else {
            binding.text3.visibility = View.VISIBLE
            binding.text3.setTextColor(resources.getColor(R.color.colorInactive))
            binding.text3.background = getDrawable(R.drawable.subtitleBackgroundInactive)
            binding.text3.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.subtitleIconInactive), null, null, null)
            binding.text3.setTextColor(ContextCompat.getColor(this, R.color.colorInactive))
            binding.text3.text = StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + DurationFormatter.formatMillis(remainingTime)
        }
    }

    private fun showActiveState() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        binding.image.setImageResource(R.drawable.iconActive)
        binding.text4.setTextColor(resources.getColor(R.color.colorFooterActive))
        binding.animationView.setImageAssetsFolder(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))
        binding.animationView.setAnimation(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))
        binding.animationView.loop(true)
        binding.animationView.playAnimation()
        binding.container.setBackgroundResource(R.drawable.backgroundActive)
        binding.text2.text = StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
        if (DebugFlags.INSTANCE.isEnabled) { Log.d(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + batteryInfo.toString()) }
        // Uses timeToEmpty when it is present, otherwise defaultMillis, so missing battery info
        // still shows a 10-minute figure.
        remainingTime = (if (batteryInfo?.timeToEmpty != null) batteryInfo?.timeToEmpty else defaultMillis)!!
        // A zero time gets a fixed decoded text instead of a formatted duration.
        binding.text3.text = if (remainingTime == 0L) {
            StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
        } else {
            StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + DurationFormatter.formatMillis(remainingTime)
        }
        binding.text3.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.subtitleIconActive), null, null, null)
        binding.text3.setBackgroundResource(R.drawable.subtitleBackgroundActive)
        binding.text2.setTextColor(ContextCompat.getColor(this, R.color.colorTitleActive))
        binding.text3.setTextColor(ContextCompat.getColor(this, R.color.colorSubtitleActive))
    }

    /**
     * Writes a flag and the current timestamp to prefs only when sessionId equals a decoded
     * constant; the sourceName comparison chooses which key pair is written.
     */
    private fun logSessionStart() {
        if (sessionId == StringDecryptor.decrypt(ByteArray(0), ByteArray(0))) {
            if (sourceName == StringDecryptor.decrypt(ByteArray(0), ByteArray(0))) {
                PrefsHelper.putBoolean(this, StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), true)
                PrefsHelper.putLong(this, StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), System.currentTimeMillis())
            } else {
                PrefsHelper.putBoolean(this, StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), true)
                PrefsHelper.putLong(this, StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), System.currentTimeMillis())
            }
        }
    }

    private fun setupListeners(binding: LottieCardBinding) {
        // Tapping the image closes the screen.
        binding.image.setOnClickListener { finish() }
    }

    
    private fun registerListener() {
        scope.launch {
            TaskUtils.addListener(object : BatteryListener {
                override fun onUpdate(remainingTime: Long, duration: Long) {
                    // The raw remaining time and the current batteryLevel go through
                    // RetryScheduler2, and the result is stored in the companion; that same stored
                    // value is logged, animated and posted below.
                    setBatteryTime(RetryScheduler2.instance.scheduleDelay(remainingTime, batteryLevel, this@SaveBatteryActivity))
                    if (DebugFlags.INSTANCE.isEnabled) {
                        Log.d(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + getBatteryTime())
                    }
                    // Only the source that got the active look animates the time text, matching
                    // the branch chosen in initView.
                    if (sourceName == StringDecryptor.decrypt(ByteArray(0), ByteArray(0))) {
                        animateTime()
                    }
                    // StateRecord carries the shared battery time to EventBus subscribers.
                    EventBus.getDefault().post(StateRecord(getBatteryTime()))
                    loadItems()
                }
                // On error the scheduler is fed 0 as the remaining time, and the flow goes on like
                // an update, minus the animation, so the screen still reaches the pre-complete
                // step.
                override fun onError(errorCode: Int, errorMessage: String) {
                    setBatteryTime(RetryScheduler2.instance.scheduleDelay(0, batteryLevel, this@SaveBatteryActivity))
                    EventBus.getDefault().post(StateRecord(getBatteryTime()))
                    loadItems()
                }
            })
        }
    }

    private fun loadItems() {
        scope.launch {
            // Replaces the companion items with a fresh empty list; getItems() inside the IO block
            // returns that list, so non-null items from allItems are appended and nulls are
            // skipped.
            setItems(ArrayList())
            // withContext suspends until the IO read finishes, so the list handling below runs
            // back on the main thread afterwards.
            withContext(Dispatchers.IO) {
                TaskUtils.allItems()?.forEach { item ->
                    if (DebugFlags.INSTANCE.isEnabled) {
                        item?.let { Log.d(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + it.toString()) }
                    }
                    item?.let {
                        getItems()?.add(it)
                    }
                }
            }
            displayList.clear()
            // The shown rows come from SettingItems, not from the app items collected above. A
            // null result leaves the list empty, so the loop is skipped and the next screen opens
            // at once.
            val loadedItems = SettingItems.Companion().basicItems(this@SaveBatteryActivity)
            if (loadedItems != null) {
                displayList.addAll(loadedItems)
            }
            adapter.notifyDataSetChanged()
            // Loops over a copy so that removing rows from displayList does not disturb the loop.
            // Each row takes about 800 ms (200 + 400 + 200): two payload notifications, then its
            // removal. For example, 5 rows take about 4 seconds.
            for (item in ArrayList(displayList)) {
                delay(200L)
                adapter.notifyPayload(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                delay(400L)
                adapter.notifyPayload(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                delay(200L)
                // Earlier removals shift positions, so the index is looked up again; an item no
                // longer present (-1) is skipped.
                val index = displayList.indexOf(item)
                if (index > -1) {
                    displayList.remove(item)
                    adapter.notifyItemRemoved(index)
                }
            }
            running = false
            // Hands the shared battery time, session id and source name to the next screen; finish
            // then closes this one.
            SaveBatteryPreCompleteActivity.start(this@SaveBatteryActivity, getBatteryTime(), sessionId, sourceName)
            finish()
        }
    }

    
    /**
     * Cancelling the scope here stops a pending loadItems run, so the pre-complete screen is not
     * opened after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.animationView.cancelAnimation()
        animator?.cancel()
        scope.cancel()
        displayList.clear()
    }

    companion object {
        /**
         * This static state outlives any one activity; each listener callback and each loadItems
         * run overwrites it, and the getters expose it to other code.
         */
        private var items: MutableList<AppItem>? = null
        private var batteryTime: Long = 0

        // Decoded once when the class loads; the results are not kept.
        init {
            StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
            StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
        }

        /**
         * Puts the name and id into the two intent extras that readExtrasAndReport reads when the
         * screen is created.
         */
        fun start(context: Context, id: String, name: String) {
            val intent = Intent(context, SaveBatteryActivity::class.java).apply {
                putExtra(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), name)
                putExtra(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), id)
            }
            context.startActivity(intent)
        }

        fun setBatteryTime(time: Long) {
            batteryTime = time
        }

        fun setItems(batteries: MutableList<AppItem>?) {
            items = batteries
        }

        fun getBatteryTime(): Long = batteryTime

        fun getItems(): MutableList<AppItem>? = items
    }
}
