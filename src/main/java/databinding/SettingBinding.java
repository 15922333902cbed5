/*
 * Binds the settings screen: a back button, a switch, and rows typed as plain View. inflate builds
 * the layout with no parent and passes it to bind. bind finds every child and fails at once if any
 * is absent, so a binding built by bind never carries a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.remove.R;

/** View binding of layout activity_setting (written by hand: the build has no binding generator). */
public final class SettingBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton ibBack;
    public final View vPremiumBanner;
    public final View vPremiumPlan;
    public final View vWatermark;
    public final SwitchMaterial toggleSwitch;
    public final View vRate;
    public final View vShare;
    public final View vFeedback;
    public final View vFaq;
    public final View vTerms;

    public SettingBinding(LinearLayout root, ImageButton ibBack, View vPremiumBanner, View vPremiumPlan,
            View vWatermark, SwitchMaterial toggleSwitch, View vRate, View vShare, View vFeedback, View vFaq,
            View vTerms) {
        this.root = root;
        this.ibBack = ibBack;
        this.vPremiumBanner = vPremiumBanner;
        this.vPremiumPlan = vPremiumPlan;
        this.vWatermark = vWatermark;
        this.toggleSwitch = toggleSwitch;
        this.vRate = vRate;
        this.vShare = vShare;
        this.vFeedback = vFeedback;
        this.vFaq = vFaq;
        this.vTerms = vTerms;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false));
    }

    public static SettingBinding bind(View view) {
        // The order of ids is the order of the constructor arguments below: views[0] is the back
        // button and views[4] is the switch.
        int[] ids = {R.id.ibBack, R.id.vPremiumBanner, R.id.vPremiumPlan, R.id.vWatermark, R.id.toggleSwitch,
                R.id.vRate, R.id.vShare, R.id.vFeedback, R.id.vFaq, R.id.vTerms};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the children of view, not view itself, and gives null
            // when no descendant has the id.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Fails fast with the resource name in the message: a layout without vFaq reports
                // that id's full name instead of crashing later on a null row.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The casts throw ClassCastException if the root is not a LinearLayout or if the views
        // found for ibBack or toggleSwitch are of another class.
        return new SettingBinding((LinearLayout) view, (ImageButton) views[0], views[1], views[2], views[3],
                (SwitchMaterial) views[4], views[5], views[6], views[7], views[8], views[9]);
    }
}
