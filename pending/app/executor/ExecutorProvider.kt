/*
 * Builds an object from an Executor fetched out of the supplied HistoryDaoImpl, using one of four
 * annotation qualifiers chosen by the constructor's integer. The companion holds one shared
 * ExecutorProvider per qualifier.
 */
package app.executor

import annotations.Background
import annotations.Blocking
import annotations.Lightweight
import annotations.UiThread
import components.ComponentFactory
import components.Qualified
import core.HistoryDaoImpl
import coroutines.ExecutorsKt
import java.util.concurrent.Executor

class ExecutorProvider(val i: Int) : ComponentFactory<Any> {
    override fun create(k: HistoryDaoImpl): Any {
        // Index 0 picks Background, 1 Lightweight and 2 Blocking. Any other value, including a
        // negative one, falls through to UiThread. The cast throws if the lookup returns something
        // that is not an Executor.
        return when (i) {
            0 -> ExecutorsKt.from(k.get(Qualified(Background::class.java, Executor::class.java)) as Executor)
            1 -> ExecutorsKt.from(k.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor)
            2 -> ExecutorsKt.from(k.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor)
            else -> ExecutorsKt.from(k.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val backgroundExecutor = ExecutorProvider(0)
        @JvmField
        val lightweightExecutor = ExecutorProvider(1)
        @JvmField
        val blockingExecutor = ExecutorProvider(2)
        @JvmField
        val uiExecutor = ExecutorProvider(3)
    }
}
