package app.events;

/**
 * The declared order fixes each constant's ordinal, so insertions shift later ones.
 */
public enum ScreenState {
    NoObjectDetected,
    DetectedObject,
    DeleteObjectSuccess,
    UndoDone,
    RedoDone,
    ResetDone,
    SaveDone,
    PickupDone,
    APIError,
    InternetError,
    ShowInterstitialAds,
    SavingImage,
    HideSavingImage
}
