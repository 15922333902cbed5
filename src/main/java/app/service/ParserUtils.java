/*
 * Static helpers that match XML pull-parser tags and attributes, convert Base64 with a choice of
 * flags, name error codes, retry an Unsafe compare-and-swap, and attach a logging listener to a
 * future. Instances also release their argument and supply the secondary measurement flag value.
 */
package app.service;

import ads.AdExecutors;
import ads.ListeningExecutor;
import ads.LoggingCallback;
import ads.ObjectAction;
import ads.ObservableFuture;
import ads.Releasable;

import android.util.Base64;

import measurement.MeasurementFlags;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import sun.misc.Unsafe;

import tasks.FutureCallbackRunnable;

public final class ParserUtils implements FlagSupplier, ObjectAction {

    public static final ParserUtils DEFAULT_INSTANCE = new ParserUtils();

    public static final ParserUtils ALTERNATE_INSTANCE = new ParserUtils();

    /**
     * Loops while the swap fails but the field still holds the expected reference, so a spurious
     * failure is retried rather than reported. It returns false only once a different reference is
     * read. The comparison is by identity, not equals.
     */
    public static boolean compareAndSwapField(Unsafe unsafe, Object receiver, long field, Object expZXpected, Object x) {
        while (true)   {
            if(unsafe.compareAndSwapObject(receiver,field,expZXpected,x)){
                return true;
            }
            if(unsafe.getObject(receiver,field) != expZXpected){
                return false;
            }
        }
    }

    /**
     * Codes 2 through 8 have names. Every other code, including 0, 1 and negatives, yields
     * WRONG_EXP_SETUP.
     */
    public static String errorName(int errorCode){
        String errorName;
        switch (errorCode){
            case 2:
                errorName="CONTEXT_NOT_AN_ACTIVITY";
                break;
            case 3:
                errorName="CONTEXT_NULL";
                break;
            case 4:
                errorName="CCT_NOT_SUPPORTED";
                break;
            case 5:
                errorName="CCT_READY_TO_OPEN";
                break;
            case 6:
                errorName="ACTIVITY_NOT_FOUND";
                break;
            case 7:
                errorName="EMPTY_URL";
                break;
            case 8:
                errorName="UNKNOWN";
                break;
            default:
                errorName="WRONG_EXP_SETUP";
                break;
        }
        return errorName;
    }

    /**
     * Returns the value of the first attribute whose name equals attrName exactly, or null when
     * none does. Away from a start tag, getAttributeCount is -1, so the loop is skipped and null
     * is returned.
     */
    public static String findAttributeValue(XmlPullParser parser, String attrName) {
        int count = parser.getAttributeCount();
        for(int i=0;i<count;i++){
            if(parser.getAttributeName(i).equals(attrName)){
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static String encodeBase64(byte[] input, boolean safe){
        // decodeBase64 uses the same flag choice, so text encoded with a given safe value decodes
        // back with that same value.
        int flag = safe ? 11 : 2;
        return Base64.encodeToString(input,flag);
    }

    public static void scheduleLog(ObservableFuture future, String logMessage){
        // The logging callback is wrapped in a runnable and registered to run on the shared ad
        // executor when the future completes.
        LoggingCallback listener = new LoggingCallback(logMessage, 0);
        ListeningExecutor executor = AdExecutors.EXECUTOR;
        future.addListener(new FutureCallbackRunnable(future, listener, 2), executor);
    }

    public static byte[] decodeBase64(String b64, boolean safe){
        int flag = safe ? 11 : 2;
        byte[] decoded = Base64.decode(b64,flag);
        // An empty result from non-empty input is treated as a decoding failure. Empty input
        // simply returns an empty array.
        if(decoded.length == 0 && b64.length() > 0){
            throw new IllegalArgumentException(b64.length() != 0 ? "Unable to decode ".concat(b64) : new String("Unable to decode "));
        };
        return decoded;
    }




    public static boolean isEndTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        // The event type is compared first, so getName is only reached when the parser sits on a
        // tag.
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    public static boolean isStartTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
    }


    /**
     * The argument must be a Releasable, or the cast throws ClassCastException.
     */
    @Override
    public void perform(Object receiver) {
        ((Releasable) receiver).release();
    }

    @Override
    public Object get() {
        FlagStore store = FlagStores.active;
        return MeasurementFlags.INSTANCE.flags().secondaryValue();
    }
}
