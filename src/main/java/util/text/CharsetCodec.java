/*
 * Converts between byte arrays and strings in a named charset. A null input returns null. An
 * unsupported charset name prints the stack trace and returns null instead of throwing.
 */
package util.text;

import java.io.UnsupportedEncodingException;

public final class CharsetCodec {
    // 从字节数组转换为字符串
    public static String dataToString(byte[] bs, String charset) {
        if (null != bs) {
            String str = null;
            try {
                // Bytes invalid in the charset become its replacement characters rather than an
                // exception; a null charset name throws NullPointerException, which this catch
                // does not cover.
                str = new String(bs, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return null == str ? null : str;
        } else {
            return null;
        }
    }

    // 从字符串转换为字节数组
    public static byte[] stringToData(String str, String charset) {
        if (null != str) {
            byte[] bs = null;
            try {
                // Characters the charset cannot encode become its replacement bytes rather than an
                // exception.
                bs = str.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return null == bs ? null : bs;
        } else {
            return null;
        }
    }
}
