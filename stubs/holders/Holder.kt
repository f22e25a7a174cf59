// Stand-in for a library-internal marker type: app/shared/ParamsHolder(name, holder, options)
// stores one and app/lambda/ListenerAdapter implements it.
package holders

interface Holder
