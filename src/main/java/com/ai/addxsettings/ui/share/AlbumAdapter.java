/*
 * Binds each ImageBean to a grid cell and loads a thumbnail for it with Glide. convert first looks
 * up an existing row in the MediaStore thumbnails table through checkThumbExit. If none is found,
 * it asks MediaStore for a mini thumbnail and checks the table again. If there is still no row, it
 * falls back to the full image uri. checkThumbExit writes the thumbnail id, content uri and file
 * path onto the bean, so the bean carries the chosen uri into the Glide load.
 */
package com.ai.addxsettings.ui.share;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;
import com.ai.addxsettings.media.ImageBean;
import com.ai.addxsettings.media.MediaBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public AlbumAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemData) {
        // Every item must be an ImageBean; otherwise this cast throws.
        MediaBean bean = (ImageBean) itemData;
        ImageView imageView = helper.getView(R.id.iv_image);
        ContentResolver cr = mContext.getContentResolver();
        if (!checkThumbExit(cr, bean)) {
            // This query runs on the main thread during binding. It can create the thumbnail row,
            // which is why the table is checked a second time.
            Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(cr, bean.getId(), MediaStore.Images.Thumbnails.MINI_KIND, null);
            // A null bitmap, or a table that still has no row, both lead to the fallback uri.
            if (bitmap == null || !checkThumbExit(cr, bean)) {
                //没有缩略图时，设置原始文件uri
                bean.setThumbUri(bean.getUri());
            }
        }

        Glide.with(mContext).load(bean.getThumbUri()).into(imageView);
    }

    /**
     * Only the _ID and DATA columns are read from the result.
     */
    final String[] projection = new String[]{
            MediaStore.Images.Thumbnails._ID,
            MediaStore.Images.Thumbnails.DATA,
            MediaStore.Images.Thumbnails.WIDTH,
            MediaStore.Images.Thumbnails.HEIGHT,
            MediaStore.Images.Thumbnails.IMAGE_ID,
            MediaStore.Images.Thumbnails.KIND};

    /**
     * 检查是否有缩略图, 有缩略图就把id, uri, url存起来
     */
    public boolean checkThumbExit(ContentResolver cr, MediaBean bean) {
        // Matches thumbnails whose IMAGE_ID equals the bean's id. For example, an id of 42 becomes
        // the selection argument "42".
        Cursor cursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                projection, //Which columns to return
                MediaStore.Images.Thumbnails.IMAGE_ID + "=?", //Which rows to return
                new String[]{String.valueOf(bean.getId())},       //Selection arguments
                null);      //Ordering
        if (cursor == null) {
            return false;
        } else if (cursor.moveToNext()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
            long id = cursor.getLong(columnIndex);

            int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            String url = cursor.getString(dataColumnIndex);

            bean.setThumbId(id);
            // A thumbnail id of 7 yields the thumbnails content uri with "/7" appended.
            Uri picUri = Uri.withAppendedPath(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    String.valueOf(id));
            bean.setThumbUri(picUri);
            bean.setThumbUrl(url);
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Once a holder is detached, the adapter position can be RecyclerView.NO_POSITION (-1).
        // The value is logged only.
        int adapterPosition = holder.getAdapterPosition();
        LogUtils.e("adapterPosition",adapterPosition);
    }
}
