// Stand-in for an obfuscated zxing class (the luminance source a camera preview frame is cropped into): a YUV preview crop, handed to zxing's PlanarYUVLuminanceSource.
package com.google.zxing;

public class eooeies_1743164323807_0O0oO0oO extends LuminanceSource {

    private final PlanarYUVLuminanceSource source;

    public eooeies_1743164323807_0O0oO0oO(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
                                       int width, int height, boolean reverseHorizontal) {
        this(new PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight, left, top, width, height, reverseHorizontal));
    }

    private eooeies_1743164323807_0O0oO0oO(PlanarYUVLuminanceSource source) {
        super(source.getWidth(), source.getHeight());
        this.source = source;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }

    @Override
    public boolean isCropSupported() {
        return source.isCropSupported();
    }

    @Override
    public LuminanceSource crop(int left, int top, int width, int height) {
        return source.crop(left, top, width, height);
    }

    /** The cropped picture as grey pixels. */
    public int[] renderThumbnail() {
        return source.renderThumbnail();
    }
}
