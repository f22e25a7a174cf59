/*
 * Holds a boolean operand for Condition evaluation, can be built from strings or longs, and
 * compares against another boolean with equality and logical operators. It accepts no casts, so
 * when the types differ, Condition must cast the other operand to BOOL instead.
 */
package com.garnoro.close.model.condition

public class BooleanConditionValue(public val value: Boolean) : ConditionValue(ConditionType.BOOL) {

   /**
    * Parsed by convertStringToBoolean: " 0 " gives false, while "yes" gives true.
    */
   public constructor(stringValue: String) : this(convertStringToBoolean(stringValue))

   public constructor(longValue: Long) : this(convertLongToBoolean(longValue))

   public companion object {
      private const val TAG: String = "BooleanConditionValue"

      // Any non-zero value is true: 0 gives false, while -3 and 7 give true.
      public fun convertLongToBoolean(longValue: Long): Boolean {
         return longValue != 0L;
      }

      // After trimming, only three cases give false: exactly "false", the empty string, and text
      // that parses as the Int 0, such as "0", "00" or "-0". The match is case-sensitive, so
      // "FALSE" gives true. Numbers beyond Int range parse to null and also give true.
      public fun convertStringToBoolean(stringValue: String): Boolean {
         val trimmed: String = stringValue.trim();
         return trimmed != "false" && trimmed != "" && trimmed.toIntOrNull() != 0;
      }
   }

   /**
    * Other value types cast to BOOL, so this side never converts, and cast returns itself
    * unchanged.
    */
   public override fun canCast(conditionType: ConditionType): Boolean {
      return false;
   }

   public override fun cast(conditionType: ConditionType): ConditionValue {
      return this;
   }

   public override fun compare(comparisonOperator: ComparisonOperator, otherValue: ConditionValue): BooleanConditionValue {
      // A non-boolean operand, or an operator other than EQUAL, NOT_EQUAL, AND, OR and XOR, yields
      // false rather than an error; for example, true GREATER_THAN true is false.
      val other: BooleanConditionValue? = otherValue as? BooleanConditionValue;
      if (other == null) {
         return BooleanConditionValue(false);
      }

      val result: Boolean = when (comparisonOperator) {
         ComparisonOperator.EQUAL -> this.value == other.value
         ComparisonOperator.NOT_EQUAL -> this.value != other.value
         ComparisonOperator.AND -> this.value && other.value
         ComparisonOperator.OR -> this.value || other.value
         ComparisonOperator.XOR -> this.value xor other.value
         else -> false
      }

      return BooleanConditionValue(result);
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is BooleanConditionValue) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         return this.value == other.value;
      }
   }

   /**
    * Equal objects share the same value, so hashing only value stays consistent with equals.
    */
   public override fun hashCode(): Int {
      return this.value.hashCode();
   }

   public override fun toString(): String {
      return "BooleanConditionValue(value=" + this.value + ')';
   }
}
