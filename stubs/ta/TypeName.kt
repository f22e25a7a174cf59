/* Stand-in name: a type app.callbacks.DispatchLambda's constant kinds (18, 19, 25) take and ignore. */
package ta

class g_2
