/*
 * Builds data-binding objects for 23 layouts in this module, and maps between layout resource ids,
 * root-tag strings and bindable property names. getDataBinder turns an app-wide layout resource id
 * into a local case number from 1 to 23 through INTERNAL_LAYOUT_ID_LOOKUP, then switches on that
 * number. Each case checks the root view's tag against the one expected tag string, then builds
 * the binding. Some cases pass the view straight to a two-argument constructor; the others call
 * ViewDataBinding.mapBindings here and wire up the result. InnerLayoutIdLookup maps tag strings
 * back to resource ids, and InnerBrLookup turns bindable ids into names. All lookup tables are
 * static, filled once in static initializers, and the methods shown only read them.
 */
package com.obsavel.module_galleryclean;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;
import com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding;
import com.obsavel.framework.common.widget.ProgressButton;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoBoldTextView;
import com.obsavel.lib_roboto.RobotoMediumTextView;
import com.obsavel.lib_roboto.RobotoRegularTextView;
import com.obsavel.module_galleryclean.databinding.GalleryActivityVideoCleanBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryAllAudioActivityBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryAllVideoActivityBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryBurryCleanActivityBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryCheckActivityBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryEmptyLayoutBinding;
import com.obsavel.module_galleryclean.databinding.GalleryEmptyLayoutBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryGpsToastBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryItemAudioDetailBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryItemBurryPicDetailBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryItemGpsPicDetailBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryItemPicDetailBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryItemSimilarLayBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryItemSimilarPicDetailBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryItemVideoCleanBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryItemVideoDetailBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryItemVideoLetterBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryOptmizeActivityBindingImpl;
import com.obsavel.module_galleryclean.databinding.GallerySimilarCleanActivityBindingImpl;
import com.obsavel.module_galleryclean.databinding.GallerySimilarPreviewActivityBindingImpl;
import com.obsavel.module_galleryclean.databinding.GallerySimilarPreviewPicItemBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryVideoCompressActivityBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryVideoCompressResultActivityBindingImpl;
import com.obsavel.module_galleryclean.databinding.GalleryVideosEmptyLayoutBindingImpl;

