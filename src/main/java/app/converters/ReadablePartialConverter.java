/*
 * Joda-Time converter singleton that names ReadablePartial as its supported type and inherits all
 * other behaviour from AbstractConverter.
 */
package app.converters;

import org.joda.time.ReadablePartial;
import org.joda.time.convert.AbstractConverter;

/** Converter converts from and to a ReadablePartial. */
public class ReadablePartialConverter extends AbstractConverter {

    public static final ReadablePartialConverter INSTANCE = new ReadablePartialConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadablePartial.class;
    }

}
