/*
 * Shows a Lottie animation while waiting for FastScanTask scan updates, sends the collected items
 * to SdkManager.scanBeacons, then opens TimedMessageActivity with their total size. Control runs
 * from initView, which registers loadListener, to onStateChanged, which rebuilds items and total
 * and posts loadRunnable on the main handler. The runnable calls loadItems, and its completion
 * callback calls finishAndSave. Until finishAndSave clears the loading flag, both back paths show
 * a toast instead of leaving. onDestroy removes any pending runnable and cancels the coroutine
 * scope.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.util.ToastHelper
import toolkit.ui.ext.window.WindowHelper
import cleaner.sdk.SdkManager
import app.cleaner.core.feature.scan.FastScanTask
import cleaner.sdk.model.BeaconDevice
import cleaner.sdk.model.MediaItem
import cleaner.sdk.model.result.ScanResult
import cleaner.sdk.scan.CleanError
import cleaner.sdk.scan.CleanListener
import cleaner.sdk.scan.ScanCallback
import cleaner.sdk.scan.ScanType
import app.core.ui.view.databinding.LottieAnimBinding
import app.common.core.base.ViewBindingActivity
import app.core.common.support.util.MainHandlerHolder

import app.ui.splash.progress.StringDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LoadingActivity : ViewBindingActivity<LottieAnimBinding>() {
    /**
     * Byte total of the items collected in the latest onStateChanged; reset to 0 there and read
     * later by loadRunnable.
     */
    var total = 0L
    /**
     * Shared by the scan callback and loadRunnable; the list is emptied and refilled on each state
     * change, so only the latest result is kept.
     */
    val items = ArrayList<MediaItem>()
    private var scope = MainScope()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoadingActivity::class.java))
        }
    }

    /**
     * Only onStateChanged does work; the error, item, finish and result callbacks are empty.
     */
    private val loadListener = object : ScanCallback {
        override fun onError(cleanError: CleanError) {
        }

        override fun onItemFound(type: ScanType, index: Int, file: BeaconDevice?) {
        }

        override fun onScanFinished(type: ScanType, code: Int) {

        }

        override fun onStateChanged(
            type: ScanType,
            state: ScanResult,
            allowResume: Boolean
        ) {
            // Clearing first stops repeated state updates from adding the same entries again.
            items.clear()
            total = 0
            // entries with code 1004, and their children, are not collected
            state.result.data?.forEach { device ->
                device.items?.forEach { item ->
                    if (item.category != 1004){
                        total+=item.size
                        items.add(item)
                    }
                    item.children?.forEach {
                        // The check uses the parent's category, not the child's: a parent of
                        // category 1004 drops all its children, while a child of category 1004
                        // under a parent of category 5 is still added.
                        if (item.category != 1004){
                            total+=it.size
                            items.add(it)
                        }
                    }
                }
            }

            // With no items the screen waits 1000 ms before moving on; with any items it waits 300
            // ms.
            val delay = if (items.isEmpty()) 1000L else 300L

            MainHandlerHolder.mainHandler.postDelayed(
                loadRunnable,
                delay
            )
        }

        override fun onResult(
            type: ScanType,
            msg: String,
            success: Long,
            error: Bundle?
        ) {

        }
    }
    /**
     * Reads items and total when it runs, not when it was posted, so a state change in between
     * alters what is processed.
     */
    private val loadRunnable = Runnable {
        loadItems(items) {
            finishAndSave(total)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): LottieAnimBinding =
        LottieAnimBinding.inflate(inflater)

    /**
     * Same rule as onBackPressed, for the on-screen image: a toast while loading, otherwise the
     * activity finishes.
     */
    private fun onBackClick(view: View) {
        if (loading){
            ToastHelper.show(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }else{
            finish()
        }
    }
    /**
     * An empty list completes at once; otherwise completion waits for SdkManager's onSpaceFreed,
     * whatever its success flag, and onFilesRemoved is ignored.
     */
    private fun loadItems(list: ArrayList<MediaItem>, onComplete: () -> Unit) {
        if (list.isEmpty()) {
            onComplete()
        } else {
            SdkManager.scanBeacons(list, object :
                CleanListener {
                override fun onSpaceFreed(bytes: Long, success: Boolean) {
                    onComplete()
                }
                override fun onFilesRemoved(paths: List<String>, bytes: Long) {
                }
            })
        }
    }

    /**
     * True from creation until finishAndSave runs; while true, neither back path leaves the
     * screen.
     */
    private var loading = true
    override fun onBackPressed() {
        if (loading){
            ToastHelper.show(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.animation.clearAnimation()
        // Removing the pending runnable stops it from launching the next screen after this
        // activity is destroyed.
        MainHandlerHolder.mainHandler.removeCallbacks(loadRunnable)
        scope.cancel()
    }

    private fun finishAndSave(totalSize:Long) {
        // Passes the byte total on, then clears loading and closes this screen.
        TimedMessageActivity.launcher.launch(this,totalSize)
        loading = false
        finish()
    }
    override fun initView(binding: LottieAnimBinding, savedInstanceState: Bundle?) {
        WindowHelper.setupWindow(this)
        WindowHelper.setupFlags(this)
        binding.image.setOnClickListener { onBackClick(it) }
        binding.animation.setAnimation(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        binding.animation.playAnimation()
        // Registers the listener from a coroutine on the IO dispatcher; the listener then posts
        // its follow-up work to the main handler.
        scope.launch(Dispatchers.IO) {
            FastScanTask.INSTANCE.addListener(loadListener)
        }
    }
}
