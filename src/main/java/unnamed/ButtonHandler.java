package unnamed;

/**
 * Callbacks a button screen receives for input, selection and lifecycle.
 */
public interface ButtonHandler
{

    void activate();

    void exit();

    void refresh();

    void handleKey(int key);

    void handleIndex(int index);

    void handleCode(int code);

    void setEnabled(int index, boolean enabled);

    void reset();

    void select(int index);

    void hide();

    void confirm();

}
