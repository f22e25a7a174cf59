// Stand-in for a library-internal options object passed to app/shared/ParamsHolder(name, holder,
// options), which does not keep it.
package options

class Options
