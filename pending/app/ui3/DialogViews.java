/*
 * Inflates a dialog layout, finds its child views by resource id and keeps the required ones in
 * Object-typed fields, throwing a NullPointerException that names the first required view it
 * cannot find. The same fields also serve as builder slots. putAutoMetadata writes into the map
 * held in videoView. build reads the fields as event properties, checks that the five required
 * ones are set and constructs an events.Event. The builder methods expect each field to hold a
 * value of the type they cast it to.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

import java.util.HashMap;

import util.ViewUtils;

public final class DialogViews {
    /**
     * These are typed as Object so that inflate can store views here while build and
     * putAutoMetadata read the same slots as other types; a value of another type in a slot makes
     * those casts throw ClassCastException.
     */
    public Object rootLayout;
    public Object adView;
    public Object progressArc;
    public Object labelText;
    public Object valueText;
    public Object unitText;
    public Object subtitleText;
    public Object amountText;
    public Object statusText;
    public Object videoView;

    public static DialogViews inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller decides where
        // the root view goes.
        View root = inflater.inflate(2131558545, null, false);

        // Only the views checked for null are required; the lookup stops at the first missing one.
        int id;
        // id is assigned before each required lookup and left unchanged by the optional ones, so
        // after a break it holds the id of the view that was missing; for example, if the CardView
        // lookup returns null, the message names the CardView's resource.
        missingId: {
            id = 2131361882;
            AdView adView = (AdView) ViewUtils.findChildViewById(root, id);
            if (adView == null) break missingId;

            LinearLayout adsLayout = (LinearLayout) ViewUtils.findChildViewById(root, 2131361937);
            Guideline guideLine2 = (Guideline) ViewUtils.findChildViewById(root, 2131362189);

            id = 2131362293;
            CardView layoutIntro = (CardView) ViewUtils.findChildViewById(root, id);
            if (layoutIntro == null) break missingId;

            LinearLayout layoutParent = (LinearLayout) ViewUtils.findChildViewById(root, 2131362305);
            LinearLayout layoutPopup = (LinearLayout) ViewUtils.findChildViewById(root, 2131362317);
            LinearLayout layoutResult = (LinearLayout) ViewUtils.findChildViewById(root, 2131362321);
            LinearLayout bottomLayout = (LinearLayout) ViewUtils.findChildViewById(root, 2131362335);

            id = 2131362602;
            ArcProgress progressArc = (ArcProgress) ViewUtils.findChildViewById(root, id);
            if (progressArc == null) break missingId;

            id = 2131362806;
            TextView tvChartTitle = (TextView) ViewUtils.findChildViewById(root, id);
            if (tvChartTitle == null) break missingId;

            id = 2131362810;
            TextView tvName = (TextView) ViewUtils.findChildViewById(root, id);
            if (tvName == null) break missingId;

            id = 2131362838;
            TextView tvResultName = (TextView) ViewUtils.findChildViewById(root, id);
            if (tvResultName == null) break missingId;

            id = 2131362840;
            TextView tvResultPoint = (TextView) ViewUtils.findChildViewById(root, id);
            if (tvResultPoint == null) break missingId;

            id = 2131362922;
            TextView tvResultTitle = (TextView) ViewUtils.findChildViewById(root, id);
            if (tvResultTitle == null) break missingId;

            id = 2131362951;
            TextView tvTitle = (TextView) ViewUtils.findChildViewById(root, id);
            if (tvTitle == null) break missingId;

            id = 2131362962;
            CustomVideoView video =
                    (CustomVideoView) ViewUtils.findChildViewById(root, id);
            if (video == null) break missingId;

            DialogViews views = new DialogViews();
            // The cast requires the layout's root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown, after all the lookups have succeeded.
            views.rootLayout = (ConstraintLayout) root;
            views.adView = adView;
            views.progressArc = progressArc;
            views.labelText = tvChartTitle;
            views.valueText = tvName;
            views.unitText = tvResultName;
            views.subtitleText = tvResultPoint;
            views.amountText = tvResultTitle;
            views.statusText = tvTitle;
            views.videoView = video;
            return views;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds one entry to the map kept in videoView. The map must already be set, or
     * IllegalStateException is thrown. A repeated key replaces the earlier value, as in any
     * HashMap.
     */
    public void putAutoMetadata(String key, String value) {
        HashMap autoMetadata = (HashMap) this.videoView;
        if (autoMetadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        autoMetadata.put(key, value);
    }

    /**
     * Collects the name of every unset required property so that all gaps are reported at once;
     * with rootLayout and progressArc both null, the message reads "Missing required properties:
     * transportName encodedPayload".
     */
    public events.Event build() {
        String missingProperties = "";
        if ((String) this.rootLayout == null) {
            missingProperties += " transportName";
        }
        if ((events.EncodedPayload) this.progressArc == null) {
            missingProperties += " encodedPayload";
        }
        if ((Long) this.amountText == null) {
            missingProperties = data.ExerciseDataStore.concat(missingProperties, " eventMillis");
        }
        if ((Long) this.statusText == null) {
            missingProperties = data.ExerciseDataStore.concat(missingProperties, " uptimeMillis");
        }
        if ((HashMap) this.videoView == null) {
            missingProperties = data.ExerciseDataStore.concat(missingProperties, " autoMetadata");
        }
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProperties));
        }
        // adView, labelText, valueText, unitText and subtitleText are not checked above, so any
        // null among them reaches the Event constructor as is.
        return new events.Event((String)rootLayout, (Integer)adView, (events.EncodedPayload)progressArc, (Long)amountText, (Long)statusText, (HashMap)videoView,
                (Integer)labelText, (String)valueText, (byte[])unitText, (byte[])subtitleText);
    }
}
