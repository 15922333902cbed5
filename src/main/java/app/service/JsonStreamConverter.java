/*
 * Shared instances fill several single-method roles. They turn a JSON object into a byte stream of
 * its text, log request signals pretty-printed and pass the object through, dispose their
 * argument, and supply an int limit read from flags.
 */
package app.service;

import ads.Disposable;
import ads.JsonConverter;
import ads.ObjectAction;
import ads.ResultFunction;
import ads.TextEncoding;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import logging.AdLogger;

import measurement.LimitFlags;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStreamConverter implements FlagSupplier, JsonConverter, ObjectAction, ResultFunction {

    /**
     * The class has no fields, so these four instances behave identically and differ only by
     * identity.
     */
    public static final JsonStreamConverter DEFAULT_INSTANCE = new JsonStreamConverter();
    public static final JsonStreamConverter SECONDARY_INSTANCE = new JsonStreamConverter();
    public static final JsonStreamConverter TERTIARY_INSTANCE = new JsonStreamConverter();
    public static final JsonStreamConverter QUATERNARY_INSTANCE = new JsonStreamConverter();

    @Override
    public Object convert(JSONObject target) {
        Charset charset = TextEncoding.CHARSET;
        // The text is encoded with the shared TextEncoding charset, so whoever reads the stream
        // must decode it with that same charset.
        return new ByteArrayInputStream(target.toString().getBytes(TextEncoding.CHARSET));
    }

    @Override
    public Object apply(Object recv) throws JSONException {
        JSONObject obj = (JSONObject) recv;
        AdLogger.log("Ad request signals:");
        // toString(2) indents each nesting level by two spaces and may throw JSONException, which
        // apply declares.
        AdLogger.log(obj.toString(2));
        return obj;
    }

    @Override
    public void perform(Object receiver) {
        ((Disposable) receiver).dispose();
    }

    @Override
    public Object get() {
        FlagStore store = FlagStores.active;
        // The cast narrows the flag's limit value to an int before it is boxed and returned.
        return (int) LimitFlags.INSTANCE.flags().limitValue();
    }
}
