/*
 * Lists apps returned by TaskUtils.loadApps, and each row opens a force-stop intent for that row's
 * package. start() passes a package name and app name as extras. initView reads them to pick the
 * title and sends a report event. Every onResume reloads the list off the main thread into the
 * same list the adapter holds. onDestroy cancels any pending load.
 */
package trade.battery.matrices.batterysave.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.main.feature.tools.AppItem
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import settings.feature.FeatureIntents
import settings.feature.FeatureKeys
import battery.state.TaskUtils
import app.common.core.base.ViewBindingActivity
import app.ui.splash.progress.StringDecryptor
import app.core.platform.features.reporting.BasicPayload
import app.battery.saver.ui.adapter.ActionItemHolder
import app.ui.main.screens.databinding.ImageListBinding
import trade.battery.matrices.batterysave.R
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveBatteryAppActiveActivity : ViewBindingActivity<ImageListBinding>() {
    /**
     * Keeps its decoded default unless readIntentExtras finds a matching extra; it and appName go
     * into every report this screen sends.
     */
    private var packageName = StringDecryptor.decrypt(
        byteArrayOf(),
        byteArrayOf()
    )

    private var appName = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    /**
     * MainScope resumes coroutine bodies on the main thread, which lets reloadItems update the
     * adapter after leaving the IO context.
     */
    private var scope: CoroutineScope = MainScope()
    /**
     * The adapter is built around this exact list instance, so changing it and then notifying the
     * adapter redraws the rows.
     */
    private val items: MutableList<AppItem> = ArrayList()
    private lateinit var adapter: MultiTypeAdapter

    companion object {
        /**
         * The extra keys written here must decode to the same values readIntentExtras reads, or
         * the defaults stay in place.
         */
        fun start(context: Context, packageName: String, appName: String) {
            val intent = Intent(context, SaveBatteryAppActiveActivity::class.java)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), packageName)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), appName)
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = ImageListBinding.inflate(layoutInflater)

    // Loads the app list on the IO dispatcher and refreshes the adapter on the main thread
    @SuppressLint("NotifyDataSetChanged")
    private fun reloadItems() {
        scope.launch {
            val list = withContext(Dispatchers.IO) {
                TaskUtils.loadApps()
            }
            // This runs back on the main thread after loading, so the list the adapter reads is
            // only changed there.
            items.clear()
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
            }
            // This runs even for a null or empty result, so rows shown earlier are cleared.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView(binding: ImageListBinding, state: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // setupList assigns the lateinit adapter, which reloadItems needs before it can notify.
        setupList(binding)
        setupBackButton(binding)
        readIntentExtras()
    }

    private fun setupList(binding: ImageListBinding) {
        binding.list.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter(items)
        adapter.register(AppItem::class.java, object : ActionItemHolder() {
            override fun onItemSelected(item: AppItem) {
                val payload = BasicPayload()
                payload.label(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
                // The report carries the screen's appName and packageName, not the selected row's.
                payload.name(appName)
                payload.extra(packageName)
                payload.createReporter().report()
                // The force-stop target is the selected row's package name.
                val intent = Intent(FeatureIntents.Companion().intentFor(FeatureKeys.FORCE_STOP, item.packageName))
                startActivity(intent)
            }
        })
        binding.list.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a load still in flight from touching the adapter after the activity is
        // gone.
        scope.cancel()
        items.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from the force-stop screen.
        reloadItems()
    }

    private fun setupBackButton(binding: ImageListBinding) {
        binding.image.setOnClickListener {
            finish()
        }
    }

    private fun readIntentExtras() {
        intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))?.let {
            packageName = it
        }

        intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))?.let {
            appName = it
        }

        if (appName == StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())) {
            binding.text2.text = getString(R.string.app_active_title_alt)
        } else {
            binding.text2.text = getString(R.string.app_active_title)
        }

        // Sent once per initView, after the extras have replaced the defaults.
        val payload = BasicPayload()
        payload.label(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        payload.name(appName)
        payload.extra(packageName)
        payload.createReporter().report()
    }
}
