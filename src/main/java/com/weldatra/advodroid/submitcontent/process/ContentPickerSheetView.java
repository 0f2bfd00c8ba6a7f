/*
 * Builds a bottom sheet that lists a title and a three-column grid of tiles: an optional camera
 * tile, an optional system-picker tile, then content tiles for the newest images or videos in
 * MediaStore. The Builder collects the settings. create() runs the constructor, which fills mTiles
 * once, and show() hands the view to the builder's BottomSheetLayout. TileAdapter draws mTiles in
 * order, so a grid position is also an index into mTiles. The click listener and the adapter read
 * the builder again each time they run, so later changes to its listener, drawables or content
 * provider still take effect.
 */
package com.weldatra.advodroid.submitcontent.process;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker sheet of the submit screen: a camera tile, a tile that opens the system picker, then
 * the newest images or videos on the device. A tap goes to the OnTileSelectedListener.
 */
public class ContentPickerSheetView extends LinearLayout {

    /** Kinds of media the sheet lists, passed to {@link Builder#create(int)}. */
    public static final int MEDIA_IMAGES = 4;
    /**
     * Any value other than MEDIA_VIDEOS, MEDIA_IMAGES included, makes loadContentTiles query the
     * images collection.
     */
    public static final int MEDIA_VIDEOS = 5;

    /**
     * Used both for the grid's column count and to split the grid's width into square-ish tiles in
     * getView.
     */
    public static final int COLUMNS = 3;

    /**
     * Shared with the adapter and the click listener, which read its fields on every call rather
     * than copying them.
     */
    public final Builder mBuilder;
    /**
     * Filled once in the constructor with camera, picker and content tiles in that order; grid
     * positions index straight into it.
     */
    public final List<ContentPickerTile> mTiles = new ArrayList<>();

    /**
     * Draws a content tile; size is the tile height in pixels chosen in getView.
     */
    public interface ContentProvider {
        void onProvideContent(ImageView imageView, Uri contentUri, int size);
    }

    public interface OnTileSelectedListener {
        void onTileSelected(ContentPickerTile tile);
    }

    /**
     * A grid entry; only CONTENT tiles carry a content URI, while CAMERA and PICKER tiles carry
     * null.
     */
    public static class ContentPickerTile {
        public static final int CAMERA = 1;
        public static final int PICKER = 2;
        public static final int CONTENT = 3;

        public final int mType;
        public final Uri mContentUri;

        public ContentPickerTile(int type, Uri contentUri) {
            mType = type;
            mContentUri = contentUri;
        }

        public boolean isCameraTile() {
            return mType == CAMERA;
        }

        public boolean isPickerTile() {
            return mType == PICKER;
        }

        public boolean isContentTile() {
            return mType == CONTENT;
        }

        public Uri getContentUri() {
            return mContentUri;
        }
    }

