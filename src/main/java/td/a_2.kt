/*
 * Supplies the current thread's ThreadLocalRandom as the Random returned by a.
 */
package td

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class a_2 : sd.a_2() {
    override fun a(): Random {
        return ThreadLocalRandom.current()
    }
}
