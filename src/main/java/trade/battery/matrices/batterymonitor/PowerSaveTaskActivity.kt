/*
 * Shows a horizontal carousel of task items, plays a one-shot intro animation, then scrolls the
 * carousel to its last item and hands off to a dialog launcher before finishing. Items load on the
 * IO dispatcher, and the result comes back on the main thread through a callback. `onItemChanged`
 * records the current position, and the animation-end handler reads it to decide whether to keep
 * scrolling. `readExtrasAndReport` runs at the end of `initView`, before the load callback can
 * run, so `source` and `referrer` are in place before `launchTask` uses them.
 */
package trade.battery.matrices.batterymonitor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.core.platform.features.reporting.BasicPayload
import app.common.core.base.ViewBindingActivity
import app.core.common.config.state.Level
import app.ui.splash.progress.StringDecryptor
import app.core.shared.services.ActivityLauncher
import app.core.shared.services.UserSession
import monitor.feature.usage.ui.constants.TimeConstants
import app.core.core.main.databinding.ListScreenBinding
import common.ui.base.support.adapter.BaseViewHolder
import app.feature.power.save.widget.ByteUnit
import app.ui.widget.common.carousel.ExitAnimator
import app.ui.widget.common.carousel.adapter.ItemAdapter
import app.ui.widget.common.carousel.adapter.WrapperAdapter
import app.ui.widget.common.carousel.transform.ScaleTransformer

import common.tasks.TaskItem
import common.tasks.TaskRepository
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import app.prefs.remote.PrefsHelper

import trade.battery.matrices.batterymonitor.view.DiscreteScrollView

class PowerSaveTaskActivity : ViewBindingActivity<ListScreenBinding>(),
    DiscreteScrollView.OnItemChangedListener<BaseViewHolder<ViewBinding>> {
    override fun inflateBinding(inflater: LayoutInflater): ListScreenBinding {
        return ListScreenBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Last adapter position reported by `onItemChanged`; starts at 0 until the carousel reports a
     * change.
     */
    private var selectedPosition = 0
    private lateinit var adapter: ItemAdapter
    private val actionHelper = ExitAnimator()
    /**
     * Main-thread scope cancelled in `onDestroy`, so a pending load callback does not run after
     * the activity is destroyed.
     */
    private val scope = MainScope()
    /**
     * Default values that `readExtrasAndReport` replaces only when the matching intent extra is
     * present; both are later forwarded to `showDialog`.
     */
    private var source = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    private var referrer = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(binding: ListScreenBinding, savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)


        adapter = ItemAdapter(this)
        intent.getIntExtra(TimeConstants.getTextA(), 0)
        with(binding.scrollView) {
            setOrientation(ByteUnit.HORIZONTAL)
            addOnItemChangedListener(this@PowerSaveTaskActivity)
            setAdapter(WrapperAdapter.wrap(this@PowerSaveTaskActivity.adapter))
            setItemTransitionTimeMillis(200)
            // A minimum scale of 1 keeps off-centre items at full size while the transformer is
            // still attached.
            setItemTransformer(
                ScaleTransformer.Builder()
                    .apply { minScale(1f) }
                    .build()
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // This fires after any scroll settles, including the programmatic
                    // `smoothScrollToPosition` started when the intro animation ends, which is
                    // what moves the flow on to the exit animation.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) onItemSelected(binding.scrollView)
                }
            })
            // Swallow drag gestures so the list can't be scrolled by hand
            setOnTouchListener { _, event ->
                return@setOnTouchListener event != null && event.action == MotionEvent.ACTION_MOVE
            }
        }

        // Posting defers animation setup until the view has been attached and laid out.
        binding.animationView.post { startIntroAnimation(binding) }
        loadItems {
            // A null or empty list skips the carousel entirely: `launchTask(0)` opens the dialog
            // and finishes this screen.
            if (it == null || it.isEmpty()) {
                launchTask(0)
            } else {
                adapter.replaceItems(it)
            }
        }
        binding.imageView.setOnClickListener { closeWithResult() }

        // Stores a `true` flag in preferences each time the screen is initialised.
        PrefsHelper.putBoolean(
            this, TimeConstants.getTextB(), TimeConstants.getTextD(),
            true
        )

        readExtrasAndReport()
    }

    private fun startIntroAnimation(binding: ListScreenBinding) {
        binding.animationView.setImageAssetsFolder(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        binding.animationView.setAnimation(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        binding.animationView.loop(false)
        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Scroll to the last item first; once there, move on
                val count = adapter.items.size - 1
                if (selectedPosition < count) {
                    binding.scrollView.smoothScrollToPosition(count)
                } else {
                    onItemSelected(binding.scrollView)
                }
            }
        })
        binding.animationView.playAnimation()
    }

    override fun onBackPressed() {
        closeWithResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private fun closeWithResult() {
        // The event is posted before `finish` so that subscribers learn of the close while the
        // activity still exists.
        EventBus.getDefault().post(Level(false, 1))
        finish()
    }

    private fun loadItems(callback: (List<TaskItem>?) -> Unit) {
        scope.launch {
            // Only the repository call runs on IO; the callback resumes on the main dispatcher and
            // can touch the adapter directly.
            val items = withContext(Dispatchers.IO) { TaskRepository.load() }
            callback(items)
        }
    }

    private fun launchTask(position: Int) {
        // Passes the stored `source` and `referrer`, the given position, the session's validity
        // flag and `false`, then finishes so this screen is not left behind the dialog.
        ActivityLauncher.Locator.instance.showDialog(
            this, source, referrer, position,
            UserSession.locator.get().isSessionValid, false
        )
        finish()
    }

    override fun onItemChanged(
        data: BaseViewHolder<ViewBinding>?, adapterPosition: Int
    ) {
        selectedPosition = adapterPosition
    }

    private fun onItemSelected(view: View) {
        // The position handed on is the item count, not `selectedPosition`; with 3 items it is 3.
        actionHelper.animateOut(this, view) { launchTask(adapter.items.size) }
    }

    private fun readExtrasAndReport() {
        intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            ?.also { source = it }
        intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            ?.also { referrer = it }
        // Built after the extras are read, so the reported extra carries the intent's `source`
        // when it was supplied.
        BasicPayload().apply {
            label(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            name(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            extra(source)
        }.createReporter().report()
    }

    companion object {
        /**
         * Builds an explicit intent carrying `code`, `referrer` and `source` as extras and starts
         * this activity from the given context.
         */
        fun start(
            context: Context,
            source: String,
            referrer: String,
            code: Int
        ) {
            val intent = Intent(context, PowerSaveTaskActivity::class.java)
            intent.putExtra(TimeConstants.getTextA(), code)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), referrer)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), source)
            context.startActivity(intent)
        }
    }

}
