/*
 * Fills one edit-profile list row binding from an EditProfileItem: the item's type picks the title
 * string, the icon drawable and how the details line is set. Personal information shows a fixed
 * details string in white. Lifestyle, skin, hair and eyes go through setupDetails, which shows the
 * item's own details, or a red incomplete marker when they are empty. A type with no branch, such
 * as IngredientPref, leaves the binding untouched, so a reused binding keeps its previous title,
 * icon and details.
 */
package com.evderia.thinkdirtyapp.util.edit_profile

import android.content.Context

import androidx.core.content.ContextCompat

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemEditProfileBinding
import com.evderia.thinkdirtyapp.model.view.editProfile.EditProfileItem

object EditProfileUtil {
    /**
     * Title and icon are set first in every handled branch, and the details line is set last.
     * Drawables and the personal-info colour are resolved through binding.root.context, while
     * titles and setupDetails use the passed context.
     */
    fun setup(
        context: Context,
        editProfileItem: EditProfileItem,
        binding: ListitemEditProfileBinding
    ) {
        // The else branch does nothing, so IngredientPref rows, or any later constant, get no
        // title, icon or details from here.
        when (editProfileItem.type) {
            EditProfileType.PersonalInformation -> {
                binding.title.text = context.getString(R.string.personal_info_title)
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_personal_info
                    )
                )
                // The item's details are ignored for this type: the text is always the fixed
                // personal_info string.
                binding.details.text = context.getString(R.string.personal_info)
                binding.details.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.tdWhite
                    )
                )
            }
            EditProfileType.LifeStyle -> {
                binding.title.text = context.getString(R.string.lifestyle)
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_life_style
                    )
                )
                setupDetails(context, editProfileItem, binding)
            }
            EditProfileType.Skin -> {
                binding.title.text = context.getString(R.string.skin)
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_skin
                    )
                )
                setupDetails(context, editProfileItem, binding)
            }
            EditProfileType.Hair -> {
                binding.title.text = context.getString(R.string.hair)
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_hair
                    )
                )
                setupDetails(context, editProfileItem, binding)
            }
            EditProfileType.Eyes -> {
                binding.title.text = context.getString(R.string.eyes)
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_eyes
                    )
                )
                setupDetails(context, editProfileItem, binding)
            }
            else -> {}
        }
    }

    /**
     * Shared by the four attribute types so that an empty value shows the same incomplete styling.
     */
    private fun setupDetails(
        context: Context,
        editProfileItem: EditProfileItem,
        binding: ListitemEditProfileBinding
    ) {
        // Only a zero-length string counts as empty; a whitespace-only value is shown as-is in
        // white.
        if (editProfileItem.details.isEmpty()) {
            binding.details.text = context.getString(R.string.incomplete)
            binding.details.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.td_incomplete_red
                )
            )
        } else {
            binding.details.text = editProfileItem.details
            binding.details.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.tdWhite
                )
            )
        }
    }

    /**
     * Only the first five constants have branches in setup.
     */
    enum class EditProfileType {
        PersonalInformation,
        LifeStyle,
        Skin,
        Hair,
        Eyes,
        IngredientPref
    }
}
