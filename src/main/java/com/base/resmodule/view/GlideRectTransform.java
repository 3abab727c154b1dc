/*
 * Glide transformation that centre-crops the source to the requested output size and paints it
 * into a rounded rectangle. The corner radius is given in dp at construction and converted to
 * pixels. The radius takes part in equals and in the disk cache key, so transforms with different
 * radii get separate cache entries. hashCode stays constant, which equal instances still satisfy.
 */
package com.base.resmodule.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideRectTransform extends BitmapTransformation {
	
	private static final byte [] cacheKeyBytes = "Glide_Rect_Transformation".getBytes(Charset.forName("UTF-8"));
	/**
	 * Corner radius in pixels used by this instance.
	 */
	private float cornerRadius = 0;

    public GlideRectTransform(Context context) {
        // Defaults to a 4 dp radius.
        this(context, 4);
    }
	
    public GlideRectTransform(Context context,int dp) {
		// Uses the system display density rather than the passed context. At density 2.75, 4 dp
		// becomes 11 px.
		float scale= Resources.getSystem().getDisplayMetrics().density;
        this.cornerRadius = dp * scale;
    }

    @Override
	protected final Bitmap transform(BitmapPool pool,Bitmap source,int outWidth,int outHeight){

		// After this crop the bitmap matches outWidth by outHeight, and the corners are drawn at
		// that size.
		Bitmap bitmap= TransformationUtils.centerCrop(pool,source,outWidth,outHeight);

		Bitmap roundedBitmap = null;
		if(bitmap==null){
			roundedBitmap=null;
		}else{
			// Tries to reuse a pooled bitmap of the same size and config, and allocates a new one
			// only when the pool has none.
			roundedBitmap=pool.get(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			if(roundedBitmap==null){
				roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			}
			
			Canvas canvas=new Canvas(roundedBitmap);
			Paint paint=new Paint();
			paint.setShader(new BitmapShader(bitmap,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
			paint.setAntiAlias(true);

			RectF rectf=new RectF(0,0,bitmap.getWidth(),bitmap.getHeight());
			canvas.drawRoundRect(rectf,cornerRadius,cornerRadius,paint);
			
        	Log.d("GlideMagicPixTransform","roundCrop---->");
		}
		return roundedBitmap;
	}
	@Override 
	public boolean equals(@Nullable Object o) {
		// Equality and the cache key both include the radius.
		return o instanceof GlideRectTransform && ((GlideRectTransform) o).cornerRadius == cornerRadius;
	}
	@Override
	public int hashCode() {
		return 1896678154;
	}
	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest){
		messageDigest.update(cacheKeyBytes);
		// The radius is appended as its 4 float bytes, so 11.0 px and 8.25 px produce different
		// keys.
		messageDigest.update(ByteBuffer.allocate(4).putFloat(cornerRadius).array());
	}
}
