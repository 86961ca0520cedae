/*
 * Exposes the AppInfoProvider held by its locator through one static call.
 */
package app.info.module.api

import androidx.annotation.AnyThread

object ServiceLocator {

    @AnyThread
    @JvmStatic
    fun getComponent(): AppInfoProvider {
        return AppInfoProvider.locator.get()
    }
}
