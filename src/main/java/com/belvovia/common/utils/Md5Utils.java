/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters, or returns an empty
 * string on any exception, including a null input.
 */
package com.belvovia.common.utils;

public final class Md5Utils {
    public static String md5(String msg) {
        try {
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            java.security.MessageDigest md = java.security.MessageDigest
                    .getInstance("MD5");
            // 计算后获得字节数组
            md.update(msg.getBytes("UTF8"));
            byte[] bs = md.digest();
            // 把数组每一字节换成16进制连成md5字符串
            String ret = "";// 用来接取数组的字符
            for (int i = 0; i < bs.length; i++){
                // OR-ing with 0xffffff00 forces eight hex digits, so substring(6) keeps two with a
                // leading zero, e.g. 0x0a gives "ffffff0a" and then "0a".
                ret += Integer.toHexString((bs[i] & 0xff) | 0xffffff00).substring(6);
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
