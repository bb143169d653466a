/*
 * The orientation is fixed at construction; getGuidelineRun picks the anchor from it, and any
 * orientation other than 0 gives left.
 */
package unnamed;

/** A line that widgets attach to: orientation 0 is a horizontal line, 1 a vertical one. */
public class Guideline extends ConstraintWidget {
    private final int orientation;

    public Guideline(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    /** The anchor widgets attach to: top for orientation 0, left for 1. */
    public ConstraintAnchor getGuidelineRun() {
        return orientation == 0 ? top : left;
    }
}
