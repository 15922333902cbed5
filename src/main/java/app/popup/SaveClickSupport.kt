package app.popup

import editor.EditPhotoViewModel
import image.AppConfig
import ixvelio.app.remove.data.AvailableTiersConfig

/** The qualities the loaded image can be saved in (EditPhotoViewModel.imageQualities). */
fun EditPhotoViewModel.getImageQualities() = imageQualities

/** The save tiers the remote config enables. */
fun AppConfig.settings(): AvailableTiersConfig = availableTiersConfig
