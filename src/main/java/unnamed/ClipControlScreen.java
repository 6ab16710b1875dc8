/*
 * Builds the clip control panel's sprites at fixed screen positions from the shared skin regions:
 * the Play, Pause and Exit images, plus two buttons with three frames each (normal, selected and
 * active), whose active frame sits 18 pixels up and left of the others. Only the exit image and
 * the two buttons go into widgets; the two buttons also form buttons, and itemMenu gets a
 * SpriteToggle.
 */
package unnamed;

public class ClipControlScreen extends OptionPanel
{
	public ClipControlScreen()
	{
		enabledToggle = new ImageSprite(TransportController.host, 
				SkinRegions.instance.mySceneControllerPlay, 
				1554, 838, 2);

		disabledToggle = new ImageSprite(TransportController.host, 
				SkinRegions.instance.mySceneControllerPause, 
				1545, 838, 2);

		extraToggle = new ImageSprite(TransportController.host,
				SkinRegions.instance.mySceneControllerExit,
				1557, 892, 2);

		leftGrid = new FrameSequenceSprite(
                TransportController.host,
				new ImageRegion[] {
				    SkinRegions.instance.mySceneControllerBtnNor, 
				    SkinRegions.instance.mySceneControllerBtnSel,
					SkinRegions.instance.mySceneControllerBtnAct 
					},
				new int[] { 1526, 1526, 1508 },
				new int[] { 823, 823, 805 },
				1);

		rightGrid = new FrameSequenceSprite(
                TransportController.host,
				new ImageRegion[] {
				    SkinRegions.instance.mySceneControllerBtnNor, 
				    SkinRegions.instance.mySceneControllerBtnSel,
					SkinRegions.instance.mySceneControllerBtnAct 
					},
				new int[] { 1526, 1526, 1508 },
				new int[] { 877, 877, 859 },
				1);

		// The two toggles assigned first are not in widgets; only extraToggle and the grids are.
		widgets = new Drawable[] { extraToggle, leftGrid, rightGrid };
		buttons = new FrameSequenceSprite[] { leftGrid, rightGrid };

        itemMenu = new SpriteToggle(TransportController.host, 5);
	}
}
