package app.di2;

import app.network.RequestCallbacks;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * Overrides every me.q_2 hook to pass a fixed event label to jh.a_2.a. Only f and w also reach the
 * per-request RequestCallbacks.
 */
public final class RequestLogger extends me.q_2 {
    @Override // me.q_2
    public void A(me.e_2 call, me.h0 response) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request satisfactionFailure");
    }

    @Override // me.q_2
    public void B(me.e_2 call, me.u_2 handshake) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request secureConnectEnd");
    }

    @Override // me.q_2
    public void C(me.e_2 call) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request secureConnectStart");
    }

    @Override // me.q_2
    public void a(me.e_2 call, me.h0 response) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request cacheConditionalHit");
    }

    @Override // me.q_2
    public void b(me.e_2 call, me.h0 response) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request cacheHit");
    }

    @Override // me.q_2
    public void c(me.e_2 call) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request cacheMiss");
    }

    /**
     * d, e and g leave out the argument checks that the other hooks make before passing their
     * label.
     */
    @Override // me.q_2
    public void d(me.e_2 call) {
        jh.a_2.a.a("Request callEnd");
    }

    @Override // me.q_2
    public void e(me.e_2 call, IOException e) {
        jh.a_2.a.a("Request callFailed");
    }

    /**
     * The cast assumes call is a qe.e_2. Any other me.e_2 makes this throw ClassCastException
     * before the label is passed on. Class.cast lets null through, so a request without the tag
     * reaches the null check.
     */
    @Override // me.q_2
    public void f(me.e_2 call) {
        // Callbacks travel with the request as a tag and may be absent
        RequestCallbacks callbacks = RequestCallbacks.class.cast(((qe.e_2) call).O.f.get(RequestCallbacks.class));
        if (callbacks != null) {
            callbacks.onCallStart();
        }
        jh.a_2.a.a("Request callStart");
    }

    @Override // me.q_2
    public void g(me.e_2 call) {
        jh.a_2.a.a("Request canceled");
    }

    @Override // me.q_2
    public void h(me.e_2 call, InetSocketAddress inetSocketAddress, Proxy proxy, me.b0_2 protocol) {
        i3.b_2.f(call, "call");
        i3.b_2.f(inetSocketAddress, "inetSocketAddress");
        i3.b_2.f(proxy, "proxy");
        // Only this hook calls the superclass, and it does so before passing its own label.
        super.h(call, inetSocketAddress, proxy, protocol);
        jh.a_2.a.a("Request connectEnd");
    }

    @Override // me.q_2
    public void i(me.e_2 call, InetSocketAddress inetSocketAddress, Proxy proxy, me.b0_2 protocol, IOException e) {
        i3.b_2.f(inetSocketAddress, "inetSocketAddress");
        i3.b_2.f(proxy, "proxy");
        // Unlike e, s and x, this hook hands the exception over together with the label.
        jh.a_2.a.b(e, "Request connectFailed");
    }

    @Override // me.q_2
    public void j(me.e_2 call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        i3.b_2.f(call, "call");
        i3.b_2.f(inetSocketAddress, "inetSocketAddress");
        jh.a_2.a.a("Request connectStart");
    }

    @Override // me.q_2
    public void k(me.e_2 call, me.j_2 conn) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request connectionAcquired");
    }

    @Override // me.q_2
    public void l(me.e_2 call, me.j_2 conn) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request connectionReleased");
    }

    @Override // me.q_2
    public void m(me.e_2 call, String domainName, List<? extends InetAddress> inetAddressList) {
        i3.b_2.f(call, "call");
        i3.b_2.f(domainName, "domainName");
        jh.a_2.a.a("Request dnsEnd");
    }

    @Override // me.q_2
    public void n(me.e_2 call, String domainName) {
        i3.b_2.f(call, "call");
        i3.b_2.f(domainName, "domainName");
        jh.a_2.a.a("Request dnsStart");
    }

    @Override // me.q_2
    public void o(me.e_2 call, me.w_2 url, List<? extends Proxy> proxies) {
        i3.b_2.f(call, "call");
        i3.b_2.f(url, "url");
        jh.a_2.a.a("Request proxySelectEnd");
    }

    @Override // me.q_2
    public void p(me.e_2 call, me.w_2 url) {
        i3.b_2.f(call, "call");
        i3.b_2.f(url, "url");
        jh.a_2.a.a("Request proxySelectStart");
    }

    @Override // me.q_2
    public void q(me.e_2 call, long byteCount) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request requestBodyEnd");
    }

    @Override // me.q_2
    public void r(me.e_2 call) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request requestBodyStart");
    }

    @Override // me.q_2
    public void s(me.e_2 call, IOException e) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request requestFailed");
    }

    @Override // me.q_2
    public void t(me.e_2 call, me.c0_2 request) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request requestHeadersEnd");
    }

    @Override // me.q_2
    public void u(me.e_2 call) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request requestHeadersStart");
    }

    @Override // me.q_2
    public void v(me.e_2 call, long byteCount) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request responseBodyEnd");
    }

    @Override // me.q_2
    public void w(me.e_2 call) {
        i3.b_2.f(call, "call");
        // Same tag lookup as f. onResponseBodyStart runs before the label, and only when the
        // request carries RequestCallbacks.
        RequestCallbacks callbacks = RequestCallbacks.class.cast(((qe.e_2) call).O.f.get(RequestCallbacks.class));
        if (callbacks != null) {
            callbacks.onResponseBodyStart();
        }
        jh.a_2.a.a("Request responseBodyStart");
    }

    @Override // me.q_2
    public void x(me.e_2 call, IOException e) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request responseFailed");
    }

    @Override // me.q_2
    public void y(me.e_2 call, me.h0 response) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request cacheHit");
    }

    @Override // me.q_2
    public void z(me.e_2 call) {
        i3.b_2.f(call, "call");
        jh.a_2.a.a("Request responseHeadersStart");
    }
}
