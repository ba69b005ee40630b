/*
 * Supplies a Random by casting whatever randomPool.get() returns to Random.
 */
package app.random

import com.google.android.gms.common.api.internal.b0_2
import java.util.Random

class RandomProvider : RandomBase() {
    val randomPool = b0_2(4)

    override fun getRandom(): Random {
        return randomPool.get() as Random
    }
}
