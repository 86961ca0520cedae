/*
 * Keeps a weak link to a view and runs coroutines on a main-thread scope. execute attaches a view,
 * register drops it, and release cancels the scope, so blocks launched afterwards do not run.
 */
package app.sdk.core.api

import app.ui.splash.progress.StringDecryptor
import app.core.common.action.OrderHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Holds a weak reference to the attached view and a main-thread scope for its work.
 */
abstract class BasePresenter : OrderHandler {
  @JvmField
  var view: WeakReference<PresenterView>? = null
  @JvmField
  val scope: CoroutineScope = MainScope()

  /**
   * Null when nothing is attached or the view was garbage-collected.
   */
  open fun currentView(): PresenterView? = view?.get()

  fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
    scope.launch(Dispatchers.Main, block = block)
  }

  override fun register(target: PresenterView) {
    StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
    // The passed target is ignored and any previous view is detached.
    this.view?.clear()
    this.view = null
  }

  override fun release() {
    scope.cancel()
  }

  override fun execute(target: PresenterView) {
    StringDecryptor.decrypt(ByteArray(0), ByteArray(0))
    // Weak, so the presenter does not keep the view alive.
    this.view = WeakReference(target)
  }
}
