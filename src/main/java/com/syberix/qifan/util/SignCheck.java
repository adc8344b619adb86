package com.syberix.qifan.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.blankj.utilcode.util.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Compares the SHA-1 fingerprint of the certificate the app is signed with against the one it was
 * released with ("B5:22:0A:…", upper-case hex pairs joined by colons).
 */
public class SignCheck {
    private final Context context;
    private final String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    /**
     * True only when a signing certificate of this package has exactly the expected fingerprint.
     * No signature, an empty expectation or any error counts as a mismatch.
     */
    public boolean check() {
        if (realCer == null || realCer.trim().isEmpty()) {
            return false;
        }
        String expected = realCer.trim().toUpperCase(Locale.US);
        for (String fingerprint : getCertificateSHA1()) {
            if (expected.equals(fingerprint)) {
                return true;
            }
        }
        LogUtils.e("SignCheck", "signature fingerprint does not match");
        return false;
    }

    @SuppressWarnings("deprecation")
    private String[] getCertificateSHA1() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null) {
                return new String[0];
            }
            String[] result = new String[signatures.length];
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            for (int i = 0; i < signatures.length; i++) {
                result[i] = toColonHex(sha1.digest(signatures[i].toByteArray()));
            }
            return result;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            LogUtils.e("SignCheck", e.getMessage());
            return new String[0];
        }
    }

    /**
     * {0xB5, 0x22} gives "B5:22".
     */
    private static String toColonHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(String.format(Locale.US, "%02X", bytes[i] & 0xFF));
        }
        return builder.toString();
    }
}
