package app.popup

/** The home Remove button's listener is NavigationClickListener of kind 1. */
typealias RemoveObjectClickListener = NavigationClickListener
