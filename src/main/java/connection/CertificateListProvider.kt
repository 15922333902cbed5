/*
 * Returns the peer certificates from a connection's handshake, each cast to X509Certificate.
 */
package connection

import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class CertificateListProvider(@JvmField val session: okhttp3.internal.connection.RealConnection) :
    Lambda<List<X509Certificate>>(0),
    () -> List<X509Certificate> {
    public override fun invoke(): List<X509Certificate> {
        // Throws if the handshake is null or any certificate is not X509.
        return session.handshake()!!.peerCertificates.map { it as X509Certificate }
    }
}
