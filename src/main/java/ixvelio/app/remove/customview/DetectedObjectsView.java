/*
 * Shows a panel that lists detected objects of one chosen type, person or any other, with two type
 * buttons, a close image and an empty-state placeholder. The constructor inflates the layout,
 * binds its seven child views, gives the RecyclerView a linear layout and the
 * DetectedObjectAdapter, and attaches listener objects to the buttons and the adapter. Callers
 * fill detectedObjects and set the callback fields. selectType restyles the buttons, copies the
 * matching models into the adapter and toggles the placeholder, and clearObjects empties the list
 * and reapplies the current type.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.detect.DetectedObjectAdapter;

import bindings.DetectedObjectsBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import app.remove.slider.DetectedObjectTypeClickListener;
import app.remove.slider.EnhanceClickListener;
import app.remove.slider.ObjectSelectForwarder;
import app.remove.slider.OtherObjectTypeClickListener;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.ObjectType;

public final class DetectedObjectsView extends ConstraintLayout {
    /**
     * Receives a String and a Boolean; it stays null until setOnObjectSelect is called, and
     * getOnObjectSelect hands it out.
     */
    public Function2<? super String, ? super Boolean, Unit> objectSelectListener;

    public Function0<Unit> closeListener;

    public Function0<Unit> peopleSelectListener;

    public Function0<Unit> otherSelectListener;

    public DetectedObjectsBinding binding;
    public final DetectedObjectAdapter objectAdapter;

    /**
     * Holds detections of every type; the adapter only gets a filtered copy, so changes here show
     * up only after selectType runs.
     */
    public List<DetectObjectModel> detectedObjects;
    /**
     * Starts as person; clearObjects passes it back to selectType to rebuild the list.
     */
    public ObjectType objectType;

    public DetectedObjectsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.objectAdapter = new DetectedObjectAdapter();
        this.detectedObjects = new ArrayList();
        this.objectType = ObjectType.person;

        // Passing this as parent with attachToRoot false gives the root LayoutParams from this
        // view; addView below attaches it.
        View inflated = LayoutInflater.from(getContext()).inflate(
                R.layout.detected_object_layout,
                this,
                false);
        addView(inflated);

        // Look up every child view; the id of the first missing one is reported below
        int missingId = R.id.btnOther;
        // missingId is updated before each lookup, so when one returns null it already names that
        // view; if rcvObjects is absent, the message names R.id.rcvObjects.
        Button btnOther = (Button) ViewBindings.findChildViewById(inflated, R.id.btnOther);
        if (btnOther != null) {
            missingId = R.id.btnPeople;
            Button btnPeople = (Button) ViewBindings.findChildViewById(inflated, R.id.btnPeople);
            if (btnPeople != null) {
                missingId = R.id.imgClose;
                ImageView imgClose = (ImageView) ViewBindings.findChildViewById(inflated, R.id.imgClose);
                if (imgClose != null) {
                    missingId = R.id.rcvObjects;
                    RecyclerView rcvObjects = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.rcvObjects);
                    if (rcvObjects != null) {
                        missingId = R.id.tvDetectedObject;
                        TextView tvDetectedObject = (TextView) ViewBindings.findChildViewById(inflated, R.id.tvDetectedObject);
                        if (tvDetectedObject != null) {
                            missingId = R.id.vDetectedObjects;
                            ConstraintLayout vDetectedObjects = (ConstraintLayout) ViewBindings.findChildViewById(inflated,
                                    R.id.vDetectedObjects);
                            if (vDetectedObjects != null) {
                                missingId = R.id.vNoObjects;
                                LinearLayout vNoObjects = (LinearLayout) ViewBindings.findChildViewById(inflated,
                                        R.id.vNoObjects);
                                if (vNoObjects != null) {
                                    // The binding is stored only after all seven lookups have
                                    // succeeded.
                                    setBinding(new DetectedObjectsBinding((ConstraintLayout) inflated, btnOther,
                                            btnPeople, imgClose, rcvObjects, tvDetectedObject, vDetectedObjects,
                                            vNoObjects));

                                    // A RecyclerView lays out no rows without a layout manager, so
                                    // this must come before any adapter update.
                                    getBinding().rcvObjects.setLayoutManager(new LinearLayoutManager(getContext()));
                                    getBinding().rcvObjects.setAdapter(objectAdapter);

                                    // detectedObjects is still empty here, so the heading starts
                                    // at zero.
                                    updateCountText(0);

                                    getBinding().btnPeople.setOnClickListener(new DetectedObjectTypeClickListener(this, 0));
                                    getBinding().btnOther.setOnClickListener(new OtherObjectTypeClickListener(this, 0));
                                    getBinding().imgClose.setOnClickListener(new EnhanceClickListener(this, 0));

                                    // Item selections in the adapter are handed to a forwarder
                                    // that holds this view.
                                    objectAdapter.selectionListener = new ObjectSelectForwarder(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/name form of the id, which the message reports.
        String resourceName = inflated.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both branches return the field; callers dereference the result without checks, relying on
     * the constructor having set it or thrown.
     */
    public final DetectedObjectsBinding getBinding() {
        DetectedObjectsBinding binding = this.binding;
        if (binding == null) {
            return null;
        }
        return binding;
    }

    public final Function0<Unit> getOnClose() {
        return this.closeListener;
    }

    /**
     * Unchecked cast from the wildcard-typed field to the exact String and Boolean types.
     */
    public final Function2<String, Boolean, Unit> getOnObjectSelect() {
        return (Function2<String, Boolean, Unit>) objectSelectListener;
    }

    public final Function0<Unit> getOnOtherSelect() {
        return otherSelectListener;
    }

    public final Function0<Unit> getOnPeopleSelect() {
        return peopleSelectListener;
    }

    /**
     * clearObjects calls this with the current type to refresh the list after changing
     * detectedObjects.
     */
    public final void selectType(ObjectType objectType) {
        this.objectType = objectType;
        // Switching on a null objectType throws NullPointerException after the field is already
        // set; only person highlights the people button, and every other value takes the default
        // branch.
        switch(objectType){
            case person:
                getBinding().btnPeople.setBackgroundResource(R.drawable.bg_rounded_switch_enable);
                getBinding().btnPeople.setTextAppearance(R.style.switch_button_enable);
                getBinding().btnOther.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                getBinding().btnOther.setTextAppearance(R.style.switch_button_disable);
                break;
            default:
                getBinding().btnOther.setBackgroundResource(R.drawable.bg_rounded_switch_enable);
                getBinding().btnOther.setTextAppearance(R.style.switch_button_enable);
                getBinding().btnPeople.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                getBinding().btnPeople.setTextAppearance(R.style.switch_button_disable);
                break;
        }

        // Each model's type is compared through Intrinsics.areEqual with the enum name, for example "person"
        // for ObjectType.person.
        List<DetectObjectModel> filtered = detectedObjects
                .stream()
                .filter(detectObjectModel -> Intrinsics.areEqual(detectObjectModel.getType(), objectType.name())).collect(Collectors.toList());

        // INVISIBLE, not GONE, so the placeholder keeps its layout space
        // while hidden.
        getBinding().vNoObjects.setVisibility((filtered.isEmpty()? View.VISIBLE : View.INVISIBLE));

        // A model whose getType() is null matches no type name, so it never reaches the adapter;
        // the adapter's own list is replaced in place.
        objectAdapter.items.clear();
        objectAdapter.items.addAll(filtered);
        // Selection is reset and refreshed before notifyDataSetChanged, so the rebound rows see
        // the reset state.
        objectAdapter.clearSelection();
        objectAdapter.refreshSelection();
        objectAdapter.notifyDataSetChanged();
    }

    public final void setBinding(DetectedObjectsBinding binding) {
        this.binding = binding;
    }

    public final void setOnClose(Function0<Unit> onClose) {
        this.closeListener = onClose;
    }

    public final void setOnObjectSelect(Function2<? super String, ? super Boolean, Unit> onObjectSelect) {
        this.objectSelectListener = onObjectSelect;
    }

    public final void setOnOtherSelect(Function0<Unit> onOtherSelect) {
        this.otherSelectListener = onOtherSelect;
    }

    public final void setOnPeopleSelect(Function0<Unit> onPeopleSelect) {
        this.peopleSelectListener = onPeopleSelect;
    }

    /**
     * count fills the string resource's format argument and is not derived from detectedObjects,
     * so callers pass the number themselves; for example, 3 formats the text with 3.
     */
    public final void updateCountText(int count) {
        getBinding().tvDetectedObject.setText(getContext().getString(R.string.editor_prompt_listing_detected_objects, count));
    }

    /**
     * After the clear, selectType finds no matches, empties the adapter and shows the placeholder;
     * the count then resets to zero.
     */
    public final void clearObjects() {
        detectedObjects.clear();
        selectType(objectType);
        updateCountText(0);
    }
}
