/*
 * NumberPicker formatter that pads values to at least two digits. Both kinds format the same way,
 * so 5 shows as "05" and 123 stays "123".
 */
package app.onboarding;

import android.widget.NumberPicker;

public final class TwoDigitFormatter implements NumberPicker.Formatter {

    public final int kind;

    public TwoDigitFormatter(int kind) {

        this.kind = kind;
    }

    @Override // android.widget.NumberPicker.Formatter
    public final String format(int value) {
        switch (kind) {
            case 0:
                return String.format("%02d", Integer.valueOf(value));
            default:
                return String.format("%02d", Integer.valueOf(value));
        }
    }
}
