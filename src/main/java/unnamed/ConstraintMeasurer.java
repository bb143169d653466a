/*
 * Groups the types of a measuring pass: the callback that measures a widget, the size result it
 * fills in, and the reason for measuring.
 */
package unnamed;

/** Measuring of widgets by the layout's owner. */
public class ConstraintMeasurer {
    public interface Measurer {
        void measure(ConstraintWidget widget, Measure measure);
    }

    public static class Measure {
        public int measuredWidth;
        public int measuredHeight;
    }

    public enum Reason { INVALID }
}
