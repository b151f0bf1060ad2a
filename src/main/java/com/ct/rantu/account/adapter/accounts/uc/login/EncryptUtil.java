/*
 * Encrypts a login password for the server. A "version|key" config sets the static version and
 * public key. The device id from TelephonyManager is MD5-hashed, and the password is prefixed with
 * 16 hex characters of that hash and "||". The result is then RSA-encrypted and Base64-encoded,
 * and returned as the version, a "|", and the ciphertext. Version, key and device id are static,
 * so they persist between calls, and a later non-empty config replaces an earlier one.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.baymax.commonlibrary.codec.Base64Codec;
import com.baymax.commonlibrary.codec.CodecException;
import com.ct.rantu.account.core.LoginEngine;
import com.ct.rantu.account.core.env.EnvConfig;
import com.ct.rantu.account.core.util.LogDelegate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密工具类.
 *
 */
public class EncryptUtil {

    private static final String TAG = "EncryptUtil";
    private static final int DEFAULT_VERSION = 1;

    /**
     * Stays -1 until a non-empty config is parsed; each later non-empty config overwrites it.
     */
    private static int version = -1;
    private static byte[] publicKey;
    /**
     * Cache for getDeviceImei; once it is non-empty, TelephonyManager is not queried again.
     */
    private static String imei = "";

    public static final int ENCRYPT_V1 = 1;
    public static final int ENCRYPT_V2 = 2;

    /**
     * 根据 passwordKey 信息加密密码.
     *
     * @param pwd    原始密码
     * @param config 版本号与公钥，格式为 "版本号|公钥"
     * @return rsa 加密的结果
     */
    public static String encrypt(String pwd, String config) {
        initVersionAndPublicKey(config);
        EnvConfig env = LoginEngine.getConfig();
        // This local shadows the static cache and stays empty when LoginEngine returns no
        // EnvConfig.
        String imei = "";
        if (env != null) {
            imei = getDeviceImei(env.getContext());
        }
        String rsa = null;
        // The switch uses the constant DEFAULT_VERSION, not the parsed version, so the V1 scheme
        // is always used and the parsed version only appears as the output prefix.
        switch (DEFAULT_VERSION) {
            case ENCRYPT_V1:
                rsa = encryptPassword1(pwd, imei);
                break;
            default:
                break;
        }
        return rsa;
    }

    private static void initVersionAndPublicKey(String config) {
        if (!TextUtils.isEmpty(config)) {
            // The pipe is escaped because split takes a regex; for example "2|<key>" gives version
            // 2 and the Base64 text of the key.
            String attr[] = config.split("\\|");
            version = Integer.parseInt(attr[0]);
            try {
                publicKey = Base64Codec.decode(attr[1]);
            } catch (CodecException e) {
                LogDelegate.error(TAG, "initVersionAndPublicKey: " + e);
            }
        }
    }

    /**
     * RSA算法加密
     * MD5(device_id)[1..16] || 0x7c || 0x7c || password
     * 例如：006820bdfd60a80d||hii
     *
     * @param pwd 原始密码
     */
    private static String encryptPassword1(String pwd, String imei) {
        // MD5(device_id)[1..16] || 0x7c || 0x7c || password
        String md5 = md5(imei);
        StringBuilder sb = new StringBuilder();
        // Characters 1 to 16 of the 32-character hex digest skip the first character and yield
        // exactly 16 characters.
        sb.append(md5.substring(1, 17));
        sb.append("||");
        sb.append(pwd);

        String rsaStr = null;
        try {
            // Any failure is logged and null is returned. With a 1024-bit key, PKCS#1 padding
            // accepts at most 117 bytes, which leaves 99 UTF-8 bytes for the password after the
            // 18-byte prefix.
            rsaStr = version + "|" + rsaEncryptString(sb.toString());
        } catch (Exception e) {
            LogDelegate.error(TAG, "encryptPassword1: " + e);
        }
        return rsaStr;
    }

    private static String rsaEncryptString(String str) throws Exception {
        // The plaintext is always encoded as UTF-8 here, unlike md5, which uses the platform
        // default charset.
        return Base64Codec.encode(rsaEncrypt(str.getBytes("utf-8")));
    }

    private static byte[] rsaEncrypt(byte[] src) throws Exception {
        return RsaUtil.rsaEncryptWithKey(src, publicKey);
    }

    public static String md5(String str) {
        String digestStr = "";
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");

            StringBuilder md5sBuilder = new StringBuilder();
            digester.reset();
            // getBytes without a charset uses the platform default encoding.
            digester.update(str.getBytes());

            byte[] digest = digester.digest();
            md5sBuilder.setLength(0);
            for (int i = 0; i < digest.length; i++) {
                // Masking gives 0..255, and values under 16 get a leading zero so each byte is two
                // hex digits: 0x0a becomes "0a", and a 16-byte digest gives 32 characters.
                int v = digest[i] & 0xFF;
                if (v < 16) md5sBuilder.append('0');
                md5sBuilder.append(Integer.toHexString(v));
            }
            digestStr = md5sBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return digestStr;
    }


    public static String getDeviceImei(Context ctx) {
        try {
            if (TextUtils.isEmpty(imei)) {
                TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                imei = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            LogDelegate.warn(TAG, "getDeviceIMEI " + e);
        }
        // getDeviceId may return null; both null and a caught exception end up as an empty string.
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        return imei;
    }


}
