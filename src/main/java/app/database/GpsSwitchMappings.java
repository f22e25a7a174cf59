/*
 * Declares an abstract class with no members, so it holds no state or behaviour.
 */
package app.database;

public abstract class GpsSwitchMappings {
}
