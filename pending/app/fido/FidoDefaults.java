/*
 * Defines a zero constant; loading the class constructs a zzab and a zzaa and keeps neither.
 */
package app.fido;

import com.google.android.gms.internal.fido.zzaa;
import com.google.android.gms.internal.fido.zzab;

public abstract class FidoDefaults {
    public static final int ZERO_CODE = 0;

    static {
        new zzab();
        new zzaa();
    }
}
