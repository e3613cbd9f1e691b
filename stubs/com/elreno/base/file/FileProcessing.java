/*
 * Stand-in for the file service's client (com.elreno.base.file, an outside library not in this repository): signs an
 * attachment URL for a limited time, with an expiry time and an HMAC-SHA256 over the URL and that time, keyed by the
 * setting FILE_URL_SIGN_KEY of config.properties (read from the class path, as the callers call it statically).
 */
package com.elreno.base.file;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class FileProcessing {

    private static String signKey;

    public static String generatePresignedUrl(String url, int expireSeconds) {
        long expires = System.currentTimeMillis() / 1000 + expireSeconds;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hmac = mac.doFinal((url + "\n" + expires).getBytes(StandardCharsets.UTF_8));
            String signature = Base64.getUrlEncoder().withoutPadding().encodeToString(hmac);
            return url + (url.contains("?") ? "&" : "?") + "Expires=" + expires + "&Signature=" + signature;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("the URL cannot be signed", e);
        }
    }

    private static synchronized String signKey() {
        if (signKey == null) {
            Properties config = new Properties();
            try (InputStream in = FileProcessing.class.getResourceAsStream("/config.properties")) {
                if (in != null) {
                    config.load(in);
                }
            } catch (IOException e) {
                throw new IllegalStateException("config.properties cannot be read", e);
            }
            signKey = config.getProperty("FILE_URL_SIGN_KEY");
            if (signKey == null) {
                throw new IllegalStateException("FILE_URL_SIGN_KEY is not set in config.properties");
            }
        }
        return signKey;
    }
}
