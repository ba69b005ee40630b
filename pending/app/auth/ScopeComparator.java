/*
 * Orders Scope objects by the natural ordering of their b values; every kind value, including that
 * of the shared kind-0 instance, compares the same way.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
  public static final ScopeComparator SCOPE_COMPARATOR = new ScopeComparator(0);
  public final int kind;

  public ScopeComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object obj1, Object obj2) {
    switch(this.kind) {
      case 0:
        Scope scope1 = (Scope)obj1;
        Scope scope2 = (Scope)obj2;
        return scope1.b.compareTo(scope2.b);
    }

    Scope scope1 = (Scope)obj1;
    Scope scope2 = (Scope)obj2;
    return scope1.b.compareTo(scope2.b);
  }
}
