/*
 * Immutable UI event that carries one int factor; equals, hashCode and toString all use only that
 * value, so two instances with the same factor compare equal.
 */
package enhance.viewmodel;

import ui.UiEvent;

public final class EnhanceImage implements UiEvent
{
    public final int factor;

    public EnhanceImage(final int factor) {
        this.factor = factor;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true at once; any object that is not an EnhanceImage returns
        // false.
        if (this != o) {
            if (o instanceof EnhanceImage) {
                return this.factor == ((EnhanceImage)o).factor;
            }
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.factor);
    }

    @Override
    public String toString() {
        return "EnhanceImage(factor=" + this.factor + ')';
    }
}
