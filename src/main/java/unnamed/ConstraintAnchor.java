/*
 * Anchors link widgets to each other. connect() stores the target and margin on this anchor and
 * adds this anchor to the target's dependents, so a link can be followed both ways. addToGroup
 * walks the dependents to place their widgets into a run, and WidgetRun.start follows target links
 * back to find where a widget begins.
 */
package unnamed;

import java.util.ArrayList;

/** One side (or the baseline or centre) of a widget, connected to an anchor of another widget. */
public class ConstraintAnchor {
    public enum AnchorType { LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER }

    public final ConstraintWidget owner;
    public final AnchorType type;
    public ConstraintAnchor target;
    public int margin;
    /**
     * Created by the first connect() that targets this anchor, so an anchor nothing connects to
     * never allocates a list.
     */
    private ArrayList<ConstraintAnchor> dependents;

    public ConstraintAnchor(ConstraintWidget owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    /** Connects this anchor to target, which records it among its dependents. */
    public void connect(ConstraintAnchor target, int margin) {
        this.target = target;
        this.margin = margin;
        if (target.dependents == null) {
            target.dependents = new ArrayList<>();
        }
        target.dependents.add(this);
    }

    /** The anchors connected to this one, or null while there are none. */
    public ArrayList<ConstraintAnchor> getDependents() {
        return dependents;
    }

    /** Every dependent's owner joins run on that axis. */
    public void addToGroup(int orientation, ArrayList<WidgetRun> runs, WidgetRun run) {
        if (dependents != null) {
            for (ConstraintAnchor dependent : dependents) {
                // The grouping is done by ConstraintLayoutSolver.createOrLinkGroup, called once
                // per dependent with the same runs list and run.
                ConstraintLayoutSolver.createOrLinkGroup(dependent.owner, orientation, runs, run);
            }
        }
    }
}
