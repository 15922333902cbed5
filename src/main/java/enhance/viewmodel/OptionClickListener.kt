package enhance.viewmodel

/** A face model option's click listener (SetupEventCoroutine's name for ModelClickListener). */
typealias OptionClickListener = ModelClickListener
