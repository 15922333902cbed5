package ixvelio.app.remove

import app.referrer.ReferrerFetchCoroutine

/**
 * Install referrer fetches: A on a fresh install, B on an app that was opened or updated with no
 * referrer stored. Both connect the application's referrer client and store what it answers.
 */
object InstallReferrerHelper {
    fun referrerTaskA(application: IxveLioApplication) = fetch(application)

    fun referrerTaskB(application: IxveLioApplication) = fetch(application)

    private fun fetch(application: IxveLioApplication) {
        ReferrerFetchCoroutine(application, null).invokeSuspend(Unit)
    }
}
