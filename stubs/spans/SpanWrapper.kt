// Stand-in for the emoji span that app/shared/ParamsHolder.handleSpan sets over an emoji.
package spans

class SpanWrapper(val options: SpanOptions)
