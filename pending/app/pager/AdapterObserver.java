/*
 * Routes data-set change and invalidation events to one of four receivers chosen by type. Types 0
 * and 1 call e() on a ViewPager or TabLayout for both events. Type 2 marks an
 * ObservedListAdapter's data valid or invalid and passes the notice on, and any other type treats
 * source as a PopupListWindow.
 */
package app.pager;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import popup.ObservedListAdapter;
import popup.PopupListWindow;

public final class AdapterObserver extends DataSetObserver {
  public final Object source;
  public final int type;

  public AdapterObserver(Object source, int type) {
    this.type = type;

    this.source = source;
  }

  @Override
  public final void onChanged() {
    switch (type) {
      case 0: {
        ((ViewPager) source).e();
        break;
      }
      case 1: {
        ((TabLayout) source).e();
        break;
      }
      case 2: {
        ObservedListAdapter v = (ObservedListAdapter) source;
        v.dataValid = true;
        v.notifyDataSetChanged();
        break;
      }
      default: {
        PopupListWindow v = (PopupListWindow) source;
        // A change re-shows the popup only while it is already showing, whereas an invalidation
        // dismisses it outright.
        if (v.popupWindow.isShowing()) {
          v.show();
        }
        break;
      }
    }
  }

  @Override
  public final void onInvalidated() {
    switch (type) {
      case 0: {
        ((ViewPager) source).e();
        break;
      }
      case 1: {
        ((TabLayout) source).e();
        break;
      }
      case 2: {
        ObservedListAdapter v = (ObservedListAdapter) source;
        v.dataValid = false;
        v.notifyDataSetInvalidated();
        break;
      }
      default: {
        ((PopupListWindow) source).dismiss();
        break;
      }
    }
  }
}
