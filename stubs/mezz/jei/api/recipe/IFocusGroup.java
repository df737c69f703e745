// Stand-in for JEI's IFocusGroup: the runtime lays recipes out with no focus.
package mezz.jei.api.recipe;

public interface IFocusGroup {
    boolean isEmpty();
}
