// Stand-in for JEI's IGuiHandlerRegistration: the mod registers no GUI handlers.
package mezz.jei.api.registration;

public interface IGuiHandlerRegistration {
}
