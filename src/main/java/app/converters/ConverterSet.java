/*
 * Wraps an array of Joda-Time converters together with a 16-slot cache of class-to-converter
 * bindings. removeAt returns a new set and leaves this one unchanged.
 */
package app.converters;

import org.joda.time.convert.Converter;

/**
 * Holds an array of converters and a table of class bindings.
 */
public class ConverterSet {

    public final Converter[] items;
    /**
     * Starts as 16 empty slots, and each set built by removeAt gets its own empty cache.
     */
    public ClassBinding[] cache;
    public ConverterSet(Converter[] items) {
        this.items = items;
        this.cache = new ClassBinding[16];
    }

    /** Returns a new table without the converter at the given index. */
    public ConverterSet removeAt(int index, Converter[] converters) {
        final int length = items.length;
        if (index < length) {
            final Converter[] newItems = new Converter[length - 1];
            Converter[] array1 = this.items;
            // j only advances on kept elements. For items [A, B, C] and index 1, newItems becomes
            // [A, C].
            for (int i = 0, j = 0; i < length; i++) {
                if (i == index) continue;
                newItems[j++] = array1[i];
            }
            return new ConverterSet(newItems);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Pairs a class with the converter chosen for it, as stored in the cache table.
     */
    public static class ClassBinding {
        public final Class<?> type;
        public final Converter converter;
        public ClassBinding(Class<?> type, Converter converter) {
            this.type = type;
            this.converter = converter;
        }
    }
}
