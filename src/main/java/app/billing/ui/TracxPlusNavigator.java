/*
 * An interface with no members, usable only as a type to implement or refer to.
 */
package app.billing.ui;

public interface TracxPlusNavigator {
}
