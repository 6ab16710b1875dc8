/*
 * Builds a setup screen out of fixed-position sprites under a single OffsetGroup root. It has
 * three sections of option rows, each under a header sprite, with nine GridPanel rows in all and a
 * radio sprite beside each row. It fills the inherited widgets, buttons and regions arrays, and
 * creates the show and hide ButtonSelector animations that both act on root.
 */
package unnamed;

public class SetUpScreen extends ButtonScreen {
	
	private ImageSprite headerSprite, headerBg, topBorder, midBorder, bottomBorder;
	private ImageSprite audioHeader, audioDtsA, audioDtsB, audioDtsC, subtitleHeader, soundsHeader, sdhHeader;
	private GridPanel audioGroupA, audioGroupB, audioGroupC, subGroupA, subGroupB, subGroupC, offGroupA, onGroup, offGroupB;
	
	public SetUpScreen() {
		// Every sprite built below passes root as its LayoutListener.
		root = new OffsetGroup(TransportController.host, 0, 0, 799, 1080, 0);
		headerSprite = new ImageSprite(root, SkinRegions.instance.setupHeader, 325, 159, 2);
		headerBg = new ImageSprite(root, SkinRegions.instance.globalsHeaderBG1Line, 284, 141, 2);
		// The border sprites use z 12, the highest on this screen.
		topBorder = new ImageSprite(root, SkinRegions.instance.globalsNavBorderTop, 690, 0, 12);
		midBorder = new ImageSprite(root, SkinRegions.instance.globalsNavBorderMid, 678, 350, 12);
		bottomBorder = new ImageSprite(root, SkinRegions.instance.globalsNavBorderBtm, 689, 721, 12);
		background = new ImageSprite(root, SkinRegions.instance.globalsBG, 686, 0, 0);
		// The shade spans x 0 to 686 over the full height, ending where the background sprite
		// begins at x 686.
		shade = new FilledRect(root, 0, 0, 686, 1080, SHADOW_COLOR, 0);
		audioHeader = new ImageSprite(root, SkinRegions.instance.setupAudHeader, 325, 249, 1);
		audioDtsA = new ImageSprite(root, SkinRegions.instance.setupAudDTSHDbug, 526, 278, 2);
		audioDtsB = new ImageSprite(root, SkinRegions.instance.setupAudDTSbug, 535, 318, 2);
		audioDtsC = new ImageSprite(root, SkinRegions.instance.setupAudDTSbug, 543, 358, 2);
		subtitleHeader = new ImageSprite(root, SkinRegions.instance.setupSubHeader, 325, 435, 1);
		soundsHeader = new ImageSprite(root, SkinRegions.instance.setupBtnSndsHeader, 325, 662, 1);
		
		// Each GridPanel takes two image lists, each with matching x and y arrays of three
		// entries. In both lists, entries 1 and 2 are the same region. The second list starts with
		// emptyRegion, so entry 0 has no button backdrop. Small shifts, such as y 281 versus 282,
		// move the label between entry 0 and the others.
		audioGroupA = new GridPanel(root, new ImageRegion[]{
			SkinRegions.instance.setupAudEn51HDNor,
			SkinRegions.instance.setupAudEn51HDSel,
			SkinRegions.instance.setupAudEn51HDSel
		}, new int[]{366, 365, 365}, new int[]{281, 282, 282}, new ImageRegion[]{
			SkinRegions.instance.emptyRegion,
			SkinRegions.instance.globalsBtn1LineWSel,
			SkinRegions.instance.globalsBtn1LineWSel
		}, new int[]{233, 233, 233}, new int[]{276, 276, 276}, 1);
		audioGroupB = new GridPanel(root, new ImageRegion[]{
			SkinRegions.instance.setupAudEs51Nor,
			SkinRegions.instance.setupAudEs51Sel,
			SkinRegions.instance.setupAudEs51Sel
		}, new int[]{366, 365, 365}, new int[]{321, 322, 322}, new ImageRegion[]{
			SkinRegions.instance.emptyRegion,
			SkinRegions.instance.globalsBtn1LineWSel,
			SkinRegions.instance.globalsBtn1LineWSel
		}, new int[]{227, 227, 227}, new int[]{316, 316, 316}, 1);
		audioGroupC = new GridPanel(root, new ImageRegion[]{
			SkinRegions.instance.setupAudFr51Nor,
			SkinRegions.instance.setupAudFr51Sel,
			SkinRegions.instance.setupAudFr51Sel
		}, new int[]{366, 365, 365}, new int[]{365, 364, 364}, new ImageRegion[]{
			SkinRegions.instance.emptyRegion,
			SkinRegions.instance.globalsBtn1LineWSel,
			SkinRegions.instance.globalsBtn1LineWSel
		}, new int[]{222, 222, 222}, new int[]{356, 356, 356}, 1);
		subGroupA = new GridPanel(root, new ImageRegion[]{
			SkinRegions.instance.setupSubEnSDHNor,
			SkinRegions.instance.setupSubEnSDHSel,
			SkinRegions.instance.setupSubEnSDHSel
		}, new int[]{366, 365, 365}, new int[]{466, 467, 467}, new ImageRegion[]{
			SkinRegions.instance.emptyRegion,
			SkinRegions.instance.globalsBtn1LineWSel,
			SkinRegions.instance.globalsBtn1LineWSel
		}, new int[]{215, 215, 215}, new int[]{463, 463, 463}, 1);
		subGroupB = new GridPanel(root, new ImageRegion[]{
			SkinRegions.instance.setupSubEsNor,
			SkinRegions.instance.setupSubEsSel,
			SkinRegions.instance.setupSubEsSel
		}, new int[]{366, 365, 365}, new int[]{506, 507, 507}, new ImageRegion[]{
			SkinRegions.instance.emptyRegion,
			SkinRegions.instance.globalsBtn1LineWSel,
			SkinRegions.instance.globalsBtn1LineWSel
		}, new int[]{213, 213, 213}, new int[]{500, 500, 500}, 1);
		subGroupC = new GridPanel(root, new ImageRegion[]{
			SkinRegions.instance.setupSubFrNor,
			SkinRegions.instance.setupSubFrSel,
			SkinRegions.instance.setupSubFrSel
		}, new int[]{366, 365, 365}, new int[]{550, 549, 549}, new ImageRegion[]{
			SkinRegions.instance.emptyRegion,
			SkinRegions.instance.globalsBtn1LineWSel,
			SkinRegions.instance.globalsBtn1LineWSel
		}, new int[]{213, 213, 213}, new int[]{540, 540, 540}, 1);
		offGroupA = new GridPanel(root, new ImageRegion[]{
			SkinRegions.instance.globalsOffNor,
			SkinRegions.instance.globalsOffSel,
			SkinRegions.instance.globalsOffSel
		}, new int[]{364, 364, 364}, new int[]{586, 587, 587}, new ImageRegion[]{
			SkinRegions.instance.emptyRegion,
			SkinRegions.instance.globalsBtn1LineWSel,
			SkinRegions.instance.globalsBtn1LineWSel
		}, new int[]{214, 214, 214}, new int[]{580, 580, 580}, 1);
		onGroup = new GridPanel(root, new ImageRegion[]{
			SkinRegions.instance.globalsOnNor,
			SkinRegions.instance.globalsOnSel,
			SkinRegions.instance.globalsOnSel
		}, new int[]{364, 364, 364}, new int[]{698, 698, 698}, new ImageRegion[]{
			SkinRegions.instance.emptyRegion,
			SkinRegions.instance.globalsBtn1LineWSel,
			SkinRegions.instance.globalsBtn1LineWSel
		}, new int[]{223, 223, 223}, new int[]{689, 689, 689}, 1);
		offGroupB = new GridPanel(root, new ImageRegion[]{
			SkinRegions.instance.globalsOffNor,
			SkinRegions.instance.globalsOffSel,
			SkinRegions.instance.globalsOffSel
		}, new int[]{364, 364, 364}, new int[]{735, 736, 736}, new ImageRegion[]{
			SkinRegions.instance.emptyRegion,
			SkinRegions.instance.globalsBtn1LineWSel,
			SkinRegions.instance.globalsBtn1LineWSel
		}, new int[]{228, 228, 228}, new int[]{729, 729, 729}, 1);
		sdhHeader = new ImageSprite(root, SkinRegions.instance.setupSDH, 325, 803, 1);
		
		// Root comes first, followed by every sprite and panel above. The nine radio sprites
		// created below are not listed here.
		widgets = new Drawable[] {
			root, headerSprite, headerBg, topBorder, midBorder, bottomBorder, audioHeader, audioDtsA, audioDtsB,
			audioDtsC, background, shade, audioGroupA, audioGroupB, audioGroupC, subtitleHeader, subGroupA,
			subGroupB, subGroupC, offGroupA, soundsHeader, onGroup, offGroupB, sdhHeader
		};
		((MenuView) this).buttons = new FrameSequenceSprite[]{
			audioGroupA, audioGroupB, audioGroupC, subGroupA, subGroupB, subGroupC, offGroupA, onGroup, offGroupB
		};
		// One radio sprite per GridPanel, in the same order, all at x 325. Each y is within 2
		// pixels of its panel's first label y, for example 281 and 283.
		buttons = new ImageSprite[]{
			new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 283, 2),
			new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 323, 2),
			new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 363, 2),
			new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 468, 2),
			new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 508, 2),
			new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 548, 2),
			new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 588, 2),
			new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 697, 2),
			new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 737, 2)
		};
		// Index 0 holds the off image and index 1 the on image.
		regions = new ImageRegion[]{
			SkinRegions.instance.globalsRadioOff, SkinRegions.instance.globalsRadioOn
		};
		// Twenty steps, about 41 pixels apart, that end at 0; hideAnim plays them in reverse.
		int[] offsets = {-796, -755, -714, -673, -632, -591, -550, -509, -468, -427,
			-386, -345, -304, -263, -222, -181, -140, -99, -58, 0};
		// The two selectors share root and offsets and differ only in the final flag.
		showAnim = new ButtonSelector(TransportController.host, root, offsets, false);
		hideAnim = new ButtonSelector(TransportController.host, root, offsets, true);
	}
	
}
