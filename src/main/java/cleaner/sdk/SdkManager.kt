/*
 * Coordinates device scans and cleans for the whole process through one shared scanner, keeping
 * all of its state in the companion object. init stores the application and configs and, only on
 * its first run, marks the SDK ready, refreshes services and starts timers; scan, cancelScan,
 * removeListener and scanBeacons do nothing or report SDK_NOT_INIT until then. A scan wraps the
 * caller's callback in a ScanEvents adapter that drives a ProgressTimer, reports to the reporter
 * and fans each event out to a snapshot of the listeners list and then the callback. A clean hands
 * the items to the scanner with a callback that batches removed paths and sends them in throttled
 * main-thread flushes. The volatile scanRunning and cleaning flags link the two, so a scan is
 * refused while a clean runs.
 */
package cleaner.sdk

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.ArrayMap
import cleaner.sdk.scan.CleanListener
import cleaner.sdk.scan.SdkState
import cleaner.sdk.scan.ScanCallback
import cleaner.sdk.scan.CleanError
import cleaner.sdk.scan.ScanType
import cleaner.sdk.config.ApiConfig
import cleaner.sdk.config.ScanConfig
import cleaner.sdk.config.ScanOptions
import cleaner.sdk.model.BeaconDevice
import cleaner.sdk.model.MediaItem
import cleaner.sdk.model.result.ScanResult
import cleaner.container.ContainerType
import core.clean.CleanProgressCallback
import ka.cleanstats.CleanReporter
import core.engine.BleScanner
import core.engine.DecimalRounder
import core.engine.ReporterHolder
import core.progress.ProgressTimer
import core.result.CleanResult
import core.scan.ScanEvents
import core.scan.ScanServices
import core.stats.timer.StatsTimer
import core.thread.MainThread
import core.thread.TaskQueue
import core.tracking.CleanFilter
import core.tracking.DeviceEntry
import core.tracking.DeviceTracker
import core.tracking.ProgressTimeline
import core.util.TimeSpan
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.launch

/**
 * Every member sits in the companion object, so all callers share one set of flags, configs,
 * listeners and start times.
 */
