package sd;

/**
 * Function of one argument returning R, invoked through m.
 */
public interface l_2<P1, R> extends hd.a_2<R> {
    R m(P1 p);
}
