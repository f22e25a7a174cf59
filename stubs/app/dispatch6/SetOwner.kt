/* Stand-in: the owner of the identity set that app.dispatch6.ActionHolder's kind 1 keeps (ActionHolder(owner)); no member of it is called. */
package app.dispatch6

interface SetOwner
