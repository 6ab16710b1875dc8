/*
 * Supplies the screen's controller, built from this screen, a DefaultFactory and DEFAULT_DELAY,
 * and an ItemModel labelled "Feature".
 */
package title;

import unnamed.AbstractScreen;
import unnamed.DefaultFactory;
import unnamed.ItemModel;
import unnamed.TransportController;

public class EasternPromisesXletUSAEnglish extends AbstractScreen {
	@Override
	protected TransportController createController() {
		return new TransportController(this,
				new DefaultFactory(), DEFAULT_DELAY);
	}

	@Override
	public ItemModel createModel() {
		return new ItemModel(context, "Feature");
	}
}
