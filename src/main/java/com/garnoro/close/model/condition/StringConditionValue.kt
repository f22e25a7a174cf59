/*
 * Holds a text operand, compares it with another string by equality, ordering or containment, and
 * casts to BOOL or INT so Condition can pair it with those types. Integer and boolean values
 * cannot cast to STRING, so when a string meets one of them on either side, the string is the one
 * converted.
 */
package com.garnoro.close.model.condition

public class StringConditionValue(public var value: String) : ConditionValue(ConditionType.STRING) {
   public companion object {
      private const val TAG: String = "StringConditionValue"
   }

   public override fun canCast(conditionType: ConditionType): Boolean {
      return conditionType == ConditionType.BOOL || conditionType == ConditionType.INT;
   }

   public override fun cast(conditionType: ConditionType): ConditionValue {
      return when (conditionType) {
         ConditionType.BOOL -> BooleanConditionValue(this.value)
         // Text that does not parse as a Long becomes 0, so StringConditionValue("abc") EQUAL
         // IntegerConditionValue(0) is true after the cast.
         ConditionType.INT -> IntegerConditionValue(this.value)
         else -> this
      }
   }

   public override fun compare(comparisonOperator: ComparisonOperator, otherConditionValue: ConditionValue): BooleanConditionValue {
      val other: StringConditionValue? = otherConditionValue as? StringConditionValue;
      if (other == null) {
         return BooleanConditionValue(false);
      }

      val result: Boolean = when (comparisonOperator) {
         ComparisonOperator.EQUAL -> this.value == other.value
         ComparisonOperator.NOT_EQUAL -> this.value != other.value
         // compareTo orders strings by character code, so "10" LESS_THAN "9" is true and uppercase
         // letters sort before lowercase ones.
         ComparisonOperator.GREATER_THAN -> this.value.compareTo(other.value) > 0
         ComparisonOperator.LESS_THAN -> this.value.compareTo(other.value) < 0
         ComparisonOperator.GREATER_THAN_OR_EQUAL -> this.value.compareTo(other.value) >= 0
         ComparisonOperator.LESS_THAN_OR_EQUAL -> this.value.compareTo(other.value) <= 0
         // A case-sensitive substring test: "Hello" CONTAINS "ell" is true, "hello" CONTAINS "H"
         // is false, and an empty other value is contained in every string.
         ComparisonOperator.CONTAINS -> this.value.contains(other.value, false)
         else -> false
      }

      return BooleanConditionValue(result);
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is StringConditionValue) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         return this.value == other.value;
      }
   }

   public override fun hashCode(): Int {
      return this.value.hashCode();
   }

   public override fun toString(): String {
      return "StringConditionValue(value='" + this.value + "')";
   }
}
