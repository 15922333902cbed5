/*
 * Converts a version name to an Int version code through AppContext.parseVersion.
 */
package extensions

import app.AppContext

fun String.toVersionCode(): Int = AppContext.parseVersion(this)
