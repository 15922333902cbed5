/*
 * Binds the premium purchase layout's views to typed fields. bind looks up twelve child views by
 * id in a fixed order, throws if any is missing, and passes the found views as an array to the
 * private constructor, which casts each slot by its index. inflate inflates the layout and hands
 * its root to bind. The id array in bind and the indices in the constructor must stay in the same
 * order.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/** View binding of layout activity_premium_purchase (written by hand: the build has no binding generator). */
public final class ActivityPremiumPurchaseBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton ibClose;
    public final NestedScrollView scrollView;
    public final ImageView ivCheck1Icon;
    public final TextView tvCurrentSubscription;
    public final TextView tvNextBillingDate;
    public final TextView tvManageSubscription;
    public final RecyclerView rvSubscription;
    public final TextView tvTermAndPolicy;
    public final TextView btnSubscribe;
    public final TextView tvSubscriptionAction;
    public final Group groupPurchased;
    public final Group groupPlan;

    /**
     * Each index of v matches the position of its id in bind's array. For example, slot 6 is
     * R.id.rvSubscription and is cast to RecyclerView. Reordering either side assigns the wrong
     * view or fails the cast with a ClassCastException.
     */
    private ActivityPremiumPurchaseBinding(ConstraintLayout root, View[] v) {
        this.root = root;
        this.ibClose = (ImageButton) v[0];
        this.scrollView = (NestedScrollView) v[1];
        this.ivCheck1Icon = (ImageView) v[2];
        this.tvCurrentSubscription = (TextView) v[3];
        this.tvNextBillingDate = (TextView) v[4];
        this.tvManageSubscription = (TextView) v[5];
        this.rvSubscription = (RecyclerView) v[6];
        this.tvTermAndPolicy = (TextView) v[7];
        this.btnSubscribe = (TextView) v[8];
        this.tvSubscriptionAction = (TextView) v[9];
        this.groupPurchased = (Group) v[10];
        this.groupPlan = (Group) v[11];
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityPremiumPurchaseBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller places the
        // returned root itself.
        return bind(inflater.inflate(R.layout.activity_premium_purchase, null, false));
    }

    public static ActivityPremiumPurchaseBinding bind(View view) {
        int[] ids = {R.id.ibClose, R.id.scrollView, R.id.ivCheck1Icon, R.id.tvCurrentSubscription, R.id.tvNextBillingDate,
                R.id.tvManageSubscription, R.id.rvSubscription, R.id.tvTermAndPolicy, R.id.btnSubscribe,
                R.id.tvSubscriptionAction, R.id.groupPurchased, R.id.groupPlan};
        View[] views = new View[ids.length];
        // Views are checked in array order, so the first missing id stops the loop and is the only
        // one reported.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // This cast requires the layout's root to be a ConstraintLayout.
        return new ActivityPremiumPurchaseBinding((ConstraintLayout) view, views);
    }
}
