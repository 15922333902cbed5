/* Stand-in for stetho-timber (com.facebook.stetho:stetho-timber), which the registry does not serve: a Timber tree
 * that would print to the Chrome DevTools console. With no DevTools host here it prints to logcat. */
package com.facebook.stetho.timber;

import timber.log.Timber;

public class StethoTree extends Timber.DebugTree {
}
