/*
 * Static helpers that convert, crop, scale, blur and save Android bitmaps and camera YUV frames.
 * Pixel conversions go between packed RGB byte arrays and ARGB_8888 bitmaps, and NV12 frames are
 * reordered into NV21 so one RenderScript converter handles both. Crops keep the top-left corner
 * and take the largest rectangle of a given width-to-height ratio from a shared size helper.
 * Downscaling goes through a JPEG round trip in ratio, which uriCompress2Bitmap and
 * saveAndCompressBitmap reuse, and rsCropAndBlur blurs with RenderScript and falls back to a Java
 * blur. The class holds no state between calls.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * RS 优先, Java 备选
 */
public final class BitmapUtils2 {

    /**
     * Packs a bitmap into 3 bytes per pixel, row by row, dropping the fourth byte of each source
     * pixel; the source is read as 4 bytes per pixel.
     */
    public static byte[] bitmapToByteArray(Bitmap b) {
        int width = b.getWidth();
        int height = b.getHeight();
        int size = width * height;

        // Output length is width*height*3, so a 2x2 bitmap gives 12 bytes.
        byte[] pixels = new byte[size * 3];

        ByteBuffer buffer = ByteBuffer.allocateDirect(b.getByteCount());
        b.copyPixelsToBuffer(buffer);
        buffer.flip();
        byte[] array = buffer.array();

        int r, g, b2;
        int index = 0;
        // index steps 4 through the source while base steps 3 through the output; pixel 2 reads
        // source bytes 8..10 into output bytes 6..8.
        for (int idx = 0; idx < size; ++idx) {
            // 每个像素 4 字节, 只取前三个字节
            r = array[index] & 0xff;
            g = array[index + 1] & 0xff;
            b2 = array[index + 2] & 0xff;
            index += 4;

            int base = idx*3;
            pixels[base  ] = (byte) r;
            pixels[base+1] = (byte) g;
            pixels[base+2] = (byte) b2;
        }

        buffer.clear();
        return pixels;
    }

