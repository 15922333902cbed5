/*
 * Keeps the enhance screen in step with the view model while the activity is at least STARTED:
 * five sibling coroutines each collect one flow and push its values into the compare view, the
 * face controller, the option row or the enhance button. Null paths are skipped rather than
 * clearing the views. The face-state collector also reshapes the option row, hiding or creating
 * option views to fit the model count, and then rebinds every click listener by position. The
 * enhance button is written by two collectors, so whichever emits last decides whether it is
 * enabled.
 */
package enhance.viewmodel

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * While the activity is STARTED, collects five state flows from
 * [EnhanceImageViewModel] and forwards each emission to the
 * activity's views and face controller.
 */
internal object SetupEventCoroutine {
    suspend fun run(activity: EnhanceImageActivity) {
        // repeatOnLifecycle cancels all five collectors when the activity falls below STARTED and
        // relaunches them when it returns, so run itself suspends until the lifecycle is
        // destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.viewModel.resultPathFlow.collect {
                    // A null result path leaves the previous before-image in place.
                    it?.let { activity.binding.compareView.setBeforeImage(it) }
                }
            }
            launch {
                activity.viewModel.additionalFacesFlow.collect { state ->
                    activity.faceController.setAdditionalFaces(state.faces)
                    activity.faceController.requestModelBuild()
                    // Every option is reset to ink600 first, so the brand colour given to newly
                    // created views lasts only until the next emission.
                    activity.optionViews.forEach { view ->
                        view.setTextColor(ContextCompat.getColor(activity, R.color.ink600))
                    }
                    val modelCount = state.modelCount
                    // A model count of zero leaves the option views, their visibility and their
                    // listeners unchanged.
                    if (modelCount != 0) {
                        if (modelCount < activity.optionViews.size) {
                            // The options past the model count are hidden; with 3 views and
                            // modelCount 2, index 2 becomes GONE and options 1 and 2 stay visible.
                            val range = modelCount until activity.optionViews.size
                            range.forEach { optionIndex ->
                                val view = activity.optionViews[optionIndex]
                                val number = optionIndex + 1
                                view.visibility = View.GONE
                                view.text = activity.getString(R.string.editor_enhance_option_title, number)
                            }
                        } else {
                            // Grows the option list by creating views numbered from the current
                            // size; with 3 views and modelCount 5, views titled 4 and 5 are added,
                            // leaving 5 views in total.
                            var number = activity.optionViews.size
                            while (number < modelCount) {
                                val view = TextView(activity)
                                // first() throws if optionViews is empty, so at least one option
                                // view must exist before a count larger than the list arrives.
                                val firstOption = activity.optionViews.first()

                                view
                                    .apply {
                                        layoutParams = LinearLayout.LayoutParams(
                                            WRAP_CONTENT,
                                            WRAP_CONTENT
                                        )

                                        setBackgroundResource(R.drawable.btn_enhance_model)

                                        // Copying the first option's padding keeps created views
                                        // the same size as the existing ones.
                                        setPadding(
                                            firstOption.paddingLeft,
                                            firstOption.paddingTop,
                                            firstOption.paddingRight,
                                            firstOption.paddingBottom
                                        )

                                        val ink = ContextCompat.getColor(activity, R.color.brand)
                                        setTextColor(ink)

                                        setTextAppearance(R.style.text_small_fixed)

                                        text = activity.getString(
                                            R.string.editor_enhance_option_title,
                                            number + 1
                                        )
                                        isEnabled = true
                                    }
                                // Each view is added both to the container and to optionViews, so
                                // later emissions hide, recolour and rebind it like the others.
                                activity.binding.optionsContainer.addView(view)

                                activity.optionViews += view
                                number++
                            }
                        }

                        // Listeners are rebound for the whole list, so view i gets index i; with 5
                        // views, indices 0 to 4 are bound, hidden views included.
                        activity.optionViews.forEachIndexed { index, view ->
                            view.setOnClickListener(ModelClickListener(activity, index))
                        }
                    }
                }
            }
            launch {
                activity.viewModel.processedPathFlow.collect {
                    if (it != null) {
                        // Only a non-null processed path re-enables the button; a null emission
                        // leaves it as the loading collector last set it.
                        activity.binding.enhanceButton.isEnabled = true
                        activity.binding.compareView.setAfterImage(it)
                    }
                }
            }
            launch {
                activity.viewModel.originalPathFlow.collect {
                    if (it != null) {
                        activity.binding.compareView.setPlaceholder(it)
                        activity.faceController.setOriginalImage(it)
                        activity.faceController.requestModelBuild()
                    }
                }
            }
            launch {
                activity.viewModel.loadingFlow.collect {
                    // While loading is true, face selection and the enhance button are both
                    // disabled; both are enabled again when it becomes false.
                    val isEnableFace = !it
                    activity.faceController.setSelectable(isEnableFace)
                    activity.binding.enhanceButton.isEnabled = isEnableFace
                }
            }
        }
    }
}
