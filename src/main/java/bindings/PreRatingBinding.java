package bindings;

import android.view.View;
import android.view.ViewGroup;

/**
 * Views of the rating dialogs, by position: pre-rating (close, yes, logo, stars, message, title)
 * and feedback (second = submit, third = text, fourth = stars).
 */
public final class PreRatingBinding {
    public final ViewGroup root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;

    /**
     * Only its position gives a view its role. Callers must keep the order in the class comment,
     * and a mismatch shows up only as a wrong cast.
     */
    public PreRatingBinding(ViewGroup root, View first, View second, View third, View fourth, View fifth, View sixth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public View getRoot() {
        return root;
    }
}
