/*
 * Joins Callable and ViewHost into one type without adding members.
 */
package app.common;

import descriptor.Callable;

public interface DataHost extends Callable, ViewHost {
}
