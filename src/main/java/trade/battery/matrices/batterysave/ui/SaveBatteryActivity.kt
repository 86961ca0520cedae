package trade.battery.matrices.batterysave.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.core.base.ViewBindingActivity
import app.core.common.config.state.StateRecord
import app.ui.splash.progress.StringDecryptor
import app.feature.save.battery.DebugConfig
import talroto.uebuebhtuebs.uebuebhtuebs.huebnuebmes.listadapter.StatusListAdapter
import app.ui.main.screens.databinding.LottieCardBinding
import core.client.app.module.permission.BottomSpacingDecoration
import core.client.app.module.permission.DurationFormatter
import app.feature.save.battery.helper.ItemAnimator
import core.client.app.module.permission.RetryScheduler2
import core.client.app.module.permission.SettingItems
import app.battery.saver.ui.adapter.IntentAction
import app.core.platform.features.reporting.BasicPayload
import common.battery.BatteryItem
import battery.state.BatteryListener
import common.battery.BatteryState
import common.battery.TaskUtils
import common.ui.system.window.WindowHelper
import common.util.display.metrics.DimensionUtils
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
    private val scope = MainScope()
    private val displayList = ArrayList<IntentAction>()
    private lateinit var adapter: StatusListAdapter
    private var batteryInfo: BatteryState? = null
    private var animator: ValueAnimator? = null
    private var remainingTime: Long = 0
    private var batteryLevel = 10
    private var running: Boolean = false
    private var sessionId = StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
    private var sourceName = StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
    private val defaultMillis: Long = 600000L

    override fun inflateBinding(inflater: LayoutInflater) = LottieCardBinding.inflate(layoutInflater)

    override fun onBindingReady(binding: LottieCardBinding, savedInstanceState: Bundle?) {
        WindowHelper.applyInsets(this)
        WindowHelper.applyFlags(this)
        readExtrasAndReport()
        setupRecycler(binding)
        logSessionStart()
        registerListener()
        setupListeners(binding)
        batteryInfo = TaskUtils.latestState()
        batteryLevel = batteryInfo?.level ?: 0
        Log.d(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + batteryInfo.toString())
        if (sourceName == StringDecryptor.decrypt(ByteArray(0), ByteArray(0))) {
            showActiveState()
        } else {
            showInactiveState()
        }
    }

    private fun readExtrasAndReport() {
        intent.getStringExtra(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))?.let { pkgName -> sessionId = pkgName }
        intent.getStringExtra(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))?.let { name -> sourceName = name }
        BasicPayload().apply {
            label(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))
            name(sourceName)
            sessionId(sessionId)
        }.createReporter().report()
    }

    private fun setupRecycler(binding: LottieCardBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = StatusListAdapter(this, displayList, sourceName)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            BottomSpacingDecoration(DimensionUtils.dp(12f), DimensionUtils.dp(12f))
        )
        binding.recyclerView.itemAnimator = ItemAnimator()
    }

    private fun animateTime() {
        val start = (remainingTime / 60000).toInt()
        val end = ((remainingTime+ getBatteryTime()) / 60000).toInt()
        animator = ValueAnimator.ofInt(start, end).apply {
            duration = 5000L
            addUpdateListener { updateTimeText(it) }
            start()
        }
    }
    private fun updateTimeText(animation: ValueAnimator) {
        val minutes = animation.animatedValue as Int
        binding.subtitle.text = StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + DurationFormatter.formatMinutes(minutes)
    }

    private fun showInactiveState() {
        binding.footer.text = getString(R.string.inactiveFooterText)
        binding.image.setImageResource(R.drawable.iconInactive)
        binding.footer.setTextColor(resources.getColor(R.color.colorInactive))
        binding.animation.setImageAssetsFolder(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))
        binding.animation.setAnimation(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))
        binding.animation.loop(true)
        binding.animation.playAnimation()
        binding.container.setBackgroundResource(R.drawable.backgroundInactive)
        binding.title.text = StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
        binding.title.setTextColor(resources.getColor(R.color.colorInactive))
        remainingTime = batteryInfo?.chargeCounter ?: 0
        if (remainingTime == 0L) {
            binding.subtitle.visibility = View.GONE
        } else {
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.setTextColor(resources.getColor(R.color.colorInactive))
            binding.subtitle.background = getDrawable(R.drawable.subtitleBackgroundInactive)
            binding.subtitle.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.subtitleIconInactive), null, null, null)
            binding.subtitle.setTextColor(ContextCompat.getColor(this, R.color.colorInactive))
            binding.subtitle.text = StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + DurationFormatter.formatMillis(remainingTime)
        }
    }

    private fun showActiveState() {
        WindowHelper.applyFlags(this)
        binding.image.setImageResource(R.drawable.iconActive)
        binding.footer.setTextColor(resources.getColor(R.color.colorFooterActive))
        binding.animation.setImageAssetsFolder(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))
        binding.animation.setAnimation(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)))
        binding.animation.loop(true)
        binding.animation.playAnimation()
        binding.container.setBackgroundResource(R.drawable.backgroundActive)
        binding.title.text = StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
        if (DebugConfig.isEnabled) { Log.d(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + batteryInfo.toString()) }
        remainingTime = (if (batteryInfo?.timeToEmpty != null) batteryInfo?.timeToEmpty else defaultMillis)!!
        binding.subtitle.text = if (remainingTime == 0L) {
            StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
        } else {
            StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + DurationFormatter.formatMillis(remainingTime)
        }
        binding.subtitle.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.subtitleIconActive), null, null, null)
        binding.subtitle.setBackgroundResource(R.drawable.subtitleBackgroundActive)
        binding.title.setTextColor(ContextCompat.getColor(this, R.color.colorTitleActive))
        binding.subtitle.setTextColor(ContextCompat.getColor(this, R.color.colorSubtitleActive))
    }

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
        binding.image.setOnClickListener { finish() }
    }

    
    private fun registerListener() {
        scope.launch {
            TaskUtils.addListener(object : BatteryListener {
                override fun onUpdate(remainingTime: Long, duration: Long) {
                    setBatteryTime(RetryScheduler2.scheduleDelay(remainingTime, batteryLevel, this@SaveBatteryActivity))
                    if (DebugConfig.isEnabled) {
                        Log.d(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + getBatteryTime())
                    }
                    if (sourceName == StringDecryptor.decrypt(ByteArray(0), ByteArray(0))) {
                        animateTime()
                    }
                    EventBus.getDefault().post(StateRecord(getBatteryTime()))
                    loadItems()
                }
                override fun onError(errorCode: Int, errorMessage: String) {
                    setBatteryTime(RetryScheduler2.scheduleDelay(0, batteryLevel, this@SaveBatteryActivity))
                    EventBus.getDefault().post(StateRecord(getBatteryTime()))
                    loadItems()
                }
            })
        }
    }

    private fun loadItems() {
        scope.launch {
            setItems(ArrayList())
            withContext(Dispatchers.IO) {
                TaskUtils.allItems()?.forEach { item ->
                    if (DebugConfig.isEnabled) {
                        item?.let { Log.d(StringDecryptor.decrypt(ByteArray(0), ByteArray(0)), StringDecryptor.decrypt(ByteArray(0), ByteArray(0)) + it.describe()) }
                    }
                    item?.let {
                        getItems()?.add(it)
                    }
                }
            }
            displayList.clear()
            val loadedItems = SettingItems.loadItems(this@SaveBatteryActivity)
            if (loadedItems != null) {
                displayList.addAll(loadedItems)
            }
            adapter.notifyDataSetChanged()
            for (item in ArrayList(displayList)) {
                delay(200L)
                adapter.notifyPayload(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                delay(400L)
                adapter.notifyPayload(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                delay(200L)
                val index = displayList.indexOf(item)
                if (index > -1) {
                    displayList.remove(item)
                    adapter.notifyItemRemoved(index)
                }
            }
            running = false
            SaveBatteryPreCompleteActivity.start(this@SaveBatteryActivity, getBatteryTime(), sessionId, sourceName)
            finish()
        }
    }

    
    override fun onDestroy() {
        super.onDestroy()
        binding.animation.cancelAnimation()
        animator?.cancel()
        scope.cancel()
        displayList.clear()
    }

    companion object {
        private var items: MutableList<BatteryItem>? = null
        private var batteryTime: Long = 0

        // Decoded once when the class loads; the results are not kept.
        init {
            StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
            StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
        }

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

        fun setItems(batteries: MutableList<BatteryItem>) {
            items = batteries
        }

        fun getBatteryTime(): Long = batteryTime

        fun getItems(): MutableList<BatteryItem>? = items
    }
}
