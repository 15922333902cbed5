/*
 * Builds the editor's tool bar. It inflates the layout, checks every required child view, and
 * wires clicks on the auto-AI, brush and detected-objects panels and on the hand and eraser
 * buttons to listener objects built with this view. Slider touches and value changes go to
 * listeners built the same way. Brush and auto AI are drawn by pairs of select and reset methods
 * that swap backgrounds, icons and text colours, while updateDetectedObjects flips the
 * detected-objects panel against the slider. The mode field and currentModeIndex decide which of
 * the hand and eraser buttons is activated, but only when updateModeButtons runs. Of the function
 * fields, only onModeChanged is invoked here, by selectAutoAi.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import com.google.android.material.slider.Slider;

import kotlin.UninitializedPropertyAccessException;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.remove.slider.EditToolsClickListener;
import app.remove.slider.DialogClickListener;
import app.remove.slider.AutoAiClickListener;
import app.remove.slider.BrushClickListener;
import app.remove.slider.ScreenClickListener;
import app.remove.slider.BrushSizeListener;
import app.remove.slider.BrushSliderTouchListener;

import databinding.EditToolsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.R;

/**
 * Every view access goes through getBinding, so the binding must be set before any method that
 * touches views runs; the constructor sets it before wiring listeners or drawing any state.
 */
public final class EditToolsView extends ConstraintLayout {
	// 1 activates the hand button, 2 the eraser button
	public int currentModeIndex = 1;

	/**
	 * NONE makes updateModeButtons activate the hand button whatever currentModeIndex holds.
	 */
	public enum EditMode {
		BRUSH,
		AUTO_AI,
		NONE
	}

	/**
	 * Defaults to BRUSH; selectAutoAi reports AUTO_AI through onModeChanged but never writes this
	 * field.
	 */
	public EditMode mode = EditMode.BRUSH;

	public final EditMode getMode() {
		return mode;
	}

	/**
	 * Only stores the mode; the hand and eraser buttons follow it after updateModeButtons is
	 * called.
	 */
	public final void setMode(EditMode editMode) {
		mode = editMode;
	}

	public Function2<Boolean, Integer, Unit> onBrushSizeChanged;

	/**
	 * Null until the constructor has found every child view; read it through getBinding, which
	 * throws while it is still null.
	 */
	public EditToolsBinding binding;

