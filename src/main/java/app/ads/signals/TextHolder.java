/*
 * Captures the z field of a t0, cast to String, at construction.
 */
package app.ads.signals;

import u6.t0;

public final class TextHolder {
    public final String text;

    public TextHolder(t0 source) {
        this.text = (String) source.z;
    }
}
