package app.editor.detect;

import util.AppContext;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import c4.j_2;
import c4.q_2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;

import databinding.ObjectItemListBinding;

import app.service.s0_2;

import hd.k_2;

import i4.l_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import l4.g_2;

import m4.e_2;

import app.functions.p;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

/**
 * Rows for detected objects. Removal and selection are kept as mask-id sets, while each row draws
 * from the model's own isRemoved and isSelected flags. The update methods copy the sets into those
 * flags.
 */
public final class DetectedObjectAdapter extends RecyclerView.e_2<ViewHolder> {
    public List<DetectObjectModel> items = new ArrayList();
    /**
     * Decoded mask per mask id, filled on first bind. Entries are never removed here, so rows
     * sharing a mask id share one bitmap.
     */
    public Map<String, Bitmap> maskBitmaps = new LinkedHashMap();
    /**
     * Clicks on rows whose mask id is here are ignored. The dimmed look follows this set only
     * after updateRemovedState runs.
     */
    public Set<String> removedIds = new LinkedHashSet();
    /**
     * Changed by setObjectSelected. A mask id is added even when that object is removed.
     */
    public Set<String> selectedIds = new LinkedHashSet();
    public p<? super String, ? super Boolean, k_2> selectionListener;

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public int a() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void e(ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = viewHolder;
        i3.b_2.f(viewHolder2, "holder");
        DetectObjectModel detectObjectModel = this.items.get(i);
        i3.b_2.f(detectObjectModel, "obj");
        String objectName = detectObjectModel.getObjectName();
        // Capitalize the first letter of the object name
        if (objectName.length() > 0) {
            String valueOf = String.valueOf(objectName.charAt(0));
            String upperCase = valueOf.toUpperCase(Locale.ROOT);
            i3.b_2.e(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            StringBuilder append = new StringBuilder().append(upperCase);
            String substring = objectName.substring(1);
            i3.b_2.e(substring, "this as java.lang.String).substring(startIndex)");
            objectName = append.append(substring).toString();
        }
        viewHolder2.binding.tvTitle.setText(objectName);
        ObjectItemListBinding itemBinding = viewHolder2.binding;
        TextView textView = itemBinding.tvRate;
        Context context = itemBinding.root.getContext();
        Object[] objArr = new Object[1];
        String accuracy = detectObjectModel.getAccuracy();
        // Accuracy is a fraction in a string, shown as a percentage: "0.87" gives 87.0. A
        // non-numeric string throws NumberFormatException and fails the bind.
        objArr[0] = Float.valueOf(100 * Float.parseFloat(accuracy));
        textView.setText(context.getString(R.string.editor_detected_object_description_accurate, objArr));
        // The mask is decoded only once per mask id, and later binds of any row with that id reuse
        // the cached bitmap.
        if (!DetectedObjectAdapter.this.maskBitmaps.containsKey(detectObjectModel.getMaskId())) {
            Map<String, Bitmap> map = DetectedObjectAdapter.this.maskBitmaps;
            String maskId = detectObjectModel.getMaskId();
            String maskImageBase64 = detectObjectModel.getMaskImageBase64();
            Context context2 = viewHolder2.binding.root.getContext();
            i3.b_2.e(context2, "binding.root.context");
            map.put(maskId, AppContext.toBitmap(maskImageBase64, context2));
        }
        // Pick the request manager for the item view, following its hosting fragment or activity
        View view = viewHolder2.binding.root;
        Context viewContext = view.getContext();
        Objects.requireNonNull(viewContext,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        l_2 retriever = com.bumptech.glide.b_2.b(viewContext).D;
        Objects.requireNonNull(retriever);
        i_2 requestManager;
        if (p4.l_2.h()) {
            requestManager = retriever.f(view.getContext().getApplicationContext());
        } else {
            Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = l_2.a(view.getContext());
            if (activity != null) {
                if (activity instanceof r_2) {
                    r_2 fragmentActivity = (r_2) activity;
                    // The map is cleared before it is filled and again after the walk, so it holds
                    // no views between binds.
                    retriever.D.clear();
                    l_2.c(fragmentActivity.v().L(), retriever.D);
                    View contentView = fragmentActivity.findViewById(android.R.id.content);
                    o_2 supportFragment = null;
                    // This walks up from the row toward the content view and stops at the first
                    // view found in the map or when the parent is not a View. Without a match, the
                    // activity itself is used.
                    for (; !view.equals(contentView); view = (View) view.getParent()) {
                        supportFragment = retriever.D.getOrDefault(view, null);
                        if (supportFragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.D.clear();
                    if (supportFragment != null) {
                        Objects.requireNonNull(supportFragment.l(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (p4.l_2.h()) {
                            requestManager = retriever.f(supportFragment.l().getApplicationContext());
                        } else {
                            if (supportFragment.i() != null) {
                                retriever.G.c(supportFragment.i());
                            }
                            c0_2 childManager = supportFragment.k();
                            requestManager = retriever.k(supportFragment.l(), childManager, supportFragment, supportFragment.I());
                        }
                    } else {
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    retriever.E.clear();
                    retriever.b(activity.getFragmentManager(), retriever.E);
                    View contentView = activity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    for (; !view.equals(contentView); view = (View) view.getParent()) {
                        fragment = retriever.E.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.E.clear();
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!p4.l_2.h()) {
                            if (fragment.getActivity() != null) {
                                retriever.G.c(fragment.getActivity());
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // With no activity behind the view's context, the request is tied to the
                // application context.
                requestManager = retriever.f(view.getContext().getApplicationContext());
            }
        }
        Bitmap bitmap = DetectedObjectAdapter.this.maskBitmaps.get(detectObjectModel.getMaskId());
        Objects.requireNonNull(requestManager);
        // The source is the cached mask bitmap for this row's mask id.
        h_2<Drawable> requestBuilder = new h_2<>(requestManager.y, requestManager, Drawable.class, requestManager.z).z(bitmap).a(g_2.t(v3.k_2.a));
        ImageView imageView = viewHolder2.binding.imgThum;
        Objects.requireNonNull(requestBuilder);
        p4.l_2.a();
        Objects.requireNonNull(imageView, "Argument must not be null");
        // Apply a transformation matching the image view's scale type
        l4.a_2 requestOptions;
        // The switch works on clones, so the builder's own options stay unchanged. Scale types not
        // listed, and builders failing the checks, use the builder's options as they are.
        if (!l4.a_2.e(requestBuilder.y, 2048) && requestBuilder.L && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    requestOptions = requestBuilder.clone().g(c4.l_2.c, new c4.i_2());
                    break;
                case CENTER_INSIDE:
                    requestOptions = requestBuilder.clone().g(c4.l_2.b, new j_2());
                    requestOptions.W = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder.clone().g(c4.l_2.a, new q_2());
                    requestOptions.W = true;
                    break;
                case FIT_XY:
                    requestOptions = requestBuilder.clone().g(c4.l_2.b, new j_2());
                    requestOptions.W = true;
                    break;
                default:
                    requestOptions = requestBuilder;
                    break;
            }
        } else {
            requestOptions = requestBuilder;
        }
        d_2 glideContext = requestBuilder.b0;
        Class transcodeClass = requestBuilder.a0;
        Objects.requireNonNull(glideContext.c);
        e_2 target;
        // The target follows the transcode class. This builder is made with Drawable.class, so the
        // Drawable branch is the one taken, and any class that is neither Bitmap nor a Drawable
        // throws.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new m4.b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new m4.d_2(imageView);
        }
        requestBuilder.y(target, null, requestOptions, p4.e_2.a);
        // Visibility 0 is VISIBLE and 4 is INVISIBLE. The check icon is hidden but keeps its
        // space, so the layout does not shift between states. Both branches set every field so a
        // recycled holder keeps nothing from its last row.
        if (detectObjectModel.isRemoved()) {
            viewHolder2.binding.tvRemoved.setVisibility(0);
            viewHolder2.binding.vDim.setVisibility(0);
            viewHolder2.binding.imgCheck.setVisibility(4);
            Object compatLock = c0.a_2.a;
            viewHolder2.binding.tvTitle.setTextColor(c0.a_2.d_2.a(viewHolder2.binding.root.getContext(), R.color.light_gray));
        } else {
            viewHolder2.binding.tvRemoved.setVisibility(4);
            viewHolder2.binding.vDim.setVisibility(4);
            viewHolder2.binding.imgCheck.setVisibility(0);
            Object compatLock = c0.a_2.a;
            viewHolder2.binding.tvTitle.setTextColor(c0.a_2.d_2.a(viewHolder2.binding.root.getContext(), R.color.black));
        }
        // Both branches set the icon and background, because a recycled holder would otherwise
        // show another row's selection.
        if (detectObjectModel.isSelected()) {
            viewHolder2.binding.imgCheck.setImageResource(R.drawable.ic_object_selected);
            ConstraintLayout constraintLayout = viewHolder2.binding.itemContainer;
            constraintLayout.setBackgroundColor(c0.a_2.d_2.a(constraintLayout.getContext(), R.color.light_blue));
        } else {
            viewHolder2.binding.imgCheck.setImageResource(R.drawable.ic_object_unselect);
            ConstraintLayout constraintLayout2 = viewHolder2.binding.itemContainer;
            constraintLayout2.setBackgroundColor(c0.a_2.d_2.a(constraintLayout2.getContext(), R.color.white));
        }
        // A new listener on each bind keeps the captured model and position matched to this row.
        viewHolder2.binding.itemContainer.setOnClickListener(new ObjectClickListener(DetectedObjectAdapter.this, detectObjectModel, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public ViewHolder g(ViewGroup viewGroup, int i) {
        i3.b_2.f(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.object_item_list, viewGroup, false);
        // viewId always holds the last id looked up, so the exception names the first required
        // child missing from the layout.
        int viewId = R.id.imgCheck;
        ImageView imageView = (ImageView) s0_2.f(inflate, viewId);
        if (imageView != null) {
            viewId = R.id.imgThum;
            ImageView imageView2 = (ImageView) s0_2.f(inflate, viewId);
            if (imageView2 != null) {
                viewId = R.id.tvRate;
                TextView textView = (TextView) s0_2.f(inflate, viewId);
                if (textView != null) {
                    viewId = R.id.tvRemoved;
                    TextView textView2 = (TextView) s0_2.f(inflate, viewId);
                    if (textView2 != null) {
                        viewId = R.id.tvTitle;
                        TextView textView3 = (TextView) s0_2.f(inflate, viewId);
                        if (textView3 != null) {
                            viewId = R.id.vDim;
                            View f = s0_2.f(inflate, viewId);
                            if (f != null) {
                                // The layout root must be a ConstraintLayout. It is passed both as
                                // the root and as itemContainer.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                ObjectItemListBinding itemBinding = new ObjectItemListBinding(constraintLayout, imageView, imageView2, textView, textView2, textView3, f, constraintLayout);
                                return new ViewHolder(itemBinding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * This only changes model flags and does not refresh any row, so visible rows keep their old
     * look until they are rebound.
     */
    public final void updateRemovedState() {
        for (DetectObjectModel detectObjectModel : this.items) {
            detectObjectModel.setRemoved(this.removedIds.contains(detectObjectModel.getMaskId()));
        }
    }

    /**
     * Like updateRemovedState, this changes flags only and leaves visible rows as they were.
     */
    public final void updateSelectedState() {
        for (DetectObjectModel detectObjectModel : this.items) {
            detectObjectModel.setSelected(this.selectedIds.contains(detectObjectModel.getMaskId()));
        }
    }

    /**
     * Updates the set, then every item with this mask id, so duplicate ids all change together. An
     * id not in items changes only the set.
     */
    public final void setObjectSelected(String masId, boolean selected) {
        i3.b_2.f(masId, "masId");
        if (selected) {
            this.selectedIds.add(masId);
        } else {
            this.selectedIds.remove(masId);
        }
        int i = 0;
        for (Object obj : this.items) {
            int nextIndex = i + 1;
            if (i < 0) {
                d.j_2.o();
                throw null;
            }
            DetectObjectModel detectObjectModel = (DetectObjectModel) obj;
            if (i3.b_2.b(detectObjectModel.getMaskId(), masId)) {
                detectObjectModel.setSelected(selected);
                a_5.d(i, 1, null);
            }
            i = nextIndex;
        }
    }

    public final class ViewHolder extends RecyclerView.a0_2 {
        public final ObjectItemListBinding binding;

        public ViewHolder(ObjectItemListBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
