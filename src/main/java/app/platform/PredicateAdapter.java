/*
 * Adapts a p6.l_2 to java.util.function.Predicate. For every kind, test casts the delegate to
 * RefCleanup and returns the result of f as a boolean, so any other delegate makes test throw
 * ClassCastException.
 */
package app.platform;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
  public final int kind;
  public final p6.l_2 delegate;

  public PredicateAdapter(int kind, p6.l_2 delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public final boolean test(Object o) {
    switch (kind) {
      case 0:
        return (boolean) ((RefCleanup) delegate).f(o);
      default:
        return (boolean) ((RefCleanup) this.delegate).f(o);
    }
  }
}
