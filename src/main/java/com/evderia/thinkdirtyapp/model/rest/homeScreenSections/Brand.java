/*
 * Holds one brand's name and its sponsored and pre-screened flags, which Gson fills from the JSON
 * keys in the annotations, and draws them into a brand-name row. setupBrand first hides the row
 * and clears its icon. It then shows the name only when the name is non-empty, and adds a
 * right-side checkmark that is tinted teal for sponsored brands or gray for pre-screened ones.
 * setTextSize can be called on the same binding at any time to change the text size alone.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.gson.annotations.SerializedName;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ViewBrandNameBinding;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil;

public class Brand {

    @SerializedName("name")
    private String name;

    /**
     * Both flags are boxed Booleans, so a key missing from the JSON leaves them null; setupBrand
     * treats null the same as false.
     */
    @SerializedName("sponsored")
    private Boolean sponsored;

    @SerializedName("pre_screened")
    private Boolean preScreened;

    public Brand() {
    }

    public Brand(String name, Boolean sponsored, Boolean preScreened) {
        this.name = name;
        this.sponsored = sponsored;
        this.preScreened = preScreened;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getSponsored() {
        return sponsored;
    }

    public void setSponsored(Boolean sponsored) {
        this.sponsored = sponsored;
    }

    public Boolean getPreScreened() {
        return preScreened;
    }

    public void setPreScreened(Boolean preScreened) {
        this.preScreened = preScreened;
    }

    /**
     * Starting with GONE and clearing the compound drawables matters when one binding is used for
     * several brands: a row that showed a sponsored brand before would otherwise keep its
     * checkmark, and a row with an empty name would stay visible.
     */
    public void setupBrand(ViewBrandNameBinding viewBrandNameBinding){
        viewBrandNameBinding.getRoot().setVisibility(View.GONE);

        Context context = viewBrandNameBinding.getRoot().getContext();

        //clear Compound Drawable
        viewBrandNameBinding.brandName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // mutate() gives this drawable its own state, so tinting it below does not recolor other
        // checkmarks loaded from the same resource; a null lookup result means no icon is ever
        // shown.
        Drawable checkMarkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_checkmark);
        if (checkMarkDrawable != null) {
            checkMarkDrawable = checkMarkDrawable.mutate();
        }

        // A null or empty name leaves the row GONE and skips the icon logic entirely.
        if(!StringUtil.isNullOrEmpty(name)){

            viewBrandNameBinding.brandName.setText(name);
            viewBrandNameBinding.getRoot().setVisibility(View.VISIBLE);

            // Sponsored is checked first, so a brand that is both sponsored and pre-screened gets
            // the teal mark; a brand with neither flag true gets no icon.
            if (sponsored != null && sponsored && checkMarkDrawable != null) {

                viewBrandNameBinding.brandName.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMarkDrawable, null);
                // 5 dp becomes 5 × density pixels, for example 15 px at density 3, and the int
                // cast drops any fraction.
                viewBrandNameBinding.brandName.setCompoundDrawablePadding((int)LayoutParamsUtil.dpToPx(context, 5.0f));
                DrawableCompat.setTint(DrawableCompat.wrap(checkMarkDrawable), ContextCompat.getColor(context ,R.color.tdTeal));
            } else if (preScreened != null && preScreened && checkMarkDrawable != null) {

                viewBrandNameBinding.brandName.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMarkDrawable, null);
                viewBrandNameBinding.brandName.setCompoundDrawablePadding((int)LayoutParamsUtil.dpToPx(context, 5.0f));
                DrawableCompat.setTint(DrawableCompat.wrap(checkMarkDrawable), ContextCompat.getColor(context ,R.color.tdGray));
            }

        }
    }

    /**
     * COMPLEX_UNIT_SP makes the size follow the user's font-scale setting, so 14 means 14 sp and
     * not 14 px.
     */
    public void setTextSize (ViewBrandNameBinding viewBrandNameBinding, int sizeSp){
        viewBrandNameBinding.brandName.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }
}
