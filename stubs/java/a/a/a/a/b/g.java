// Stand-in for the in-app guide SDK's bundled (renamed) certificate pinner, which is not
// available: it hands on to okhttp3.CertificatePinner, whose shape the SDK uses.
package a.a.a.a.b;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;

public final class g {

    public final CertificatePinner mPinner;

    g(CertificatePinner pinner) {
        mPinner = pinner;
    }

    /**
     * Throws when the host has pins and none matches a certificate of the chain.
     */
    public void a(String hostname, List<? extends Certificate> chain) throws SSLPeerUnverifiedException {
        mPinner.check(hostname, new ArrayList<Certificate>(chain));
    }

    public static final class a_2 {
        public final CertificatePinner.Builder mBuilder = new CertificatePinner.Builder();

        public a_2 a(String pattern, String... pins) {
            mBuilder.add(pattern, pins);
            return this;
        }

        public g a() {
            return new g(mBuilder.build());
        }
    }
}
