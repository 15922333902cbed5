/*
 * Indexes CA certificates by their subject name, so a certificate's issuer can be looked up, then
 * confirms the issuer by checking the certificate's signature against each candidate's public key.
 * The constructor builds the map once and findByIssuerAndSignature only reads it.
 */
package app.security.trust;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateIndex implements okhttp3.internal.tls.TrustRootIndex {
    /**
     * Keyed by each CA's subject, which is the issuer name carried by the certificates that CA
     * signed; each set keeps insertion order and drops equal duplicates.
     */
    public final Map<X500Principal, Set<X509Certificate>> caCertsByIssuer;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
            Set<X509Certificate> set = certsBySubject.get(subject);
            if (set == null) {
                set = new LinkedHashSet<>();
                certsBySubject.put(subject, set);
            }
            set.add(caCert);
        }
        this.caCertsByIssuer = certsBySubject;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> candidates = this.caCertsByIssuer.get(issuer);
        if (candidates == null) {
            return null;
        }
        // Candidates are tried in constructor order and the first one whose key verifies the
        // signature is returned; any exception from verify, such as a wrong key or a bad
        // signature, just moves on to the next candidate.
        for (X509Certificate candidate : candidates) {
            boolean verified;
            try {
                cert.verify(candidate.getPublicKey());
                verified = true;
            } catch (Exception e) {
                verified = false;
            }
            if (verified) {
                return candidate;
            }
        }
        // Null both when no CA has the issuer's name and when none of the candidates verifies the
        // signature.
        return null;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Equality and the hash depend only on the map contents.
        return (other instanceof CaCertificateIndex) && Intrinsics.areEqual(((CaCertificateIndex) other).caCertsByIssuer, this.caCertsByIssuer);
    }

    public final int hashCode() {
        return this.caCertsByIssuer.hashCode();
    }
}
