/*
 * Tests how ConstraintLayoutSolver.resolveWrapContentGroups sizes a WRAP_CONTENT container by
 * sorting its children into connected groups per axis. Tests fill the shared container c through
 * add, then call resolve without a measurer. On success the container switches to FIXED with its
 * largest group's size per axis; on refusal it keeps WRAP_CONTENT and its size.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ConstraintLayoutSolver.isDimensionDetermined;
import static unnamed.ConstraintWidget.DimensionBehaviour.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class ConstraintLayoutSolverTest {
    private final ConstraintWidgetContainer c = new ConstraintWidgetContainer();

    {
        c.setHorizontalDimensionBehaviour(WRAP_CONTENT);
        c.setVerticalDimensionBehaviour(WRAP_CONTENT);
    }

    private <T extends ConstraintWidget> T add(T w, int width, int height) {
        w.setWidth(width);
        w.setHeight(height);
        c.getChildren().add(w);
        return w;
    }

    private boolean resolve() {
        return ConstraintLayoutSolver.resolveWrapContentGroups(c, null);
    }

    @Test
    public void wrapContentTakesTheLargestGroupOnEachAxis() {
        ConstraintWidget a = add(new ConstraintWidget(), 50, 20), b = add(new ConstraintWidget(), 60, 30);
        add(new ConstraintWidget(), 80, 40);
        a.left.connect(c.left, 0);
        a.right.connect(b.left, 10);
        b.left.connect(a.right, 10);
        // Horizontally, a, the gap and b form one group of 50 + 10 + 60 = 120, with the gap
        // counted once though both sides carry it, which beats the lone 80. Vertically nothing is
        // linked, so the tallest widget, 40, sets the height.
        assertTrue(resolve());
        assertEquals(FIXED, c.getHorizontalDimensionBehaviour());
        assertEquals(120, c.width);
        assertEquals(FIXED, c.getVerticalDimensionBehaviour());
        assertEquals(40, c.height);
    }

    @Test
    public void refusesUndeterminedChildPlaceholderAndSingleGroup() {
        assertFalse(isDimensionDetermined(WRAP_CONTENT, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_CONSTRAINT));
        assertTrue(isDimensionDetermined(FIXED, FIXED, MATCH_PARENT, MATCH_CONSTRAINT));
        ConstraintWidget w = add(new ConstraintWidget(), 10, 10);
        add(new ConstraintWidget(), 20, 20);
        w.setHorizontalDimensionBehaviour(MATCH_PARENT);
        w.setVerticalDimensionBehaviour(MATCH_PARENT);
        // A child that is MATCH_PARENT on both axes makes resolution refuse.
        assertFalse(resolve());
        w.setVerticalDimensionBehaviour(FIXED);
        add(new Placeholder(), 5, 5);
        assertFalse(resolve());
        c.getChildren().clear();
        add(new Barrier(1), 0, 10).widgets.add(add(new Guideline(0), 0, 0));
        // A barrier whose only widget is a guideline leaves a single group, which is refused too.
        assertFalse(resolve());
        assertEquals(WRAP_CONTENT, c.getHorizontalDimensionBehaviour());
        assertEquals(WRAP_CONTENT, c.getVerticalDimensionBehaviour());
        // Refusal leaves the container as it was: WRAP_CONTENT on both axes and zero size.
        assertEquals(0, c.width + c.height);
    }

    @Test
    public void helpersAndGuidelinesJoinTheGroupsOfTheirAxis() {
        Guideline ga = add(new Guideline(1), 0, 0), gb = add(new Guideline(1), 0, 0);
        Guideline g0 = add(new Guideline(0), 0, 0);
        ConstraintWidget w1 = add(new ConstraintWidget(), 9, 9), w2 = add(new ConstraintWidget(), 9, 9);
        ConstraintWidget y = add(new ConstraintWidget(), 9, 9);
        w1.left.connect(ga.left, 0);
        w2.left.connect(gb.left, 0);
        y.top.connect(g0.top, 0);
        HelperWidget h = add(new HelperWidget(), 0, 0);
        h.widgets.addAll(Arrays.asList(w1, w2, y));
        Barrier b1 = add(new Barrier(1), 0, 0), b0 = add(new Barrier(0), 0, 0);
        b1.widgets.add(y);
        b0.center.connect(c.center, 0);
        resolve();
        // A helper pulls its widgets into one group on both axes, so w1 and w2, though linked to
        // different guidelines, end up together with both guidelines and y.
        assertNotEquals(-1, ga.horizontalGroup);
        for (ConstraintWidget w : Arrays.asList(gb, w1, w2, y, h)) {
            assertEquals(ga.horizontalGroup, w.horizontalGroup);
        }
        assertNotEquals(-1, g0.verticalGroup);
        for (ConstraintWidget w : Arrays.asList(y, w1, w2, h, b1)) {
            assertEquals(g0.verticalGroup, w.verticalGroup);
        }
        // -1 means no group: guidelines built with 1 join only horizontal groups, the one built
        // with 0 joins only a vertical group, and the barrier built with 1 joins only the vertical
        // group of y.
        assertEquals(Arrays.asList(-1, -1, -1), Arrays.asList(ga.verticalGroup, g0.horizontalGroup, b1.horizontalGroup));
        assertNotEquals(-1, b0.verticalGroup);
    }

    @Test
    public void virtualLayoutGroupCountsOnBothAxes() {
        ConstraintWidget w = add(new ConstraintWidget(), 100, 30), v = add(new ConstraintWidget(), 100, 30);
        add(new ConstraintWidget(), 50, 70);
        v.left.connect(w.right, 0);
        v.top.connect(w.bottom, 0);
        w.inVirtualLayout = v.inVirtualLayout = true;
        assertTrue(resolve());
        assertEquals(w.verticalGroup, w.horizontalGroup);
        // Horizontally, w and v chain to 100 + 100 = 200. Vertically, 30 + 30 = 60 is less than
        // the lone 70. Inside a virtual layout, both axes use the same group id.
        assertEquals(200, c.width);
        assertEquals(70, c.height);
    }

    @Test
    public void createOrLinkGroupMergesStartingRunAndFindGroupByIdMatchesGroup() {
        ArrayList<WidgetRun> runs = new ArrayList<>();
        ConstraintWidget a = new ConstraintWidget(), b = new ConstraintWidget();
        WidgetRun ra = ConstraintLayoutSolver.createOrLinkGroup(a, 0, runs, null);
        WidgetRun rb = ConstraintLayoutSolver.createOrLinkGroup(b, 0, runs, null);
        // Linking a's run to rb folds b's run into a's: rb leaves the list and b takes ra's id as
        // its horizontal group.
        assertSame(ra, ConstraintLayoutSolver.createOrLinkGroup(a, 0, runs, rb));
        assertEquals(Collections.singletonList(ra), runs);
        assertEquals(ra.getId(), b.horizontalGroup);
        assertSame(rb, ConstraintLayoutSolver.findGroupById(new ArrayList<>(Arrays.asList(rb, ra)), ra.getId()));
        assertNull(ConstraintLayoutSolver.findGroupById(runs, rb.getId()));
    }
}
