/*
 * Keeps the widgets it refers to in a public list. getGroupId returns the first group id set on
 * the given axis, in list order. updateRuns hands every referred widget to ConstraintLayoutSolver
 * with the same run.
 */
package unnamed;

import java.util.ArrayList;

/** A widget that works on other widgets (the ones it refers to). */
public class HelperWidget extends ConstraintWidget {
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();

    /** The group on that axis of the first referred widget that has one, else -1. */
    public int getGroupId(int orientation) {
        for (ConstraintWidget widget : widgets) {
            // Any orientation other than 0 reads the vertical group.
            int id = orientation == 0 ? widget.horizontalGroup : widget.verticalGroup;
            if (id != -1) {
                return id;
            }
        }
        return -1;
    }

    public void updateRuns(ArrayList<WidgetRun> runs, int orientation, WidgetRun run) {
        for (ConstraintWidget widget : widgets) {
            ConstraintLayoutSolver.createOrLinkGroup(widget, orientation, runs, run);
        }
    }
}
