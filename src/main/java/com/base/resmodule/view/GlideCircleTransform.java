/*
 * Glide transformation that crops an image to its largest centred square and paints it as a circle
 * on a transparent bitmap. All instances are interchangeable: equals accepts any instance,
 * hashCode is a constant and the disk cache key is a fixed byte string, so Glide treats every use
 * as the same transformation for caching.
 */
package com.base.resmodule.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideCircleTransform extends BitmapTransformation {
	
	private static final byte [] cacheKeyBytes = "Glide_Circle_Transformation".getBytes(Charset.forName("UTF-8"));

    @Override
	protected final Bitmap transform(BitmapPool pool,Bitmap toTransform,int outWidth,int outHeight){
        
		// The output side is the shorter source side, not outWidth or outHeight. For 400x300: size
		// = 300, x = 50, y = 0.
		int size=Math.min(toTransform.getWidth(),toTransform.getHeight());
		int x=(toTransform.getWidth()-size)/2;
		int y=(toTransform.getHeight()-size)/2;
		
		Bitmap squared=Bitmap.createBitmap(toTransform,x,y,size,size);
		
		// ARGB_8888 keeps the area outside the circle transparent.
		Bitmap result=Bitmap.createBitmap(size,size,Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(result);
		Paint paint=new Paint();
		paint.setShader(new BitmapShader(squared,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		float r=size/2f;
		canvas.drawCircle(r,r,r,paint);
		// createBitmap may return the source itself when the square covers the whole image. Only a
		// separate copy is recycled, so the input bitmap is left intact.
		if(squared!=toTransform){
			squared.recycle();
		}
		return result;
	}

	public GlideCircleTransform(Context context) {}
	
	@Override 
	public boolean equals(@Nullable Object o) {
		return o instanceof GlideCircleTransform;
	}
	@Override
	public int hashCode() {
		return 768178462;
	}
	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest){
		messageDigest.update(cacheKeyBytes);
	}
}
