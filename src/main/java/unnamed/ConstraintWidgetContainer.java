/*
 * The root widget. It keeps its children in a list that getChildren returns as is, so callers
 * change the children through that list. measureWidget passes a widget and a Measure to the
 * measurer and then copies the measured size into the widget.
 */
package unnamed;

import java.util.ArrayList;

/** The root widget of a constraint layout, holding its children. */
public class ConstraintWidgetContainer extends ConstraintWidget {
    private final ArrayList<ConstraintWidget> children = new ArrayList<>();
    public final ConstraintMeasurer.Measure measureOptions = new ConstraintMeasurer.Measure();
    public int optimizationLevel;

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    public int getOptimizationLevel() {
        return optimizationLevel;
    }

    /** Asks the measurer for the widget's size, then gives the widget that size. */
    public static void measureWidget(int level, ConstraintWidget widget, ConstraintMeasurer.Measurer measurer,
                                     ConstraintMeasurer.Measure measure, ConstraintMeasurer.Reason reason) {
        // The measurer writes into measure, and whatever both fields hold afterwards becomes the
        // widget's size; a field the measurer doesn't write keeps the value from an earlier call.
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
    }
}
