/*
 * Implements ItemAnimator by splitting work into four AnimationBatch objects, one each for
 * removals, moves, changes and additions. The animate methods only prepare views and queue infos.
 * runPendingAnimations then starts removals first, moves and changes once the remove duration has
 * passed, and additions after those. endAnimation and endAnimations jump items to their final
 * state through the batches, and isRunning is true while any batch holds pending, delayed or
 * started items. The batch fields are read without null checks, so they must be assigned before
 * any other method runs.
 */
package app.recycler.anim;

import app.compat.ViewCompat;

import android.view.View;

import app.recycler.info.AddInfo;
import app.recycler.info.ChangeInfo;
import app.recycler.info.RemoveInfo;

import java.util.List;

import app.recycler.widget.ItemAnimator;
import app.recycler.widget.ViewHolder;

public final class DefaultItemAnimator extends ItemAnimator {
  public AnimationBatch changes;
  public AnimationBatch additions;
  public AnimationBatch moves;
  public AnimationBatch removals;

  @Override
  public final boolean canReuseUpdatedViewHolder(ViewHolder holder, List payloads) {
    // Returns true, letting the same holder take the update, when there are payloads, when change
    // animations are off, or when the holder is invalid.
    return !payloads.isEmpty() || !this.supportsChangeAnimations || holder.isInvalid();
  }

  @Override
  public final void endAnimation(ViewHolder holder) {
    // Cancels the running animator first, then removes the holder from every batch's pending
    // queue, delayed lists and started list. The all-finished callback fires only if no batch has
    // anything left.
    ViewCompat.animate(holder.itemView).cancel();
    this.moves.clearPendingFor(holder);
    this.changes.clearPendingFor(holder);
    this.removals.clearPendingFor(holder);
    this.additions.clearPendingFor(holder);
    this.moves.endAnimationsFor(holder);
    this.changes.endAnimationsFor(holder);
    this.removals.endAnimationsFor(holder);
    this.additions.endAnimationsFor(holder);
    this.removals.animatingItems.remove(holder);
    this.additions.animatingItems.remove(holder);
    this.changes.animatingItems.remove(holder);
    this.moves.animatingItems.remove(holder);
    if (!this.isRunning()) {
      this.dispatchAnimationsFinished();
    }

  }

  @Override
  public final void endAnimations() {
    // Passing null ends every pending item in all four batches before any started animation is
    // touched.
    this.moves.clearPendingFor(null);
    this.removals.clearPendingFor(null);
    this.additions.clearPendingFor(null);
    this.changes.clearPendingFor(null);
    // The delayed move, addition and change lists are ended, and the animators of started items in
    // all four batches are cancelled, before the all-finished callback.
    if (this.isRunning()) {
      this.moves.endAnimationsFor(null);
      this.additions.endAnimationsFor(null);
      this.changes.endAnimationsFor(null);
      this.removals.cancelAllAnimations();
      this.moves.cancelAllAnimations();
      this.additions.cancelAllAnimations();
      this.changes.cancelAllAnimations();
      this.dispatchAnimationsFinished();
    }
  }

  @Override
  public final boolean isRunning() {
    return this.removals.hasAnyAnimations() || this.additions.hasAnyAnimations() || this.changes.hasAnyAnimations() || this.moves.hasAnyAnimations();
  }

