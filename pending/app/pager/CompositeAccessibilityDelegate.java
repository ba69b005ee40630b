/*
 * Adds accessibility details for several widget kinds through one delegate, with type choosing how
 * host is cast: 0 ViewPager, 1 BottomSheetDialog, 2 MaterialButtonToggleGroup, 3
 * CheckableImageButton, 4 NavigationMenuItemView, 5 j, 6 MessageBar, any other an
 * ItemDelegateHolder. Most node-info cases let originalDelegate fill defaults first and then
 * adjust the node. Actions get special handling only for types 0, 1, 6 and 7, and events only for
 * 0 and 3; everything else goes to the superclass.
 */
package app.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.j;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import accessibility.AccessibilityDelegateWrapper;

import accessibilityinfo.NodeInfoWrapper;

import bottomsheet.BottomSheetDialog;

import collectioninfo.CollectionItemInfoFactory;

import listitems.CheckableViewHolder;
import listitems.ItemDelegateHolder;

import notice.MessageBar;

import recycler.Adapter2;

public final class CompositeAccessibilityDelegate extends AccessibilityDelegateWrapper {
  /**
   * Must match type, or the first cast in the chosen case throws ClassCastException.
   */
  public final Object host;
  public final int type;

  public CompositeAccessibilityDelegate(Object host, int type) {
    this.type = type;

    this.host = host;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View v, final NodeInfoWrapper info) {
    View.AccessibilityDelegate vd = this.originalDelegate;

    Object h = host;
    switch (type) {
      case 0: {
        vd.onInitializeAccessibilityNodeInfo(v, info.info);
        info.setClassName(ViewPager.class.getName());
        ViewPager v2 = (ViewPager) h;
        PagerAdapter adapter = v2.e;
        // Scrollable only with an adapter holding more than one page, and each scroll action is
        // offered only in a direction canScrollHorizontally allows; performAccessibilityAction
        // repeats those checks before moving.
        info.setScrollable(adapter != null && adapter.getCount() > 1);
        if (v2.canScrollHorizontally(1)) {
          info.addAction(4096);
        }
        if (v2.canScrollHorizontally(-1)) {
          info.addAction(8192);
        }
        break;
      }
      case 1: {
        AccessibilityNodeInfo info2 = info.info;
        vd.onInitializeAccessibilityNodeInfo(v, info2);
        // A non-cancelable dialog is reported as not dismissable and gets no extra action; a
        // dismiss request then cancels only when cancelable is true.
        if (((BottomSheetDialog) h).cancelable) {
          info.addAction(1048576);
          info2.setDismissable(true);
        } else {
          info2.setDismissable(false);
        }
        break;
      }
      case 2: {
        vd.onInitializeAccessibilityNodeInfo(v, info.info);
        final int groupConstant = MaterialButtonToggleGroup.D;
        MaterialButtonToggleGroup v2 = (MaterialButtonToggleGroup) h;
        v2.getClass();

        // index of the button among the checked-eligible buttons, -1 if not found
        int columnIndex = -1;
        if (v instanceof MaterialButton) {
          int buttonIndex = 0;
          // Counts earlier children that are MaterialButtons passing c(i) until v is reached; for
          // example, children [button passing c, TextView, v] give 1, and v absent from the group
          // leaves -1.
          for (int i = 0; i < v2.getChildCount(); i++) {
            View child = v2.getChildAt(i);
            if (child == v) {
              columnIndex = buttonIndex;
              break;
            }
            if (v2.getChildAt(i) instanceof MaterialButton && v2.c(i)) {
              buttonIndex++;
            }
          }
        }

        info.setCollectionItemInfo(CollectionItemInfoFactory.create(0, 1, columnIndex,
            false, ((MaterialButton) v).H, 1));
        break;
      }
      case 3: {
        AccessibilityNodeInfo info2 = info.info;
        vd.onInitializeAccessibilityNodeInfo(v, info2);
        CheckableImageButton btn = (CheckableImageButton) h;
        info2.setCheckable(btn.e);
        info2.setChecked(btn.d);
        break;
      }
      case 4: {
        AccessibilityNodeInfo info2 = info.info;
        vd.onInitializeAccessibilityNodeInfo(v, info2);
        info2.setCheckable(((NavigationMenuItemView) h).Q);
        break;
      }
      case 5: {
        vd.onInitializeAccessibilityNodeInfo(v, info.info);
        j v2 = (j) h;

        // The hint comes from one of two string resources depending on whether C0 is visible.
        CharSequence selectionDayContentDescription = v2.C0.getVisibility() == View.VISIBLE
            ? v2.B(2131951916)
            : v2.B(2131951914);
        info.setHintText(selectionDayContentDescription);
        break;
      }
      case 6: {
        AccessibilityNodeInfo info2 = info.info;
        vd.onInitializeAccessibilityNodeInfo(v, info2);
        // Unlike type 1 this node is always dismissable, and every dismiss request calls
        // dispatchDismiss(3) on the MessageBar and reports success.
        info.addAction(1048576);
        info2.setDismissable(true);
        break;
      }
      default: {
        ItemDelegateHolder itemHolder = (ItemDelegateHolder) h;
        itemHolder.itemDelegate.onInitializeAccessibilityNodeInfo(v, info);

        RecyclerView rv = itemHolder.recyclerView;
        // getClass() forces an early NullPointerException if the holder has no RecyclerView.
        rv.getClass();

        var holder = RecyclerView.L(v);
        // Views without a ViewHolder report position -1, and adapters that aren't
        // CheckableViewHolder are told nothing.
        int position = holder != null ? holder.getAdapterPosition() : -1;
        Adapter2 adapter = rv.getAdapter();
        if (adapter instanceof CheckableViewHolder) {
          ((CheckableViewHolder) adapter).markAccessibilityPosition(position);
        }
      }
    }
  }

