/*
 * Represents one comparison between two operands and evaluates it to a BooleanConditionValue.
 * Nested conditions appear as ConditionProxy operands and are evaluated first, recursively.
 * Operands of different types are then matched by casting one side, and the result comes from the
 * left operand's compare.
 */
package com.garnoro.close.model.condition

public class Condition public constructor(public val left: ConditionValue,
   public val comparisonOperator: ComparisonOperator,
   public val right: ConditionValue
) {
   public companion object {
      private const val TAG: String = "Condition"
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is Condition) {
         return false;
      } else {
         if (this.left != other.left) {
            return false;
         } else if (this.comparisonOperator != other.comparisonOperator) {
            return false;
         } else {
            return this.right == other.right;
         }
      }
   }

   /**
    * Proxies are replaced by their BOOL results before the type check, so compare only ever sees
    * plain values.
    */
   public fun evaluate(): BooleanConditionValue {
      var evaluatedLeft: ConditionValue = this.left;
      if (evaluatedLeft is ConditionProxy) {
         evaluatedLeft = evaluatedLeft.evaluate();
      }

      var evaluatedRight: ConditionValue = this.right;
      if (evaluatedRight is ConditionProxy) {
         evaluatedRight = evaluatedRight.evaluate();
      }

      // A cast of the left side is tried first, then the right; if neither can convert, the result
      // is false. For example, StringConditionValue(" 5 ") EQUAL IntegerConditionValue(5) casts
      // the left to INT 5 and gives true. BooleanConditionValue(true) EQUAL
      // StringConditionValue("0") cannot cast the left, so the right becomes false and the result
      // is false.
      if (evaluatedLeft.type != evaluatedRight.type) {
         if (evaluatedLeft.canCast(evaluatedRight.type)) {
            evaluatedLeft = evaluatedLeft.cast(evaluatedRight.type);
         } else {
            if (!evaluatedRight.canCast(evaluatedLeft.type)) {
               return BooleanConditionValue(false);
            }

            evaluatedRight = evaluatedRight.cast(evaluatedLeft.type);
         }
      }

      return evaluatedLeft.compare(this.comparisonOperator, evaluatedRight);
   }

   public fun isTrue(): Boolean {
      return this.evaluate().value;
   }

   /**
    * Uses a multiplier of 31 to combine the same three fields that equals compares.
    */
   public override fun hashCode(): Int {
      return (this.left.hashCode() * 31 + this.comparisonOperator.hashCode()) * 31 + this.right.hashCode();
   }

   public override fun toString(): String {
      return "Condition(left=" + this.left + ", comparisonOperator=" + this.comparisonOperator + ", right=" + this.right + ')';
   }
}