  @Override
  public final void runPendingAnimations() {
    // Nothing happens unless at least one batch has queued items.
    if (this.removals.hasPending() || this.moves.hasPending() || this.changes.hasPending() || this.additions.hasPending()) {
      boolean removalsPending = this.removals.hasPending();
      boolean movesPending = this.moves.hasPending();
      boolean changesPending = this.changes.hasPending();
      boolean additionsPending = this.additions.hasPending();
      long removeDelay;
      // Each delay equals the matching duration only when that phase has work; an empty phase adds
      // no wait.
      if (removalsPending) {
        removeDelay = this.removeDuration;
      } else {
        removeDelay = 0L;
      }

      long moveDelay;
      if (movesPending) {
        moveDelay = this.moveDuration;
      } else {
        moveDelay = 0L;
      }

      long changeDelay;
      if (changesPending) {
        changeDelay = this.changeDuration;
      } else {
        changeDelay = 0L;
      }

      if (removalsPending) {
        // Removals start at once and never wait.
        this.removals.runAnimations(0L, false);
      }

      if (movesPending) {
        // Moves and changes run together. They are posted after the remove duration when removals
        // are queued and start immediately otherwise.
        this.moves.runAnimations(removeDelay, removalsPending);
      }

      if (changesPending) {
        this.changes.runAnimations(removeDelay, removalsPending);
      }

      if (additionsPending) {
        boolean delayed;
        // Additions wait whenever any earlier phase has work. With remove 120, move 250 and change
        // 200 all pending, additionDelay is 120 + 250 = 370. With only moves pending it is 0 +
        // 250, and the moves themselves start at once.
        if (!removalsPending && !movesPending && !changesPending) {
          delayed = false;
        } else {
          delayed = true;
        }

        // Additions wait for the removals plus the longer of moves and changes
        long additionDelay;
        if (delayed) {
          if (moveDelay <= changeDelay) {
            moveDelay = changeDelay;
          }

          additionDelay = removeDelay + moveDelay;
        } else {
          additionDelay = 0L;
        }

        this.additions.runAnimations(additionDelay, delayed);
      }

    }
  }

  @Override
  public final void animateAdd(ViewHolder holder) {
    AnimationBatch batch = this.additions;
    batch.prepareAnimation(holder);
    // Starts the view transparent so the add animation can fade it in; nothing animates until
    // runPendingAnimations.
    holder.itemView.setAlpha(0.0F);
    AddInfo info = new AddInfo();
    info.holder = holder;
    batch.pendingItems.add(info);
  }

  @Override
  public final boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
    // The same holder with an unchanged position needs no animation and is reported finished at
    // once; false means nothing was queued.
    if (oldHolder == newHolder && fromX == toX && fromY == toY) {
      this.dispatchAnimationFinished(oldHolder);
      return false;
    } else {
      boolean pending;
      // The same holder with a new position is handled as a plain move.
      if (oldHolder == newHolder) {
        pending = this.moves.addPendingMove(oldHolder, fromX, fromY, toX, toY);
      } else {
        AnimationBatch batch = this.changes;
        View view = oldHolder.itemView;
        // The old view's translation and alpha are captured before prepareAnimation ends its
        // running animations and restored after, so it animates from where it currently appears.
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        float alpha = view.getAlpha();
        batch.prepareAnimation(oldHolder);
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        view.setAlpha(alpha);
        batch.prepareAnimation(newHolder);
        view = newHolder.itemView;
        // The new view starts offset back toward the old position, less the translation the old
        // view already shows. With fromX 0, toX 100 and an old translationX of 20, the new view
        // gets translationX -80.
        view.setTranslationX((float)(-((int)((float)(toX - fromX) - translationX))));
        view.setTranslationY((float)(-((int)((float)(toY - fromY) - translationY))));
        view.setAlpha(0.0F);
        ChangeInfo info = new ChangeInfo();
        info.oldHolder = oldHolder;
        info.newHolder = newHolder;
        info.fromX = fromX;
        info.fromY = fromY;
        info.toX = toX;
        info.toY = toY;
        batch.pendingItems.add(info);
        pending = true;
      }

      return pending;
    }
  }

  @Override
  public final boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
    // Delegates to the move batch, which reports the holder finished and returns false when there
    // is no distance to travel.
    return this.moves.addPendingMove(holder, fromX, fromY, toX, toY);
  }

  @Override
  public final void animateRemove(ViewHolder holder) {
    AnimationBatch batch = this.removals;
    // Ends any earlier animation of the holder, then queues it; the view stays unchanged until
    // startAnimation fades it out.
    batch.prepareAnimation(holder);
    RemoveInfo info = new RemoveInfo();
    info.holder = holder;
    batch.pendingItems.add(info);
  }

  public final void resetState() {
  }
}
