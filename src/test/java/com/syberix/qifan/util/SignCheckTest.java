/*
 * Gives the Robolectric application a signature built from known bytes and checks SignCheck
 * against colon-separated SHA-1 fingerprints. The fingerprint computed from those bytes must
 * match, while another one and an empty one must not.
 */
package com.syberix.qifan.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class SignCheckTest {
    private static final byte[] CERT = "a signing certificate".getBytes();
    private Application app;

    @Before
    public void signTheApp() {
        app = RuntimeEnvironment.getApplication();
        // Setting signatures on Robolectric's mutable package info makes the package manager
        // report this certificate for the app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new Signature[]{new Signature(CERT)};
    }

    @Test
    public void theAppsOwnFingerprintMatches() throws Exception {
        StringBuilder fingerprint = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(CERT)) {
            // Upper-case hex pairs joined by colons, with none before the first: bytes 0x0A, 0xFF
            // give 0A:FF.
            fingerprint.append(fingerprint.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        assertTrue(new SignCheck(app, fingerprint.toString()).check());
    }

    @Test
    public void anotherFingerprintDoesNot() {
        // The release fingerprint the app checks itself against: this test signature is not it.
        assertFalse(new SignCheck(app, "B5:22:0A:75:D9:F1:D5:48:4A:09:AE:78:A9:97:AE:1D:6D:BF:4B:F4").check());
        assertFalse(new SignCheck(app, "").check());
    }
}
