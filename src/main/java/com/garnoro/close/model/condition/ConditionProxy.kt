/*
 * Wraps a Condition so that it can stand as an operand of another Condition, which lets conditions
 * nest. It evaluates by delegating to the wrapped condition, and Condition.evaluate unwraps
 * proxies before casting or comparing.
 */
package com.garnoro.close.model.condition

public class ConditionProxy(public var value: Condition) : ConditionValue(ConditionType.CONDITION) {
   public companion object {
      private const val TAG: String = "ConditionProxy"
   }

   /**
    * Never converts; a proxy is resolved by evaluating it, not by casting.
    */
   public override fun canCast(conditionType: ConditionType): Boolean {
      return false;
   }

   public override fun cast(conditionType: ConditionType): ConditionValue {
      return this;
   }

   /**
    * Ignores both the operator and the other value and returns this proxy's own result; since
    * Condition.evaluate unwraps proxies first, this only runs when called directly.
    */
   public override fun compare(comparisonOperator: ComparisonOperator, otherValue: ConditionValue): BooleanConditionValue {
      return this.evaluate();
   }

   public fun evaluate(): BooleanConditionValue {
      return this.value.evaluate();
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other != null && this.javaClass == other.javaClass) {
         if (!super.equals(other)) {
            return false;
         } else {
            return this.value == (other as ConditionProxy).value;
         }
      } else {
         return false;
      }
   }

   public override fun hashCode(): Int {
      return super.hashCode() * 31 + this.value.hashCode();
   }

   public override fun toString(): String {
      return "ConditionProxy(value=" + this.value + ')';
   }
}