	public EditToolsView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// Inflated without attaching and then added, so the inflated root becomes a child of this
		// view and is the root the binding wraps.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.edit_tools_layout, this, false);
		addView(view);
		// Each lookup first records its ID in missingId, so when a lookup returns null, control
		// falls through to the exception with that ID; for example, if btnHand is absent,
		// missingId still holds R.id.btnHand.
		int missingId = R.id.btnEraser;
		ImageButton eraserButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnEraser);
		if (eraserButton != null) {
			missingId = R.id.btnHand;
			ImageButton handButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnHand);
			if (handButton != null) {
				missingId = R.id.imgAIDetect;
				AppCompatImageView aiDetectImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgAIDetect);
				if (aiDetectImage != null) {
					missingId = R.id.imgBrush;
					ImageView brushImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBrush);
					if (brushImage != null) {
						missingId = R.id.imgDetectedObject;
						ImageView detectedObjectImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDetectedObject);
						if (detectedObjectImage != null) {
							missingId = R.id.ivSelectObjects;
							ImageView selectObjectsImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelectObjects);
							if (selectObjectsImage != null) {
								missingId = R.id.slider;
								Slider slider = (Slider) ViewBindings.findChildViewById(view, R.id.slider);
								if (slider != null) {
									missingId = R.id.tvAutoAI;
									TextView autoAiText = (TextView) ViewBindings.findChildViewById(view, R.id.tvAutoAI);
									if (autoAiText != null) {
										missingId = R.id.tvBrush;
										TextView brushText = (TextView) ViewBindings.findChildViewById(view, R.id.tvBrush);
										if (brushText != null) {
											missingId = R.id.tvDetectedObject;
											TextView detectedObjectText = (TextView) ViewBindings.findChildViewById(view,
													R.id.tvDetectedObject);
											if (detectedObjectText != null) {
												missingId = R.id.tvDetectedObjectCount;
												TextView detectedObjectCountText = (TextView) ViewBindings.findChildViewById(view,
														R.id.tvDetectedObjectCount);
												if (detectedObjectCountText != null) {
													missingId = R.id.vBrush;
													LinearLayout brushLayout = (LinearLayout) ViewBindings.findChildViewById(view,
															R.id.vBrush);
													if (brushLayout != null) {
														missingId = R.id.vDetectAI;
														LinearLayout detectAiLayout = (LinearLayout) ViewBindings.findChildViewById(view,
																R.id.vDetectAI);
														if (detectAiLayout != null) {
															missingId = R.id.vDetectedObjects;
															ConstraintLayout detectedObjectsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
																	R.id.vDetectedObjects);
															if (detectedObjectsLayout != null) {
																missingId = R.id.vSlider;
																ConstraintLayout sliderLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
																		R.id.vSlider);
																if (sliderLayout != null) {
																	// Stored before any listener is created or any
																	// select method runs, because all of them reach
																	// views through getBinding, which throws while the
																	// binding is unset.
																	setBinding(new EditToolsBinding((ConstraintLayout) view, eraserButton,
																			handButton, aiDetectImage, brushImage, detectedObjectImage,
																			selectObjectsImage, slider, autoAiText, brushText,
																			detectedObjectText, detectedObjectCountText, brushLayout,
																			detectAiLayout, detectedObjectsLayout, sliderLayout));
																	// Each click listener is built with this view and
																	// the argument 0; what a tap does is decided inside
																	// those listener classes.
																	getBinding().vDetectAI.setOnClickListener(new AutoAiClickListener(this, 0));
																	getBinding().vBrush.setOnClickListener(new BrushClickListener(this, 0));
																	getBinding().vDetectedObjects.setOnClickListener(new ScreenClickListener(this, 0));
																	getBinding().btnHand.setOnClickListener(new EditToolsClickListener(this, 0));
																	getBinding().btnEraser.setOnClickListener(new DialogClickListener(this, 0));
																	Slider sliderHost = getBinding().slider;
																	// Touch events and value changes on the same slider
																	// go to two separate listeners, both holding this
																	// view.
																	BrushSliderTouchListener sliderTouchListener = new BrushSliderTouchListener(this);
																	sliderHost.addOnSliderTouchListener(sliderTouchListener);
																	Slider sliderHostForSize = getBinding().slider;
																	BrushSizeListener brushSizeListener = new BrushSizeListener(this);
																	sliderHostForSize.addOnChangeListener(brushSizeListener);
																	// Order matters: updateDetectedCount(0) writes "0"
																	// into the count text before selectBrush calls
																	// updateDetectedObjects, which parses that text, so
																	// the count stays GONE. Auto AI is then drawn
																	// unselected, and the hand button is activated
																	// because mode is BRUSH and currentModeIndex is 1.
																	updateDetectedCount(0);
																	selectBrush();
																	resetAiDetect();
																	updateModeButtons();
																	return;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the recorded ID into its
		// resource name for the message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public final View getAiView() {
		return getBinding().imgAIDetect;
	}

	/**
	 * Lateinit-style guard: throws UninitializedPropertyAccessException instead of returning null.
	 */
	public final EditToolsBinding getBinding() {
		EditToolsBinding current = binding;
		if (current == null) {
			throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
		}
		return current;
	}

	public final View getBrushView() {
		return getBinding().imgBrush;
	}

	public final Function2<Boolean, Integer, Unit> getOnBrushSizeChanged() {
		return (Function2<Boolean, Integer, Unit>) onBrushSizeChanged;
	}

	public final Function0<Unit> getOnBrushTutorialClose() {
		return onBrushTutorialClose;
	}

	public final Function1<Boolean, Unit> getOnEraserModeChanged() {
		return (Function1<Boolean, Unit>) onEraserModeChanged;
	}

	public final Function1<EditMode, Unit> getOnModeChanged() {
		return (Function1<EditMode, Unit>) onModeChanged;
	}

	public final Function0<Unit> getOnObjectDetect() {
		return onObjectDetect;
	}

	/**
	 * Resets currentModeIndex to 1, so a later updateModeButtons activates the hand button. It
	 * neither redraws the auto-AI tool nor calls onModeChanged; the constructor follows it with
	 * resetAiDetect for the drawing.
	 */
	public final void selectBrush() {
		currentModeIndex = 1;
		getBinding().vBrush.setBackgroundResource(R.drawable.bg_selected_edit_mode);
		getBinding().imgBrush.setImageResource(R.drawable.ic_brush_enable);
		getBinding().tvBrush.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
		// false hides the detected-objects panel and shows the brush slider.
		updateDetectedObjects(false);
	}

	public final void setBinding(EditToolsBinding newBinding) {
		binding = newBinding;
	}

	public final void setOnBrushSizeChanged(Function2<Boolean, Integer, Unit> listener) {
		onBrushSizeChanged = listener;
	}

	public Function0<Unit> onBrushTutorialClose;

	public final void setOnBrushTutorialClose(Function0<Unit> listener) {
		onBrushTutorialClose = listener;
	}

	public Function1<? super Boolean, Unit> onEraserModeChanged;

	public final void setOnEraserModeChanged(Function1<? super Boolean, Unit> listener) {
		onEraserModeChanged = listener;
	}

	public Function1<? super EditMode, Unit> onModeChanged;

	public final void setOnModeChanged(Function1<? super EditMode, Unit> listener) {
		onModeChanged = listener;
	}

	public Function0<Unit> onObjectDetect;

	public final void setOnObjectDetect(Function0<Unit> listener) {
		onObjectDetect = listener;
	}

	/**
	 * Undoes what selectAutoAi draws on the auto-AI tool, but leaves the detected-objects panel
	 * and slider as they are.
	 */
	public final void resetAiDetect() {
		getBinding().vDetectAI.setBackgroundResource(android.R.color.transparent);
		getBinding().imgAIDetect.setImageResource(R.drawable.ic_ai_detect_disable);
		getBinding().tvAutoAI.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
	}

	/**
	 * Uses INVISIBLE, not GONE, so the slider area keeps its space in the layout.
	 */
	public final void deselectBrush() {
		getBinding().vBrush.setBackgroundResource(android.R.color.transparent);
		getBinding().imgBrush.setImageResource(R.drawable.ic_brush_disable);
		getBinding().tvBrush.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
		View view = getBinding().vSlider;
		view.setVisibility(View.INVISIBLE);
	}

	/**
	 * Draws auto AI selected, shows the detected-objects panel, hides the slider, dims the brush
	 * tool, then reports AUTO_AI; mode and currentModeIndex are left unchanged.
	 */
	public final void selectAutoAi() {
		getBinding().vDetectAI.setBackgroundResource(R.drawable.bg_selected_edit_mode);
		getBinding().imgAIDetect.setImageResource(R.drawable.ic_ai_detect_enable);
		getBinding().tvAutoAI.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
		updateDetectedObjects(true);
		// deselectBrush also sets the slider INVISIBLE, as updateDetectedObjects(true) just did,
		// so the slider ends hidden.
		deselectBrush();
		// Read once into a local so the null check and the call use the same listener.
		Function1<? super EditMode, Unit> listener = onModeChanged;
		if (listener != null) {
			listener.invoke(EditMode.AUTO_AI);
		}
	}

	/**
	 * The slider is always shown
	 * opposite to the detected-objects panel.
	 */
	public final void updateDetectedObjects(boolean showDetected) {
		getBinding().vDetectedObjects.setVisibility(showDetected ? View.VISIBLE : View.INVISIBLE);
		TextView textView = getBinding().tvDetectedObjectCount;
		// The count is read back from the label rather than passed in; text that is not a whole
		// number, such as empty text, counts as 0. For example, "3" shows the count, while "0" or
		// "" hides it with GONE.
		Integer shownCount = StringsKt.toIntOrNull(getBinding().tvDetectedObjectCount.getText().toString());
		textView.setVisibility((shownCount != null ? shownCount : 0) > 0 ? View.VISIBLE : View.GONE);
		getBinding().vSlider.setVisibility(showDetected ? View.INVISIBLE : View.VISIBLE);
	}

	public final void updateModeButtons() {
		if (getMode() == EditMode.NONE) {
			getBinding().btnHand.setActivated(true);
			getBinding().btnEraser.setActivated(false);
		} else {
			// Values other than 1 and 2 leave both buttons as they were.
			int index = currentModeIndex;
			if (index == 1) {
				getBinding().btnHand.setActivated(true);
				getBinding().btnEraser.setActivated(false);
			} else if (index == 2) {
				getBinding().btnHand.setActivated(false);
				getBinding().btnEraser.setActivated(true);
			}
		}
	}

	/**
	 * Sets the label and stores the number as text, which updateDetectedObjects later parses. For
	 * example, count 5 shows "5", while 0 stores "0" and hides the count; negative counts are
	 * hidden too.
	 */
	public final void updateDetectedCount(int count) {
		getBinding().tvDetectedObject.setText(R.string.editor_prompt_summary_detected_objects);
		TextView countView = getBinding().tvDetectedObjectCount;
		countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		getBinding().tvDetectedObjectCount.setText(String.valueOf(count));
	}

	/** Run by the detected-objects counter (ScreenClickListener 0): the editor opens the list. */
	public Function0<Unit> onActionClicked;

	/** Auto AI as if its button were tapped (the tutorial's spotlight forwards its tap here). */
	public final void clickAutoAi() {
		// performClick runs the click listener the constructor set on vDetectAI.
		getBinding().vDetectAI.performClick();
	}
}
