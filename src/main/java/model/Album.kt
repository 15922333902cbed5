package model

typealias Album = lg.Album
