/*
 * Runs group widgets along one axis. define() adds a widget once. addDependency merges this run
 * into another one by moving its widgets and writing the target's id into their group on that
 * axis. addDependencies finishes a merge and drops emptied runs from the list. Ids come from a
 * static counter, so runs get increasing ids in the order they are created. computeWrapSize
 * measures how far the widgets reach by following left or top anchor chains back to the container
 * or to an unattached anchor.
 */
package unnamed;

import java.util.ArrayList;

/** A group of widgets that depend on one another along one axis. */
public class WidgetRun {
    private static int nextId;
    private final int id = nextId++;
    /** The id of the run this one was merged into; its own id until then. */
    public int group = id;
    private int orientation;
    boolean selected;
    final ArrayList<ConstraintWidget> widgets = new ArrayList<>();

    public WidgetRun(int orientation) {
        this.orientation = orientation;
    }

    public int getId() {
        return id;
    }

    public int getOrientation() {
        return orientation;
    }

    /** Priority 2 makes the run stand for both axes. */
    public void setPriority(int priority) {
        orientation = priority;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Adds the widget; false when it was already in this run. */
    public boolean define(ConstraintWidget widget) {
        // contains is checked first, so the list never holds a widget twice.
        return !widgets.contains(widget) && widgets.add(widget);
    }

    /** Moves this run's widgets into run (their group on that axis becomes run's id). */
    public void addDependency(int orientation, WidgetRun run) {
        for (ConstraintWidget widget : widgets) {
            run.define(widget);
            if (orientation == 0) {
                widget.horizontalGroup = run.id;
            } else {
                widget.verticalGroup = run.id;
            }
        }
        // Cleared after the loop, so this run ends up empty and addDependencies removes it from
        // runs.
        widgets.clear();
        // A run merged twice remembers only its last target.
        group = run.id;
    }

    /** Moves widgets that joined after a merge into the merged run; leaves runs when empty. */
    public void addDependencies(ArrayList<WidgetRun> runs) {
        // Widgets added after the merge move to the run whose id matches group; if no run in the
        // list has that id, they stay here.
        if (group != id) {
            for (WidgetRun run : runs) {
                if (run.id == group) {
                    addDependency(orientation, run);
                    break;
                }
            }
        }
        if (widgets.isEmpty()) {
            runs.remove(this);
        }
    }

    /** The extent the widgets need on that axis: the furthest end of any of them. */
    public int computeWrapSize(int optimizationLevel, int orientation) {
        int wrap = 0;
        for (ConstraintWidget widget : widgets) {
            // The far-side anchor's margin is counted as the gap after the widget.
            int margin = (orientation == 0 ? widget.right : widget.bottom).margin;
            // For example, horizontally: widget B starts at the container and is 30 wide. Widget A
            // is 50 wide, its left is 10 past B's right side, and its right margin is 5. Then A
            // starts at 0 + 30 + 10 = 40 and reaches 40 + 50 + 5 = 95.
            wrap = Math.max(wrap, start(widget, orientation) + size(widget, orientation) + margin);
        }
        return wrap;
    }

    private static int size(ConstraintWidget widget, int orientation) {
        return orientation == 0 ? widget.width : widget.height;
    }

    private static int start(ConstraintWidget widget, int orientation) {
        ConstraintAnchor anchor = orientation == 0 ? widget.left : widget.top;
        ConstraintAnchor target = anchor.target;
        // A chain ends at 0 when the anchor is unconnected or attached to the container.
        if (target == null || target.owner instanceof ConstraintWidgetContainer) {
            return 0;
        }
        // Attached to the target's far side (right or bottom), the widget starts after the
        // target's size. Attached to any other side, it starts where the target starts, plus the
        // margin.
        boolean end = target.type == ConstraintAnchor.AnchorType.RIGHT || target.type == ConstraintAnchor.AnchorType.BOTTOM;
        return start(target.owner, orientation) + (end ? size(target.owner, orientation) : 0) + anchor.margin;
    }
}
