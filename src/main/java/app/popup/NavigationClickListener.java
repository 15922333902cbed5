/*
 * Handles three clicks chosen by the type code. Code 0 is the go-setting button of
 * PermissionDialogFragment, 1 is the remove button of HomeActivity, and any other value opens
 * subscription management from PremiumPlanActivity. The first two log a named Firebase event
 * through the lazily created AnalyticsHolder instance before acting.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.google.firebase.FirebaseApp;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import analytics.AnalyticsHolder;

public final class NavigationClickListener implements View.OnClickListener {

	public final int type;
	public final Object target;

	public NavigationClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {

		switch (this.type) {

			case 0: {
				PermissionDialogFragment fragment = (PermissionDialogFragment) this.target;

				Bundle bundle = new Bundle();
				if (AnalyticsHolder.instance == null) {
					synchronized (AnalyticsHolder.lock) {
						if (AnalyticsHolder.instance == null) {
							FirebaseApp app = FirebaseApp.getInstance();
							AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
						}
					}
				}
				FirebaseAnalytics analytics = AnalyticsHolder.instance;
				analytics.logEvent("POPUP_PERMISSION_CLICK_GO_SETTING", bundle);
				// PermissionDialogFragment never runs onDismissCallback itself, so it is invoked
				// here after dismiss; a null callback is skipped.
				fragment.dismiss();
				Function0<Unit> callback = fragment.onDismissCallback;
				if (callback != null) {
					callback.invoke();
				}
				return;
			}

			case 1: {
				HomeActivity activity = (HomeActivity) this.target;
				Bundle bundle = new Bundle();
				if (AnalyticsHolder.instance == null) {
					synchronized (AnalyticsHolder.lock) {
						if (AnalyticsHolder.instance == null) {
							FirebaseApp app = FirebaseApp.getInstance();
							AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
						}
					}
				}
				FirebaseAnalytics analytics = AnalyticsHolder.instance;
				analytics.logEvent("HOMEPAGE_CLICK_BUTTON_REMOVE", bundle);
				activity.requestStoragePermission(1);
				return;
			}

			default: {
				Activity activity = (PremiumPlanActivity) this.target;
				// The stored URL is read from the "snap_edit" preferences of the application
				// instance, not from the activity's own context.
				Context context = IxveLioApplication.instance;
				// Before any subscription check has stored a URL, the store's subscriptions page
				// is opened.
				String managementUrl = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
						.getString("SUBSCRIPTION_MANAGEMENT_URL", null);

				Uri uri = Uri.parse(managementUrl == null ? "https://play.google.com/store/account/subscriptions" : managementUrl);
				// ACTION_VIEW lets the system choose the app that handles the URL.
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				activity.startActivity(intent);
				return;
			}
		}

	}
}