class SdkManager {
    companion object {
        /**
         * Shared by all scan types: set true just before scanner.startScan and cleared when any
         * scan delivers its beacons; volatile so other threads see the latest write.
         */
        @Volatile
        private var scanRunning = false

        private var app: Application? = null

        /**
         * Reading this before init throws UninitializedPropertyAccessException; each init call
         * overwrites it.
         */
        lateinit var scanConfig: ScanConfig

        private var appId: String? = null

        /**
         * Reset to false at the start of every scanBeacons call and passed as-is to
         * reportContainerEnd.
         */
        @Volatile
        private var cleanEnabled = false

        /**
         * True from the start of a non-empty clean until flushBatch runs on the main thread;
         * startScanInternal refuses new scans while it is true.
         */
        @Volatile
        private var cleaning = false

        /**
         * -1 until init first runs and 1 afterwards; isReady checks for exactly 1.
         */
        private val initState = AtomicInteger(-1)

        /**
         * Built on first access; Kotlin's default lazy is synchronized, so concurrent first reads
         * still get one instance.
         */
        val scanner: BleScanner by lazy { DecimalRounder() }

        /**
         * Start time in elapsedRealtime per scan type; a type with no entry reads as 0, so its
         * elapsed time becomes the whole time since boot.
         */
        private val startTimes = ArrayMap<ScanType, Long>()

        private var listeners = ArrayList<ScanCallback>()

        lateinit var apiConfig: ApiConfig

        fun setReporter(reporter: CleanReporter?) {
            ReporterHolder.reporter = reporter
        }

        fun getApplication(): Application? {
            return app
        }

        /**
         * Repeated calls still replace the application, appId and both configs, but the early
         * return keeps refresh and background tasks to the first call. A null scanConfig falls
         * back to a default-built one each time.
         */
        fun init(application: Application, options: ScanOptions) {
            setAppContext(application)
            appId = options.appId
            val config = options.scanConfig
            scanConfig = config ?: ScanConfig.Builder().build()
            apiConfig = options.apiConfig
            if (initState.get() == 1) return
            initState.set(1)
            ScanServices.refresher.refresh()
            startBackgroundTasks()
        }

        @JvmStatic
        fun getContext(): Context? {
            return getApplication()
        }

        fun isCleaning(): Boolean {
            return cleaning
        }

        fun startBackgroundTasks() {
            StatsTimer.startStatsTask(true, false)
            StatsTimer.startCleanupTask(true, false)
        }

        /**
         * Copies the list under its lock so callbacks run without holding it and a listener
         * removed during dispatch cannot break the loop. Returns null for an empty list, which
         * makes callers' ?.let skip dispatch; elements come back as Any? and are cast to
         * ScanCallback.
         */
        private fun snapshotListeners(): Array<Any?>? {
            return synchronized(listeners) {
                if (listeners.size > 0) {
                    listeners.toArray()
                } else null
            }
        }

        /**
         * Removes the callback both from the local list and from the scanner.
         */
        fun removeListener(callback: ScanCallback) {
            if (!isReady()) return
            synchronized(listeners) { listeners.remove(callback) }
            scanner.removeListener(callback)
        }

        fun setScanRunningFlag(value: Boolean) {
            scanRunning = value
        }

        fun isScanRunning(): Boolean {
            return scanRunning
        }

        fun isReady(): Boolean {
            return initState.get() == 1
        }

        /**
         * Scan setup always runs on the main thread: directly when already there, otherwise
         * posted, so error callbacks also arrive on the main thread.
         */
        fun scan(key: ScanType, callback: ScanCallback?) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                startScanInternal(key, callback)
            } else {
                MainThread.handler.post { startScanInternal(key, callback) }
            }
        }

        /**
         * Checks run in order: not initialized, same type already scanning, cleaning in progress.
         * IMAGE skips the busy check and can start again while running. Each refusal reaches only
         * the per-call callback, never the listeners list.
         */
        private fun startScanInternal(key: ScanType, callback: ScanCallback?) {
            if (!isReady()) {
                callback?.onError(CleanError(key, SdkState.SDK_NOT_INIT.code, SdkState.SDK_NOT_INIT.message))
                return
            }
            if (key != ScanType.IMAGE && scanner.isScanning(key)) {
                callback?.onError(CleanError(key, SdkState.SDK_SCANNING.code, SdkState.SDK_SCANNING.message))
                return
            }
            if (isCleaning()) {
                callback?.onError(CleanError(key, SdkState.SDK_CLEANING.code, SdkState.SDK_CLEANING.message))
                return
            }
            val timer = ProgressTimer(key)
            val listener = object : ScanEvents {
                // Throttle state belongs to this listener object, so each scan throttles results
                // on its own.
                private var lastReportTime = 0L
                private val minIntervalMs = 100L

                override fun onItemFound(scanType: ScanType, index: Int, item: BeaconDevice?) {
                    val snapshot = snapshotListeners()
                    snapshot?.let { for (l in it) (l as ScanCallback?)?.onItemFound(scanType, index, item) }
                    callback?.onItemFound(scanType, index, item)
                }

                // Forcing progress to 100 stops onResult forwarding; removing the queued tick
                // before sending one makes the timer emit its final state once. Callbacks hear the
                // finish through onStateChanged.
                override fun onScanFinished(scanType: ScanType, summary: ScanResult, success: Boolean) {
                    timer.progress = 100
                    timer.handler.removeMessages(timer.messages.id)
                    timer.handler.sendEmptyMessage(timer.messages.id)
                    val snapshot = snapshotListeners()
                    snapshot?.let { for (l in it) (l as ScanCallback?)?.onStateChanged(scanType, summary, success) }
                    callback?.onStateChanged(scanType, summary, success)
                }

                // Timer progress reaches callbacks through their onScanFinished method, dispatched
                // in a TaskQueue coroutine.
                override fun onProgress(scanType: ScanType, progress: Int) {
                    TaskQueue.scope().launch {
                        val snapshot = snapshotListeners()
                        snapshot?.let { for (l in it) (l as ScanCallback?)?.onScanFinished(scanType, progress) }
                        callback?.onScanFinished(scanType, progress)
                    }
                }

                // Results are forwarded at most once per interval and only while the scan is below 100 %
                override fun onResult(scanType: ScanType, name: String, sizeBytes: Long, extra: Bundle?) {
                    val now = System.currentTimeMillis()
                    // With the first result at time t, one at t+50 is dropped and one at t+101 is
                    // forwarded; dropped results are never resent.
                    if (timer.progress < 100 && now - lastReportTime > minIntervalMs) {
                        lastReportTime = now
                        TaskQueue.scope().launch {
                            val snapshot = snapshotListeners()
                            snapshot?.let {
                                for (l in it) (l as ScanCallback?)?.onResult(scanType, name, sizeBytes, extra)
                            }
                            callback?.onResult(scanType, name, sizeBytes, extra)
                        }
                    }
                }

                // If filtering throws, filtered is null and the result is built from null. Each
                // non-null beacon is tracked, the reporter gets the elapsed time since this type's
                // recorded start, the running flag is cleared, and the finish is then dispatched
                // in a coroutine.
                override fun onBeaconScanned(scanType: ScanType, beacons: ArrayList<BeaconDevice>, success: Boolean) {
                    val filtered = runCatching { CleanFilter.filter(beacons) }.getOrNull()
                    filtered?.forEach { beacon ->
                        if (beacon != null) {
                            DeviceTracker.track(beacon.id, DeviceEntry())
                        }
                    }
                    val result = CleanResult(scanType, filtered)
                    val duration = TimeSpan(result.sizeMap, result.itemCounts).total()
                    getContext()
                    // Falls back to 0 when no timeline is current.
                    val startTime = ProgressTimeline.current()?.span?.startTime ?: 0L
                    ReporterHolder.reporter?.let { reporter ->
                        val elapsed = SystemClock.elapsedRealtime() - (startTimes[scanType] ?: 0L)
                        reporter.reportItemEnd(scanType, success, elapsed, duration, startTime)
                    }
                    setScanRunningFlag(false)
                    TaskQueue.scope().launch {
                        onScanFinished(scanType, result ?: CleanResult(scanType, filtered), success)
                    }
                }
            }
            // Timer ticks go through the adapter's onProgress so they reach the same listeners as
            // scanner events.
            timer.onProgress = { progress -> listener.onProgress(key, progress) }
            timer.progress = 0
            timer.startTime = SystemClock.elapsedRealtime()
            // Clearing pending ticks before sending one leaves a single tick chain even if this
            // timer's handler already had one queued.
            timer.handler.removeMessages(timer.messages.id)
            timer.handler.sendEmptyMessage(timer.messages.id)

            // The start time and running flag are recorded before startScan, so a scanner that
            // finishes immediately still finds its start time.
            ReporterHolder.reporter?.reportItemStart(key)
            startTimes[key] = SystemClock.elapsedRealtime()
            setScanRunningFlag(true)

            scanner.startScan(key, listener)
        }

        fun cancelScan(key: ScanType) {
            if (!isReady()) return
            scanner.cancel(key)
        }

        /**
         * Returns silently before init, and then the listener hears nothing.
         */
        @JvmStatic
        fun scanBeacons(beaconKeys: ArrayList<MediaItem>?, listener: CleanListener) {
            if (!isReady()) return
            val callback = object : CleanProgressCallback {
                private var startTime = 0L
                private var lastReportTime = 0L
                private val minIntervalMs = 100L
                // Paths and bytes pile up in onItemFound and are drained by main-thread posts; the
                // copy-on-write list and atomic counter tolerate writes and flushes from different
                // threads.
                private val batch = CopyOnWriteArrayList<String>()
                private val pendingBytes = AtomicLong(0)

                override fun onStart() {
                    lastReportTime = 0L
                    batch.clear()
                    pendingBytes.set(0)
                    startTime = SystemClock.elapsedRealtime()
                }

                // Removed files are batched; the batch is flushed on the main thread at most once per interval
                override fun onItemFound(path: String, sizeBytes: Long) {
                    val now = System.currentTimeMillis()
                    // The first item passes because lastReportTime starts at 0 and posts a flush;
                    // items within the next 100 ms only accumulate and go out with whichever flush
                    // runs next.
                    if (now - lastReportTime > minIntervalMs) {
                        lastReportTime = now
                        batch.add(path)
                        pendingBytes.addAndGet(sizeBytes)
                        MainThread.handler.post { flushBatchOnly() }
                    } else {
                        batch.add(path)
                        pendingBytes.addAndGet(sizeBytes)
                    }
                }

                // Forwards the scanner's own list straight to the listener and drops any batched
                // paths.
                override fun onFilesRemoved(beaconKeys: List<String>, freedBytes: Long) {
                    listener.onFilesRemoved(beaconKeys, freedBytes)
                    batch.clear()
                    pendingBytes.set(0)
                }

                override fun onSpaceFreed(duration: Long, success: Boolean) {
                    MainThread.handler.post { flushBatch(listener, duration, success) }
                }

                // Reports elapsed time since onStart; a CACHE container also ends the clean by
                // routing freedBytes and false through onSpaceFreed.
                override fun onItemEnd(category: ContainerType, freedBytes: Long, success: Boolean) {
                    getContext()
                    val timelineStart = ProgressTimeline.current()?.span?.startTime ?: 0L
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    ReporterHolder.reporter?.reportContainerEnd(
                        ScanType.UNKNOW, cleanEnabled, category, elapsed, freedBytes, timelineStart
                    )
                    if (category == ContainerType.CACHE) {
                        onSpaceFreed(freedBytes, false)
                    }
                }

                // Sends leftovers only when the batch is not empty, then clears the cleaning flag
                // before onSpaceFreed so a listener can start a scan from inside it.
                private fun flushBatch(cb: CleanListener, duration: Long, success: Boolean) {
                    if (batch.isNotEmpty()) {
                        val sizeValue = pendingBytes.get()
                        cb.onFilesRemoved(batch, sizeValue)
                        batch.clear()
                        pendingBytes.set(0)
                    }
                    setCleaningFlag(false)
                    cb.onSpaceFreed(duration, success)
                }

                // Calls onFilesRemoved even when an earlier flush emptied the batch, giving 0
                // bytes; the listener receives the batch list itself, which is cleared as soon as
                // the call returns.
                private fun flushBatchOnly() {
                    val sizeValue = pendingBytes.get()
                    listener.onFilesRemoved(batch, sizeValue)
                    batch.clear()
                    pendingBytes.set(0)
                }
            }
            cleanEnabled = false
            // A null or empty list sets no cleaning flag and reports onSpaceFreed(0, false) at
            // the end of the main thread's queue, as a clean's results come, after the caller returns.
            if (!beaconKeys.isNullOrEmpty()) {
                // Set before scanDevices so any scan requested while the clean is being set up
                // gets SDK_CLEANING.
                setCleaningFlag(true)
                ReporterHolder.reporter?.reportCleanStart(ScanType.UNKNOW)
                scanner.scanDevices(beaconKeys, callback)
            } else {
                MainThread.handler.post {
                    listener.onSpaceFreed(0L, false)
                }
            }
        }

        fun setCleaningFlag(value: Boolean) {
            cleaning = value
        }

        fun setAppContext(application: Application) {
            app = application
        }

        /**
         * Reflects only the scan flag; a running clean alone makes this false.
         */
        fun isRunning(): Boolean {
            return isScanRunning()
        }
    }
}
