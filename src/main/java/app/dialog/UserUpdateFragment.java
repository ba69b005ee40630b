/*
 * A bottom sheet that shows the signed-in Firebase user's photo, display name and email, and wires
 * three tappable views to UserUpdateClickListener. onCreate sets the sheet theme, onCreateView
 * inflates dialog_user_update and builds a PreRatingBinding, and onViewCreated fills that binding.
 * The host activity must implement UserUpdateCallback; onAttach keeps it and onDetach clears it.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talnotec.loseweight.kickboxing.R;

import bindings.PreRatingBinding;
import callback.UserUpdateCallback;

public class UserUpdateFragment extends BottomSheetDialogFragment {
    public PreRatingBinding binding;
    public UserUpdateCallback callback;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Any other host throws at attach time, so later code never sees a missing callback.
        if (context instanceof UserUpdateCallback) {
            this.callback = (UserUpdateCallback) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement UserUpdateCallback");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Has to run here, before the dialog is created, for STYLE_NORMAL and
        // CustomBottomSheetDialogTheme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_user_update, null, false);
        // i follows each lookup, so the exception names the first of the seven ids that is
        // missing.
        int i = R.id.id_kich_hoat;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.id_kich_hoat);
        if (imageView != null) {
            i = R.id.id_menu;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.id_menu);
            if (imageView2 != null) {
                i = R.id.id_share;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.id_share);
                if (imageView3 != null) {
                    i = R.id.uname;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.uname);
                    if (textView != null) {
                        i = R.id.uinfo;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.uinfo);
                        if (textView2 != null) {
                            i = R.id.txtSignOut;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtSignOut);
                            if (textView3 != null) {
                                i = R.id.txtVersion;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtVersion);
                                if (textView4 != null) {
                                    this.binding = new PreRatingBinding((ConstraintLayout) inflate, imageView, imageView3, textView, textView2, textView3, textView4);
                                    return (ConstraintLayout) inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropped so the detached activity is no longer referenced.
        this.callback = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Null when nobody is signed in; the photo and text views then keep their layout contents,
        // but the click listeners below are still set.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            // Glide loads the photo URL, crops it to a circle, and puts it into binding.first.
            Glide.with(requireContext()).load(firebaseUser.getPhotoUrl()).apply(RequestOptions.circleCropTransform()).into((ImageView) this.binding.first);
            FirebaseUser userImpl = firebaseUser;
            ((TextView) this.binding.third).setText(userImpl.getDisplayName());
            ((TextView) this.binding.fourth).setText(userImpl.getEmail());
        }
        ((ImageView) this.binding.second).setOnClickListener(new UserUpdateClickListener(this, 0));
        ((TextView) this.binding.fifth).setOnClickListener(new UserUpdateClickListener(this, 1));
        ((TextView) this.binding.sixth).setOnClickListener(new UserUpdateClickListener(this, 2));
    }
}
