package ads

import com.google.android.gms.ads.appopen.AppOpenAd

/** An app-open ad loaded for the home screen, handed to it through HomeViewModel.adLoadEvents. */
data class LoadedAd(val ad: AppOpenAd)
