// Stand-in for a library-internal node type kept in the array of app/shared/ParamsHolder(nodes).
package params

class ParamNode
