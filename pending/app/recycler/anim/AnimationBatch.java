/*
 * Queues and runs one kind of item animation for DefaultItemAnimator: additions, changes, moves or
 * removals, chosen by type. Requests first land in pendingItems. runAnimations then either starts
 * them at once or moves them as one list into animationLists and posts a runnable that starts them
 * after a delay. startAnimationWith records each holder in animatingItems while its animator runs.
 * The end and clear methods jump any matching item to its final alpha and translation, report it
 * finished to the owner and drop it from the lists; a null holder means every item.
 */
package app.recycler.anim;

import app.data.AppHelper;

import app.compat.ViewCompat;
import app.compat.ViewPropertyAnimatorCompat;

import app.tasks.RunnableWrapper;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import app.recycler.info.AddInfo;
import app.recycler.info.ChangeInfo;
import app.recycler.info.ItemAnimationInfo;
import app.recycler.info.MoveInfo;
import app.recycler.info.RemoveInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import app.recycler.widget.BaseItemAnimator;
import app.recycler.widget.ViewHolder;

public final class AnimationBatch {
  /**
   * Shared by all batches and filled lazily by prepareAnimation from the interpolator of a fresh
   * ValueAnimator.
   */
  public static TimeInterpolator DEFAULT_INTERPOLATOR;
  /**
   * Infos queued since the last runAnimations call; runAnimations empties it.
   */
  public final ArrayList pendingItems;
  /**
   * Holders whose animator startAnimationWith has started; hasAnyAnimations treats a non-empty
   * list as still running.
   */
  public final ArrayList animatingItems;
  /**
   * Lists of infos handed to a delayed runnable and not yet ended; each list is removed once it
   * becomes empty.
   */
  public final ArrayList animationLists;
  public final DefaultItemAnimator owner;
  // 0 = add, 1 = change, 2 = move, otherwise remove
  public final int type;

  public AnimationBatch(DefaultItemAnimator owner, int type) {
    this.type = type;
    this.owner = owner;
    this.pendingItems = new ArrayList();
    this.animatingItems = new ArrayList();
    this.animationLists = new ArrayList();
  }

