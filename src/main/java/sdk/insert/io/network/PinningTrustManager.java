/*
 * Adds OkHttp certificate pinning on top of ordinary X509 trust checks for one connection's host.
 * A server chain must first pass every delegate X509TrustManager and then match the pins that
 * `pinner` holds for `hostname`. A pin mismatch is logged with the full handshake context and
 * rethrown as a CertificateException, which fails the handshake. The static `getPinner` returns
 * either the built-in pin set or a custom set that `setCustomPinner` builds on top of it.
 * `checkServerTrusted` reads `pinner` and `hostname`, so callers assign both before that method
 * runs.
 */
package sdk.insert.io.network;

import android.util.Pair;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.utilities.SdkUtils;

public final class PinningTrustManager implements X509TrustManager {
    /**
     * Built once, when the class loads, from the same entries that every PinBuilder starts with.
     */
    public static final CertificatePinner defaultPinner = newDefaultBuilder().build();

    public static CertificatePinner customPinner;
    public CertificatePinner pinner;
    public String hostname;
    public TrustManager[] delegates;

    // Custom pins are only used when the SDK allows them; otherwise the built-in pins apply.
    public static CertificatePinner getPinner() {
        if (customPinner != null && SdkUtils.isCustomPinningEnabled()) {
            return customPinner;
        }
        return defaultPinner;
    }

    /**
     * Each pair gives a host pattern in `first` and one pin in `second`. Because PinBuilder starts
     * from the built-in entries, the result keeps every default pin. Each call replaces any
     * earlier custom pinner.
     */
    public static void setCustomPinner(final List<Pair<String, String>> pins) {
        PinningTrustManager.PinBuilder builder = new PinningTrustManager.PinBuilder();
        for (Pair<String,String> pin : pins) {
            builder.pin(pin.first, pin.second);
        }
        customPinner = builder.build();
    }

    public static CertificatePinner.Builder newDefaultBuilder() {
        // Each host appears twice, bare and with a "*." prefix, because OkHttp's "*." pattern
        // matches exactly one extra label and not the bare host itself.
        return new CertificatePinner.Builder()
            .add("device.mobile.vendor-one.example", "sha256/RY0C/wd21nH062jkFGCHrFWztGztpt7ieYOe/vqHDEk=")
            .add("*.device.mobile.vendor-one.example", "sha256/RY0C/wd21nH062jkFGCHrFWztGztpt7ieYOe/vqHDEk=")
            .add("websockets.mobile.vendor-one.example", "sha256/A9pEDxdUFPNVIHeDfybswKLfdMJcHF9dAPsH+Z9tbyE=")
            .add("*.websockets.mobile.vendor-one.example", "sha256/A9pEDxdUFPNVIHeDfybswKLfdMJcHF9dAPsH+Z9tbyE=")
            .add("data.mobile.vendor-one.example", "sha256/DpuuBDCbnqLt4bl6RRRJ6P2DNiLFGJ8HY/b0u6uCd6I=")
            .add("*.data.mobile.vendor-one.example", "sha256/DpuuBDCbnqLt4bl6RRRJ6P2DNiLFGJ8HY/b0u6uCd6I=")
            .add("device.stage.vendor-two.example", "sha256/xhrpb1IYFrIorVt5swebyj6ciUcsdtyn9611Xn+bPxc=")
            .add("*.device.stage.vendor-two.example", "sha256/xhrpb1IYFrIorVt5swebyj6ciUcsdtyn9611Xn+bPxc=")
            .add("ws.stage.vendor-two.example", "sha256/yF8VGlxSAoIjrguguWjqHcN9bN0mqGj2EXDaTHROreo=")
            .add("*.ws.stage.vendor-two.example", "sha256/yF8VGlxSAoIjrguguWjqHcN9bN0mqGj2EXDaTHROreo=")
            .add("data.stage.vendor-two.example", "sha256/ES/i5goMDReUYpldkC/p1IEOfDCsO9fULaRkig5CUYY=")
            .add("*.data.stage.vendor-two.example", "sha256/ES/i5goMDReUYpldkC/p1IEOfDCsO9fULaRkig5CUYY=")
            .add("device.smoke.vendor-two.example", "sha256/nFcuUeRu+wc/odeUwJiDwozgKk8GJUsbUS2+ujVFGBw=")
            .add("*.device.smoke.vendor-two.example", "sha256/nFcuUeRu+wc/odeUwJiDwozgKk8GJUsbUS2+ujVFGBw=")
            .add("ws.smoke.vendor-two.example", "sha256/2xSO1gJcGkiQVlmdSj22fXeoc313EWX/nyCIVu4ClRE=")
            .add("*.ws.smoke.vendor-two.example", "sha256/2xSO1gJcGkiQVlmdSj22fXeoc313EWX/nyCIVu4ClRE=")
            .add("data.smoke.vendor-two.example", "sha256/g2YB75ITRrqwWXohEa01Ptzkw5vUsm5E9xuhJRbCHTs=")
            .add("*.data.smoke.vendor-two.example", "sha256/g2YB75ITRrqwWXohEa01Ptzkw5vUsm5E9xuhJRbCHTs=");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
        // With no delegates, client chains pass without any check.
        if (delegates == null) return;

        // Every X509 delegate must accept the chain, and the first exception thrown aborts the
        // loop. Delegates of other TrustManager types are skipped.
        for (TrustManager tm : delegates) {
            if (tm instanceof X509TrustManager) {
                ((X509TrustManager) tm).checkClientTrusted(x509Certificates, authType);
            }
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Perform default checks
        if (delegates != null) {
            for (TrustManager tm : delegates) {
                if (tm instanceof X509TrustManager) {
                    ((X509TrustManager) tm).checkServerTrusted(chain, authType);
                }
            }
        }

        // Pinning runs only after every delegate has accepted the chain, so a chain must pass both
        // checks to be trusted.
        try {
            pinner.check(hostname, Arrays.asList(chain));
        } catch (SSLPeerUnverifiedException e) {
            InsertLogger.e(e, "Hostname = '" + hostname +
                "', TrustManagers = '" + Arrays.toString(delegates) +
                "', Authentication Type = '" + authType +
                "', Chain = '" + Arrays.toString(chain) +
                "', Message = '" + e.getMessage() + "'.");
            // Wrapping the exception keeps it within the CertificateException that the
            // X509TrustManager contract allows, so the TLS handshake fails.
            throw new CertificateException(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Collects the union of the issuers from each X509 delegate, in delegate order and with
        // duplicates kept. It returns an empty array when there are no delegates.
        ArrayList<X509Certificate> list = new ArrayList<>();
        if (delegates != null) {
            for (TrustManager tm : delegates) {
                if (tm instanceof X509TrustManager) {
                    Collections.addAll(list, ((X509TrustManager) tm).getAcceptedIssuers());
                }
            }
        }
        X509Certificate[] x509Certificates = new X509Certificate[list.size()];
        list.toArray(x509Certificates);
        return x509Certificates;
    }

    /**
     * Builds a pinner that holds the built-in pins plus any pins added through `pin`.
     */
    public static final class PinBuilder {
        public final CertificatePinner.Builder builder;

        public PinBuilder() {
            builder = newDefaultBuilder();
        }

        public PinBuilder pin(String pattern, String... pins) {
            // Adds the pins alongside the existing entries rather than clearing them, and returns
            // this builder so that calls can be chained.
            builder.add(pattern, pins);
            return this;
        }

        public CertificatePinner build() {
            return builder.build();
        }
    }
}
