/*
 * Joda-Time converter singleton that names ReadableInstant as its supported type and inherits all
 * other behaviour from AbstractConverter.
 */
package app.converters;

import org.joda.time.ReadableInstant;
import org.joda.time.convert.AbstractConverter;

/** Converter converts from and to a ReadableInstant. */
public class ReadableInstantConverter extends AbstractConverter {

    public static final ReadableInstantConverter INSTANCE = new ReadableInstantConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadableInstant.class;
    }
}
