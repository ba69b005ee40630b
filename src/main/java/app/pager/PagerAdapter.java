/*
 * Base for pager page sources. Subclasses must give the page count, create and destroy page
 * objects, and match views to them. The remaining hooks do nothing or return null unless
 * overridden.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapter {
  public final DataSetObservable observable = new DataSetObservable();
  public DataSetObserver observer;

  public abstract int getCount();

  public void startUpdate(ViewPager container) {
  }

  public abstract Object instantiateItem(ViewPager container, int position);

  public abstract boolean isViewFromObject(View view, Object object);

  public abstract void destroyItem(ViewPager container, int position, Object object);

  public void finishUpdate() {
  }

  /**
   * Holds a single observer, each call replacing the previous one, set while holding the adapter's
   * monitor.
   */
  public final void registerDataSetObserver(DataSetObserver observer) {
    synchronized (this) {
      this.observer = observer;
    }
  }

  /**
   * Without an override, every item reports -1.
   */
  public int getItemPosition(Object object) {
    return -1;
  }

  public CharSequence getPageTitle(int position) {
    return null;
  }

  public Parcelable saveState() {
    return null;
  }

  public void restoreState(Parcelable state, ClassLoader loader) {
  }

  public void setPrimaryItem(Object object) {
  }
}
