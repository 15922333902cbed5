package gallery

typealias SaveResult = app.save.SaveResult
