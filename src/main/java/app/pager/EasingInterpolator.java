package app.pager;

import android.view.animation.Interpolator;

public final class EasingInterpolator implements Interpolator {
  public final int easingType;

  public EasingInterpolator(int easingType) {
    this.easingType = easingType;
  }

  @Override
  public final float getInterpolation(float f) {
    // Type 2 and any unknown value use the default ease-out curve, the same as type 0.
    switch (easingType) {
      case 0: // ease-out quintic
      {
        // The pre-decrement shifts f to f-1 before the power, e.g. 0.5 gives 1 - 0.03125 =
        // 0.96875.
        return 1f + (--f) * f * f * f * f;
      }

      case 1: // steep linear ramp around the midpoint, clamped to 0 or 1 outside it
      {
        // Inputs from 0.3 to 0.7 map linearly to 0..1, e.g. 0.4 gives 0.25. Outside that range the
        // result is 0 below and 1 above.
        return Math.abs(f - 0.5f) < 0.19999999f ? (f - 0.3f) * 2.5000002f : (f < 0.5f ? 0 : 1);
      }

      case 3: { // ease-in quintic
        return f * f * f * f * f;
      }

      default: // ease-out quintic
      {
        return 1f + (--f) * f * f * f * f;
      }
    }
  }
}