    public ContentPickerSheetView(Builder builder, int mediaKind) {
        super(builder.mContext);
        mBuilder = builder;
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));

        // The title padding comes from four dimension resource ids; the default array of zeros
        // gives no padding through dimen.
        TextView title = new TextView(getContext());
        title.setText(builder.mTitle);
        title.setPadding(dimen(builder.mTitlePadding[0]), dimen(builder.mTitlePadding[1]),
                dimen(builder.mTitlePadding[2]), dimen(builder.mTitlePadding[3]));
        addView(title);

        if (builder.mShowCameraOption) {
            mTiles.add(new ContentPickerTile(ContentPickerTile.CAMERA, null));
        }
        if (builder.mShowPickerOption) {
            mTiles.add(new ContentPickerTile(ContentPickerTile.PICKER, null));
        }
        // Runs after the option tiles are added, so the item limit in loadContentTiles counts them
        // too.
        loadContentTiles(mediaKind);

        GridView grid = new GridView(getContext());
        grid.setNumColumns(COLUMNS);
        int spacing = dimen(builder.mGridSpacing);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        grid.setAdapter(new TileAdapter());
        // The position is used as an index into mTiles, which matches the adapter's order; a tap
        // with no listener set does nothing.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (builder.mOnTileSelectedListener != null) {
                builder.mOnTileSelectedListener.onTileSelected(mTiles.get(position));
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A resource id of 0 marks an unset dimension and gives 0 pixels instead of a resource lookup.
     */
    public final int dimen(@DimenRes int res) {
        return res == 0 ? 0 : getResources().getDimensionPixelSize(res);
    }

    /**
     * Newest first, at most the builder's maximum.
     */
    public final void loadContentTiles(int mediaKind) {
        // Picks the MediaStore collection; the same URI is later the base of each tile's content
        // URI.
        Uri collection = mediaKind == MEDIA_VIDEOS
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            cursor = getContext().getContentResolver().query(collection,
                    new String[]{MediaStore.MediaColumns._ID}, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            // The limit is on the whole tile list: with both option tiles and the default of 25,
            // at most 23 media tiles are added. A null cursor adds nothing.
            while (cursor != null && cursor.moveToNext() && mTiles.size() < mBuilder.mMaxItems) {
                mTiles.add(new ContentPickerTile(ContentPickerTile.CONTENT,
                        ContentUris.withAppendedId(collection, cursor.getLong(0))));
            }
        } catch (SecurityException e) {
            // Without storage access the sheet offers only the camera and picker tiles.
        } finally {
            // The cursor is closed on every path, including when the query throws
            // SecurityException.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void show() {
        // Uses the builder's bottom sheet as it is when show is called, so setBottomSheet must
        // have been called first.
        mBuilder.mBottomSheet.showWithSheetView(this);
    }

    public class TileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mTiles.size();
        }

        @Override
        public ContentPickerTile getItem(int position) {
            return mTiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Tiles are a third of the grid's width, so a width of 1080 pixels gives 360. Before
            // layout the width is 0, and the height falls back to twenty times the spacing, so 4
            // pixels of spacing gives 80.
            int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : dimen(mBuilder.mGridSpacing) * 20;
            // A fresh view is built on each call, so no image or scale type from an earlier tile
            // carries over.
            ImageView tileView = new ImageView(getContext());
            tileView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            tileView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ContentPickerTile tile = getItem(position);
            if (tile.isCameraTile()) {
                // Option tiles center their icon without cropping; both use the camera background
                // colour.
                tileView.setScaleType(ImageView.ScaleType.CENTER);
                tileView.setImageResource(mBuilder.mCameraDrawable);
                tileView.setBackgroundResource(mBuilder.mCameraBackgroundColor);
            } else if (tile.isPickerTile()) {
                tileView.setScaleType(ImageView.ScaleType.CENTER);
                tileView.setImageResource(mBuilder.mPickerDrawable);
                tileView.setBackgroundResource(mBuilder.mCameraBackgroundColor);
            } else if (mBuilder.mContentProvider != null) {
                mBuilder.mContentProvider.onProvideContent(tileView, tile.getContentUri(), size);
            }
            return tileView;
        }
    }

    public static class Builder {
        public final Context mContext;
        /**
         * Caps the total tile count, option tiles included.
         */
        public int mMaxItems = 25;
        public boolean mShowCameraOption;
        public boolean mShowPickerOption;
        public int mCameraDrawable;
        public int mPickerDrawable;
        public int mCameraBackgroundColor;
        public int mGridSpacing;
        /**
         * Left, top, right and bottom dimension resource ids, all 0 until setTitlePadding replaces
         * the array.
         */
        public int[] mTitlePadding = new int[4];
        public ContentProvider mContentProvider;
        public OnTileSelectedListener mOnTileSelectedListener;
        public String mTitle;
        public BottomSheetLayout mBottomSheet;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMaxItems(int maxItems) {
            mMaxItems = maxItems;
            return this;
        }

        public Builder setShowCameraOption(boolean show) {
            mShowCameraOption = show;
            return this;
        }

        public Builder setShowPickerOption(boolean show) {
            mShowPickerOption = show;
            return this;
        }

        public Builder setCameraDrawable(@DrawableRes int drawable) {
            mCameraDrawable = drawable;
            return this;
        }

        public Builder setPickerDrawable(@DrawableRes int drawable) {
            mPickerDrawable = drawable;
            return this;
        }

        public Builder setCameraBackgroundColor(@ColorRes int color) {
            mCameraBackgroundColor = color;
            return this;
        }

        public Builder setGridSpacing(@DimenRes int spacing) {
            mGridSpacing = spacing;
            return this;
        }

        public Builder setTitlePadding(@DimenRes int left, @DimenRes int top, @DimenRes int right, @DimenRes int bottom) {
            mTitlePadding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setContentProvider(ContentProvider contentProvider) {
            mContentProvider = contentProvider;
            return this;
        }

        public Builder setOnTileSelectedListener(OnTileSelectedListener listener) {
            mOnTileSelectedListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setBottomSheet(BottomSheetLayout bottomSheet) {
            mBottomSheet = bottomSheet;
            return this;
        }

        /**
         * @param mediaKind {@link #MEDIA_IMAGES} or {@link #MEDIA_VIDEOS}
         */
        public ContentPickerSheetView create(int mediaKind) {
            // Each call builds a new sheet and queries MediaStore again.
            return new ContentPickerSheetView(this, mediaKind);
        }
    }
}
