package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.talnotec.loseweight.kickboxing.R;

import bindings.PreRatingBinding;
import callback.UserUpdateCallback;

/**
 * Bottom sheet showing the signed-in user's avatar, name and subtitle, with three clickable
 * actions routed to the host through UserUpdateCallback.
 */
public class UserUpdateFragment extends I4.j {
    public PreRatingBinding binding;
    public UserUpdateCallback callback;

    @Override
    public final void L(Context context) {
        super.L(context);
        // The host context must implement UserUpdateCallback; attaching to any other context fails
        // at once with a RuntimeException instead of failing later on a click.
        if (context instanceof UserUpdateCallback) {
            this.callback = (UserUpdateCallback) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement UserUpdateCallback");
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        // The theme has to be set in creation, before the dialog is built, or it has no effect.
        r0(R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final View N(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is inflated without a parent and with attachToRoot false; the fragment returns
        // it as its root.
        View inflate = w().inflate(R.layout.dialog_user_update, null, false);
        // i always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int i = R.id.id_kich_hoat;
        ImageView imageView = (ImageView) T8.n_2.y(inflate, R.id.id_kich_hoat);
        if (imageView != null) {
            i = R.id.id_menu;
            ImageView imageView2 = (ImageView) T8.n_2.y(inflate, R.id.id_menu);
            if (imageView2 != null) {
                i = R.id.id_share;
                ImageView imageView3 = (ImageView) T8.n_2.y(inflate, R.id.id_share);
                if (imageView3 != null) {
                    i = R.id.uname;
                    TextView textView = (TextView) T8.n_2.y(inflate, R.id.uname);
                    if (textView != null) {
                        i = R.id.uinfo;
                        TextView textView2 = (TextView) T8.n_2.y(inflate, R.id.uinfo);
                        if (textView2 != null) {
                            i = R.id.txtSignOut;
                            TextView textView3 = (TextView) T8.n_2.y(inflate, R.id.txtSignOut);
                            if (textView3 != null) {
                                i = R.id.txtVersion;
                                TextView textView4 = (TextView) T8.n_2.y(inflate, R.id.txtVersion);
                                if (textView4 != null) {
                                    // The id_menu view is looked up to check that it exists but is
                                    // not passed into the binding.
                                    this.binding = new PreRatingBinding((ConstraintLayout) inflate, imageView, imageView3, textView, textView2, textView3, textView4);
                                    return (ConstraintLayout) inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is absent from dialog_user_update.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void Q() {
        super.Q();
        // Dropping the host reference on detach keeps the fragment from holding a finished
        // activity.
        this.callback = null;
    }

    @Override
    public final void Y(Bundle bundle, View view) {
        A5.q_2 firebaseUser = FirebaseAuth.getInstance().f;
        // With no signed-in user the avatar and text keep their layout defaults, but the click
        // listeners are still attached.
        if (firebaseUser != null) {
            com.bumptech.glide.b_2.e(v()).m(firebaseUser.A()).a(u2.e_2.x()).C((ImageView) this.binding.avatarImage);
            B5.f_2 userImpl = (B5.f_2) firebaseUser;
            ((TextView) this.binding.userTitleText).setText(userImpl.b.c);
            ((TextView) this.binding.userSubtitleText).setText(userImpl.b.f);
        }
        ((ImageView) this.binding.actionIcon).setOnClickListener(new UserUpdateClickListener(this, 0));
        ((TextView) this.binding.primaryActionText).setOnClickListener(new UserUpdateClickListener(this, 1));
        ((TextView) this.binding.secondaryActionText).setOnClickListener(new UserUpdateClickListener(this, 2));
    }
}
