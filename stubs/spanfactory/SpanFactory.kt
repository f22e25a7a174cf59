// Stand-in for the emoji span factory that app/shared/ParamsHolder.handleSpan checks its second
// slot against.
package spanfactory

class SpanFactory
