package ext

/** Whether the installer check said Play Store; an unknown installer counts as not. */
fun Boolean?.isFromPlayStore(): Boolean = this ?: false
