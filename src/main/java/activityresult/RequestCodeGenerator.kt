/*
 * Supplies random request codes through a shared instance.
 */
package activityresult

import functions.Producer
import kotlin.jvm.internal.n_2
import random.PlatformRandom

public class RequestCodeGenerator(arity: Int) : n_2(arity), Producer<Int> {
    public companion object {
        @JvmField
        public val instance: RequestCodeGenerator = RequestCodeGenerator(0)
    }

    // Random code in the range [0x10000, Int.MAX_VALUE]
    override fun invoke(): Int {
        // The bound passed to nextInt is exclusive, so the largest draw plus 0x10000 lands exactly
        // on Int.MAX_VALUE and cannot overflow.
        return PlatformRandom.implStorage.current().nextInt(Int.MAX_VALUE - 0xFFFF) + 0x10000
    }
}
