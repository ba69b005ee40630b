/*
 * Starts sign-in with the chosen provider when the device reports an active or connecting network,
 * and otherwise shows an indefinite message bar. The constructor only stores its four values, and
 * onClick casts them according to kind. On the offline path it finds a host view group and
 * inflates the bar's content. It then registers the bar's callback with the shared AppHelper
 * manager, changing that manager's current and next records only while holding manager.source.
 */
package app.actions;

import app.data.ActionCallback;
import app.data.AppHelper;

import auth.ProviderConfig;

import checks.NullChecks;

import disposal.DisposeHelper;

import errors.ObjectsUtil;

import handles.HandleSlot;
import handles.TaskHandle;

import mainthread.MainScheduler;
import mainthread.MainSchedulers;

import notice.BarCallback;
import notice.BarRecord;
import notice.MessageBar;

import observers.SubscribeWrapper;

import operators.CallbackObserver;
import operators.ObserveOnOperation;

import reactive.PendingOperation;
import reactive.WorkScheduler;

import schedulers.BackgroundSchedulers;

import screens.BaseActivity;
import screens.ItemBinding;

import signin.ProviderHandler;

import tasks.RunnableWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.K;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.talnotec.loseweight.kickboxing.activity.ui.food.NutritionViewModel;
import com.talnotec.loseweight.kickboxing.activity.ui.food.LogMealActivity;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;
import com.talnotec.loseweight.kickboxing.utils.RecipeDao;

import java.util.List;
import java.util.Objects;

/**
 * kind 0 handles sign-in; saving a meal favorite (any other kind) is dialogs.DialogButtonClickListener.
 */
public final class ClickHandler implements View.OnClickListener {
  /**
   * For kind 0, target must be a ProviderHandler, extra a ProviderConfig and owner an
   * AuthMethodPickerActivity, or the casts in onClick throw ClassCastException.
   */
  public final Object target;
  public final Object extra;
  public final BaseActivity owner;
  public final int kind;

  public ClickHandler(BaseActivity owner, Object target, Object extra, int kind) {
    this.kind = kind;

    this.owner = owner;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public void onClick(View v) {
    // Any kind other than 0 matches no case, so the click is ignored.
    switch (kind) {
      case 0: {
        AuthMethodPickerActivity activity = (AuthMethodPickerActivity) owner;
        ProviderHandler authHelper = (ProviderHandler) target;
        ProviderConfig userResponse = (ProviderConfig) extra;

        int a0 = AuthMethodPickerActivity.a0;

        ConnectivityManager connMgr =
            (ConnectivityManager)
                activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager or no active network counts as offline, so the bar is shown
        // instead of a sign-in attempt.
        NetworkInfo activeNetwork = connMgr != null ? connMgr.getActiveNetworkInfo() : null;
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
          authHelper.startSignIn(
              activity.C().b,
              activity,
              userResponse.providerId);
        } else {
          View host = activity.findViewById(android.R.id.content);
          CharSequence text = activity.getString(2131951763);
          int[] ints = MessageBar.STYLE_ATTRS;

          // walk up to a coordinator layout or the content frame to host the message bar
          ViewGroup targetParent = null;
          // A FrameLayout whose id differs from the checked one is only kept as a fallback while
          // climbing continues, so the highest such frame wins; for example, a view inside two
          // plain FrameLayouts with no coordinator ends at the outer frame.
          do {
            if (host instanceof CoordinatorLayout) {
              targetParent = (ViewGroup) host;
              break;
            } else if (host instanceof FrameLayout) {

              if (host.getId() == 16908290) {
                targetParent = (ViewGroup) host;
                break;
              }


              targetParent = (ViewGroup) host;
            }

            if (host != null) {
              ViewParent parent = host.getParent();
              host = parent instanceof View ? (View) parent : null;
            }
          } while (host != null);

          // Reached when no ancestor, including the start view, is a CoordinatorLayout or
          // FrameLayout, or when findViewById returned null.
          if (targetParent == null) {
            throw new IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view.");
          } else {
            Context context = targetParent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray attrs = context.obtainStyledAttributes(MessageBar.STYLE_ATTRS);
            // getResourceId gives -1 for an unset attribute, so the first layout is chosen only
            // when both of the first two style attributes resolve; one missing attribute selects
            // the other layout.
            int firstResId = attrs.getResourceId(0, -1);
            int secondResId = attrs.getResourceId(1, -1);
            attrs.recycle();

            int layoutId;
            if (firstResId != -1 && secondResId != -1) {
              layoutId = 2131558634;
            } else {
              layoutId = 2131558496;
            }

            SnackbarContentLayout content =
                (SnackbarContentLayout) inflater.inflate(
                    layoutId,
                    targetParent,
                    false);
            MessageBar bar =
                new MessageBar(
                    context,
                    targetParent,
                    content,
                    content);
            ((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView().setText(text);
            // Only -2 skips the adjustment, so on API 29 and up this -1 is replaced by K.b's
            // result for the bar's accessibility manager before it is stored in a record.
            bar.duration = -1;
            AppHelper manager = AppHelper.getSecondaryInstance();
            int duration = bar.duration;
            if (duration != -2) {
              if (Build.VERSION.SDK_INT >= 29) {
                duration = K.b(bar.accessibilityManager, duration);
              }
            }

            BarCallback callback = bar.managerCallback;
            // store holds the current record and helper the pending one; both are read and
            // replaced only inside this lock.
            synchronized (manager.source) {
              // If this bar already owns the current record, queued handler messages for it are
              // removed before it is posted again, so a timeout queued earlier cannot fire with
              // the old duration.
              if (manager.isCurrentRequest(callback)) {
                BarRecord current = (BarRecord) manager.store;
                current.duration = duration;
                ((Handler) manager.context).removeCallbacksAndMessages(current);
                manager.postDelayedCallback((BarRecord) manager.store);
              } else {
                BarRecord next = (BarRecord) manager.helper;

                // A pending record for the same callback is reused with the new duration;
                // otherwise the pending slot is replaced, dropping whatever waited there.
                if (next != null && next.callback.get() == callback) {
                  ((BarRecord) manager.helper).duration = duration;
                } else {
                  manager.helper = new BarRecord(duration, callback);
                }

                BarRecord current = (BarRecord) manager.store;
                // With no current record, or when sendNow(current, 4) returns false, the current
                // slot is cleared and flushPending runs; a true result leaves both slots as they
                // are.
                if ((current == null || !manager.sendNow(current, 4))) {
                  manager.store = null;
                  manager.flushPending();
                }
              }

            }
          }
        }
        break;
      }
    }
  }
}
