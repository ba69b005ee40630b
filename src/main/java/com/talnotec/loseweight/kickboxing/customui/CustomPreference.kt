package com.talnotec.loseweight.kickboxing.customui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.ui.listeners.ClickDispatcher
import com.bumptech.glide.Glide
import com.talnotec.loseweight.kickboxing.R
import ui.BackupClickListener

/**
 * The settings' backup entry (BACK_UP in settings_preference): shows the signed-in user's avatar
 * (or a plain one when the user has no photo) in the icon place; a tap on the avatar runs the
 * action set by SettingFragment (ClickDispatcher kind 28: the logout dialog).
 */
class CustomPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {
    var actionListener: BackupClickListener? = null
    private var avatar: Uri? = null

    fun setAvatar(uri: Uri?) {
        avatar = uri
        // notifyChanged rebinds the row, so the new avatar shows at once.
        notifyChanged()
    }

    fun clearAvatar() = setAvatar(null)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // When the layout has no icon view, nothing more is bound.
        val icon = holder.findViewById(android.R.id.icon) as ImageView? ?: return
        // When there is no icon frame, the icon itself is shown or hidden instead.
        val frame = holder.findViewById(androidx.preference.R.id.icon_frame) ?: icon
        // With no avatar and no logout action, the whole icon place is hidden.
        if (avatar == null && actionListener?.logoutAction == null) {
            frame.visibility = View.GONE
            return
        }
        frame.visibility = View.VISIBLE
        icon.visibility = View.VISIBLE
        // A signed-in user without a photo gets a plain avatar, so sign-out stays reachable.
        Glide.with(context).load(avatar).fallback(R.drawable.ic_avatar).circleCrop().into(icon)
        // The listener is set on each bind, because a row can be bound again to a new holder.
        icon.setOnClickListener(ClickDispatcher(this, 28))
    }
}
