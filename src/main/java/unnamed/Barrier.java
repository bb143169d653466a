/*
 * Stores only the axis, fixed at construction; the referred widgets live in the list inherited
 * from HelperWidget.
 */
package unnamed;

/** A helper lying beside its referred widgets on one axis. */
public class Barrier extends HelperWidget {
    private final int barrierType;

    /** @param barrierType the axis it works on: 0 horizontal, 1 vertical */
    public Barrier(int barrierType) {
        this.barrierType = barrierType;
    }

    public int getBarrierType() {
        return barrierType;
    }
}
