/*
 * Shows a splash animation for three seconds, then starts MessageActivity with the string extra it
 * was launched with and closes itself. A MainScope owned by the activity drives the delay and is
 * cancelled in onDestroy, so a pending launch is dropped if the screen is destroyed first. The
 * ready flag decides whether back presses and icon taps show a toast or leave the screen.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import toolkit.ui.ext.window.WindowHelper
import app.cleaner.main.files.databinding.LoadingItemBinding
import app.common.core.base.ViewBindingActivity
import app.core.common.support.util.ToastHelper
import app.ui.splash.progress.StringDecryptor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity2 : ViewBindingActivity<LoadingItemBinding>() {
    private var scope = MainScope()
    private var ready = true

    override fun inflateBinding(inflater: LayoutInflater): LoadingItemBinding {
        return LoadingItemBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // While ready is true, a back press only shows a toast and does not close the screen.
        if (ready) {
            ToastHelper.showToast(
                this,
                StringDecryptor.decrypt(
                    byteArrayOf(),
                    byteArrayOf()
                ), 0
            )
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.animationView?.clearAnimation()
        scope.cancel()
    }

    override fun initView(
        b: LoadingItemBinding,
        savedInstanceState: Bundle?
    ) {
        WindowHelper.setupWindow(this)
        b.iconView.setOnClickListener {
            if (ready) {
                ToastHelper.showToast(
                    this, StringDecryptor.decrypt(
                        byteArrayOf(),
                        byteArrayOf()
                    ), 0
                )
            } else {
                finish()
            }
        }
        b.animationView.setAnimation(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        )
        b.animationView.playAnimation()
        // A missing extra becomes an empty string, so MessageActivity.launcher.start always
        // receives a non-null value.
        val extra = intent.getStringExtra(extraKey) ?: ""
        // MainScope runs on the main dispatcher, so starting the next activity and calling finish
        // both happen on the UI thread after the 3000 ms delay.
        scope.launch {
            delay(3000L)
            MessageActivity.launcher.start(this@SplashActivity2, extra)
            ready = true
            finish()
        }
    }

    companion object {
        /**
         * JvmField exposes the key to Java as a plain static field without a getter; initView
         * reads the launch extra under it.
         */
        @JvmField
        val extraKey = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

        /**
         * s may be null; initView falls back to an empty string when no string extra is found.
         */
        fun start(context: Context, s: String?) {
            val intent = Intent(context, SplashActivity2::class.java)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), s)
            context.startActivity(intent)
        }
    }
}
