/*
 * Holds static attribute-id arrays for a keyline layout and for its children, plus a shared task
 * queue and an error-code mapping. Instances also serve as a string transformer and as a flag
 * supplier whose get reads the primary measurement flag value.
 */
package app.service;

import ads.TaskQueue;

import com.karumi.dexter.R;

import measurement.MeasurementFlags;

public class LayoutAttrs implements StringTransformer, FlagSupplier {
    public static final int UNSET = 0;

    public static final LayoutAttrs DEFAULT_INSTANCE = new LayoutAttrs();

    public static final LayoutAttrs FIREBASE_INSTANCE = new LayoutAttrs();

    /**
     * The tag is ignored by the constructor, so this instance behaves like the other two.
     */
    public static final LayoutAttrs CRASHLYTICS_INSTANCE = new LayoutAttrs("FirebaseCrashlytics");

    /**
     * Built with argument 0 and, being static, shared by every user of the class.
     */
    public static final TaskQueue sharedQueue = new TaskQueue(0);


    public static final int[] KEYLINE_ATTRS = {
            R.attr.keylines, R.attr.statusBarBackground
    };

    public static final int[] CHILD_LAYOUT_ATTRS = {
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
    };

    public LayoutAttrs(){

    }

    public LayoutAttrs(String tag){

    }

    @Override
    public String transform(String s1, String s2) {
        // Returns null whatever the two inputs are.
        return null;
    }



    @Override
    public Object get() {
        FlagStore store = FlagStores.active;
        return MeasurementFlags.INSTANCE.flags().primaryValue();
    }

    /**
     * Maps 0 to 1, 1 to 2 and 1000 to 1001. Any other code, negatives included, yields 0; for
     * example, 2 maps to 0.
     */
    public static int mapErrorCode(int errorCode){
        int code;
        switch (errorCode){
            case 0:
                code = 1;
                break;
            case 1:
                code = 2;
                break;
            case 1000:
                code = 1001;
                break;
            default:
                code = 0;
        }

        return code;
    }
}
