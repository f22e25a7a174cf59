/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.filter;

public interface NavArgs {
}
