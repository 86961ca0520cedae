/*
 * Shows a home screen whose panels and buttons each open another activity, show a dialog or a
 * delayed toast, or call the shared UserSession. initView wires those listeners and sets the title
 * from FeatureGate. onResume rereads UserSession each time the fragment resumes and rearranges the
 * status, rate, date, icon and login views for paid and unpaid users.
 */
package appkit.main.common.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import defPackage.AboutActivity2
import defPackage.PermissionActivity2

import app.common.core.base.ViewBindingFragment
import app.core.common.config.state.Status
import app.core.common.config.state.StatusLiveData
import app.core.common.support.util.ToastHelper
import app.main.modules.screens.databinding.HomeBinding
import app.core.shared.services.UserSession
import app.ui.splash.progress.StringDecryptor

import app.core.shared.services.FeatureGate

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : ViewBindingFragment<HomeBinding>() {

    init {

        // Runs once per instance at construction, before any view exists, and its returned value
        // is discarded.
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

    }

    fun onPrivacyClick(view: View) {
        // Every handler checks for an attached activity first and does nothing when there is none.
        activity?.let {
            PermissionActivity2.Companion().start(it)
        }
    }

    fun onShareClick(view: View) {
        activity?.let {
            CopyDialog(it).show()
        }

    }

    fun onRefreshClick(view: View) {


        // GlobalScope is not bound to this fragment, so the coroutine outlives it. The activity
        // check after the delay is what stops the toast once the fragment is detached.
        GlobalScope.launch(Dispatchers.IO) {

            delay(2000)

            withContext(Dispatchers.Main) {

                activity?.let {
                    ToastHelper.showToast(it, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), 0)
                }

            }

        }

    }

    fun onRateClick(view: View) {

        activity?.let {
            // The status is published before login starts, so observers of StatusLiveData receive
            // it first. The empty callback ignores the login result.
            StatusLiveData.INSTANCE.update(Status(20, false, 2, null))
            UserSession.locator.get().login(it, 0) { }
        }

    }

    fun onRestoreClick(view: View) {

        activity?.let {
            // Restore and login taps both call init with the activity, so they behave the same.
            UserSession.locator.get().init(it)
        }

    }

    fun onContactClick(view: View) {
        activity?.let {
            AboutActivity2.start(it)
        }

    }

    fun onLoginClick(view: View) {

        activity?.let {
            UserSession.locator.get().init(it)
        }

    }

    /**
     * time is read as milliseconds since the epoch and formatted in the device's default locale
     * and time zone. An invalid pattern throws IllegalArgumentException.
     */
    fun formatDate(pattern: String, time: Long): String {

        return SimpleDateFormat(pattern).format(
            Date(time)
        )

    }

    fun isPaidUser(): Boolean {

        // This is queried fresh on each call, so onResume picks up a change made while the
        // fragment was paused.
        return UserSession.locator.get().isPaid()

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomeBinding {
        // Inflated with no parent, so the container is ignored.
        return HomeBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()

        if (isPaidUser()) {

            binding?.icon?.visibility = View.GONE

            // The getUserId value is treated as a millisecond timestamp. Before that time, the
            // rate and date text are hidden; afterwards, the rate text is replaced and only the
            // date is hidden.
            if (System.currentTimeMillis() < UserSession.locator.get().getUserId()) {

                // 会员到期状态
                binding?.statusText?.setTextColor(Color.RED)

                binding?.statusText?.text = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) +
                    (formatDate(
                        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), UserSession.locator.get().getUserId()
                    ))

                binding?.rateText?.visibility = View.GONE

                binding?.dateText?.visibility = View.GONE

            } else {

                // 会员到期状态
                binding?.statusText?.setTextColor(Color.RED)
                binding?.statusText?.text = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) +
                    (formatDate(
                        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), UserSession.locator.get().getUserId()
                    ))

                binding?.rateText?.text = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                binding?.dateText?.visibility = View.GONE

            }

        } else {

            binding?.dateText?.text = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

            // 登录按钮
            binding?.loginButton?.visibility = View.GONE

            binding?.rateText?.text = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

            // 会员到期状态
            binding?.statusText?.visibility = View.GONE

            binding?.icon?.visibility = View.VISIBLE

        }

    }

    override fun initView(binding: HomeBinding, savedInstanceState: Bundle?) {
        // The panels map to handlers: bottom to share, top to contact, badge to restore, and
        // middle to refresh.
        binding.privacyButton.setOnClickListener {
            onPrivacyClick(it)
        }
        binding.bottomPanel.setOnClickListener {
            onShareClick(it)
        }
        binding.topPanel.setOnClickListener {
            onContactClick(it)
        }
        binding.badgePanel.setOnClickListener {
            onRestoreClick(it)
        }
        binding.loginButton.setOnClickListener {
            onLoginClick(it)
        }
        binding.middlePanel.setOnClickListener {
            onRefreshClick(it)
        }

        // 更新 title 版本号
        binding.titleText.text = FeatureGate.LOCATOR.getFeatureGate().getAppVersion(binding.titleText.context)

        binding.rateText.setOnClickListener {
            onRateClick(it)
        }
    }
}
