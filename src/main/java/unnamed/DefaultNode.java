/*
 * A MenuScreen subclass that only forwards the controller and view.
 */
package unnamed;

public class DefaultNode extends MenuScreen {

	public DefaultNode(TransportController controller, MenuView view) {
        super(controller, view);
    }
}
