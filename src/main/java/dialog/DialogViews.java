package dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the premium offers (content_premium): per offer its row, check icon and price; the
 * offers are first monthly, second yearly, third lifetime (the selected offer index).
 */
public final class DialogViews {
    public ImageView firstOptionCheck;
    public ImageView secondOptionCheck;
    public ImageView thirdOptionCheck;
    public LinearLayout firstOptionLayout;
    public LinearLayout secondOptionLayout;
    public LinearLayout thirdOptionLayout;
    public TextView privacyText;
    public TextView leftTimeText;
    /**
     * Only the monthly and yearly prices have fields; the lifetime row has no price view here.
     */
    public TextView monthlyPriceText;
    public TextView yearlyPriceText;
}
