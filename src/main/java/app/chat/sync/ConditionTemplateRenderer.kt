/*
 * Fills template placeholders inside a parsed Condition tree, in place, and builds the Moshi
 * adapter that parses such trees. The adapter uses each value's "type" field to choose a string,
 * boolean, integer or nested-condition subtype. renderCondition then walks the nested conditions
 * and rewrites only string values through TemplateService.
 */
package app.chat.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.garnoro.close.model.condition.BooleanConditionValue
import com.garnoro.close.model.condition.Condition
import com.garnoro.close.model.condition.ConditionProxy
import com.garnoro.close.model.condition.ConditionValue
import com.garnoro.close.model.condition.IntegerConditionValue
import com.garnoro.close.model.condition.StringConditionValue
import com.garnoro.close.utils.ComparisonOperatorJsonAdapter

class ConditionTemplateRenderer(
    private val templateService: TemplateService
){
    /**
     * Mutates the given condition, so the caller sees the rendered strings. Recursion goes as deep
     * as the ConditionProxy nesting. Boolean and integer sides are left untouched.
     */
    fun renderCondition(condition: Condition, chatId: Long) {
        if (condition.left is ConditionProxy) {
            renderCondition(condition.left.value, chatId)
        } else if (condition.left is StringConditionValue) {
            // Example: a STRING value "{app.chat.publicId}" becomes the chat's public id, or "" if
            // the chat is not found.
            condition.left.value =
                templateService.renderTemplate(condition.left.value, chatId)
        }

        if (condition.right is ConditionProxy) {
            renderCondition(condition.right.value, chatId)
        } else if (condition.right is StringConditionValue) {
            condition.right.value =
                templateService.renderTemplate(condition.right.value, chatId)
        }
    }

    companion object {
        fun buildConditionAdapter(): JsonAdapter<Condition> {
            // Type labels must match exactly. A "type" other than these four fails to parse as a
            // ConditionValue.
            val moshi = Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(ConditionValue::class.java, "type")
                        .withSubtype(StringConditionValue::class.java, "STRING")
                        .withSubtype(BooleanConditionValue::class.java, "BOOL")
                        .withSubtype(IntegerConditionValue::class.java, "INT")
                        .withSubtype(ConditionProxy::class.java, "CONDITION")
                )
                .add(ComparisonOperatorJsonAdapter())
                .build()
            return moshi.adapter(Condition::class.java)
        }
    }
}
