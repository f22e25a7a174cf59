/* Stand-in for the Kotlin standard library's internal empty list object (kotlin.collections.EmptyList) under the name tracking/LiveDataUpdater.java reads it by: INSTANCE = an empty list. */
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyList {
    private EmptyList() {}

    public static final List<Object> INSTANCE = Collections.emptyList();
}
