/*
 * Holds a Long operand for Condition evaluation, built from a Long, an Int or text, and compares
 * it numerically against another integer. It can cast itself to BOOL, which lets it meet a boolean
 * operand, but no other type.
 */
package com.garnoro.close.model.condition

public class IntegerConditionValue : ConditionValue {
   public val value: Long

   public constructor(value: Long) : super(ConditionType.INT) {
      this.value = value;
   }

   /**
    * Trims the text and parses it as a Long; anything unparseable becomes 0. For example, " 42 "
    * gives 42, while "4.5", "abc" and "" all give 0.
    */
   public constructor(initValue: String) : this(initValue.trim().toLongOrNull() ?: 0L)

   public constructor(initValue: Int) : this(initValue.toLong())

   public companion object {
      private const val TAG: String = "IntegerConditionValue"
   }

   public override fun canCast(conditionType: ConditionType): Boolean {
      // BOOL is the only target. cast maps non-zero to true through BooleanConditionValue(Long),
      // so 5 becomes true and 0 becomes false, and it returns itself for any other type.
      return conditionType == ConditionType.BOOL;
   }

   public override fun cast(conditionType: ConditionType): ConditionValue {
      return when (conditionType) {
         ConditionType.BOOL -> BooleanConditionValue(this.value)
         else -> this
      }
   }

   public override fun compare(comparisonOperator: ComparisonOperator, otherValue: ConditionValue): BooleanConditionValue {
      // A non-integer operand, or an operator such as AND or CONTAINS, gives false.
      val other: IntegerConditionValue? = otherValue as? IntegerConditionValue;
      if (other == null) {
         return BooleanConditionValue(false);
      }

      val result: Boolean = when (comparisonOperator) {
         ComparisonOperator.EQUAL -> this.value == other.value
         ComparisonOperator.NOT_EQUAL -> this.value != other.value
         ComparisonOperator.GREATER_THAN -> this.value > other.value
         ComparisonOperator.LESS_THAN -> this.value < other.value
         ComparisonOperator.GREATER_THAN_OR_EQUAL -> this.value >= other.value
         ComparisonOperator.LESS_THAN_OR_EQUAL -> this.value <= other.value
         else -> false
      }

      return BooleanConditionValue(result);
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is IntegerConditionValue) {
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
      return "IntegerConditionValue(value=" + this.value + ')';
   }
}
