package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * Wraps a flow's collector together with the context of the coroutine that collects.
 */
class ContextCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val collectContext: CoroutineContext,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    /**
     * Nothing is held between emissions, so there is nothing to release.
     */
    fun releaseIntercepted() {
    }
}
