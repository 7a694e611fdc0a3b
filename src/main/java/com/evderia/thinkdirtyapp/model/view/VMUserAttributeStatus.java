/*
 * Builds the onboarding progress card from a user response. mapper turns the response's onboarding
 * status string into an AttributeStatus and sets a flag to 1 for each of six attribute lists that
 * is non-empty. setOnBoardingCard then reads that status and the flags to show, hide and fill
 * views in the card binding. The completion percentage is the sum of the six flags times 100
 * divided by maxAttributes, recomputed on every call rather than stored. An instance made with the
 * bare constructor has every flag at 0 and status not_started, so the card would show the initial
 * prompt.
 */
package com.evderia.thinkdirtyapp.model.view;

import android.content.Context;
import android.view.View;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemOnBoardingStatusCardBinding;
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes;

public class VMUserAttributeStatus {
    /**
     * Each flag is 0 or 1 as set by mapper, so the flags can be summed directly; the setters
     * accept any int, and any other value shifts the percentage.
     */
    private int hasSetLifeStyle;
    private int hasSetSkinTone;
    private int hasSetSkinType;
    private int hasSetHairColor;
    private int hasSetHairType;
    private int hasSetEyeColor;
    private AttributeStatus attributeStatus;
    /**
     * Divisor for the percentage; it must equal the number of flags summed in
     * computeCompletionPercentage, otherwise 100 is either unreachable or exceeded.
     */
    private static final int maxAttributes = 6;

    /**
     * Constant names must match the API status strings exactly, because mapper compares them using
     * name(); renaming a constant breaks that match.
     */
    public enum AttributeStatus {
        not_started, snoozed, opted_out, initially_completed
    }

    public VMUserAttributeStatus() {
        // Set the initial user status
        this.attributeStatus = AttributeStatus.not_started;
    }

    /**
     * userResponse itself must not be null. A null onboarding status keeps the constructor's
     * not_started, and any unrecognised string also maps to not_started.
     */
    public static VMUserAttributeStatus mapper(UserResponse userResponse) {
        VMUserAttributeStatus vmUserAttributeStatus = new VMUserAttributeStatus();
        // Update the AttributeStatus based on the api response
        if (userResponse.getOnBoardingStatus() != null) {
            // equals is case-sensitive, so a value such as Snoozed falls through to not_started.
            if (userResponse.getOnBoardingStatus().equals(AttributeStatus.snoozed.name())) {
                vmUserAttributeStatus.setAttributeStatus(AttributeStatus.snoozed);
            } else if (userResponse.getOnBoardingStatus().equals(AttributeStatus.opted_out.name())) {
                vmUserAttributeStatus.setAttributeStatus(AttributeStatus.opted_out);
            } else if (userResponse.getOnBoardingStatus().equals(AttributeStatus.initially_completed.name())) {
                vmUserAttributeStatus.setAttributeStatus(AttributeStatus.initially_completed);
            } else {
                vmUserAttributeStatus.setAttributeStatus(AttributeStatus.not_started);
            }
        }
        // Gets the user attributes that have been filled if any
        if (userResponse.getUserAttributes() != null) {
            // When user attributes are absent, all six flags stay 0 and the percentage is 0.
            UserAttributes userAttributes = userResponse.getUserAttributes();
            // A list counts only when it is non-null and non-empty, and a list with several
            // entries still sets the flag to 1, so each attribute adds at most one sixth.
            if (userAttributes.getLifestyles() != null && userAttributes.getLifestyles().size() > 0) {
                vmUserAttributeStatus.setHasSetLifeStyle(1);
            }
            if (userAttributes.getSkinTones() != null && userAttributes.getSkinTones().size() > 0) {
                vmUserAttributeStatus.setHasSetSkinTone(1);
            }
            if (userAttributes.getSkinTypes() != null && userAttributes.getSkinTypes().size() > 0) {
                vmUserAttributeStatus.setHasSetSkinType(1);
            }
            if (userAttributes.getHairColors() != null && userAttributes.getHairColors().size() > 0) {
                vmUserAttributeStatus.setHasSetHairColor(1);
            }
            if (userAttributes.getHairTypes() != null && userAttributes.getHairTypes().size() > 0) {
                vmUserAttributeStatus.setHasSetHairType(1);
            }
            if (userAttributes.getEyeColors() != null && userAttributes.getEyeColors().size() > 0) {
                vmUserAttributeStatus.setHasSetEyeColor(1);
            }
        }
        return vmUserAttributeStatus;
    }

    public AttributeStatus getAttributeStatus() {
        return attributeStatus;
    }

    public void setAttributeStatus(AttributeStatus attributeStatus) {
        this.attributeStatus = attributeStatus;
    }

    public int getHasSetLifeStyle() {
        return hasSetLifeStyle;
    }

    public void setHasSetLifeStyle(int hasSetLifeStyle) {
        this.hasSetLifeStyle = hasSetLifeStyle;
    }

    public int getHasSetSkinTone() {
        return hasSetSkinTone;
    }

    public void setHasSetSkinTone(int hasSetSkinTone) {
        this.hasSetSkinTone = hasSetSkinTone;
    }

