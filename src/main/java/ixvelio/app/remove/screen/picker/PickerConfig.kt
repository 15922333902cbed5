package ixvelio.app.remove.screen.picker

import app.AppContext
import app.service.ConfigProvider
import image.AppConfig
import ixvelio.app.remove.data.ReferrerAdsConfig

/** REFERRER_ADS_CONFIG: the interstitial before a removal pick, per install referrer; defaults when unset. */
internal fun AppConfig.getAdsConfig(): ReferrerAdsConfig =
    ConfigProvider.getInstance(AppContext.appContext).getString("REFERRER_ADS_CONFIG")
        .parseValue(ReferrerAdsConfig::class.java) ?: ReferrerAdsConfig.defaultConfig
