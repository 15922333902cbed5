package app.model

typealias SaveResult = app.save.SaveResult
