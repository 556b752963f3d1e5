package app.input;

/** The view the keyboard manager works for (Flutter KeyboardManager.ViewDelegate). */
public interface KeyEventHost {
}
