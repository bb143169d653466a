/*
 * Holds one layout widget's state: six anchors owned by this widget, a width and height, a size
 * behaviour per axis and a group id per axis. The group ids are -1 until WidgetRun.addDependency
 * writes a run's id into them. getAnchor maps an anchor type to the matching field. The other
 * members are plain accessors that the layout classes read and set.
 */
package unnamed;

/** A widget of a constraint layout: its anchors, size, size behaviours and group ids. */
public class ConstraintWidget {
    public enum DimensionBehaviour { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT }

    /**
     * HelperWidget.getGroupId skips widgets still at -1, and WidgetRun.addDependency overwrites
     * the value with a run's id.
     */
    public int horizontalGroup = -1;
    public int verticalGroup = -1;
    /**
     * The anchors are final and built while the fields initialize, so every widget has all six
     * from construction on.
     */
    public final ConstraintAnchor left = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.LEFT);
    public final ConstraintAnchor top = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.TOP);
    public final ConstraintAnchor right = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.RIGHT);
    public final ConstraintAnchor bottom = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.BOTTOM);
    public final ConstraintAnchor baseline = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.BASELINE);
    public final ConstraintAnchor center = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.CENTER);
    /** True when a virtual layout (a flow) places this widget. */
    public boolean inVirtualLayout;
    /**
     * Package-private so WidgetRun can read the sizes directly; both are 0 until a setter or
     * measureWidget sets them.
     */
    int width;
    int height;
    /**
     * Both axes start FIXED until a setter changes them.
     */
    private DimensionBehaviour horizontalBehaviour = DimensionBehaviour.FIXED;
    private DimensionBehaviour verticalBehaviour = DimensionBehaviour.FIXED;

    public ConstraintAnchor getAnchor(ConstraintAnchor.AnchorType type) {
        switch (type) {
            case LEFT: return left;
            case TOP: return top;
            case RIGHT: return right;
            case BOTTOM: return bottom;
            case BASELINE: return baseline;
            // CENTER is the only enum value left at this point, so default returns the center
            // anchor.
            default: return center;
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public DimensionBehaviour getHorizontalDimensionBehaviour() {
        return horizontalBehaviour;
    }

    public void setHorizontalDimensionBehaviour(DimensionBehaviour behaviour) {
        horizontalBehaviour = behaviour;
    }

    public DimensionBehaviour getVerticalDimensionBehaviour() {
        return verticalBehaviour;
    }

    public void setVerticalDimensionBehaviour(DimensionBehaviour behaviour) {
        verticalBehaviour = behaviour;
    }

    public boolean isInVirtualLayout() {
        return inVirtualLayout;
    }
}
