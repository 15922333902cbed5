package remoteconfig

import image.AppConfig
import ixvelio.app.remove.data.ReferrerAdsConfig

/** The referrer ads part of the remote config (AppConfig.referrerAdsConfig). */
object RemoteConfigManager {
    /**
     * AppConfig is read again on every call; nothing is kept here.
     */
    fun remoteConfig(): ReferrerAdsConfig = AppConfig.referrerAdsConfig
}
