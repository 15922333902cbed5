package app.converters;

import timedata.EnhanceImageViewModel;
import timedata.NamedValue;
import timedata.Registry;
import timedata.WritableValues;

import time.TimeMark;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Converter for EnhanceImageViewModel values; writes their fields into the output. */
public class IntArrayConverter extends Converter implements Writer {

    public static final IntArrayConverter INSTANCE = new IntArrayConverter();

    @Override
    public Class<?> getJavaType() {
        return EnhanceImageViewModel.class;
    }

    @Override
    public void write(WritableValues output, Object value, TimeMark timeMark) {
        // The value must be an EnhanceImageViewModel, or the cast throws ClassCastException.
        EnhanceImageViewModel data = (EnhanceImageViewModel) value;
        // reading the field makes sure Registry is initialised
        AtomicReference<Map<String, NamedValue>> namedValues = Registry.NAMED_VALUES;
        // Frames are read up to the model's length.
        int[] images = timeMark.readFrames(output, data.getLength());
        // They are copied in order to slots 0 to n-1; slots past the returned array are not
        // written here.
        for (int i = 0; i < images.length; i++) {
            output.setValue(i, images[i]);
        }
    }
}
