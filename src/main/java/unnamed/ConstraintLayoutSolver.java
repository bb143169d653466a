/*
 * Splits the children of a constraint container into independent runs per axis and, when a
 * container axis wraps its content, fixes that axis to the wrap size of its largest run.
 * resolveWrapContentGroups drives the work: it gives up on Placeholders and on children with no
 * determined axis, sorts guidelines, helpers and unattached widgets into lists, then seeds runs
 * through createOrLinkGroup. createOrLinkGroup follows a widget's anchors into a run and writes
 * the run id back into the widget's horizontalGroup or verticalGroup, and these fields carry state
 * between calls. findGroupById looks runs up by their group field.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintLayoutSolver {
    /**
     * Finds or creates the {@link WidgetRun} group of a widget and adds the widget's anchors to it
     *
     * @param widget the widget we are currently processing
     * @param orientation the orientation we are processing
     * @param runs list of the existing runs
     * @param startingRun the run to merge into the found group, or null
     * @return a WidgetRun entry corresponding to the widget and orientation requested
     */
    public static WidgetRun createOrLinkGroup(ConstraintWidget widget, int orientation, ArrayList<WidgetRun> runs, WidgetRun startingRun) {
        // The group already stored on the widget for this axis; -1 means the widget has not been
        // grouped on this axis.
        int orientationGroup;
        if (orientation == 0) {
            orientationGroup = widget.horizontalGroup;
        } else {
            orientationGroup = widget.verticalGroup;
        }

        // try to find the correct group
        WidgetRun run = startingRun;
        // The widget already belongs to a group other than startingRun's, so runs is scanned for a
        // run with that id. When one is found and startingRun is given, startingRun becomes a
        // dependency of the found run and is removed from runs, which merges the two groups. If no
        // run matches, run stays startingRun.
        if (orientationGroup != -1 && (startingRun == null || orientationGroup != startingRun.group)) {
            for (int i = 0; i < runs.size(); i++) {
                WidgetRun currentRun = runs.get(i);
                if (currentRun.getId() == orientationGroup) {
                    if (startingRun != null) {
                        startingRun.addDependency(orientation, currentRun);
                        runs.remove(startingRun);
                    }
                    run = currentRun;
                    break;
                }
            }
        } else if (orientationGroup != -1) {
            // The widget's group equals startingRun's group, so it is already linked; returning
            // here stops the walk through its anchors from going round again.
            return startingRun;
        }

        // No group yet. A helper may join the run matching its own group id for this axis;
        // otherwise a new run is made and appended to runs.
        if (run == null) {
            if (widget instanceof HelperWidget) {
                int id = ((HelperWidget) widget).getGroupId(orientation);
                if (id != -1) {
                    for (int i = 0; i < runs.size(); i++) {
                        WidgetRun currentRun = runs.get(i);
                        if (currentRun.getId() == id) {
                            run = currentRun;
                            break;
                        }
                    }
                }
            }
            if (run == null) {
                run = new WidgetRun(orientation);
                runs.add(run);
            }
        }

        // Anchors are followed only when define accepts the widget; otherwise the existing run
        // comes back without further linking.
        if (run.define(widget)) {
            if (widget instanceof Guideline) {
                Guideline guideline = (Guideline) widget;
                // A guideline's own run is linked on the opposite axis: orientation 0 links on
                // axis 1, and any other orientation links on axis 0.
                guideline.getGuidelineRun().addToGroup((guideline.getOrientation() == 0 ? 1 : 0), runs, run);
            }
            if (orientation == 0) {
                // The id is stored before the anchors are followed, so later lookups for this
                // widget find this run.
                widget.horizontalGroup = run.getId();
                widget.left.addToGroup(orientation, runs, run);
                widget.right.addToGroup(orientation, runs, run);
            } else {
                // The vertical axis also pulls in the baseline anchor, while the horizontal axis
                // uses only left and right; center is added on both.
                widget.verticalGroup = run.getId();
                widget.top.addToGroup(orientation, runs, run);
                widget.bottom.addToGroup(orientation, runs, run);
                widget.baseline.addToGroup(orientation, runs, run);
            }
            widget.center.addToGroup(orientation, runs, run);
        }
        return run;
    }

    /**
     * Finds a group by its id
     *
     * @param runs list of runs to search through
     * @param groupId group id we are looking for
     * @return the corresponding WidgetRun, or null if there is none
     */
    public static WidgetRun findGroupById(ArrayList<WidgetRun> runs, int groupId) {
        // Linear scan over the run's group field, not getId(); the first match wins, and null
        // means no run has that group.
        int count = runs.size();
        for (int i = 0; i < count; i++) {
            WidgetRun run = runs.get(i);
            if (groupId == run.group) {
                return run;
            }
        }
        return null;
    }

    /**
     * Splits the children into independent groups and, for a wrap_content container,
     * fixes its size to the wrap size of the largest group.
     */
    public static boolean resolveWrapContentGroups(ConstraintWidgetContainer container,
                                            ConstraintMeasurer.Measurer measurer) {
        ArrayList<ConstraintWidget> children = container.getChildren();
        int count = children.size();
        // Any child with neither axis determined, or any Placeholder, makes the method return
        // false before any widget or container is changed.
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (!isDimensionDetermined(
                    container.getHorizontalDimensionBehaviour(),
                    container.getVerticalDimensionBehaviour(),
                    widget.getHorizontalDimensionBehaviour(),
                    widget.getVerticalDimensionBehaviour())) {
                return false;
            }
            if (widget instanceof Placeholder) {
                return false;
            }
        }
        // These lists are created on first use, so null means no widget of that kind was seen.
        ArrayList<HelperWidget> horizontalHelpers = null;
        ArrayList<Guideline> horizontalGuidelines = null;
        ArrayList<HelperWidget> verticalHelpers = null;
        ArrayList<Guideline> verticalGuidelines = null;
        ArrayList<ConstraintWidget> isolatedHorizontalWidgets = null;
        ArrayList<ConstraintWidget> isolatedVerticalWidgets = null;

        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (!isDimensionDetermined(
                    container.getHorizontalDimensionBehaviour(),
                    container.getVerticalDimensionBehaviour(),
                    widget.getHorizontalDimensionBehaviour(),
                    widget.getVerticalDimensionBehaviour())) {
                ConstraintWidgetContainer.measureWidget(
                        0,
                        widget,
                        measurer,
                        container.measureOptions,
                        ConstraintMeasurer.Reason.INVALID);
            }
            // Guidelines are filed by orientation: 0 goes to horizontalGuidelines and 1 to
            // verticalGuidelines.
            if (widget instanceof Guideline) {
                Guideline guideline = (Guideline) widget;
                if (guideline.getOrientation() == 0) {
                    if (horizontalGuidelines == null) {
                        horizontalGuidelines = new ArrayList<>();
                    }
                    horizontalGuidelines.add(guideline);
                }
                if (guideline.getOrientation() == 1) {
                    if (verticalGuidelines == null) {
                        verticalGuidelines = new ArrayList<>();
                    }
                    verticalGuidelines.add(guideline);
                }
            }
            if (widget instanceof HelperWidget) {
                // Barriers are filed by barrier type 0 or 1, while any other helper goes into both
                // helper lists.
                if (widget instanceof Barrier) {
                    Barrier barrier = (Barrier) widget;
                    if (barrier.getBarrierType() == 0) {
                        if (horizontalHelpers == null) {
                            horizontalHelpers = new ArrayList<>();
                        }
                        horizontalHelpers.add(barrier);
                    }
                    if (barrier.getBarrierType() == 1) {
                        if (verticalHelpers == null) {
                            verticalHelpers = new ArrayList<>();
                        }
                        verticalHelpers.add(barrier);
                    }
                } else {
                    if (horizontalHelpers == null) {
                        horizontalHelpers = new ArrayList<>();
                    }
                    horizontalHelpers.add((HelperWidget) widget);
                    if (verticalHelpers == null) {
                        verticalHelpers = new ArrayList<>();
                    }
                    verticalHelpers.add((HelperWidget) widget);
                }
            }
            // A widget with neither a left nor a right target is isolated on the horizontal axis
            // and still needs a run of its own; guidelines and barriers are left out.
            if (widget.left.target == null && widget.right.target == null && !(widget instanceof Guideline) && !(widget instanceof Barrier)) {
                if (isolatedHorizontalWidgets == null) {
                    isolatedHorizontalWidgets = new ArrayList<>();
                }
                isolatedHorizontalWidgets.add(widget);
            }
            // On the vertical axis a baseline target counts as a connection as well as top and
            // bottom.
            if (widget.top.target == null && widget.bottom.target == null && widget.baseline.target == null && !(widget instanceof Guideline) && !(widget instanceof Barrier)) {
                if (isolatedVerticalWidgets == null) {
                    isolatedVerticalWidgets = new ArrayList<>();
                }
                isolatedVerticalWidgets.add(widget);
            }
        }
        ArrayList<WidgetRun> runsToTest = new ArrayList<>();

        // Guidelines of orientation 1 seed horizontal runs (axis 0), and guidelines of orientation
        // 0 seed vertical runs (axis 1).
        if (verticalGuidelines != null) {
            for (Guideline guideline : verticalGuidelines) {
                createOrLinkGroup(guideline, 0, runsToTest, null);
            }
        }

        if (horizontalHelpers != null) {
            for (HelperWidget helper : horizontalHelpers) {
                // Each helper's run is passed to updateRuns and then addDependencies with the
                // current runsToTest, so only the runs made so far on this axis are visible to it.
                WidgetRun helperRun = createOrLinkGroup(helper, 0, runsToTest, null);
                helper.updateRuns(runsToTest, 0, helperRun);
                helperRun.addDependencies(runsToTest);
            }
        }

        // Widgets attached to the container's left, right or center anchor each seed or join a
        // horizontal run; the center anchor's dependents are used again for the vertical axis.
        ConstraintAnchor anchor = container.getAnchor(ConstraintAnchor.AnchorType.LEFT);
        if (anchor.getDependents() != null) {
            for (ConstraintAnchor dependent : anchor.getDependents()) {
                createOrLinkGroup(dependent.owner, 0, runsToTest, null);
            }
        }
        anchor = container.getAnchor(ConstraintAnchor.AnchorType.RIGHT);
        if (anchor.getDependents() != null) {
            for (ConstraintAnchor dependent : anchor.getDependents()) {
                createOrLinkGroup(dependent.owner, 0, runsToTest, null);
            }
        }
        anchor = container.getAnchor(ConstraintAnchor.AnchorType.CENTER);
        if (anchor.getDependents() != null) {
            for (ConstraintAnchor dependent : anchor.getDependents()) {
                createOrLinkGroup(dependent.owner, 0, runsToTest, null);
            }
        }
        // Isolated widgets come after the anchored ones, so a widget already grouped through an
        // anchor joins its existing run instead of starting a new one.
        if (isolatedHorizontalWidgets != null) {
            for (ConstraintWidget widget : isolatedHorizontalWidgets) {
                createOrLinkGroup(widget, 0, runsToTest, null);
            }
        }
        if (horizontalGuidelines != null) {
            for (Guideline guideline : horizontalGuidelines) {
                createOrLinkGroup(guideline, 1, runsToTest, null);
            }
        }

        if (verticalHelpers != null) {
            for (HelperWidget helper : verticalHelpers) {
                WidgetRun helperRun = createOrLinkGroup(helper, 1, runsToTest, null);
                helper.updateRuns(runsToTest, 1, helperRun);
                helperRun.addDependencies(runsToTest);
            }
        }

        anchor = container.getAnchor(ConstraintAnchor.AnchorType.TOP);
        if (anchor.getDependents() != null) {
            for (ConstraintAnchor dependent : anchor.getDependents()) {
                createOrLinkGroup(dependent.owner, 1, runsToTest, null);
            }
        }
        anchor = container.getAnchor(ConstraintAnchor.AnchorType.BASELINE);
        if (anchor.getDependents() != null) {
            for (ConstraintAnchor dependent : anchor.getDependents()) {
                createOrLinkGroup(dependent.owner, 1, runsToTest, null);
            }
        }
        anchor = container.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);
        if (anchor.getDependents() != null) {
            for (ConstraintAnchor dependent : anchor.getDependents()) {
                createOrLinkGroup(dependent.owner, 1, runsToTest, null);
            }
        }
        anchor = container.getAnchor(ConstraintAnchor.AnchorType.CENTER);
        if (anchor.getDependents() != null) {
            for (ConstraintAnchor dependent : anchor.getDependents()) {
                createOrLinkGroup(dependent.owner, 1, runsToTest, null);
            }
        }
        if (isolatedVerticalWidgets != null) {
            for (ConstraintWidget widget : isolatedVerticalWidgets) {
                createOrLinkGroup(widget, 1, runsToTest, null);
            }
        }

        // For a widget in a virtual layout, its horizontal group is tied to its vertical group.
        // The vertical group gets priority 2, and the horizontal group leaves runsToTest so it is
        // not sized on its own. Groups already tied by an earlier widget stay as they are.
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget.isInVirtualLayout()) {
                WidgetRun horizontalGroup = findGroupById(runsToTest, widget.horizontalGroup);
                WidgetRun verticalGroup = findGroupById(runsToTest, widget.verticalGroup);
                if (horizontalGroup != null && verticalGroup != null && horizontalGroup != verticalGroup) {
                    horizontalGroup.addDependency(0, verticalGroup);
                    verticalGroup.setPriority(2);
                    runsToTest.remove(horizontalGroup);
                }
            }
        }
        WidgetRun selectedHorizontal = null;
        WidgetRun selectedVertical = null;

        // runsToTest holds runs of both axes, so one horizontal and one vertical run still make
        // two; with zero or one run there is nothing to choose between and false is returned.
        if (runsToTest.size() <= 1) {
            return false;
        }

        // Each horizontal run is deselected and its wrap size computed; the largest size above 0
        // wins and ties keep the first. For example, sizes 120, 300 and 300 select the first 300
        // run and set the width to 300. If every size is 0, the container is left as it is.
        if (container.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            int maxWrapWidth = 0;
            WidgetRun largestGroup = null;
            for (WidgetRun run : runsToTest) {
                if (run.getOrientation() == 1) {
                    continue;
                }
                run.setSelected(false);
                int wrapSize = run.computeWrapSize(container.getOptimizationLevel(), 0);
                if (wrapSize > maxWrapWidth) {
                    maxWrapWidth = wrapSize;
                    largestGroup = run;
                }
            }
            if (largestGroup != null) {
                // Switching the axis to FIXED with the measured width means the container no
                // longer wraps content on this axis.
                container.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                container.setWidth(maxWrapWidth);
                largestGroup.setSelected(true);
                selectedHorizontal = largestGroup;
            }
        }

        // The same selection as for width, run over the vertical runs with orientation 1 and
        // applied to the height.
        if (container.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            int maxWrapHeight = 0;
            WidgetRun largestGroup = null;
            for (WidgetRun run : runsToTest) {
                if (run.getOrientation() == 0) {
                    continue;
                }
                run.setSelected(false);
                int wrapSize = run.computeWrapSize(container.getOptimizationLevel(), 1);
                if (wrapSize > maxWrapHeight) {
                    maxWrapHeight = wrapSize;
                    largestGroup = run;
                }
            }

            if (largestGroup != null) {
                container.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                container.setHeight(maxWrapHeight);
                largestGroup.setSelected(true);
                selectedVertical = largestGroup;
            }
        }

        // True when this call fixed at least one axis of the container.
        return selectedHorizontal != null || selectedVertical != null;
    }

    /**
     * Returns true if the dimension of a widget is unambiguous
     *
     * @param horizontalDimensionBehaviour DimensionBehaviour of the horizontal axis of the parent
     * @param verticalDimensionBehaviour   DimensionBehaviour of the vertical axis of the parent
     * @param horizontalDimension          DimensionBehaviour of the horizontal axis of the
     *                                     widget
     * @param verticalDimension            DimensionBehaviour of the vertical axis of the widget
     * @return a boolean indicating if the dimension of a widget is unambiguous
     */
    public static boolean isDimensionDetermined(ConstraintWidget.DimensionBehaviour horizontalDimensionBehaviour,
                                                ConstraintWidget.DimensionBehaviour verticalDimensionBehaviour, ConstraintWidget.DimensionBehaviour horizontalDimension,
                                                ConstraintWidget.DimensionBehaviour verticalDimension) {
        // An axis is determined when it is FIXED or WRAP_CONTENT, or MATCH_PARENT inside a parent
        // axis that is not WRAP_CONTENT; any other behaviour leaves it undetermined.
        boolean horizontalDimensionDefined = horizontalDimension
                == ConstraintWidget.DimensionBehaviour.FIXED
                || horizontalDimension == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                || (horizontalDimension
                == ConstraintWidget.DimensionBehaviour.MATCH_PARENT
                && horizontalDimensionBehaviour
                != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        boolean verticalDimensionDefined = verticalDimension
                == ConstraintWidget.DimensionBehaviour.FIXED
                || verticalDimension == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                || (verticalDimension
                == ConstraintWidget.DimensionBehaviour.MATCH_PARENT
                && verticalDimensionBehaviour
                != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        // One determined axis is enough: a widget with a FIXED width and a MATCH_PARENT height
        // inside a wrap_content-height parent still gives true.
        return horizontalDimensionDefined || verticalDimensionDefined;
    }
}
