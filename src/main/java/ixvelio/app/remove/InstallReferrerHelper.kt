package ixvelio.app.remove

import app.referrer.ReferrerFetchCoroutine

/**
 * Install referrer fetches: one on a fresh install, one on an app that was opened or updated with no
 * referrer stored. Both connect the application's referrer client and store what it answers.
 */
object InstallReferrerHelper {
    /**
     * Both entry points run the same fetch; they differ only in name.
     */
    fun fetchOnFreshInstall(application: IxveLioApplication) = fetch(application)

    fun fetchWhenNotStored(application: IxveLioApplication) = fetch(application)

    private fun fetch(application: IxveLioApplication) {
        // Started on the caller's thread; the returned value is ignored.
        ReferrerFetchCoroutine(application, null).invokeSuspend(Unit)
    }
}
