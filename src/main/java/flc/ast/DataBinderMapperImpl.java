/*
 * Maps this app's layouts to their bindings in two steps: getLayoutId turns the tag on a layout's
 * root view, such as "layout/fragment3_0", into the layout's resource id, and getDataBinder turns
 * that id plus the inflated root into the matching binding object. The androidx mapper adds an
 * instance of this class to its merged list, so lookups from DataBindingUtil reach these methods.
 * The tag table and the switch cover the same 22 layouts. A layout added to one must be added to
 * the other, or its tag resolves to an id that builds nothing.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import flc.ast.databinding.*;

import xxx.jingmeibizhi.shimei.R;

/**
 * The app's data-binding mapper: layout id to binding, and a root's layout tag to its layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block and only read afterwards. Each key is "layout/" plus the
     * layout name plus "_0".
     */
    private static final Map<String, Integer> sLayoutIds = new HashMap<>();

    static {
        // Each entry pairs a tag with the R.layout id that the switch in getDataBinder matches.
        // For example, "layout/activity_home_0" yields R.layout.activity_home, which builds
        // ActivityHomeBindingImpl.
        sLayoutIds.put("layout/activity_collection_history_0", R.layout.activity_collection_history);
        sLayoutIds.put("layout/activity_home_0", R.layout.activity_home);
        sLayoutIds.put("layout/activity_list_0", R.layout.activity_list);
        sLayoutIds.put("layout/activity_photo_clips_0", R.layout.activity_photo_clips);
        sLayoutIds.put("layout/activity_photo_filter_0", R.layout.activity_photo_filter);
        sLayoutIds.put("layout/activity_pic_adjust_0", R.layout.activity_pic_adjust);
        sLayoutIds.put("layout/activity_pic_doodle_0", R.layout.activity_pic_doodle);
        sLayoutIds.put("layout/activity_pic_mosaic_0", R.layout.activity_pic_mosaic);
        sLayoutIds.put("layout/activity_pic_text_0", R.layout.activity_pic_text);
        sLayoutIds.put("layout/activity_rotate_0", R.layout.activity_rotate);
        sLayoutIds.put("layout/activity_select_0", R.layout.activity_select);
        sLayoutIds.put("layout/activity_stickers_0", R.layout.activity_stickers);
        sLayoutIds.put("layout/activity_wallpaper_details_0", R.layout.activity_wallpaper_details);
        sLayoutIds.put("layout/fragment1_0", R.layout.fragment1);
        sLayoutIds.put("layout/fragment2_0", R.layout.fragment2);
        sLayoutIds.put("layout/fragment3_0", R.layout.fragment3);
        sLayoutIds.put("layout/fragment4_0", R.layout.fragment4);
        sLayoutIds.put("layout/item_collection_history_0", R.layout.item_collection_history);
        sLayoutIds.put("layout/item_fragment2_left_0", R.layout.item_fragment2_left);
        sLayoutIds.put("layout/item_right_0", R.layout.item_right);
        sLayoutIds.put("layout/item_select_0", R.layout.item_select);
        sLayoutIds.put("layout/item_wallpaper_list_0", R.layout.item_wallpaper_list);
    }

    /**
     * Builds the binding for a single-root layout. Each case wraps the already inflated view in
     * its Impl class, whose constructor finds the child views and schedules the first bind.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_collection_history:
                return new ActivityCollectionHistoryBindingImpl(component, view);
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(component, view);
            case R.layout.activity_list:
                return new ActivityListBindingImpl(component, view);
            case R.layout.activity_photo_clips:
                return new ActivityPhotoClipsBindingImpl(component, view);
            case R.layout.activity_photo_filter:
                return new ActivityPhotoFilterBindingImpl(component, view);
            case R.layout.activity_pic_adjust:
                return new ActivityPicAdjustBindingImpl(component, view);
            case R.layout.activity_pic_doodle:
                return new ActivityPicDoodleBindingImpl(component, view);
            case R.layout.activity_pic_mosaic:
                return new ActivityPicMosaicBindingImpl(component, view);
            case R.layout.activity_pic_text:
                return new ActivityPicTextBindingImpl(component, view);
            case R.layout.activity_rotate:
                return new ActivityRotateBindingImpl(component, view);
            case R.layout.activity_select:
                return new ActivitySelectBindingImpl(component, view);
            case R.layout.activity_stickers:
                return new ActivityStickersBindingImpl(component, view);
            case R.layout.activity_wallpaper_details:
                return new ActivityWallpaperDetailsBindingImpl(component, view);
            case R.layout.fragment1:
                return new Fragment1BindingImpl(component, view);
            case R.layout.fragment2:
                return new Fragment2BindingImpl(component, view);
            case R.layout.fragment3:
                return new Fragment3BindingImpl(component, view);
            case R.layout.fragment4:
                return new Fragment4BindingImpl(component, view);
            case R.layout.item_collection_history:
                return new ItemCollectionHistoryBindingImpl(component, view);
            case R.layout.item_fragment2_left:
                return new ItemFragment2LeftBindingImpl(component, view);
            case R.layout.item_right:
                return new ItemRightBindingImpl(component, view);
            case R.layout.item_select:
                return new ItemSelectBindingImpl(component, view);
            case R.layout.item_wallpaper_list:
                return new ItemWallpaperListBindingImpl(component, view);
        }
        // Any id not listed gives null, which signals that this mapper has no binding for it.
        return null;
    }

    /**
     * Multi-root requests always get null here, because every layout above is built through the
     * single-view overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The null check runs before the lookup, so a null tag never reaches the map.
        Integer id = tag == null ? null : sLayoutIds.get(tag);
        // A missing entry becomes 0 rather than failing on unboxing. A null tag or one not in the
        // table, such as a layout with no binding, both give 0.
        return id == null ? 0 : id;
    }

    /**
     * This mapper names no BR ids, so every id maps to null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
