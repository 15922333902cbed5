/*
 * Ads count as off exactly when the stored premium state is active.
 */
package premium

import subscription.PremiumStatus

fun isAdFree(): Boolean = PremiumStatus.isPremium()
