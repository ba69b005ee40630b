/*
 * Groups the premium screen's views into final fields that the constructor sets once. The activity
 * reads the views from here instead of looking each one up again.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dialog.DialogViews;

/** Views of activity_premium, found by PremiumActivity. */
public final class ActivityPremiumBinding {
    public final RelativeLayout root;
    public final Button purchaseButton;
    /**
     * The premium content is a nested group with views of its own, so it is held as DialogViews
     * rather than as a single view.
     */
    public final DialogViews premiumContent;
    public final FloatingActionButton premiumFab;
    public final ImageView headerImage;
    public final ProgressBar progressBar;
    public final TextView closeText;
    public final TextView statusText;

    public ActivityPremiumBinding(RelativeLayout root, Button purchaseButton, DialogViews premiumContent,
                                  FloatingActionButton premiumFab, ImageView headerImage, ProgressBar progressBar,
                                  TextView closeText, TextView statusText) {
        this.root = root;
        this.purchaseButton = purchaseButton;
        this.premiumContent = premiumContent;
        this.premiumFab = premiumFab;
        this.headerImage = headerImage;
        this.progressBar = progressBar;
        this.closeText = closeText;
        this.statusText = statusText;
    }

    /**
     * Returns the same object as the root field, typed as a plain View.
     */
    public View getRoot() {
        return root;
    }
}
