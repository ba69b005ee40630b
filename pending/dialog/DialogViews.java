package dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the premium offers (content_premium): per offer its row, check icon and price; the
 * selected offer index is 0 monthly, 1 yearly, 2 lifetime.
 */
public final class DialogViews {
    public ImageView lifetimeIcon;
    public ImageView monthlyIcon;
    public ImageView yearlyIcon;
    public LinearLayout lifetimeLayout;
    public LinearLayout monthlyLayout;
    public LinearLayout yearlyLayout;
    public TextView privacyText;
    public TextView lifetimePrice;
    public TextView monthlyPrice;
    public TextView yearlyPrice;
}
