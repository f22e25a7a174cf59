/*
 * Wraps a single OnActionCallback in a final field set by the constructor.
 */
package filter.viewholder;

public final class HolderWrapper {
  public final OnActionCallback holder;

  public HolderWrapper(OnActionCallback holder) {
    this.holder = holder;
  }
}
