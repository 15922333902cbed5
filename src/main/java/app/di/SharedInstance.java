package app.di;

import billing.BillingManager;

/** The one billing listener of the app, bound under its own type and as the billing client's purchases listener. */
public final class SharedInstance {
    /**
     * Built once at class initialization; both billing definitions return this object.
     */
    public static final BillingManager INSTANCE = new BillingManager();

    private SharedInstance() {}
}
