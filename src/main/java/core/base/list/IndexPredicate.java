/*
 * Single-method callback that answers yes or no for an integer index.
 */
package core.base.list;

public interface IndexPredicate {
  boolean test(int index);
}