  public boolean addPendingMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
    View view = holder.itemView;
    // The view's current translation is added to the start point first, so an interrupted move
    // begins where the view is drawn. This must happen before prepareAnimation, which ends the
    // running animation and may reset the translation. With translationX 10, fromX 100 and toX 50,
    // the start becomes 110 and deltaX is -60.
    fromX = (int)(view.getTranslationX() + (float)fromX);
    fromY = (int)(view.getTranslationY() + (float)fromY);
    this.prepareAnimation(holder);
    int deltaX = toX - fromX;
    int deltaY = toY - fromY;
    MoveInfo info = new MoveInfo(holder, fromX, fromY, toX, toY);
    // With no distance to travel, the holder is reported finished at once, and false tells the
    // caller nothing was queued.
    if (deltaX == 0 && deltaY == 0) {
      this.checkOwner();
      this.owner.dispatchAnimationFinished(holder);
      info.clear(info.holder);
      return false;
    } else {
      // Offsetting by the negative delta keeps the view drawn at its start point; the move case of
      // startAnimation later animates the translation back to 0. In the example above,
      // translationX is set to 60.
      if (deltaX != 0) {
        view.setTranslationX((float)(-deltaX));
      }

      if (deltaY != 0) {
        view.setTranslationY((float)(-deltaY));
      }

      this.pendingItems.add(info);
      return true;
    }
  }

  public final void cancelAllAnimations() {
    // Cancels the view animators of started items, walking from the end of the list; the list
    // itself is not changed here.
    for (int i = this.animatingItems.size() - 1; i >= 0; --i) {
      ViewCompat.animate(((ViewHolder)this.animatingItems.get(i)).itemView).cancel();
    }

  }

  public final void checkOwner() {
    // Dereferences owner only so that a null owner fails here with a NullPointerException.
    this.owner.getClass();
  }

  public void dispatchChangeFinished(ChangeInfo info, ViewHolder holder) {
    this.checkOwner();
    ViewHolder oldHolder = info.oldHolder;
    BaseItemAnimator animator = this.owner;
    // Reports whichever holder of the change has ended, old or new, as finished.
    animator.dispatchAnimationFinished(holder);
  }

  public final void endAnimationsFor(ViewHolder holder) {
    // Walks the lists and their items from the end, so removing by index keeps the remaining
    // indices valid. With a specific holder, only the items that actually ended are removed; with
    // null, every item is ended and then the whole list is cleared. Emptied lists are dropped from
    // animationLists, which hasAnyAnimations checks.
    for (int i = this.animationLists.size() - 1; i >= 0; --i) {
      List list = (List) this.animationLists.get(i);

      for (int j = list.size() - 1; j >= 0; --j) {
        if (this.endAnimationFor((ItemAnimationInfo) list.get(j), holder) && holder != null) {
          list.remove(j);
        }
      }

      if (holder == null) {
        list.clear();
      }

      if (list.isEmpty()) {
        this.animationLists.remove(list);
      }
    }
  }

  // Ends the animation of the given holder, or of any holder when it is null
  public final boolean endAnimationFor(ItemAnimationInfo animationInfo, ViewHolder target) {
    // Returns true when the item was ended; each case first sets the view to the values its
    // animation would have finished at, then reports it.
    switch (this.type) {
      case 0: {
        AddInfo info = (AddInfo)animationInfo;
        ViewHolder holder = info.holder;
        boolean ended;
        if (holder != null && (target == null || holder == target)) {
          // The add animation ends at full opacity, so alpha jumps to 1.
          holder.itemView.setAlpha(1.0F);
          ViewHolder finished = info.holder;
          this.checkOwner();
          this.owner.dispatchAnimationFinished(finished);
          info.clear(info.holder);
          ended = true;
        } else {
          ended = false;
        }

        return ended;
      }
      case 1: {
        ChangeInfo info = (ChangeInfo)animationInfo;
        // The old and new holders of a change end separately, so either side may already be gone
        // when this runs.
        ViewHolder holder = info.oldHolder;
        if (holder != null && (target == null || holder == target)) {
          View view = holder.itemView;
          view.setAlpha(1.0F);
          view.setTranslationX(0.0F);
          view.setTranslationY(0.0F);
          this.dispatchChangeFinished(info, info.oldHolder);
          info.clear(info.oldHolder);
        }

        holder = info.newHolder;
        if (holder != null && (target == null || holder == target)) {
          View view = holder.itemView;
          view.setAlpha(1.0F);
          view.setTranslationX(0.0F);
          view.setTranslationY(0.0F);
          this.dispatchChangeFinished(info, info.newHolder);
          info.clear(info.newHolder);
        }

        // True only when neither holder is still recorded, so a half-ended change stays in its
        // list until its other side also ends.
        return info.oldHolder == null && info.newHolder == null;
      }
      case 2: {
        MoveInfo info = (MoveInfo)animationInfo;
        ViewHolder holder = info.holder;
        boolean ended;
        if (holder != null && (target == null || holder == target)) {
          View view = holder.itemView;
          // Undoes the offset from addPendingMove, placing the view back at its layout position.
          view.setTranslationY(0.0F);
          view.setTranslationX(0.0F);
          ViewHolder finished = info.holder;
          this.checkOwner();
          this.owner.dispatchAnimationFinished(finished);
          info.clear(info.holder);
          ended = true;
        } else {
          ended = false;
        }

        return ended;
      }
    }

    RemoveInfo info = (RemoveInfo)animationInfo;
    ViewHolder holder = info.holder;
    boolean ended;
    if (holder != null && (target == null || holder == target)) {
      // Restores the opacity that the remove animation fades toward 0.
      holder.itemView.setAlpha(1.0F);
      ViewHolder finished = info.holder;
      this.checkOwner();
      this.owner.dispatchAnimationFinished(finished);
      info.clear(info.holder);
      ended = true;
    } else {
      ended = false;
    }

    return ended;
  }

  /**
   * Applies the end-and-remove pattern of endAnimationsFor to items not yet started; a null holder
   * ends every pending item and then empties the list.
   */
  public final void clearPendingFor(ViewHolder holder) {
    int i;
    for (i = this.pendingItems.size() - 1; i >= 0; --i) {
      if (this.endAnimationFor((ItemAnimationInfo) this.pendingItems.get(i), holder) && holder != null) {
        this.pendingItems.remove(i);
      }
    }

    if (holder == null) {
      this.pendingItems.clear();
    }
  }

  public final boolean hasPending() {
    return !this.pendingItems.isEmpty();
  }

  public final boolean hasAnyAnimations() {
    boolean running;
    // Counts delayed lists as well as pending and started items, so the animator stays running
    // between posting a delayed batch and that batch starting.
    if (!this.pendingItems.isEmpty() || !this.animatingItems.isEmpty() || !this.animationLists.isEmpty()) {
      running = true;
    } else {
      running = false;
    }

    return running;
  }

  public final void startAnimation(ItemAnimationInfo animationInfo) {
    switch (this.type) {
      case 0: {
        AddInfo info = (AddInfo)animationInfo;
        // Fades in from the alpha of 0 that animateAdd set.
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(info.holder.itemView);
        animator.alpha(1.0F);
        animator.setDuration(this.owner.addDuration);
        this.startAnimationWith(info, info.holder, animator);
        return;
      }
      case 1: {
        ChangeInfo info = (ChangeInfo)animationInfo;
        ViewHolder oldHolder = info.oldHolder;
        BaseItemAnimator owner = this.owner;
        if (oldHolder != null) {
          ViewPropertyAnimatorCompat animator = ViewCompat.animate(oldHolder.itemView);
          animator.setDuration(owner.changeDuration);
          // The old view slides by the full distance from its start point to its end point while
          // fading out. The new view slides from the offset animateChange gave it back to 0 while
          // fading in. Both use the change duration.
          animator.translationX((float)(info.toX - info.fromX));
          animator.translationY((float)(info.toY - info.fromY));
          animator.alpha(0.0F);
          this.startAnimationWith(info, info.oldHolder, animator);
        }

        ViewHolder newHolder = info.newHolder;
        if (newHolder != null) {
          ViewPropertyAnimatorCompat animator = ViewCompat.animate(newHolder.itemView);
          animator.translationX(0.0F);
          animator.translationY(0.0F);
          animator.setDuration(owner.changeDuration);
          animator.alpha(1.0F);
          this.startAnimationWith(info, info.newHolder, animator);
        }
        return;
      }
      case 2: {
        MoveInfo info = (MoveInfo) animationInfo;
        View view = info.holder.itemView;
        int deltaX = info.toX - info.fromX;
        int deltaY = info.toY - info.fromY;
        // Only axes that moved get a translation target; the duration and listener are set on the
        // animator fetched afterwards.
        if (deltaX != 0) {
          ViewCompat.animate(view).translationX(0.0F);
        }

        if (deltaY != 0) {
          ViewCompat.animate(view).translationY(0.0F);
        }

        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.setDuration(this.owner.moveDuration);
        this.startAnimationWith(info, info.holder, animator);
        return;
      }
    }

    RemoveInfo info = (RemoveInfo)animationInfo;
    // Fades the removed item to transparent over the remove duration.
    ViewPropertyAnimatorCompat animator = ViewCompat.animate(info.holder.itemView);
    animator.setDuration(this.owner.removeDuration);
    animator.alpha(0.0F);
    this.startAnimationWith(info, info.holder, animator);
  }

  public final void prepareAnimation(ViewHolder holder) {
    if (DEFAULT_INTERPOLATOR == null) {
      // Created once on first use and then reused by every batch.
      DEFAULT_INTERPOLATOR = new ValueAnimator().getInterpolator();
    }

    holder.itemView.animate().setInterpolator(DEFAULT_INTERPOLATOR);
    // Ends any pending, delayed or running animation of this holder in every batch, so a new
    // request never overlaps an old one.
    this.owner.endAnimation(holder);
  }

  public final void runAnimations(long delay, boolean delayed) {
    // Snapshots the queue and empties it, so items queued while this batch waits form the next
    // batch.
    ArrayList pending = this.pendingItems;
    ArrayList list = new ArrayList(pending);
    pending.clear();
    // When delayed, the list must be non-empty, because its first item's view posts the runnable.
    // The list stays in animationLists so end calls can reach it before it starts.
    // DefaultItemAnimator calls this only when hasPending is true.
    if (delayed) {
      this.animationLists.add(list);
      RunnableWrapper runnable = new RunnableWrapper(this, list, 5, false);
      View view = ((ItemAnimationInfo)list.get(0)).getHolder().itemView;
      WeakHashMap animators = ViewCompat.viewAnimators;
      view.postOnAnimationDelayed(runnable, delay);
      return;
    }
    // Without a delay, every item starts now and the temporary list is discarded.
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      this.startAnimation((ItemAnimationInfo)iterator.next());
    }
    list.clear();
  }

  public final void startAnimationWith(ItemAnimationInfo info, ViewHolder holder, ViewPropertyAnimatorCompat animator) {
    AppHelper listener = new AppHelper(23, false);
    listener.source = this;
    listener.context = info;
    listener.store = holder;
    listener.helper = animator;
    animator.setListener(listener);
    // The holder joins animatingItems before start, so isRunning reports true for as long as the
    // animator runs. A null holder throws after the listener is attached but before anything
    // starts.
    if (holder != null) {
      this.animatingItems.add(holder);
      animator.start();
      return;
    }
    throw new IllegalStateException("item is null");
  }
}