    /**
     * Downscales by an integer factor, blurs on RenderScript, then darkens the result; the
     * returned bitmap is a new scaled copy, not the input.
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float radius, int scale) {
        // The blur radius is limited to (0, 25] and the scale must be at least 1, or the call
        // throws before any allocation.
        if (radius <= 0f || radius > 25f || scale < 1) {
            throw new IllegalArgumentException("ensure blurRadius in (0, 25] and scaleRatio >= 1");
        }
        // Integer division: a 1000x600 image with scale 4 blurs at 250x150.
        int width = image.getWidth() / scale;
        int height = image.getHeight() / scale;
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
        blurScript.setRadius(radius);
        blurScript.setInput(tmpIn);
        blurScript.forEach(tmpOut);
        // The blurred pixels are copied back into the scaled bitmap before the RenderScript
        // objects are destroyed.
        tmpOut.copyTo(inputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        Canvas canvas = new Canvas(inputBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // Alpha 80 out of 255 lays a translucent black over the whole blurred image.
        paint.setAlpha(80);
        canvas.drawRect(0, 0, width, height, paint);

        LogUtils.d("BitmapUtils", "blurBitmap----->" + inputBitmap);
        return inputBitmap;
    }

    /**
     * Reads bytes as consecutive R, G, B triplets in row order and sets each pixel fully opaque;
     * bytes must hold at least w*h*3 values or ByteBuffer.get throws BufferUnderflowException.
     */
    public static Bitmap byteArrayToBitmap(byte[] bytes, int w, int h) {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int r, g, b;
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                r = buffer.get() & 0xff;
                g = buffer.get() & 0xff;
                b = buffer.get() & 0xff;
                bmp.setPixel(x,y, Color.rgb(r,g,b));
            }
        }
        return bmp;
    }

    /**
     * Decodes the file and crops it from the top-left corner to the largest rectangle of the given
     * width-to-height ratio; returns null when decoding fails.
     */
    public static Bitmap cropRectBitmap(String path, float widthHeightPercent) {
        Bitmap bitmapFromPath = BitmapFactory.decodeFile(path);
        if(bitmapFromPath==null) {
            LogUtils.w("BitmapUtils", "cropRectBitmap bitmap arg is null");
            return null;
        }
        int originWidth = bitmapFromPath.getWidth();
        int originHeight = bitmapFromPath.getHeight();

        BitmapUtils2.WidthHeightContainer widthAndHeightContainer = getWidthAndHeightContainer(bitmapFromPath, widthHeightPercent);
        // When the computed size equals the original, the decoded bitmap itself is returned with
        // no crop.
        if(widthAndHeightContainer.width!=originWidth || widthAndHeightContainer.height!=originHeight) {
            // A zero width or height, as from a very small ratio, returns null instead of asking
            // createBitmap for an empty bitmap.
            if(widthAndHeightContainer.width==0 || widthAndHeightContainer.height==0) {
                LogUtils.w("BitmapUtils", "widthHeightPercent arg error");
                return null;
            }
            return Bitmap.createBitmap(bitmapFromPath, 0, 0, widthAndHeightContainer.width, widthAndHeightContainer.height, null, false);
        } else {
            return bitmapFromPath;
        }
    }

    /**
     * Same crop as the path overload but on a given bitmap; when no crop is needed the same
     * instance comes back, not a copy.
     */
    public static Bitmap cropRectBitmap(Bitmap bitmap, float widthHeightPercent) {
        if(bitmap==null) {
            LogUtils.w("BitmapUtils", "cropRectBitmap bitmap arg is null");
            return null;
        }
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();

        BitmapUtils2.WidthHeightContainer widthAndHeightContainer = getWidthAndHeightContainer(bitmap, widthHeightPercent);
        if(widthAndHeightContainer.width!=originWidth || widthAndHeightContainer.height!=originHeight) {
            if(widthAndHeightContainer.width==0 || widthAndHeightContainer.height==0) {
                LogUtils.w("BitmapUtils", "widthHeightPercent arg error");
                return null;
            }
            return Bitmap.createBitmap(bitmap, 0, 0, widthAndHeightContainer.width, widthAndHeightContainer.height, null, false);
        } else {
            return bitmap;
        }
    }

    /**
     * The cast makes the division floating point, so 16 and 9 give a ratio near 1.78 rather than
     * 1.
     */
    public static Bitmap cropRectBitmap(Bitmap bitmap, int width, int height) {
        return cropRectBitmap(bitmap, (float) width / height);
    }

    /**
     * Holds a computed crop size; both fields stay 0 when the helper is given a null bitmap.
     */
    private static final class WidthHeightContainer {
        int width = 0;
        int height = 0;
    }

    /**
     * Tries full height first and derives width from the ratio; if that is too wide, uses full
     * width and derives height instead.
     */
    private static WidthHeightContainer getWidthAndHeightContainer(Bitmap bitmap, float widthHeightPercent) {
        BitmapUtils2.WidthHeightContainer widthHeightContainer = new BitmapUtils2.WidthHeightContainer();

        if(bitmap==null) {
            LogUtils.w("BitmapUtils", "getWidthAndHeightContainer bitmap arg is null");
            return widthHeightContainer;
        }

        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();

        float widthHeightPercent_int = widthHeightPercent;
        // For 1000x600 with ratio 1.0 this gives 600 wide, which fits, so the crop is 600x600.
        widthHeightContainer.width = (int)(widthHeightPercent_int * originHeight);
        widthHeightContainer.height = originHeight;
        // With ratio 2.0, width 1200 exceeds 1000, so width becomes 1000 and height 1000/2.0 =
        // 500.
        if (widthHeightContainer.width > originWidth) {
            widthHeightContainer.width = originWidth;
            widthHeightContainer.height = (int)(originWidth / widthHeightPercent_int);
        }
        return widthHeightContainer;
    }

    /**
     * Decodes the whole image at full size, since bounds-only decoding is turned off.
     */
    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Reorders an NV12 frame into NV21 by swapping each byte pair of the interleaved chroma plane,
     * then converts with RenderScript.
     */
    public static Bitmap nv12ToBitmap(Context context, byte[] data, int width, int height) {
        byte[] bytes = Arrays.copyOfRange(data, 0, data.length);

        //复制y
        for (int i = 0; i < (width*height); i++) {
            bytes[i] = data[i];
        }

        // The chroma plane starts after width*height luma bytes and is width*height/2 bytes long;
        // for a 4x2 frame bytes 8..11 hold it and pairs (8,9) and (10,11) are swapped.
        int start = (width*height);
        //复制u
        for (int i =0; i < (width*height)/2; i+=2) {
            bytes[start+i+1] = data[start+i];
        }

        //复制v
        for (int i =0; i < (width*height)/2; i+=2) {
            bytes[start+i] = data[start+i+1];
        }

        return nv21ToBitmap(context, bytes, width, height);
    }

    /**
     * Java conversion path: encodes the NV21 frame as a quality-100 JPEG and decodes it back, so
     * the result passes through lossy compression; returns null if closing the stream throws
     * IOException.
     */
    public static Bitmap nv21ToBitmap(byte[] bytes, int width, int height) {
        Bitmap bmp = null;
        try {
            YuvImage image = new YuvImage(bytes, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
            bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * 根据比例压缩图片
     *
     * @return Bitmap
     */
    public static Bitmap ratio(Bitmap bitmap, float pixelW, float pixelH) {
        // Encodes the bitmap as JPEG, then decodes it with a sample size chosen from the target
        // width or height.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // Output over 50 KB at quality 100 is re-encoded at quality 80 before decoding.
        if (os.toByteArray().length / 1024 > 50) {// 如果大于50k,瑛各式100的图片再压一下
            os.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);// 这里以质量80压缩，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只读边,不读内容
        // RGB_565 decoding drops alpha and uses 2 bytes per pixel.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

        // This first pass reads only outWidth and outHeight from the JPEG bytes.
        BitmapFactory.decodeStream(is, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;


        // 缩放比
        float hh = pixelH;
        float ww = pixelW;
        // 缩放比,由于是固定比例缩放,只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Only the longer side decides the factor; a square image matches neither branch and keeps
        // a factor of 1. A 1600x1200 image with pixelW 400 gives 1600/400 = 4.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // A target larger than the image truncates to 0, which is raised back to 1.
        if (be <= 0)
            be = 1;

        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片,注意此时已经把options.inJustDecodeBounds 设回false了
        is = new ByteArrayInputStream(os.toByteArray());
        bitmap = BitmapFactory.decodeStream(is, null, newOpts);
        return bitmap;
    }

    /**
     * Copies the bitmap, crops it to the ratio, tints it dark, then blurs it; returns null for a
     * null input or an empty crop.
     */
    public static Bitmap rsCropAndBlur(Context context, Bitmap bitmap, int radius, int scaleBlurRadius, float widthHeightPercent)  {
        if(bitmap==null) {
            LogUtils.w("BitmapUtils", "rsCropAndBlur Bitmap is null");
            return null;
        }
        // The mutable ARGB_8888 copy leaves the caller's bitmap untouched.
        Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap croppedBmp = cropRectBitmap(bmp, widthHeightPercent);
        if(croppedBmp==null) {
            LogUtils.w("BitmapUtils", "cropRectBitmap Bitmap is null");
            return null;
        }
        Bitmap outBmp = null;

        // A scaleBlurRadius of 4 gives a canvas scale of 0.25.
        float scaleRatio = (float)1 / scaleBlurRadius;

        Canvas canvas = new Canvas(croppedBmp);
        canvas.scale(scaleRatio, scaleRatio);

        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // 0x55 alpha is about one third opacity of black over the cropped image.
        canvas.drawColor(0x55000000);

        // RenderScript 失败时退回 Java 实现
        try {
            // RenderScript is tried first; an RSRuntimeException switches to the Java FastBlur
            // with the same radius.
            outBmp = BlurUtils.RenderScriptBlur.blur(context, croppedBmp, radius);
        } catch (RSRuntimeException e) {
            outBmp = BlurUtils.FastBlur.blur(croppedBmp, radius, true);
        }
        return outBmp;
    }

    /**
     * 将按比例压缩后的图片输出成文件
     * @param orginBitmap
     * @param pathName
     */
    public static  Bitmap saveAndCompressBitmap(Bitmap orginBitmap, float w, float h, String pathName) throws FileNotFoundException {
        // Returns the downscaled bitmap after writing it as a quality-65 JPEG; it is not recycled,
        // so the caller can keep using it.
        Bitmap b = BitmapUtils2.ratio(orginBitmap, w, h);
        BitmapUtils2.saveBitmap(b, pathName, false, 65);
        return b;
    }

    /**
     * 将裁切成比例的图片输出成文件
     * @param b
     * @param filePath
     * @param filename
     * @throws FileNotFoundException
     */
    public static void saveBitmap(Bitmap b, String filePath, String filename) throws FileNotFoundException {
        // A null bitmap writes nothing; a missing directory makes FileOutputStream throw
        // FileNotFoundException before any compression.
        if (b != null) {
            FileOutputStream out = null;
            File file = new File(filePath, filename);
            out = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The bitmap is recycled after writing, so callers must not use it afterwards.
            b.recycle();
            IoUtils.closeIO(out);
        }
    }


    /**
     * 将裁切成比例的图片输出成文件
     * @param b
     * @param path
     * @throws FileNotFoundException
     */
    public static void saveBitmap(Bitmap b, String path, boolean isToRecycle, int percent) throws FileNotFoundException {
        // percent is the JPEG quality passed to compress, and the bitmap is recycled only when
        // isToRecycle is true.
        if (b != null) {
            FileOutputStream out = null;
            File file = new File(path);
            out = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, percent, out);
            if(isToRecycle)
                b.recycle();
            LogUtils.df("BitmapUtils", "saveBitmapToPath : %s", path);
            IoUtils.closeIO(out);
        }
    }

    /**
     * 将裁切成比例的图片输出成文件
     * @param b
     * @param path
     * @throws FileNotFoundException
     */
    public static void saveBitmap(Bitmap b, String path) throws FileNotFoundException {
        // Writes a quality-100 JPEG to path and leaves the bitmap usable.
        if (b != null) {
            FileOutputStream out = null;
            File file = new File(path);
            out = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            LogUtils.df("BitmapUtils", "saveBitmapToPath : %s", path);
            IoUtils.closeIO(out);
        }
    }

    /**
     * Loads the image behind the uri and shrinks it toward 200 pixels wide through ratio; returns
     * null on IOException or an empty image.
     */
    public static Bitmap uriCompress2Bitmap(final Context act, final Uri uri) {
        try {
            Bitmap sourceBitmap = MediaStore.Images.Media.getBitmap(act.getContentResolver(), uri);
            if(sourceBitmap.getWidth() <= 0 || sourceBitmap.getHeight() <= 0) {
                return null;
            }
            int w = sourceBitmap.getWidth();
            int h = sourceBitmap.getHeight();
            float destW = 200f;
            // The target height keeps the aspect ratio: an 800x600 image gives 200x150, so ratio
            // picks a sample size of 800/200 = 4.
            float destH = h*destW/w;
            return ratio(sourceBitmap, destW, destH);
        } catch (IOException e) {
            LogUtils.d("BitmapUtils", "Bitmap IOException");
            return null;
        }
    }



    /**
     * RenderScript conversion path: the whole NV21 buffer goes in as a flat byte allocation and
     * comes out as a width x height RGBA bitmap.
     */
    public static Bitmap nv21ToBitmap(Context context, byte[] nv21, int width, int height){
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
        // The input allocation is sized to nv21.length, which for a full frame is
        // width*height*3/2.
        Type.Builder yuvType = new Type.Builder(rs, Element.U8(rs)).setX(nv21.length);
        Allocation in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

        Type.Builder rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
        Allocation out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);

        in.copyFrom(nv21);

        yuvToRgbIntrinsic.setInput(in);
        yuvToRgbIntrinsic.forEach(out);

        // The output allocation is copied into a new ARGB_8888 bitmap before all RenderScript
        // objects are destroyed.
        Bitmap bmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.copyTo(bmpout);
        in.destroy();
        out.destroy();
        yuvToRgbIntrinsic.destroy();
        rs.destroy();
        return bmpout;
    }
}
