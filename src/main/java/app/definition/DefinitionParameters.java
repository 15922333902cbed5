/*
 * Holds a mutable list of values and prints it as the class name followed by a copy of that list's
 * contents.
 */
package app.definition;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class DefinitionParameters {
    public final List<Object> values;

    public DefinitionParameters() {
        this.values = new ArrayList<>();
    }

    // Bit 0 of the mask selects the default value, an empty list
    public DefinitionParameters(List values, int mask) {
        // Any other mask keeps the given list itself, not a copy, so changes made through either
        // reference are shared; a null list then fails the check below.
        List valuesList = (mask & 1) != 0 ? new ArrayList() : values;
        Intrinsics.checkNotNullParameter(valuesList, "_values");
        this.values = valuesList;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DefinitionParameters");
        // CollectionsKt.toList copies the list, so a list holding 1 and "a" prints as
        // DefinitionParameters[1, a].
        sb.append(CollectionsKt.toList(this.values));
        return sb.toString();
    }
}
