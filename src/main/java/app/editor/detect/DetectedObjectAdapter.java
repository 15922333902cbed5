/*
 * Shows a list of detected objects, one row each with a capitalized name, an accuracy percentage,
 * a mask thumbnail and a removed or selected look. Rows take their look from flags on each model,
 * while the adapter keeps the matching mask ids in removedIds and selectedIds; updateRemovedState,
 * updateSelectedState and refreshSelection copy those sets onto the flags. Mask images arrive as
 * Base64 strings and are decoded once per mask id into maskBitmaps, then reused on later binds.
 * Row clicks go through ObjectClickListener, which changes the selection through setObjectSelected
 * and then reports the change to selectionListener.
 */
package app.editor.detect;

import ext.Base64BitmapKt;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import databinding.ObjectItemListBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.bumptech.glide.request.RequestOptions;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

public final class DetectedObjectAdapter extends RecyclerView.Adapter<DetectedObjectAdapter.ViewHolder> {
    /**
     * Backing rows; a position indexes into this list both when binding and when a row is clicked.
     */
    public List<DetectObjectModel> items = new ArrayList();
    /**
     * Decoded mask thumbnails keyed by mask id, filled lazily in onBindViewHolder and not cleared
     * anywhere in this class.
     */
    public Map<String, Bitmap> maskBitmaps = new LinkedHashMap();
    /**
     * Mask ids of removed objects; rows with these ids ignore clicks, and they take the dimmed
     * removed look once updateRemovedState has run.
     */
    public Set<String> removedIds = new LinkedHashSet();
    /**
     * Mask ids that are currently selected; updateSelectedState copies this set into each model's
     * selected flag.
     */
    public Set<String> selectedIds = new LinkedHashSet();
    /**
     * Called after a row click with the mask id and the new selected state; when it is null,
     * clicks still update the adapter.
     */
    public Function2<? super String, ? super Boolean, Unit> selectionListener;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DetectObjectModel detectObjectModel = this.items.get(position);
        Intrinsics.checkNotNullParameter(detectObjectModel, "obj");
        String objectName = detectObjectModel.getObjectName();
        // Capitalize the first letter of the object name
        if (objectName.length() > 0) {
            String valueOf = String.valueOf(objectName.charAt(0));
            String upperCase = valueOf.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            StringBuilder append = new StringBuilder().append(upperCase);
            String substring = objectName.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            objectName = append.append(substring).toString();
        }
        holder.binding.tvTitle.setText(objectName);
        ObjectItemListBinding itemBinding = holder.binding;
        TextView textView = itemBinding.tvRate;
        Context context = itemBinding.root.getContext();
        Object[] formatArgs = new Object[1];
        String accuracy = detectObjectModel.getAccuracy();
        // The accuracy string is scaled by 100 for the format string, so "0.87" becomes 87.0; a
        // non-numeric value throws NumberFormatException here.
        formatArgs[0] = Float.valueOf(100 * Float.parseFloat(accuracy));
        textView.setText(context.getString(R.string.editor_detected_object_description_accurate, formatArgs));
        // The Base64 mask is decoded only on the first bind for this mask id; whatever the decode
        // returns is stored, even null, so containsKey stays true and later binds and recycled
        // holders reuse it.
        if (!DetectedObjectAdapter.this.maskBitmaps.containsKey(detectObjectModel.getMaskId())) {
            Map<String, Bitmap> map = DetectedObjectAdapter.this.maskBitmaps;
            String maskId = detectObjectModel.getMaskId();
            String maskImageBase64 = detectObjectModel.getMaskImageBase64();
            Context rowContext = holder.binding.root.getContext();
            Intrinsics.checkNotNullExpressionValue(rowContext, "binding.root.context");
            map.put(maskId, Base64BitmapKt.toBitmap(maskImageBase64, rowContext));
        }
        // Pick the request manager for the item view, following its hosting fragment or activity
        View view = holder.binding.root;
        Bitmap bitmap = DetectedObjectAdapter.this.maskBitmaps.get(detectObjectModel.getMaskId());
        // The bitmap is already in memory, so disk caching is turned off below and nothing is
        // written to Glide's disk cache for it.
        ImageView imageView = holder.binding.imgThum;
        // Apply a transformation matching the image view's scale type
        Glide.with(view).load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageView);
        // The check icon is made INVISIBLE, not GONE: it keeps its
        // space, so the layout does not shift between states. Both branches set every field so a
        // recycled holder keeps nothing from its last row.
        if (detectObjectModel.isRemoved()) {
            holder.binding.tvRemoved.setVisibility(View.VISIBLE);
            holder.binding.vDim.setVisibility(View.VISIBLE);
            holder.binding.imgCheck.setVisibility(View.INVISIBLE);
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.binding.root.getContext(), R.color.light_gray));
        } else {
            holder.binding.tvRemoved.setVisibility(View.INVISIBLE);
            holder.binding.vDim.setVisibility(View.INVISIBLE);
            holder.binding.imgCheck.setVisibility(View.VISIBLE);
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.binding.root.getContext(), R.color.black));
        }
        // Selection is styled apart from removal: a removed row whose selected flag is still set
        // gets the selected background, though its check icon stays hidden.
        if (detectObjectModel.isSelected()) {
            holder.binding.imgCheck.setImageResource(R.drawable.ic_object_selected);
            ConstraintLayout container = holder.binding.itemContainer;
            container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.light_blue));
        } else {
            holder.binding.imgCheck.setImageResource(R.drawable.ic_object_unselect);
            ConstraintLayout container = holder.binding.itemContainer;
            container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.white));
        }
        // Each bind installs a new listener holding this row's model and position, which replaces
        // the one left by the row the holder showed before.
        holder.binding.itemContainer.setOnClickListener(new ObjectClickListener(DetectedObjectAdapter.this, detectObjectModel, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.object_item_list, viewGroup, false);
        // viewId always holds the last id looked up, so if a child is missing, the exception below
        // names the first absent one.
        int viewId = R.id.imgCheck;
        ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
        if (imgCheck != null) {
            viewId = R.id.imgThum;
            ImageView imgThum = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
            if (imgThum != null) {
                viewId = R.id.tvRate;
                TextView tvRate = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                if (tvRate != null) {
                    viewId = R.id.tvRemoved;
                    TextView tvRemoved = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (tvRemoved != null) {
                        viewId = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                        if (tvTitle != null) {
                            viewId = R.id.vDim;
                            View vDim = ViewBindings.findChildViewById(inflate, viewId);
                            if (vDim != null) {
                                // The root ConstraintLayout serves as itemContainer too, the view
                                // that takes clicks and shows the selection background.
                                ConstraintLayout root = (ConstraintLayout) inflate;
                                ObjectItemListBinding itemBinding = new ObjectItemListBinding(root, imgCheck, imgThum, tvRate, tvRemoved, tvTitle, vDim, root);
                                return new ViewHolder(itemBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * Copies removedIds onto each model's removed flag; it does not notify the adapter, so rows
     * change on screen only after a redraw is requested.
     */
    public final void updateRemovedState() {
        for (DetectObjectModel detectObjectModel : this.items) {
            detectObjectModel.setRemoved(this.removedIds.contains(detectObjectModel.getMaskId()));
        }
    }

    /**
     * Works like updateRemovedState, but for selectedIds and the selected flag.
     */
    public final void updateSelectedState() {
        for (DetectObjectModel detectObjectModel : this.items) {
            detectObjectModel.setSelected(this.selectedIds.contains(detectObjectModel.getMaskId()));
        }
    }

    /**
     * Keeps the set and the flags in step for one mask id and redraws only the matching rows;
     * every row that shares the mask id is updated.
     */
    public final void setObjectSelected(String maskId, boolean selected) {
        Intrinsics.checkNotNullParameter(maskId, "masId");
        if (selected) {
            this.selectedIds.add(maskId);
        } else {
            this.selectedIds.remove(maskId);
        }
        // The index is counted by hand; the negative check stops on int overflow rather than
        // passing a wrong position on.
        int index = 0;
        for (Object item : this.items) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DetectObjectModel detectObjectModel = (DetectObjectModel) item;
            if (Intrinsics.areEqual(detectObjectModel.getMaskId(), maskId)) {
                detectObjectModel.setSelected(selected);
                notifyItemChanged(index);
            }
            index = nextIndex;
        }
    }

    /** Ids hidden from the list (the editor screen clears them when the selection is replaced). */
    public Set<String> hiddenIds = new LinkedHashSet();

    /** Drops the selection of rows that are no longer listed or were removed. */
    public final void applyFilter() {
        // Drops from the selection any id that is also in removedIds; model flags stay as they are
        // until updateSelectedState runs.
        selectedIds.removeAll(removedIds);
    }

    /**
     * Empties the selection and resets every model's selected flag; no redraw is requested here.
     */
    public final void clearSelection() {
        selectedIds.clear();
        updateSelectedState();
    }

    /**
     * Removed flags are refreshed first, then selected flags, both from the current sets.
     */
    public final void refreshSelection() {
        updateRemovedState();
        updateSelectedState();
    }

    /**
     * Holds the row's binding so the bind code reaches each child view without looking it up
     * again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ObjectItemListBinding binding;

        public ViewHolder(ObjectItemListBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
