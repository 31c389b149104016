/*
 * Turns the root view of a layout inflated by this module into that layout's typed binding object.
 * It also translates between a root's tag string, its layout id and the names of binding
 * variables. A layout id is first reduced to a case number through layoutIndexes. The view's tag
 * is then checked against the one string that case expects, and a mismatch throws. Most cases scan
 * the view tree with ViewDataBinding.mapBindings into a slot array, cast the entries by position
 * and pass them to the binding's constructor, then set every dirty bit and schedule a full rebind.
 * Unknown layouts yield null, and collectDependencies supplies the mappers of twelve other
 * modules; all lookup tables are static and filled once when their class loads.
 */
package com.obsavel.moudule_privatealbum;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.clean.master.duplicatephoto.security.boost.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.obsavel.framework.common.databinding.CommonLayoutToolbarBinding;
import com.obsavel.framework.common.databinding.CommonLayoutTransparentToolbarBinding;
import com.obsavel.framework.common.views.MyVideoView;
import com.obsavel.framework.common.views.PasswordInputView;
import com.obsavel.lib_roboto.RobotoBoldButton;
import com.obsavel.lib_roboto.RobotoBoldTextView;
import com.obsavel.lib_roboto.RobotoMediumTextView;
import com.obsavel.lib_roboto.RobotoRegularEditText;
import com.obsavel.lib_roboto.RobotoRegularTextView;
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityImagePreviewBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityPrivateNoticeBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityVideoPreviewBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumCompressActivityBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumCompressPickerActivityBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumCompressPickerItemBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumCompressPreviewActivityBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumCompressResultActivityBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumFragmentTabBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumItemMediaSingleBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumLoginActivityBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumPasswordChangeActivityBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumPasswordSetActivityBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumPickerActivityBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumPreviewBottomLayoutBinding;
import com.obsavel.moudule_privatealbum.databinding.AlbumSectionItemBindingImpl;
import com.obsavel.moudule_privatealbum.databinding.AlbumTipsActivityBindingImpl;
import com.obsavel.moudule_privatealbum.widget.PreviewViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must agree: layoutIndexes, InnerLayoutIdLookup and the tag strings compared in
 * getDataBinder. Each holds the same seventeen layouts, so adding or renaming a layout means
 * changing all three together, or the view either falls through to null or fails the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each layout resource to its case in getDataBinder.
    public static final SparseIntArray layoutIndexes = new SparseIntArray(17);

    static {
        // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as "not a layout of this module".
        layoutIndexes.put(R.layout.album_activity, 1);
        layoutIndexes.put(R.layout.album_activity_image_preview, 2);
        layoutIndexes.put(R.layout.album_activity_private_notice, 3);
        layoutIndexes.put(R.layout.album_activity_video_preview, 4);
        layoutIndexes.put(R.layout.album_compress_activity, 5);
        layoutIndexes.put(R.layout.album_compress_picker_activity, 6);
        layoutIndexes.put(R.layout.album_compress_picker_item, 7);
        layoutIndexes.put(R.layout.album_compress_preview_activity, 8);
        layoutIndexes.put(R.layout.album_compress_result_activity, 9);
        layoutIndexes.put(R.layout.album_fragment_tab, 10);
        layoutIndexes.put(R.layout.album_item_media_single, 11);
        layoutIndexes.put(R.layout.album_login_activity, 12);
        layoutIndexes.put(R.layout.album_password_change_activity, 13);
        layoutIndexes.put(R.layout.album_password_set_activity, 14);
        layoutIndexes.put(R.layout.album_picker_activity, 15);
        layoutIndexes.put(R.layout.album_section_item, 16);
        layoutIndexes.put(R.layout.album_tips_activity, 17);
    }

    /**
     * Builds the binding for a single root view. For example, a view inflated from
     * album_fragment_tab has its layout id mapped to case 10, and its tag must equal
     * "layout/album_fragment_tab_0". mapBindings with one slot then returns the RecyclerView root
     * at index 0, which becomes the binding's recyclerView.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the table comes back as 0, so the whole switch is skipped and
        // the method ends with null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views of other
            // modules' layouts never need a tag for this check.
            final Object tag = view.getTag();
            if(tag == null) {
                // A view of a known layout without any tag cannot be matched to a case, so this
                // fails with an unchecked exception instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // In the cases below, mapBindings fills an array whose length is its count argument.
            // Slot 0 holds the root, and the other slots hold child views or included bindings at
            // the positions the casts assume. If a layout changes, its count and every index in
            // its case have to change together, or the casts throw ClassCastException.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the literal, so a tag of any non-String type simply
                    // fails the match rather than throwing.
                    if ("layout/album_activity_0".equals(tag)) {
                        // This layout's binding is built directly from the component and root
                        // view, with no mapBindings pass in this method.
                        return new AlbumActivityBindingImpl(component, view);
                    }
                    // A tag that is present but different, such as the tag of another layout, is
                    // reported with the value actually received.
                    throw new IllegalArgumentException("The tag for album_activity is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/album_activity_image_preview_0".equals(tag)) {
                        Object viewsWithIds = AlbumActivityImagePreviewBindingImpl.sViewsWithIds;
                        // null is passed for the includes table, so no slot holds an included
                        // binding object. The six slots cover the root and five children.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                                AlbumActivityImagePreviewBindingImpl.sViewsWithIds);
                        CardView cardView = (CardView) bindings[5];
                        // Slot 1 comes back as a plain View rather than a binding, so it is
                        // wrapped with AlbumPreviewBottomLayoutBinding.bind. An empty slot gives
                        // the constructor null instead of failing in bind.
                        Object bottomView = bindings[1];
                        AlbumPreviewBottomLayoutBinding bottomBinding = bottomView != null
                                ? AlbumPreviewBottomLayoutBinding.bind((View) bottomView) : null;
                        PhotoView photoView = (PhotoView) bindings[3];
                        ScrollView scrollView = (ScrollView) bindings[2];
                        Toolbar toolbar = (Toolbar) bindings[4];
                        // The constructor takes the card, bottom binding, photo view and toolbar
                        // in this order, matching slots 5, 1, 3 and 4.
                        AlbumActivityImagePreviewBindingImpl bindingImpl = new AlbumActivityImagePreviewBindingImpl(
                                component, view, cardView, bottomBinding, photoView, toolbar);
                        // -1L has all 64 bits set, which marks every tracked field dirty so that
                        // the first execution refreshes all of them.
                        bindingImpl.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Stores this binding on the root view so that it can later be retrieved
                        // from that view.
                        bindingImpl.setRootTag(view);
                        // Schedules a full rebind. It comes last, after the dirty bits are set and
                        // every view reference is stored, so no binding runs against missing
                        // fields.
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_activity_image_preview is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/album_activity_private_notice_0".equals(tag)) {
                        Object includes = AlbumActivityPrivateNoticeBindingImpl.sIncludes;
                        // Here the includes table is passed, so mapBindings places the included
                        // toolbar's binding object in slot 2 rather than its view. The seven slots
                        // cover the root and six children.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7,
                                AlbumActivityPrivateNoticeBindingImpl.sIncludes,
                                AlbumActivityPrivateNoticeBindingImpl.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[5];
                        // The cast is to a binding type, not a view type, because of the includes
                        // table above.
                        CommonLayoutTransparentToolbarBinding toolbarBinding = (CommonLayoutTransparentToolbarBinding) bindings[2];
                        RobotoBoldTextView headerText = (RobotoBoldTextView) bindings[3];
                        RobotoRegularTextView detailText = (RobotoRegularTextView) bindings[4];
                        RobotoRegularTextView bodyText = (RobotoRegularTextView) bindings[1];
                        RobotoBoldTextView actionText = (RobotoBoldTextView) bindings[6];
                        AlbumActivityPrivateNoticeBindingImpl bindingImpl = new AlbumActivityPrivateNoticeBindingImpl(
                                component, view, toolbarBinding, bodyText, actionText);
                        bindingImpl.mDirtyFlags = -1L;
                        // Registers the included toolbar binding as a child of this binding so
                        // that it is executed along with the parent. It reads the field the
                        // constructor just stored, so it must follow construction.
                        bindingImpl.setContainedBinding(bindingImpl.toolbarBinding);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // mapBindings found this text view by its tag; clearing the tag afterwards
                        // leaves the view's tag free.
                        bindingImpl.bodyText.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_activity_private_notice is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/album_activity_video_preview_0".equals(tag)) {
                        Object viewsWithIds = AlbumActivityVideoPreviewBindingImpl.sViewsWithIds;
                        // Ten slots: the root, the content layout at slot 1, the bottom layout at
                        // slot 2, and seven more children placed by position.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null,
                                AlbumActivityVideoPreviewBindingImpl.sViewsWithIds);
                        AppCompatImageView iconView = (AppCompatImageView) bindings[5];
                        LinearLayout contentLayout = (LinearLayout) bindings[1];
                        FrameLayout videoContainer = (FrameLayout) bindings[3];
                        // Slot 2 is wrapped exactly as in the image preview case, with null passed
                        // on when the slot is empty.
                        Object bottomView = bindings[2];
                        AlbumPreviewBottomLayoutBinding bottomBinding = bottomView != null
                                ? AlbumPreviewBottomLayoutBinding.bind((View) bottomView) : null;
                        AppCompatSeekBar seekBar = (AppCompatSeekBar) bindings[8];
                        Toolbar toolbar = (Toolbar) bindings[6];
                        RobotoBoldTextView currentTimeText = (RobotoBoldTextView) bindings[7];
                        RobotoBoldTextView totalTimeText = (RobotoBoldTextView) bindings[9];
                        MyVideoView videoView = (MyVideoView) bindings[4];
                        // The ten constructor arguments after the root follow the declared order
                        // of the locals above, not the slot order.
                        AlbumActivityVideoPreviewBindingImpl bindingImpl = new AlbumActivityVideoPreviewBindingImpl(
                                component, view, iconView, contentLayout, videoContainer, bottomBinding, seekBar,
                                toolbar, currentTimeText, totalTimeText, videoView);
                        bindingImpl.mDirtyFlags = -1L;
                        // The content layout's tag is cleared in the same way as the root's, once
                        // mapBindings has used it to find the view.
                        bindingImpl.contentLayout.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_activity_video_preview is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/album_compress_activity_0".equals(tag)) {
                        Object includes = AlbumCompressActivityBindingImpl.sIncludes;
                        // Fourteen slots with the includes table, so slot 1 holds the transparent
                        // toolbar binding and every other slot holds a view.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 14,
                                AlbumCompressActivityBindingImpl.sIncludes, AlbumCompressActivityBindingImpl.sViewsWithIds);
                        LottieAnimationView lottieView = (LottieAnimationView) bindings[12];
                        RobotoBoldButton compressButton = (RobotoBoldButton) bindings[10];
                        ImageView firstImage = (ImageView) bindings[4];
                        ImageView secondImage = (ImageView) bindings[6];
                        CommonLayoutTransparentToolbarBinding toolbarBinding = (CommonLayoutTransparentToolbarBinding) bindings[1];
                        LinearLayout loadingLayout = (LinearLayout) bindings[11];
                        LinearLayout firstOption = (LinearLayout) bindings[3];
                        LinearLayout secondOption = (LinearLayout) bindings[5];
                        LinearLayout thirdOption = (LinearLayout) bindings[7];
                        SeekBar seekBar = (SeekBar) bindings[9];
                        RobotoMediumTextView titleText = (RobotoMediumTextView) bindings[2];
                        RobotoMediumTextView progressText = (RobotoMediumTextView) bindings[8];
                        RobotoMediumTextView loadingText = (RobotoMediumTextView) bindings[13];
                        // Slots 1 through 12 are passed in a fixed order that the binding's
                        // constructor expects.
                        AlbumCompressActivityBindingImpl bindingImpl = new AlbumCompressActivityBindingImpl(component,
                                view, lottieView, compressButton, firstImage, secondImage, toolbarBinding,
                                loadingLayout, firstOption, secondOption, thirdOption, seekBar, titleText,
                                progressText);
                        bindingImpl.mDirtyFlags = -1L;
                        // The included toolbar becomes a child binding, as in the private notice
                        // case.
                        bindingImpl.setContainedBinding(bindingImpl.toolbarBinding);
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_compress_activity is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/album_compress_picker_activity_0".equals(tag)) {
                        Object includes = AlbumCompressPickerActivityBindingImpl.sIncludes;
                        // Five slots with includes: root, toolbar binding at slot 1, then the
                        // empty-state layout, the list and the confirm button.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5,
                                AlbumCompressPickerActivityBindingImpl.sIncludes,
                                AlbumCompressPickerActivityBindingImpl.sViewsWithIds);
                        RobotoBoldButton confirmButton = (RobotoBoldButton) bindings[4];
                        // This layout includes the plain toolbar binding type, not the transparent
                        // one used by the notice and compress screens.
                        CommonLayoutToolbarBinding toolbarBinding = (CommonLayoutToolbarBinding) bindings[1];
                        RelativeLayout emptyLayout = (RelativeLayout) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        AlbumCompressPickerActivityBindingImpl bindingImpl = new AlbumCompressPickerActivityBindingImpl(
                                component, view, confirmButton, toolbarBinding, emptyLayout, recyclerView);
                        bindingImpl.mDirtyFlags = -1L;
                        // Links the toolbar binding as a child only after the constructor has
                        // stored it.
                        bindingImpl.setContainedBinding(bindingImpl.toolbarBinding);
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_compress_picker_activity is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/album_compress_picker_item_0".equals(tag)) {
                        Object viewsWithIds = AlbumCompressPickerItemBindingImpl.sViewsWithIds;
                        // Eight slots and no includes: the root, the thumbnail container and six
                        // views within the item.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
                                AlbumCompressPickerItemBindingImpl.sViewsWithIds);
                        ImageView checkView = (ImageView) bindings[7];
                        FrameLayout thumbContainer = (FrameLayout) bindings[1];
                        ImageView thumbView = (ImageView) bindings[2];
                        RobotoRegularTextView sizeText = (RobotoRegularTextView) bindings[6];
                        RobotoRegularTextView nameText = (RobotoRegularTextView) bindings[5];
                        View maskView = (View) bindings[4];
                        View selectView = (View) bindings[3];
                        AlbumCompressPickerItemBindingImpl bindingImpl = new AlbumCompressPickerItemBindingImpl(
                                component, view, thumbContainer, maskView, selectView);
                        bindingImpl.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_compress_picker_item is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/album_compress_preview_activity_0".equals(tag)) {
                        Object viewsWithIds = AlbumCompressPreviewActivityBindingImpl.sViewsWithIds;
                        // Five slots with no includes, so the toolbar in slot 2 is a plain Toolbar
                        // view rather than an included binding.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                                AlbumCompressPreviewActivityBindingImpl.sViewsWithIds);
                        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
                        PreviewViewPager viewPager = (PreviewViewPager) bindings[4];
                        Toolbar toolbar = (Toolbar) bindings[2];
                        RobotoRegularTextView titleText = (RobotoRegularTextView) bindings[3];
                        AlbumCompressPreviewActivityBindingImpl bindingImpl = new AlbumCompressPreviewActivityBindingImpl(
                                component, view, viewPager, titleText);
                        bindingImpl.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_compress_preview_activity is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/album_compress_result_activity_0".equals(tag)) {
                        // Built the same way as case 1, directly from the root view without a slot
                        // array in this method.
                        return new AlbumCompressResultActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for album_compress_result_activity is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/album_fragment_tab_0".equals(tag)) {
                        // With one slot and neither table, the array holds only the root, which
                        // for this layout is itself the RecyclerView. That is why the root's tag
                        // is cleared through the binding's recyclerView field below.
                        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                        // The root view doubles as the list, so the same object is passed both as
                        // the view and as the list.
                        AlbumFragmentTabBindingImpl bindingImpl = new AlbumFragmentTabBindingImpl(component, view, recyclerView);
                        bindingImpl.mDirtyFlags = -1L;
                        bindingImpl.recyclerView.setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_fragment_tab is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/album_item_media_single_0".equals(tag)) {
                        Object viewsWithIds = AlbumItemMediaSingleBindingImpl.sViewsWithIds;
                        // Three slots: the root, then the image at slot 1 and the text at slot 2.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                                AlbumItemMediaSingleBindingImpl.sViewsWithIds);
                        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
                        RobotoMediumTextView textView = (RobotoMediumTextView) bindings[2];
                        // The constructor here takes the component, the root view and 0.
                        AlbumItemMediaSingleBindingImpl bindingImpl = new AlbumItemMediaSingleBindingImpl(component, view, 0);
                        bindingImpl.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_item_media_single is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/album_login_activity_0".equals(tag)) {
                        Object includes = AlbumLoginActivityBindingImpl.sIncludes;
                        // Four slots with includes: the root, the toolbar binding, the password
                        // input and the login button.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4,
                                AlbumLoginActivityBindingImpl.sIncludes, AlbumLoginActivityBindingImpl.sViewsWithIds);
                        RobotoBoldButton loginButton = (RobotoBoldButton) bindings[3];
                        CommonLayoutToolbarBinding toolbarBinding = (CommonLayoutToolbarBinding) bindings[1];
                        PasswordInputView passwordInput = (PasswordInputView) bindings[2];
                        AlbumLoginActivityBindingImpl bindingImpl = new AlbumLoginActivityBindingImpl(component, view,
                                loginButton, toolbarBinding, passwordInput);
                        bindingImpl.mDirtyFlags = -1L;
                        // The toolbar child link is set before the root's tag is cleared and the
                        // rebind is scheduled, as in the other toolbar cases.
                        bindingImpl.setContainedBinding(bindingImpl.toolbarBinding);
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_login_activity is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/album_password_change_activity_0".equals(tag)) {
                        Object includes = AlbumPasswordChangeActivityBindingImpl.sIncludes;
                        // Six slots with includes: the toolbar binding at slot 1, then the old,
                        // new and confirm password fields at slots 2 to 4, and the button at slot
                        // 5.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6,
                                AlbumPasswordChangeActivityBindingImpl.sIncludes,
                                AlbumPasswordChangeActivityBindingImpl.sViewsWithIds);
                        RobotoBoldButton confirmButton = (RobotoBoldButton) bindings[5];
                        RobotoRegularEditText confirmPasswordText = (RobotoRegularEditText) bindings[4];
                        RobotoRegularEditText newPasswordText = (RobotoRegularEditText) bindings[3];
                        RobotoRegularEditText oldPasswordText = (RobotoRegularEditText) bindings[2];
                        CommonLayoutToolbarBinding toolbarBinding = (CommonLayoutToolbarBinding) bindings[1];
                        // The constructor takes the three password fields in confirm, new, old
                        // order, the reverse of their slot order.
                        AlbumPasswordChangeActivityBindingImpl bindingImpl = new AlbumPasswordChangeActivityBindingImpl(
                                component, view, confirmButton, confirmPasswordText, newPasswordText, oldPasswordText,
                                toolbarBinding);
                        bindingImpl.mDirtyFlags = -1L;
                        bindingImpl.setContainedBinding(bindingImpl.toolbarBinding);
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_password_change_activity is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/album_password_set_activity_0".equals(tag)) {
                        Object includes = AlbumPasswordSetActivityBindingImpl.sIncludes;
                        // Five slots with includes: the toolbar binding at slot 1, the two
                        // password fields at slots 2 and 3, and the button at slot 4.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5,
                                AlbumPasswordSetActivityBindingImpl.sIncludes,
                                AlbumPasswordSetActivityBindingImpl.sViewsWithIds);
                        RobotoBoldButton confirmButton = (RobotoBoldButton) bindings[4];
                        RobotoRegularEditText confirmPasswordText = (RobotoRegularEditText) bindings[3];
                        RobotoRegularEditText passwordText = (RobotoRegularEditText) bindings[2];
                        CommonLayoutToolbarBinding toolbarBinding = (CommonLayoutToolbarBinding) bindings[1];
                        AlbumPasswordSetActivityBindingImpl bindingImpl = new AlbumPasswordSetActivityBindingImpl(
                                component, view, confirmButton, confirmPasswordText, passwordText, toolbarBinding);
                        bindingImpl.mDirtyFlags = -1L;
                        bindingImpl.setContainedBinding(bindingImpl.toolbarBinding);
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_password_set_activity is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/album_picker_activity_0".equals(tag)) {
                        Object includes = AlbumPickerActivityBindingImpl.sIncludes;
                        // This has the same slot layout as the compress picker in case 6, with the
                        // toolbar binding at slot 1 and the list at slot 3.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5,
                                AlbumPickerActivityBindingImpl.sIncludes, AlbumPickerActivityBindingImpl.sViewsWithIds);
                        RobotoBoldButton confirmButton = (RobotoBoldButton) bindings[4];
                        CommonLayoutToolbarBinding toolbarBinding = (CommonLayoutToolbarBinding) bindings[1];
                        RelativeLayout emptyLayout = (RelativeLayout) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        AlbumPickerActivityBindingImpl bindingImpl = new AlbumPickerActivityBindingImpl(component, view,
                                confirmButton, toolbarBinding, emptyLayout, recyclerView);
                        bindingImpl.mDirtyFlags = -1L;
                        // Links the toolbar binding as a child of this binding.
                        bindingImpl.setContainedBinding(bindingImpl.toolbarBinding);
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_picker_activity is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/album_section_item_0".equals(tag)) {
                        Object viewsWithIds = AlbumSectionItemBindingImpl.sViewsWithIds;
                        // Four slots and no includes; unlike most roots here, this layout's root
                        // is a RelativeLayout, as the cast on its tag clearing shows.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                                AlbumSectionItemBindingImpl.sViewsWithIds);
                        ImageView iconView = (ImageView) bindings[3];
                        ImageView checkView = (ImageView) bindings[2];
                        RelativeLayout titleLayout = (RelativeLayout) bindings[1];
                        // As in case 11, the constructor receives the component, the root view and
                        // 0.
                        AlbumSectionItemBindingImpl bindingImpl = new AlbumSectionItemBindingImpl(component, view, 0);
                        bindingImpl.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_section_item is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/album_tips_activity_0".equals(tag)) {
                        Object includes = AlbumTipsActivityBindingImpl.sIncludes;
                        // Only the includes table is passed, with null for views by id, so the two
                        // slots are the root and the included toolbar binding.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2,
                                AlbumTipsActivityBindingImpl.sIncludes, null);
                        CommonLayoutToolbarBinding toolbarBinding = (CommonLayoutToolbarBinding) bindings[1];
                        AlbumTipsActivityBindingImpl bindingImpl = new AlbumTipsActivityBindingImpl(component, view,
                                toolbarBinding);
                        bindingImpl.mDirtyFlags = -1L;
                        // The included toolbar is the only child view this binding keeps.
                        bindingImpl.setContainedBinding(bindingImpl.toolbarBinding);
                        ((LinearLayout) bindings[0]).setTag(null);
                        bindingImpl.setRootTag(view);
                        bindingImpl.invalidateAll();
                        return bindingImpl;
                    }
                    throw new IllegalArgumentException("The tag for album_tips_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout id that is not in layoutIndexes.
        return null;
    }

    /**
     * Maps a root's tag string back to its layout id through InnerLayoutIdLookup. For example,
     * "layout/album_tips_activity_0" gives the album_tips_activity layout id.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag is answered with 0 before the map is touched.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the id that was found; a tag missing from the map also gives 0, the same result
        // as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Handles layouts whose bindings span several root views. An empty array returns null before
     * any lookup. For a layout this module knows, the first view must carry a tag or a
     * RuntimeException is thrown, and the call then returns null, as it does for unknown layouts.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Lists the mappers of the modules this one depends on, so that a caller merging mappers can
     * also resolve bindings for their layouts. Each call builds new instances, and the initial
     * capacity of 12 equals the number added.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
        // The base adapters mapper from the data binding library comes first, followed by the
        // library and module mappers.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.phoenix.ripplelib.DataBinderMapperImpl());
        result.add(new com.obsavel.framework.common.DataBinderMapperImpl());
        result.add(new com.obsavel.framework.core.DataBinderMapperImpl());
        result.add(new com.obsavel.inshow.push.DataBinderMapperImpl());
        result.add(new com.obsavel.inshow.settings.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_ad.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_gallery.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_localnotification.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_roboto.DataBinderMapperImpl());
        result.add(new com.obsavel.lib_string.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks up a binding variable's name by its numeric id. For example, 5 gives "listener" and 9
     * gives "viewModel". An id outside 0 to 11 is not in the table, so SparseArray.get returns
     * null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the names of the binding variables keyed by their numeric ids, with "_all" at id 0.
     * The map is filled in the static block and read by convertBrIdToString.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 12 matches the twelve consecutive ids, 0 to 11, that the static block
         * puts.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // A local alias for the static map; the puts go into the same object.
            SparseArray<String> keys = sKeys;
            keys.put(0, "_all");
            keys.put(1, "appName");
            keys.put(2, "feedback");
            keys.put(3, "imgPath");
            keys.put(4, "isVip");
            keys.put(5, "listener");
            keys.put(6, "point");
            keys.put(7, "shortcut");
            keys.put(8, "trial");
            keys.put(9, "viewModel");
            // Ids 9 and 10 are separate entries whose names differ only in letter case, so lookups
            // return exactly the spelling stored for each id.
            keys.put(10, "viewmodel");
            keys.put(11, "visibility");
        }
    }

    /**
     * Maps the exact tag string that each getDataBinder case checks to that layout's id. It is
     * read by getLayoutId, and its seventeen keys match the seventeen layouts in layoutIndexes.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are compared with String.equals, so a tag differing in any character, including the
         * trailing "_0", is not found.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            // Each key must be identical to the literal compared in the matching getDataBinder
            // case; otherwise getLayoutId and getDataBinder disagree about the same view.
            sKeys.put("layout/album_activity_0", R.layout.album_activity);
            sKeys.put("layout/album_activity_image_preview_0", R.layout.album_activity_image_preview);
            sKeys.put("layout/album_activity_private_notice_0", R.layout.album_activity_private_notice);
            sKeys.put("layout/album_activity_video_preview_0", R.layout.album_activity_video_preview);
            sKeys.put("layout/album_compress_activity_0", R.layout.album_compress_activity);
            sKeys.put("layout/album_compress_picker_activity_0", R.layout.album_compress_picker_activity);
            sKeys.put("layout/album_compress_picker_item_0", R.layout.album_compress_picker_item);
            sKeys.put("layout/album_compress_preview_activity_0", R.layout.album_compress_preview_activity);
            sKeys.put("layout/album_compress_result_activity_0", R.layout.album_compress_result_activity);
            sKeys.put("layout/album_fragment_tab_0", R.layout.album_fragment_tab);
            sKeys.put("layout/album_item_media_single_0", R.layout.album_item_media_single);
            sKeys.put("layout/album_login_activity_0", R.layout.album_login_activity);
            sKeys.put("layout/album_password_change_activity_0", R.layout.album_password_change_activity);
            sKeys.put("layout/album_password_set_activity_0", R.layout.album_password_set_activity);
            sKeys.put("layout/album_picker_activity_0", R.layout.album_picker_activity);
            sKeys.put("layout/album_section_item_0", R.layout.album_section_item);
            sKeys.put("layout/album_tips_activity_0", R.layout.album_tips_activity);
        }
    }
}
