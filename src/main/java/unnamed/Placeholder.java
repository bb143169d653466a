package unnamed;

/** A widget standing in for another one's content. */
public class Placeholder extends ConstraintWidget {
}
