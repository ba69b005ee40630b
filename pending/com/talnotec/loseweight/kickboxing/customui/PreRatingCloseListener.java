/*
 * Forwards a(View) to DialogPreRating.onClick, whose switch on the view's id decides between close
 * and rate.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import t2.b_2;

public final class PreRatingCloseListener extends b_2 {
    public final DialogPreRating rating;

    public PreRatingCloseListener(DialogPreRating rating_) {
        rating = rating_;
    }

    @Override
    public final void a(View view) {
        rating.onClick(view);
    }
}
