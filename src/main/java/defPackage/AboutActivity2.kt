/*
 * Shows an about screen with the app name, version and icon, and sends taps on two rows to
 * openUrl. openUrl either hands the address to an external activity through an intent or opens it
 * in WebViewActivity, depending on DeviceIdStore.isDeviceBlocked. The base ViewBindingActivity
 * builds the binding through inflateBinding and passes it to initView, so views are wired only
 * after inflation. Other screens open it through the companion start.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.context.AppInfo
import app.device.support.DeviceIdStore
import lib.ui.core.util.StatusBarUtils
import app.common.core.base.ViewBindingActivity
import app.core.common.support.util.ToastHelper
import app.core.common.screens.binding.AboutBinding
import app.core.shared.services.StringProvider
import app.ui.splash.progress.StringDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutActivity2 : ViewBindingActivity<AboutBinding>() {
    /**
     * Returns null when the package manager throws, so initView keeps the layout's default image
     * instead of failing.
     */
    fun getAppIcon(): Drawable? {
        return try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            null
        }
    }

    override fun initView(
        b: AboutBinding,
        savedInstanceState: Bundle?
    ) {
        StatusBarUtils.makeStatusBarTransparent(this)
        StatusBarUtils.applyStatusBarStyle(this)

        // Both rows go through openUrl; they differ only in which StringProvider string is used as
        // the address, with the decrypted text passed as s.
        b.row.setOnClickListener {
            openUrl(
                this,
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                StringProvider.Locator.getInstance().getNameString(this)
            )
        }
        b.footer.setOnClickListener {
            openUrl(
                this,
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                StringProvider.Locator.getInstance().getValueString(this)
            )
        }
        b.delayedButton.setOnClickListener {
            // The two-second wait runs on the IO dispatcher and the toast is posted back on Main,
            // because toasts must be shown from the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                delay(2000L)
                withContext(Dispatchers.Main) {
                    ToastHelper.showToast(
                        this@AboutActivity2,
                        StringDecryptor.decrypt(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        0
                    )
                }
            }
        }

        b.caption.text = AppInfo.getAppName()
        b.subtitle.text = AppInfo.getVersion()
        val icon = getAppIcon()
        if (icon != null) b.icon.setImageDrawable(icon)
        b.banner.setOnClickListener { finish() }
    }

    override fun inflateBinding(inflater: LayoutInflater): AboutBinding {
        return AboutBinding.inflate(inflater)
    }

    fun openUrl(context: Context?, s: String, url: String) {
        // A null context makes the call a no-op rather than throwing.
        if (context == null) return
        // When isDeviceBlocked is true, the URL goes to an implicit intent whose action is
        // decrypted at run time; otherwise it opens in-app with both s and url.
        if (DeviceIdStore.isDeviceBlocked()) {
            val intent = Intent(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            )
            intent.setData(Uri.parse(url))
            context.startActivity(intent)
        } else {
            WebViewActivity.Companion().start(context, s, url)
        }
    }

    companion object {
        fun start(context: Context?) {
            // With a null context the intent is still built, but nothing starts because the safe
            // call skips startActivity.
            val intent = Intent(context, AboutActivity2::class.java)
            context?.startActivity(intent)
        }
    }
}
