package bitmap.luminance;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * LuminanceSource backed by the pixels of an Android {@link Bitmap}.
 */
public final class BitmapLuminanceSource extends LuminanceSource {

  private byte[] luminances;

  /**
   * Fills luminances in row-major order, so row y begins at index y * width.
   */
  public BitmapLuminanceSource(Bitmap image) {
    super(image.getWidth(),image.getHeight());
    int sourceWidth = image.getWidth();
    int sourceHeight = image.getHeight();
    int[] argb = new int[sourceWidth * sourceHeight];
    luminances = new byte[image.getWidth() * image.getHeight()];

    // A stride equal to the width packs rows with no gaps, matching the layout getRow reads.
    image.getPixels(argb, 0, getWidth(), 0, 0, getWidth(), getHeight());
    // Each pixel is reduced to a luminance of (R + 2G + B) / 4 from its ARGB value
    for (int i = 0; i < argb.length; i++) {
      int pixel = argb[i];
      int r = (pixel >> 16) & 0xff;
      int g2 = (pixel >> 7) & 0x1fe;
      int b = pixel & 0xff;
      luminances[i] = (byte) ((r + g2 + b) / 4);
    }
  }

  @Override
  public byte[] getMatrix() {
    // Returns the internal array itself, so changes made by the caller show up in later getRow
    // calls.
    return luminances;
  }

  @Override
  public byte[] getRow(int y, byte[] row) {
    // row must hold at least getWidth() bytes, and y must lie in [0, height).
    System.arraycopy(luminances, y * getWidth(), row, 0, getWidth());
    return row;
  }


}
