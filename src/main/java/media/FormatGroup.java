/*
 * A group of TrackFormat values with equality over the array contents and a hash computed once and
 * cached.
 */
package media;

import java.util.Arrays;

public final class FormatGroup {
    public final TrackFormat[] formats;
    public int hash;

    public FormatGroup(TrackFormat... formats) {
        this.formats = formats;
    }

    public final TrackFormat get(int i) {
        return formats[i];
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FormatGroup.class != o.getClass()) return false;
        FormatGroup ruleset = (FormatGroup) o;
        return Arrays.equals(formats, ruleset.formats);
    }

    @Override
    public final int hashCode() {
        // Zero marks the hash as not yet computed. For an empty group, Arrays.hashCode gives 1, so
        // hash becomes 528. The array is stored as passed, so it must not change after the hash is
        // cached.
        if (hash == 0) {
            int hashCode = Arrays.hashCode(formats);
            hash = hashCode + 527;
        }
        return hash;
    }
}