  @Override
  public boolean performAccessibilityAction(View v, int action, Bundle args) {
    switch (type) {
      case 0: {
        // The superclass gets first chance at every action, so paging runs only for actions it
        // left unhandled.
        if (super.performAccessibilityAction(v, action, args)) {
          return true;
        }
        ViewPager v2 = (ViewPager) host;
        switch (action) {
          case 4096: {
            if (v2.canScrollHorizontally(1)) {
              // Steps one item from f, matching the action advertised for this direction; an
              // action the pager can't perform returns false.
              v2.setCurrentItem(v2.f + 1);
              return true;
            }
            break;
          }
          case 8192: {
            if (v2.canScrollHorizontally(-1)) {
              v2.setCurrentItem(v2.f - 1);
              return true;
            }
            break;
          }
        }
        return false;
      }
      case 1: {
        if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
          BottomSheetDialog v2 = (BottomSheetDialog) host;
          if (v2.cancelable) {
            v2.cancel();
            return true;
          }
          return super.performAccessibilityAction(v, action, args);
        } else {
          return super.performAccessibilityAction(v, action, args);
        }
      }
      case 6: {
        if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
          final MessageBar peekHelper = (MessageBar) host;
          peekHelper.dispatchDismiss(3);
          return true;
        } else {
          return super.performAccessibilityAction(v, action, args);
        }
      }
      case 7: {
        ItemDelegateHolder itemHolder = (ItemDelegateHolder) host;
        // Type 7 hands every action to the item delegate without consulting the superclass.
        return itemHolder.itemDelegate.performAccessibilityAction(v, action, args);
      }
      default: {
        return super.performAccessibilityAction(v, action, args);
      }
    }
  }

  @Override
  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    switch (type) {
      case 0: {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        ViewPager v2 = (ViewPager) this.host;
        PagerAdapter adapter = v2.e;
        event.setScrollable(adapter != null && adapter.getCount() > 1);
        // Item count and from/to indexes, both f, are filled only for scroll events and only when
        // an adapter exists.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && v2.e != null) {
          event.setItemCount(v2.e.getCount());
          event.setFromIndex(v2.f);
          event.setToIndex(v2.f);
        }
        return;
      }
      case 3: {
        super.onInitializeAccessibilityEvent(host, event);
        CheckableImageButton btn = (CheckableImageButton) this.host;
        event.setChecked(btn.d);
        return;
      }
      default: {
        super.onInitializeAccessibilityEvent(host, event);
        return;
      }
    }
  }
}
