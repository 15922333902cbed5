/*
 * Enum of screen states in two naming styles. Ordinals follow declaration order, so inserting a
 * constant shifts the ordinal of every constant after it.
 */
package app.events;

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
    HideSavingImage,
    // The states the editor screen's observer (editor.ObserveDataCoroutine) handles.
    SUCCESS,
    NO_INTERNET,
    LOADED_PHOTO,
    DETECT_ERROR,
    REMOVE_ERROR,
    CLEARING_OBJECT,
    DETECTING,
    REMOVING,
    BUY_PREMIUM,
    SHOW_ADS,
    FINISH,
    INTENT_ERROR,
    SHOW_POPUP_ERROR
}
