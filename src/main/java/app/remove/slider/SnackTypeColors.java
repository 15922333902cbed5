/*
 * Maps a snack type to a color resource id: 1 to red_900, 2 to orange_500, 3 to informative; other
 * values throw NullPointerException.
 */
package app.remove.slider;

import ixvelio.app.remove.R;

public final class SnackTypeColors {
    public static int colorForType(int type) {
        if (type == 1) {
            return R.color.red_900;
        }
        if (type == 2) {
            return R.color.orange_500;
        }
        if (type == 3) {
            return R.color.informative;
        }
        throw null;
    }
}
