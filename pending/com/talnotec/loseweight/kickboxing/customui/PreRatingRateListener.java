/*
 * Forwards a(View) to DialogPreRating.onClick, the same method PreRatingCloseListener calls, so
 * the view id picks the branch.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import t2.b_2;

public final class PreRatingRateListener extends b_2 {
  public final DialogPreRating rating;

  public PreRatingRateListener(DialogPreRating rating_) {
    rating = rating_;
  }

  @Override
  public final void a(View view) {
    rating.onClick(view);
  }
}