import hl.productor.aveditor.avplayer.GLSurfaceVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the gallery layouts. It holds no instance state, so every instance answers the same
 * way. It links four parallel tables: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch
 * in getDataBinder and InnerLayoutIdLookup. To add or remove a layout, change all four, or
 * getDataBinder and getLayoutId will disagree about which layouts exist.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local case numbers run densely from 1 to 23, so 0 can mean "not one of ours", which is the
     * value SparseIntArray.get returns for a missing key. Each constant must equal the value put
     * into INTERNAL_LAYOUT_ID_LOOKUP for its layout, since the switch matches on these numbers.
     */
    private static final int LAYOUT_GALLERYACTIVITYVIDEOCLEAN = 1;
    private static final int LAYOUT_GALLERYALLAUDIOACTIVITY = 2;
    private static final int LAYOUT_GALLERYALLVIDEOACTIVITY = 3;
    private static final int LAYOUT_GALLERYBURRYCLEANACTIVITY = 4;
    private static final int LAYOUT_GALLERYCHECKACTIVITY = 5;
    private static final int LAYOUT_GALLERYEMPTYLAYOUT = 6;
    private static final int LAYOUT_GALLERYGPSTOAST = 7;
    private static final int LAYOUT_GALLERYITEMAUDIODETAIL = 8;
    private static final int LAYOUT_GALLERYITEMBURRYPICDETAIL = 9;
    private static final int LAYOUT_GALLERYITEMGPSPICDETAIL = 10;
    private static final int LAYOUT_GALLERYITEMPICDETAIL = 11;
    private static final int LAYOUT_GALLERYITEMSIMILARLAY = 12;
    private static final int LAYOUT_GALLERYITEMSIMILARPICDETAIL = 13;
    private static final int LAYOUT_GALLERYITEMVIDEOCLEAN = 14;
    private static final int LAYOUT_GALLERYITEMVIDEODETAIL = 15;
    private static final int LAYOUT_GALLERYITEMVIDEOLETTER = 16;
    private static final int LAYOUT_GALLERYOPTMIZEACTIVITY = 17;
    private static final int LAYOUT_GALLERYSIMILARCLEANACTIVITY = 18;
    private static final int LAYOUT_GALLERYSIMILARPREVIEWACTIVITY = 19;
    private static final int LAYOUT_GALLERYSIMILARPREVIEWPICITEM = 20;
    private static final int LAYOUT_GALLERYVIDEOCOMPRESSACTIVITY = 21;
    private static final int LAYOUT_GALLERYVIDEOCOMPRESSRESULTACTIVITY = 22;
    private static final int LAYOUT_GALLERYVIDEOSEMPTYLAYOUT = 23;

    /**
     * Keys are app-wide R.layout resource ids and values are the local case numbers above. The
     * initial capacity of 23 matches the 23 entries put below, so the array does not need to grow.
     * The field is public and mutable. Any entry added elsewhere with a value outside 1 to 23
     * would pass the > 0 check in getDataBinder and then match no case, so the method would return
     * null.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

    static {
        // Each entry pairs a layout resource with the LAYOUT_ constant of the same position. For
        // example, R.layout.gallery_gps_toast maps to 7, which is LAYOUT_GALLERYGPSTOAST, so
        // getDataBinder takes that case for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_activity_video_clean, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_all_audio_activity, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_all_video_activity, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_burry_clean_activity, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_check_activity, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_empty_layout, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_gps_toast, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_audio_detail, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_burry_pic_detail, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_gps_pic_detail, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_pic_detail, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_similar_lay, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_similar_pic_detail, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_video_clean, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_video_detail, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_video_letter, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_optmize_activity, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_similar_clean_activity, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_similar_preview_activity, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_similar_preview_pic_item, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_video_compress_activity, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_video_compress_result_activity, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.clean.master.duplicatephoto.security.boost.R.layout.gallery_videos_empty_layout, 23);
    }

    /**
     * Returns the mappers of nine other modules, including the androidx base-adapters mapper.
     * Layouts and bindable ids defined in those modules can then be resolved next to the 23
     * handled here. A new list of fresh mapper instances is built on every call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 equals the number of mappers added below, so the list fills without
        // resizing.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.phoenix.ripplelib.DataBinderMapperImpl());
        result.add(new com.obsavel.framework.common.DataBinderMapperImpl());
        result.add(new com.obsavel.framework.core.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_ad.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_gallery.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_roboto.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_string.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root view. Flow: resource id, then local case
     * number, then tag check, then binding construction. It returns null only when layoutId is not
     * one of this module's layouts. For a known layout it either returns a binding or throws,
     * because a known layout with a missing or unexpected root tag cannot be bound.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id not in the table. Ids from other modules
        // therefore give 0 and skip straight to the null return at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root tag identifies the layout at inflation time. It is only read once the
            // layout is known to belong here, so views from other modules are never checked.
            final Object tag = view.getTag();
            // A known layout whose root view carries no tag is treated as an error, not as "not
            // ours". A RuntimeException is thrown, so no null binding is returned silently.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is a case for each of the 23 values the lookup table holds, and no default. A
            // local number outside 1 to 23 leaves the switch and reaches the null return.
            switch(localizedLayoutId) {
                // Video-clean screen. It has an included toolbar layout, so the include table is
                // passed to mapBindings along with the id table.
                case  LAYOUT_GALLERYACTIVITYVIDEOCLEAN: {
                    // Only the exact tag string is accepted. Comparing with the literal's equals
                    // is null-safe, and the tag has already been checked for null above. Any other
                    // tag value falls through to the IllegalArgumentException, which includes the
                    // received tag.
                    if ("layout/gallery_activity_video_clean_0".equals(tag)) {
                        Object includes = GalleryActivityVideoCleanBindingImpl.sIncludes;
                        // The count of 10 sizes the returned array to cover slots 0 to 9. Slot 0
                        // is the ConstraintLayout root, slot 1 is the included toolbar binding,
                        // and the casts below read up to slot 9. A count smaller than the highest
                        // index read, plus one, would make those reads throw
                        // ArrayIndexOutOfBoundsException.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10,
                                GalleryActivityVideoCleanBindingImpl.sIncludes, GalleryActivityVideoCleanBindingImpl.sViewsWithIds);
                        // Each cast checks that the view mapBindings placed in a slot has the type
                        // this layout declares. A mismatch between the layout and these indexes
                        // fails here with ClassCastException, before any binding object is made.
                        AppCompatImageView imageView = (AppCompatImageView) bindings[3];
                        ProgressButton progressButton = (ProgressButton) bindings[4];
                        RobotoBoldButton boldButton = (RobotoBoldButton) bindings[8];
                        LinearLayout linearLayout = (LinearLayout) bindings[7];
                        Group group = (Group) bindings[9];
                        FrameLayout frameLayout = (FrameLayout) bindings[2];
                        CommonLayoutToolbarBinding toolbarBinding = (CommonLayoutToolbarBinding) bindings[1];
                        RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
                        RecyclerView recyclerView = (RecyclerView) bindings[6];
                        // The binding receives the mapped views and the include binding through
                        // its constructor. The order of arguments must match the constructor's
                        // parameter order, not the slot numbers. For example, the Group from slot
                        // 9 is passed before the FrameLayout from slot 2.
                        GalleryActivityVideoCleanBindingImpl binding = new GalleryActivityVideoCleanBindingImpl(component,
                                view, imageView, progressButton, boldButton, group, frameLayout, toolbarBinding,
                                relativeLayout, recyclerView);
                        // -1L has all 64 bits set, which marks every tracked property as dirty so
                        // that the first binding pass evaluates every expression.
                        binding.mDirtyFlags = -1L;
                        // Links the included toolbar binding to this outer binding as a contained
                        // binding. It is done after the dirty flags are set and before
                        // invalidateAll, so the child already belongs to this binding when that
                        // call runs.
                        binding.setContainedBinding(binding.includeToolbar);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The root view's plain layout tag is cleared on the line above, and
                        // setRootTag then ties this binding to the root view. The order matters:
                        // the layout tag is only needed for the check at the top of the case, and
                        // it is removed before the view is handed back.
                        binding.setRootTag(view);
                        // Requests a full rebind. Together with the all-set dirty flags, the first
                        // pass pushes every bound value into the views, not only ones changed
                        // later.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the layout id is known but the root tag names something else.
                    // The message holds the tag actually found, to help trace which inflated view
                    // was passed in.
                    throw new IllegalArgumentException("The tag for gallery_activity_video_clean is invalid. Received: " + tag);
                }
                // For this layout the root view goes directly to the two-argument binding
                // constructor, and no mapBindings call is made in this mapper. The same pattern is
                // used by the other cases that return a new binding in a single line.
                case  LAYOUT_GALLERYALLAUDIOACTIVITY: {
                    if ("layout/gallery_all_audio_activity_0".equals(tag)) {
                        return new GalleryAllAudioActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_all_audio_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_GALLERYALLVIDEOACTIVITY: {
                    if ("layout/gallery_all_video_activity_0".equals(tag)) {
                        return new GalleryAllVideoActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_all_video_activity is invalid. Received: " + tag);
                }
                // Blur-clean screen. It has 11 slots (0 to 10) and one include: slot 1 holds the
                // nested empty-layout binding, which is set as a contained binding below. Slot 2
                // is a plain Toolbar view, not an include.
                case  LAYOUT_GALLERYBURRYCLEANACTIVITY: {
                    if ("layout/gallery_burry_clean_activity_0".equals(tag)) {
                        Object includes = GalleryBurryCleanActivityBindingImpl.sIncludes;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 11,
                                GalleryBurryCleanActivityBindingImpl.sIncludes, GalleryBurryCleanActivityBindingImpl.sViewsWithIds);
                        LottieAnimationView lottieView = (LottieAnimationView) bindings[10];
                        RobotoBoldButton boldButton = (RobotoBoldButton) bindings[7];
                        GalleryEmptyLayoutBinding emptyBinding = (GalleryEmptyLayoutBinding) bindings[1];
                        FrameLayout frameLayout = (FrameLayout) bindings[9];
                        Group group = (Group) bindings[8];
                        LinearLayout linearLayout = (LinearLayout) bindings[6];
                        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
                        RecyclerView recyclerView = (RecyclerView) bindings[5];
                        Toolbar toolbar = (Toolbar) bindings[2];
                        RobotoMediumTextView mediumText = (RobotoMediumTextView) bindings[3];
                        GalleryBurryCleanActivityBindingImpl binding = new GalleryBurryCleanActivityBindingImpl(component,
                                view, lottieView, boldButton, emptyBinding, frameLayout, group, linearLayout,
                                relativeLayout, recyclerView, toolbar, mediumText);
                        binding.mDirtyFlags = -1L;
                        // The nested empty-layout binding from slot 1 becomes a contained binding
                        // of this screen's binding, like the toolbar include in the first case.
                        binding.setContainedBinding(binding.emptyLayout);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_burry_clean_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_GALLERYCHECKACTIVITY: {
                    if ("layout/gallery_check_activity_0".equals(tag)) {
                        return new GalleryCheckActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_check_activity is invalid. Received: " + tag);
                }
                // Layout with no includes: mapBindings gets null for the include table and maps
                // only views found by id or binding tag. It has three slots: the ConstraintLayout
                // root at 0, an image at 1 and a text view at 2.
                case  LAYOUT_GALLERYEMPTYLAYOUT: {
                    if ("layout/gallery_empty_layout_0".equals(tag)) {
                        Object viewsWithIds = GalleryEmptyLayoutBindingImpl.sViewsWithIds;
                        // Passing null for includes means no slot can hold a nested binding. Every
                        // slot here is a plain view, which matches the casts below.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                                GalleryEmptyLayoutBindingImpl.sViewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
                        RobotoRegularTextView textView = (RobotoRegularTextView) bindings[2];
                        GalleryEmptyLayoutBindingImpl binding = new GalleryEmptyLayoutBindingImpl(component, view,
                                rootLayout, textView);
                        binding.mDirtyFlags = -1L;
                        // Here the root is kept as the binding's rootLayout field. Its layout tag
                        // is cleared through that field, not through a cast of slot 0 as in the
                        // include-based cases.
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_empty_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_GALLERYGPSTOAST: {
                    if ("layout/gallery_gps_toast_0".equals(tag)) {
                        return new GalleryGpsToastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_gps_toast is invalid. Received: " + tag);
                }
                // Audio item row with seven slots, 0 to 6. The ConstraintLayout root is at 0, and
                // image and text views fill 1 to 6. The casts check each slot's type, and only the
                // root is passed to the constructor.
                case  LAYOUT_GALLERYITEMAUDIODETAIL: {
                    if ("layout/gallery_item_audio_detail_0".equals(tag)) {
                        Object viewsWithIds = GalleryItemAudioDetailBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                                GalleryItemAudioDetailBindingImpl.sViewsWithIds);
                        ImageView firstImage = (ImageView) bindings[4];
                        ImageView secondImage = (ImageView) bindings[2];
                        ImageView thirdImage = (ImageView) bindings[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        RobotoRegularTextView firstText = (RobotoRegularTextView) bindings[5];
                        RobotoRegularTextView secondText = (RobotoRegularTextView) bindings[6];
                        RobotoMediumTextView mediumText = (RobotoMediumTextView) bindings[3];
                        // The constructor takes the root layout. The same dirty-flag, tag-clear,
                        // setRootTag and invalidateAll sequence as the other cases follows.
                        GalleryItemAudioDetailBindingImpl binding = new GalleryItemAudioDetailBindingImpl(component, view,
                                rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_item_audio_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_GALLERYITEMBURRYPICDETAIL: {
                    if ("layout/gallery_item_burry_pic_detail_0".equals(tag)) {
                        return new GalleryItemBurryPicDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_item_burry_pic_detail is invalid. Received: " + tag);
                }
                // GPS picture item with six slots, 0 to 5. Unlike the audio row, its root at slot
                // 0 is a FrameLayout, so a layout whose root changes type must also change this
                // cast and the constructor's parameter type.
                case  LAYOUT_GALLERYITEMGPSPICDETAIL: {
                    if ("layout/gallery_item_gps_pic_detail_0".equals(tag)) {
                        Object viewsWithIds = GalleryItemGpsPicDetailBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                                GalleryItemGpsPicDetailBindingImpl.sViewsWithIds);
                        ImageView firstImage = (ImageView) bindings[1];
                        ImageView secondImage = (ImageView) bindings[2];
                        LinearLayout linearLayout = (LinearLayout) bindings[3];
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        RobotoRegularTextView firstText = (RobotoRegularTextView) bindings[5];
                        RobotoRegularTextView secondText = (RobotoRegularTextView) bindings[4];
                        GalleryItemGpsPicDetailBindingImpl binding = new GalleryItemGpsPicDetailBindingImpl(component,
                                view, rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_item_gps_pic_detail is invalid. Received: " + tag);
                }
                // Picture item with four slots, 0 to 3. The root at slot 0 is a RelativeLayout,
                // followed by two images and one text view.
                case  LAYOUT_GALLERYITEMPICDETAIL: {
                    if ("layout/gallery_item_pic_detail_0".equals(tag)) {
                        Object viewsWithIds = GalleryItemPicDetailBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                                GalleryItemPicDetailBindingImpl.sViewsWithIds);
                        ImageView firstImage = (ImageView) bindings[1];
                        ImageView secondImage = (ImageView) bindings[2];
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        RobotoRegularTextView textView = (RobotoRegularTextView) bindings[3];
                        GalleryItemPicDetailBindingImpl binding = new GalleryItemPicDetailBindingImpl(component, view,
                                rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_item_pic_detail is invalid. Received: " + tag);
                }
                // Similar-group row with four slots, 0 to 3. The root at slot 0 is a LinearLayout,
                // and slot 3 holds a RecyclerView.
                case  LAYOUT_GALLERYITEMSIMILARLAY: {
                    if ("layout/gallery_item_similar_lay_0".equals(tag)) {
                        Object viewsWithIds = GalleryItemSimilarLayBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                                GalleryItemSimilarLayBindingImpl.sViewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        RobotoRegularTextView regularText = (RobotoRegularTextView) bindings[2];
                        RobotoBoldTextView boldText = (RobotoBoldTextView) bindings[1];
                        GalleryItemSimilarLayBindingImpl binding = new GalleryItemSimilarLayBindingImpl(component, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // The LinearLayout root's layout tag was cleared on the line above through
                        // a cast of slot 0, since this binding is not built with a root-layout
                        // field to clear it through.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_item_similar_lay is invalid. Received: " + tag);
                }
                // Similar-picture item with five slots, 0 to 4. The ConstraintLayout root is at 0,
                // images are at 1, 2 and 4, and a RelativeLayout sits at 3 between them.
                case  LAYOUT_GALLERYITEMSIMILARPICDETAIL: {
                    if ("layout/gallery_item_similar_pic_detail_0".equals(tag)) {
                        Object viewsWithIds = GalleryItemSimilarPicDetailBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                                GalleryItemSimilarPicDetailBindingImpl.sViewsWithIds);
                        ImageView firstImage = (ImageView) bindings[1];
                        ImageView secondImage = (ImageView) bindings[2];
                        ImageView thirdImage = (ImageView) bindings[4];
                        RelativeLayout relativeLayout = (RelativeLayout) bindings[3];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        GalleryItemSimilarPicDetailBindingImpl binding = new GalleryItemSimilarPicDetailBindingImpl(component,
                                view, rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_item_similar_pic_detail is invalid. Received: " + tag);
                }
                // Video-clean list item. The root view goes straight to the two-argument
                // constructor, as in the other one-line cases.
                case  LAYOUT_GALLERYITEMVIDEOCLEAN: {
                    if ("layout/gallery_item_video_clean_0".equals(tag)) {
                        return new GalleryItemVideoCleanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_item_video_clean is invalid. Received: " + tag);
                }
                // Video item row with four slots, 0 to 3. The ConstraintLayout root is at 0, an
                // image at 1, and two medium-weight text views at 2 and 3.
                case  LAYOUT_GALLERYITEMVIDEODETAIL: {
                    if ("layout/gallery_item_video_detail_0".equals(tag)) {
                        Object viewsWithIds = GalleryItemVideoDetailBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                                GalleryItemVideoDetailBindingImpl.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        RobotoMediumTextView firstText = (RobotoMediumTextView) bindings[3];
                        RobotoMediumTextView secondText = (RobotoMediumTextView) bindings[2];
                        GalleryItemVideoDetailBindingImpl binding = new GalleryItemVideoDetailBindingImpl(component, view,
                                rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_item_video_detail is invalid. Received: " + tag);
                }
                // Smallest mapped layout, with two slots: the ConstraintLayout root at 0 and one
                // bold text view at 1. A count of 2 is exactly enough for index 1.
                case  LAYOUT_GALLERYITEMVIDEOLETTER: {
                    if ("layout/gallery_item_video_letter_0".equals(tag)) {
                        Object viewsWithIds = GalleryItemVideoLetterBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                                GalleryItemVideoLetterBindingImpl.sViewsWithIds);
                        RobotoBoldTextView boldText = (RobotoBoldTextView) bindings[1];
                        GalleryItemVideoLetterBindingImpl binding = new GalleryItemVideoLetterBindingImpl(component, view,
                                0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The root's layout tag was cleared through a cast of slot 0 on the line
                        // above. Then the binding is tied to the root view, as in every other
                        // case.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_item_video_letter is invalid. Received: " + tag);
                }
                // Optimize screen with six slots, 0 to 5. The LinearLayout root is at 0, the
                // toolbar include binding at 1, then text and card views. The include table is
                // passed so that slot 1 comes back as a CommonLayoutToolbarBinding and not a plain
                // view.
                case  LAYOUT_GALLERYOPTMIZEACTIVITY: {
                    if ("layout/gallery_optmize_activity_0".equals(tag)) {
                        Object includes = GalleryOptmizeActivityBindingImpl.sIncludes;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6,
                                GalleryOptmizeActivityBindingImpl.sIncludes, GalleryOptmizeActivityBindingImpl.sViewsWithIds);
                        RobotoRegularTextView firstText = (RobotoRegularTextView) bindings[3];
                        CardView firstCard = (CardView) bindings[2];
                        CardView secondCard = (CardView) bindings[4];
                        CommonLayoutToolbarBinding toolbarBinding = (CommonLayoutToolbarBinding) bindings[1];
                        RobotoRegularTextView secondText = (RobotoRegularTextView) bindings[5];
                        GalleryOptmizeActivityBindingImpl binding = new GalleryOptmizeActivityBindingImpl(component, view,
                                firstText, firstCard, secondCard, toolbarBinding, secondText);
                        binding.mDirtyFlags = -1L;
                        // The toolbar include from slot 1 is registered as a contained binding
                        // before the root tag is cleared and the full rebind is requested.
                        binding.setContainedBinding(binding.includeToolbar);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_optmize_activity is invalid. Received: " + tag);
                }
                // Similar-clean screen. The root view is passed directly to the two-argument
                // constructor.
                case  LAYOUT_GALLERYSIMILARCLEANACTIVITY: {
                    if ("layout/gallery_similar_clean_activity_0".equals(tag)) {
                        return new GallerySimilarCleanActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_similar_clean_activity is invalid. Received: " + tag);
                }
                // Similar-preview screen with 13 slots, 0 to 12, and no includes, so null is
                // passed for the include table. The toolbar at slot 1 is an ordinary Toolbar view.
                // Slots include a GLSurfaceVideoView at 7 and a PhotoView at 3, alongside cards,
                // linear layouts and a RecyclerView at 12.
                case  LAYOUT_GALLERYSIMILARPREVIEWACTIVITY: {
                    if ("layout/gallery_similar_preview_activity_0".equals(tag)) {
                        Object viewsWithIds = GallerySimilarPreviewActivityBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null,
                                GallerySimilarPreviewActivityBindingImpl.sViewsWithIds);
                        CardView firstCard = (CardView) bindings[10];
                        ImageView firstImage = (ImageView) bindings[5];
                        GLSurfaceVideoView videoView = (GLSurfaceVideoView) bindings[7];
                        ImageView secondImage = (ImageView) bindings[8];
                        ConstraintLayout videoLayout = (ConstraintLayout) bindings[6];
                        CardView secondCard = (CardView) bindings[11];
                        PhotoView photoView = (PhotoView) bindings[3];
                        LinearLayout firstLinear = (LinearLayout) bindings[4];
                        LinearLayout secondLinear = (LinearLayout) bindings[9];
                        RecyclerView recyclerView = (RecyclerView) bindings[12];
                        FrameLayout frameLayout = (FrameLayout) bindings[2];
                        Toolbar toolbar = (Toolbar) bindings[1];
                        // Only ten mapped views go to this constructor. Its parameter order (card,
                        // video view, image, video container, photo view, two linears, list,
                        // frame) does not follow slot order, so check it against the constructor
                        // when editing.
                        GallerySimilarPreviewActivityBindingImpl binding = new GallerySimilarPreviewActivityBindingImpl(component,
                                view, firstCard, videoView, secondImage, videoLayout, photoView, firstLinear,
                                secondLinear, recyclerView, frameLayout);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_similar_preview_activity is invalid. Received: " + tag);
                }
                // Preview thumbnail item with three slots: a FrameLayout root at 0, an inner
                // FrameLayout at 1 and an image at 2. The root and the inner frame go to the
                // constructor.
                case  LAYOUT_GALLERYSIMILARPREVIEWPICITEM: {
                    if ("layout/gallery_similar_preview_pic_item_0".equals(tag)) {
                        Object viewsWithIds = GallerySimilarPreviewPicItemBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                                GallerySimilarPreviewPicItemBindingImpl.sViewsWithIds);
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        FrameLayout frameLayout = (FrameLayout) bindings[1];
                        ImageView imageView = (ImageView) bindings[2];
                        GallerySimilarPreviewPicItemBindingImpl binding = new GallerySimilarPreviewPicItemBindingImpl(component,
                                view, rootLayout, frameLayout);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_similar_preview_pic_item is invalid. Received: " + tag);
                }
                // Video-compress screen, the largest layout here, with 18 slots (0 to 17). The
                // LinearLayout root is at 0 and the transparent-toolbar include binding at 1.
                // Several ConstraintLayout groups each hold a medium and a regular text view, for
                // example slot 12 with texts at 13 and 14.
                case  LAYOUT_GALLERYVIDEOCOMPRESSACTIVITY: {
                    if ("layout/gallery_video_compress_activity_0".equals(tag)) {
                        Object includes = GalleryVideoCompressActivityBindingImpl.sIncludes;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 18,
                                GalleryVideoCompressActivityBindingImpl.sIncludes, GalleryVideoCompressActivityBindingImpl.sViewsWithIds);
                        ConstraintLayout videoLayout = (ConstraintLayout) bindings[4];
                        FrameLayout frameLayout = (FrameLayout) bindings[17];
                        GLSurfaceVideoView videoView = (GLSurfaceVideoView) bindings[2];
                        ImageView imageView = (ImageView) bindings[3];
                        CommonLayoutTransparentToolbarBinding toolbarBinding = (CommonLayoutTransparentToolbarBinding) bindings[1];
                        LinearLayout linearLayout = (LinearLayout) bindings[15];
                        ConstraintLayout firstLayout = (ConstraintLayout) bindings[12];
                        ConstraintLayout secondLayout = (ConstraintLayout) bindings[6];
                        ConstraintLayout thirdLayout = (ConstraintLayout) bindings[9];
                        RobotoMediumTextView firstMediumText = (RobotoMediumTextView) bindings[13];
                        RobotoRegularTextView firstRegularText = (RobotoRegularTextView) bindings[14];
                        RobotoMediumTextView secondMediumText = (RobotoMediumTextView) bindings[7];
                        RobotoRegularTextView secondRegularText = (RobotoRegularTextView) bindings[8];
                        RobotoMediumTextView thirdMediumText = (RobotoMediumTextView) bindings[10];
                        RobotoRegularTextView thirdRegularText = (RobotoRegularTextView) bindings[11];
                        RobotoMediumTextView fourthMediumText = (RobotoMediumTextView) bindings[16];
                        RobotoMediumTextView fifthMediumText = (RobotoMediumTextView) bindings[5];
                        // Fifteen arguments follow the view and component, in constructor order,
                        // not slot order. For example, the FrameLayout from slot 17 comes before
                        // the video view from slot 2. Reordering the layout's views changes slot
                        // numbers, and each cast and argument here has to follow.
                        GalleryVideoCompressActivityBindingImpl binding = new GalleryVideoCompressActivityBindingImpl(component,
                                view, frameLayout, videoView, imageView, toolbarBinding, firstLayout, secondLayout,
                                thirdLayout, firstMediumText, firstRegularText, secondMediumText, secondRegularText,
                                thirdMediumText, thirdRegularText, fourthMediumText);
                        binding.mDirtyFlags = -1L;
                        // The transparent-toolbar include is registered as a contained binding, in
                        // the same position in the sequence as the other include-based cases.
                        binding.setContainedBinding(binding.includeToolbar);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_video_compress_activity is invalid. Received: " + tag);
                }
                // Compress-result screen with seven slots, 0 to 6. The LinearLayout root is at 0,
                // the transparent-toolbar include binding at 1, then two ConstraintLayouts, a
                // video view, an image and an animation view at 6.
                case  LAYOUT_GALLERYVIDEOCOMPRESSRESULTACTIVITY: {
                    if ("layout/gallery_video_compress_result_activity_0".equals(tag)) {
                        Object includes = GalleryVideoCompressResultActivityBindingImpl.sIncludes;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7,
                                GalleryVideoCompressResultActivityBindingImpl.sIncludes,
                                GalleryVideoCompressResultActivityBindingImpl.sViewsWithIds);
                        ConstraintLayout firstLayout = (ConstraintLayout) bindings[5];
                        ConstraintLayout secondLayout = (ConstraintLayout) bindings[2];
                        GLSurfaceVideoView videoView = (GLSurfaceVideoView) bindings[3];
                        ImageView imageView = (ImageView) bindings[4];
                        LottieAnimationView lottieView = (LottieAnimationView) bindings[6];
                        CommonLayoutTransparentToolbarBinding toolbarBinding = (CommonLayoutTransparentToolbarBinding) bindings[1];
                        GalleryVideoCompressResultActivityBindingImpl binding = new GalleryVideoCompressResultActivityBindingImpl(component,
                                view, firstLayout, secondLayout, videoView, imageView, toolbarBinding);
                        binding.mDirtyFlags = -1L;
                        // The included transparent toolbar from slot 1 is registered as a
                        // contained binding before the root tag is cleared and the binding is
                        // attached.
                        binding.setContainedBinding(binding.includeToolbar);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_video_compress_result_activity is invalid. Received: " + tag);
                }
                // Video empty-state layout. It has the same shape as gallery_empty_layout: three
                // slots holding a ConstraintLayout root, an image and a text view, no includes,
                // and a root cleared through the rootLayout field.
                case  LAYOUT_GALLERYVIDEOSEMPTYLAYOUT: {
                    if ("layout/gallery_videos_empty_layout_0".equals(tag)) {
                        Object viewsWithIds = GalleryVideosEmptyLayoutBindingImpl.sViewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                                GalleryVideosEmptyLayoutBindingImpl.sViewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
                        RobotoRegularTextView textView = (RobotoRegularTextView) bindings[2];
                        GalleryVideosEmptyLayoutBindingImpl binding = new GalleryVideosEmptyLayoutBindingImpl(component,
                                view, rootLayout, textView);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gallery_videos_empty_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the local case number was 0, which means layoutId is not one of this
        // module's 23 layouts. Every known number returns a binding or throws inside its case.
        return null;
    }

    /**
     * Reverse lookup from a root tag string to a layout resource id. For example,
     * "layout/gallery_gps_toast_0" gives R.layout.gallery_gps_toast. A null tag and any tag not in
     * the table both give 0, so callers can use 0 as "unknown" in both cases.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key. The null check on the next line keeps the
        // unboxing to int from throwing NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Overload for layouts whose root is given as an array of views. It reads only the first
     * view's tag. For every input it returns null or throws: null for an empty array or an unknown
     * layout, and RuntimeException when a known layout's first view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Exits before views[0] is read, so an empty array never causes an index error. A null
        // array, however, would throw on the length check.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected. Tags on the remaining views in the array are not
            // checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both known layouts with a tagged first view and unknown layouts end here, so this
        // overload never builds a binding.
        return null;
    }

    /**
     * Turns a bindable property id into its name using InnerBrLookup. For example, 5 gives
     * "viewModel". SparseArray.get returns null for an id outside 0 to 5, so callers get null, not
     * an exception, for ids this module does not name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Table from bindable property ids to names. Ids run densely from 0 to 5, matching the initial
     * capacity of 6. It is filled once in the static initializer below.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(6);
        static {
            SparseArray<String> keys = sKeys;
            // Id 0 is named "_all", the entry that stands for every property at once. The named
            // properties take ids 1 to 5, in alphabetical order of their names.
            keys.put(0, "_all");
            keys.put(1, "feedback");
            keys.put(2, "image");
            keys.put(3, "kThis");
            keys.put(4, "listener");
            keys.put(5, "viewModel");
        }
    }

    /**
     * Table from root tag strings to layout resource ids. getLayoutId reads it, and it is the
     * reverse of the resource-id side of INTERNAL_LAYOUT_ID_LOOKUP. It holds one key for each of
     * the 23 layouts that getDataBinder handles.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;
        static {
            sKeys = new HashMap<String, Integer>(23);
            // Each key is "layout/" plus the layout name plus "_0". These are the same literals
            // getDataBinder compares against the root tag, so any key changed here must also
            // change the matching equals check in that method.
            sKeys.put("layout/gallery_activity_video_clean_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_activity_video_clean);
            sKeys.put("layout/gallery_all_audio_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_all_audio_activity);
            sKeys.put("layout/gallery_all_video_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_all_video_activity);
            sKeys.put("layout/gallery_burry_clean_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_burry_clean_activity);
            sKeys.put("layout/gallery_check_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_check_activity);
            sKeys.put("layout/gallery_empty_layout_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_empty_layout);
            sKeys.put("layout/gallery_gps_toast_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_gps_toast);
            sKeys.put("layout/gallery_item_audio_detail_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_audio_detail);
            sKeys.put("layout/gallery_item_burry_pic_detail_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_burry_pic_detail);
            sKeys.put("layout/gallery_item_gps_pic_detail_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_gps_pic_detail);
            sKeys.put("layout/gallery_item_pic_detail_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_pic_detail);
            sKeys.put("layout/gallery_item_similar_lay_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_similar_lay);
            sKeys.put("layout/gallery_item_similar_pic_detail_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_similar_pic_detail);
            sKeys.put("layout/gallery_item_video_clean_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_video_clean);
            sKeys.put("layout/gallery_item_video_detail_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_video_detail);
            sKeys.put("layout/gallery_item_video_letter_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_item_video_letter);
            sKeys.put("layout/gallery_optmize_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_optmize_activity);
            sKeys.put("layout/gallery_similar_clean_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_similar_clean_activity);
            sKeys.put("layout/gallery_similar_preview_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_similar_preview_activity);
            sKeys.put("layout/gallery_similar_preview_pic_item_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_similar_preview_pic_item);
            sKeys.put("layout/gallery_video_compress_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_video_compress_activity);
            sKeys.put("layout/gallery_video_compress_result_activity_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_video_compress_result_activity);
            sKeys.put("layout/gallery_videos_empty_layout_0", com.clean.master.duplicatephoto.security.boost.R.layout.gallery_videos_empty_layout);
        }
    }
}
