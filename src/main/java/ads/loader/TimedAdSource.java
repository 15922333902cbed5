/*
 * Abstract TimeMark subtype that AdLoadTask hands to the loader as its callback.
 */
package ads.loader;

import time.TimeMark;

public abstract class TimedAdSource extends TimeMark {
}
