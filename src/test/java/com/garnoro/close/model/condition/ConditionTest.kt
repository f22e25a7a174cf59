package com.garnoro.close.model.condition

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app conditions that decide whether a chat message shows (job 58), evaluated by the SDK's own rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConditionTest {

    @Test
    fun mixedTypesAreCastBeforeComparing() {
        // STRING "5" against INT 5: the string side is cast to INT.
        assertTrue(Condition(StringConditionValue(" 5 "), ComparisonOperator.EQUAL, IntegerConditionValue(5)).isTrue())
        // INT 2 against BOOL true: the integer is cast to BOOL (non-zero is true).
        assertTrue(Condition(IntegerConditionValue(2), ComparisonOperator.EQUAL, BooleanConditionValue(true)).isTrue())
        // Text that is no number reads as 0.
        assertTrue(Condition(StringConditionValue("abc"), ComparisonOperator.EQUAL, IntegerConditionValue(0)).isTrue())
    }

    @Test
    fun stringsCompareAsTextAndContainsIsCaseSensitive() {
        assertTrue(Condition(StringConditionValue("10"), ComparisonOperator.LESS_THAN, StringConditionValue("9")).isTrue())
        assertTrue(Condition(StringConditionValue("Marathon"), ComparisonOperator.CONTAINS, StringConditionValue("rat")).isTrue())
        assertFalse(Condition(StringConditionValue("Marathon"), ComparisonOperator.CONTAINS, StringConditionValue("RAT")).isTrue())
    }

    @Test
    fun nestedConditionsAreResolvedFirst() {
        val inner = Condition(IntegerConditionValue(3), ComparisonOperator.GREATER_THAN, IntegerConditionValue(1))
        val outer = Condition(ConditionProxy(inner), ComparisonOperator.EQUAL, BooleanConditionValue("true"))
        assertTrue(outer.isTrue())
        val falseInner = Condition(IntegerConditionValue(0), ComparisonOperator.GREATER_THAN, IntegerConditionValue(1))
        assertFalse(Condition(ConditionProxy(falseInner), ComparisonOperator.EQUAL, BooleanConditionValue(true)).isTrue())
    }
}
