package app.remove.base

/** The base screen's events are the app's UI events. */
typealias BaseEvent = ui.UiEvent
