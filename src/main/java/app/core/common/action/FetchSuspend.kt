/*
 * Suspending function object that asks the fetcher's repository to query the bean; the scope
 * argument is not used.
 */
package app.core.common.action

import cysatix.talroto.uebuebhtuebs.bean.EquityTimesBean
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class FetchSuspend(
    private val fetcher: DataFetcher,
    private val bean: EquityTimesBean,
    private val counter: Ref.IntRef
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        val repository = fetcher.getRepository()
        // The shared counter is read at call time, so earlier changes to it are seen.
        return repository.query(bean, counter.element.toString())
    }
}
