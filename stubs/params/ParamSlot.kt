// Stand-in for a library-internal slot type; app/shared/ParamsHolder(nodes) starts 16 empty ones.
package params

class ParamSlot
