/*
 * Runs a callable under a single in-progress flag, with no storage behind it, and refuses nested
 * calls.
 */
package app.persistence;

import android.util.Log;

import app.util.Preconditions;

import java.util.concurrent.Callable;

public final class NoopPersistenceManager {
  public boolean inTransaction = false;

  public final Object runInTransaction(Callable function) {
      Preconditions.checkState("runInTransaction called when an existing transaction is already in progress.", !inTransaction);
      inTransaction = true;
      Object r;
      try {
          r = function.call();
      } catch (Throwable throwable) {
          Log.e("NoopPersistenceManager", "Caught Throwable.", throwable);
          throw new RuntimeException(throwable);
      } finally {
          // Cleared in finally, so a callable that throws does not leave the flag set and block
          // every later call.
          inTransaction = false;
      }
      return r;
  }

  public final void assertInTransaction() {
      Preconditions.checkState("Transaction expected to already be in progress.", inTransaction);
  }
}