    public int getHasSetSkinType() {
        return hasSetSkinType;
    }

    public void setHasSetSkinType(int hasSetSkinType) {
        this.hasSetSkinType = hasSetSkinType;
    }

    public int getHasSetHairColor() {
        return hasSetHairColor;
    }

    public void setHasSetHairColor(int hasSetHairColor) {
        this.hasSetHairColor = hasSetHairColor;
    }

    public int getHasSetHairType() {
        return hasSetHairType;
    }

    public void setHasSetHairType(int hasSetHairType) {
        this.hasSetHairType = hasSetHairType;
    }

    public int getHasSetEyeColor() {
        return hasSetEyeColor;
    }

    public void setHasSetEyeColor(int hasSetEyeColor) {
        this.hasSetEyeColor = hasSetEyeColor;
    }

    public static void setOnBoardingCard(Context context, VMUserAttributeStatus vmUserAttributeStatus, ListitemOnBoardingStatusCardBinding binding) {
        // Switching on the enum needs a non-null status; the constructor and mapper always set
        // one.
        switch (vmUserAttributeStatus.getAttributeStatus()) {
            case not_started:
                binding.userAttributesStatusLayout.setVisibility(View.VISIBLE);
                binding.userAttributesStatusTitle.setVisibility(View.VISIBLE);
                binding.userAttributesStatusText.setText(context.getString(R.string.user_attributes_status_text));
                binding.userAttributesStatusText.setVisibility(View.VISIBLE);
                binding.progressCircular.setVisibility(View.GONE);
                binding.reminderText.setText(context.getString(R.string.remind_later));
                break;
            case snoozed: // Displays the progress card while not all attributes are set
                // Example: four flags set gives 4 * 100 / 6 = 66 by integer division, so the card
                // shows 66%; only all six flags reach 100 and hide the card.
                if (computeCompletionPercentage(vmUserAttributeStatus) < 100) {
                    binding.userAttributesStatusLayout.setVisibility(View.VISIBLE);
                    binding.userAttributesStatusTitle.setVisibility(View.GONE);
                    binding.userAttributesStatusText.setText(context.getString(R.string.user_attributes_status_started));
                    binding.userAttributesStatusText.setVisibility(View.VISIBLE);
                    // The percentage is computed again here and for the text; every call returns
                    // the same value because the flags do not change in between.
                    binding.progressCircular.setProgress(computeCompletionPercentage(vmUserAttributeStatus));
                    binding.progressCircular.setVisibility(View.VISIBLE);
                    binding.progressText.setText(getStringPercentage(vmUserAttributeStatus));
                    binding.progressText.setVisibility(View.VISIBLE);
                    binding.reminderText.setText(context.getString(R.string.user_attributes_opt_out));
                } else {
                    // User completed all the attributes
                    binding.userAttributesStatusLayout.setVisibility(View.GONE);
                }
                break;
            // opted_out hides the card whatever the flags are, so no percentage is computed.
            case opted_out:
                // Don't show the layout
                binding.userAttributesStatusLayout.setVisibility(View.GONE);
                break;
            // Same layout as the snoozed branch, except the reminder text uses remind_later
            // instead of the opt-out string.
            case initially_completed: // Displays the progress card while not all attributes are set
                if (computeCompletionPercentage(vmUserAttributeStatus) < 100) {
                    binding.userAttributesStatusLayout.setVisibility(View.VISIBLE);
                    binding.userAttributesStatusTitle.setVisibility(View.GONE);
                    binding.userAttributesStatusText.setText(context.getString(R.string.user_attributes_status_started));
                    binding.userAttributesStatusText.setVisibility(View.VISIBLE);
                    binding.progressCircular.setProgress(computeCompletionPercentage(vmUserAttributeStatus));
                    binding.progressCircular.setVisibility(View.VISIBLE);
                    binding.progressText.setText(getStringPercentage(vmUserAttributeStatus));
                    binding.progressText.setVisibility(View.VISIBLE);
                    binding.reminderText.setText(context.getString(R.string.remind_later));
                } else {
                    // User completed all the attributes
                    binding.userAttributesStatusLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Appends a percent sign to the integer result; for example, three flags give 300 / 6 = 50,
     * shown as 50%.
     */
    private static String getStringPercentage(VMUserAttributeStatus vmUserAttributeStatus) {
        return computeCompletionPercentage(vmUserAttributeStatus) + "%";
    }

    /**
     * Multiplies before dividing so integer division keeps precision: one flag gives 100 / 6 = 16,
     * whereas dividing first would give 1 / 6 = 0. With 0 or 1 flags the result ranges from 0 to
     * 100.
     */
    private static int computeCompletionPercentage(VMUserAttributeStatus vmUserAttributeStatus) {
        return (vmUserAttributeStatus.getHasSetLifeStyle() + vmUserAttributeStatus.getHasSetSkinTone() + vmUserAttributeStatus.getHasSetSkinType() + vmUserAttributeStatus.getHasSetHairColor() + vmUserAttributeStatus.getHasSetHairType() + vmUserAttributeStatus.getHasSetEyeColor()) * 100 / maxAttributes;
    }
}
