// Stand-in for the camera cloud, run on this machine: writes the small PNG snapshots it serves for events and devices.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Builds an RGB PNG: a diagonal gradient of one colour with a lighter band whose place depends on a seed. */
final class Png {
    private Png() {
    }

    static byte[] snapshot(int width, int height, int r, int g, int b, int seed) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            int band = Math.floorMod(seed, Math.max(1, width - width / 4));
            for (int y = 0; y < height; y++) {
                raw.write(0); // filter type: none
                for (int x = 0; x < width; x++) {
                    int shade = 60 + (x + y) * 120 / Math.max(1, width + height);
                    boolean inBand = x >= band && x < band + width / 4 && y > height / 3 && y < height * 2 / 3;
                    raw.write(clamp(r * shade / 180 + (inBand ? 80 : 0)));
                    raw.write(clamp(g * shade / 180 + (inBand ? 80 : 0)));
                    raw.write(clamp(b * shade / 180 + (inBand ? 80 : 0)));
                }
            }
            return rgb(width, height, raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A black-on-white PNG of a 2D code (e.g. a QR code from ZXing), one pixel per matrix cell. */
    static byte[] code(com.google.zxing.common.BitMatrix m) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < m.getHeight(); y++) {
                raw.write(0); // filter type: none
                for (int x = 0; x < m.getWidth(); x++) {
                    int v = m.get(x, y) ? 0 : 255;
                    raw.write(v);
                    raw.write(v);
                    raw.write(v);
                }
            }
            return rgb(m.getWidth(), m.getHeight(), raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The PNG file of filtered RGB rows. */
    private static byte[] rgb(int width, int height, byte[] rows) throws IOException {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(rows);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(width);
        d.writeInt(height);
        d.writeByte(8); // bit depth
        d.writeByte(2); // colour type: RGB
        d.writeByte(0);
        d.writeByte(0);
        d.writeByte(0);
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
