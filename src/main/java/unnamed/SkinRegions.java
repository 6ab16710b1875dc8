/*
 * Loads two composite skin images from a folder under the path in the bluray.vfs.root system
 * property, then defines named rectangles over them and exposes each one as a public ImageRegion
 * field for other code to read. init() runs three steps in a fixed order: loadImages fills the two
 * private Image fields, defineRegions builds the regions from those images, and linkRegions points
 * three alias fields at regions that already exist. release() hands both composite images back to
 * ImageLoader. Only defineRegions and linkRegions assign the public region fields, so every one of
 * them is null until init() has run.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

/**
 * Holds one public ImageRegion field per skin element. Most are assigned in defineRegions, and the
 * three fields near the end are set in linkRegions. Because the fields are public and not final,
 * any caller can reassign them after init().
 */
public class SkinRegions {
	/**
	 * Static, so one value is shared by every caller in the program. It starts null, and none of
	 * this class's methods assign it.
	 */
	public static SkinRegions instance = null;
	
	/**
	 * The two source images that every region is defined over. They are private and only
	 * loadImages sets them, so defineRegions gets a null image for every region if it runs before
	 * loadImages.
	 */
	private Image composite1Image, composite2Image;
	/**
	 * Public region fields start null. Each one gets its value in defineRegions, apart from
	 * focusedButton, selectedButton and dashboardLegendTarget, which get theirs in linkRegions.
	 */
	public ImageRegion globalsMetal;
	public ImageRegion menuTitle;
	public ImageRegion globalsBG;
	public ImageRegion globalsBtn2LineWAct;
	public ImageRegion mySceneInstrInstr02;
	public ImageRegion mySceneInstrInstr04;
	public ImageRegion myScenesInstr03;
	public ImageRegion globalsNavBorderBtm;
	public ImageRegion cardBkgTop;
	public ImageRegion globalsNavBorderTop;
	public ImageRegion globalsBtn1LineWAct;
	public ImageRegion chaptersSsSelectScene;
	public ImageRegion chaptersThumbsBlack;
	public ImageRegion chaptersThumbsSs01Sel;
	public ImageRegion chaptersThumbsSs02Sel;
	public ImageRegion chaptersThumbsSs03Sel;
	public ImageRegion chaptersThumbsSs04Sel;
	public ImageRegion chaptersThumbsSs05Sel;
	public ImageRegion chaptersThumbsSs06Sel;
	public ImageRegion chaptersThumbsSs07Sel;
	public ImageRegion chaptersThumbsSs08Sel;
	public ImageRegion chaptersThumbsSs09Sel;
	public ImageRegion chaptersThumbsSs10Sel;
	public ImageRegion chaptersThumbsSs11Sel;
	public ImageRegion chaptersThumbsSs12Sel;
	public ImageRegion chaptersThumbsSs13Sel;
	public ImageRegion chaptersThumbsSs14Sel;
	public ImageRegion chaptersThumbsSs15Sel;
	public ImageRegion chaptersThumbsSs16Sel;
	public ImageRegion chaptersThumbsSs17Sel;
	public ImageRegion chaptersThumbsSs18Sel;
	public ImageRegion chaptersThumbsSs19Sel;
	public ImageRegion chaptersThumbsSs20Sel;
	public ImageRegion globalsBtn2LineWSel;
	public ImageRegion myScenesInstr01;
	public ImageRegion globalsBtn1LineNAct;
	public ImageRegion clapboardIn;
	public ImageRegion clapboardOut;
	public ImageRegion globalsBtn1LineWSel;
	public ImageRegion extras03GuysSel;
	public ImageRegion extras03GuysNor;
	public ImageRegion globalsBtn1LineNSel;
	public ImageRegion cardBtnAct;
	public ImageRegion mySceneControllerBtnAct;
	public ImageRegion globalsNavBorderMid;
	public ImageRegion chaptersTitlesSs04Sel;
	public ImageRegion myScenesBookmarkIconInd;
	public ImageRegion myScenesBookmarkIconNor;
	public ImageRegion myScenesBookmarkIconSel;
	public ImageRegion myScenesClapboard;
	public ImageRegion chaptersTitlesSs14Sel;
	public ImageRegion myScenesBookmarkDeleteNor;
	public ImageRegion cardBtnSel;
	public ImageRegion mySceneControllerBtnNor;
	public ImageRegion mySceneControllerBtnSel;
	public ImageRegion setupSubEsNor;
	public ImageRegion setupSubEsSel;
	public ImageRegion setupSubFrSel;
	public ImageRegion menuChaptersNor;
	public ImageRegion setupAudDTSbug;
	public ImageRegion setupAudDTSHDbug;
	public ImageRegion setupSubFrNor;
	public ImageRegion dashboardLegendClip;
	public ImageRegion loadingBox04;
	public ImageRegion dashboardLegendMm;
	public ImageRegion chaptersSsGroup04Ind;
	public ImageRegion chaptersSsGroup04Nor;
	public ImageRegion chaptersSsGroup04Sel;
	public ImageRegion chaptersSsGroup05Ind;
	public ImageRegion cardBkgBtm;
	public ImageRegion chaptersSsGroup03Ind;
	public ImageRegion chaptersSsGroup03Nor;
	public ImageRegion chaptersSsGroup01Ind;
	public ImageRegion chaptersSsGroup01Nor;
	public ImageRegion chaptersSsGroup01Sel;
	public ImageRegion chaptersSsGroup02Ind;
	public ImageRegion chaptersSsGroup02Nor;
	public ImageRegion chaptersSsGroup02Sel;
	public ImageRegion dashboardClipInd;
	public ImageRegion dashboardClipNor;
	public ImageRegion dashboardClipSel;
	public ImageRegion globalsOffSel;
	public ImageRegion globalsOffNor;
	public ImageRegion loadingBox02;
	public ImageRegion loadingBox03;
	public ImageRegion dashboardBkmrkInd;
	public ImageRegion dashboardBkmrkNor;
	public ImageRegion dashboardBkmrkSel;
	public ImageRegion globalsOnNor;
	public ImageRegion globalsOnSel;
	public ImageRegion mySceneControllerPlay;
	public ImageRegion dashboardCurrentTimePlate;
	public ImageRegion mySceneControllerExit;
	public ImageRegion loadingProgress01;
	public ImageRegion loadingProgress02;
	public ImageRegion loadingProgress03;
	public ImageRegion loadingProgress04;
	public ImageRegion loadingProgress05;
	public ImageRegion loadingProgress06;
	public ImageRegion loadingProgress07;
	public ImageRegion loadingProgress08;
	public ImageRegion globalsLeftArrowSel;
	public ImageRegion globalsRightArrowSel;
	public ImageRegion globalsDownArrowSel;
	public ImageRegion globalsUpArrowSel;
	public ImageRegion globalsRadioOff;
	public ImageRegion globalsRadioOn;
	public ImageRegion myScenesScrollBeginningNor;
	public ImageRegion myScenesScrollBeginningSel;
	public ImageRegion myScenesScrollEndNor;
	public ImageRegion myScenesScrollEndSel;
	public ImageRegion myScenesScrollLeftNor;
	public ImageRegion myScenesScrollLeftSel;
	public ImageRegion myScenesScrollRightNor;
	public ImageRegion myScenesScrollRightSel;
	public ImageRegion loadingProgressBox01;
	public ImageRegion loadingProgressBox04;
	public ImageRegion dashboardMeterCapLeft;
	public ImageRegion dashboardMeterCapRight;
	public ImageRegion loadingProgressBox02;
	public ImageRegion loadingProgressBox03;
	public ImageRegion dashboardSkin;
	public ImageRegion mySceneInstrInstr05;
	public ImageRegion myScenesInstr02;
	public ImageRegion mySceneInstrInstr01;
	public ImageRegion mySceneInstrInstr03;
	public ImageRegion globalsHeaderBG1Line;
	public ImageRegion myScenesHeaderBG1Line;
	public ImageRegion chaptersSsIndexBG;
	public ImageRegion chaptersTitlesSs01Sel;
	public ImageRegion loadingBox01;
	public ImageRegion setupSDH;
	public ImageRegion chaptersTitlesSs06Sel;
	public ImageRegion dashboardMeterMidTile;
	public ImageRegion chaptersTitlesSs15Sel;
	public ImageRegion chaptersTitlesSs08Sel;
	public ImageRegion extras01SecretsNor;
	public ImageRegion dashboardLegend02Sel;
	public ImageRegion extras01SecretsSel;
	public ImageRegion chaptersTitlesSs12Sel;
	public ImageRegion chaptersTitlesSs17Sel;
	public ImageRegion setupAudHeader;
	public ImageRegion chaptersTitlesSs09Sel;
	public ImageRegion chaptersTitlesSs02Sel;
	public ImageRegion chaptersTitlesSs18Sel;
	public ImageRegion extras04WattsNor;
	public ImageRegion extras04WattsSel;
	public ImageRegion chaptersTitlesSs10Sel;
	public ImageRegion myScenesBookmarkDeleteSel;
	public ImageRegion setupSubEnSDHNor;
	public ImageRegion setupSubEnSDHSel;
	public ImageRegion chaptersTitlesSs05Sel;
	public ImageRegion chaptersTitlesSs07Sel;
	public ImageRegion setupBtnSndsHeader;
	public ImageRegion dashboardLegend01Sel;
	public ImageRegion extras02MarkedNor;
	public ImageRegion extras02MarkedSel;
	public ImageRegion chaptersTitlesSs11Sel;
	public ImageRegion setupAudEs51Nor;
	public ImageRegion setupAudEs51Sel;
	public ImageRegion chaptersTitlesSs16Sel;
	public ImageRegion setupAudEn51HDNor;
	public ImageRegion setupAudEn51HDSel;
	public ImageRegion chaptersTitlesSs13Sel;
	public ImageRegion chaptersTitlesSs03Sel;
	public ImageRegion setupAudFr51Sel;
	public ImageRegion dashboardLegend03Sel;
	public ImageRegion chaptersTitlesSs19Sel;
	public ImageRegion myScenesHeader;
	public ImageRegion setupAudFr51Nor;
	public ImageRegion menuMainMenuNor;
	public ImageRegion menuMainMenuSel;
	public ImageRegion chaptersHeader;
	public ImageRegion chaptersTitlesSs20Sel;
	public ImageRegion menuMyScenesNor;
	public ImageRegion myScenesDeleteClipsNor;
	public ImageRegion menuMyScenesSel;
	public ImageRegion myScenesDeleteClipsSel;
	public ImageRegion dashboardLegendBkmrk;
	public ImageRegion menuChaptersSel;
	public ImageRegion myScenesPlayClipsNor;
	public ImageRegion dashboardLegend04Sel;
	public ImageRegion myScenesPlayClipsSel;
	public ImageRegion setupSubHeader;
	public ImageRegion extrasHeader;
	public ImageRegion chaptersSsReturnNor;
	public ImageRegion chaptersSsReturnSel;
	public ImageRegion menuExtrasNor;
	public ImageRegion setupHeader;
	public ImageRegion menuExtrasSel;
	public ImageRegion chaptersSsGroup05Nor;
	public ImageRegion chaptersSsGroup05Sel;
	public ImageRegion menuSetUpNor;
	public ImageRegion menuSetUpSel;
	public ImageRegion chaptersSsGroup03Sel;
	public ImageRegion loadingLoading;
	public ImageRegion menuPlayNor;
	public ImageRegion menuPlaySel;
	public ImageRegion mySceneControllerPause;
	public ImageRegion loadingProgress09;
	public ImageRegion loadingProgress10;
	public ImageRegion loadingProgress11;
	/**
	 * focusedButton and selectedButton are not given regions of their own. linkRegions makes both
	 * of them refer to the same object as globalsOffNor.
	 */
	public ImageRegion focusedButton;
	public ImageRegion selectedButton;
	/**
	 * dashboardLegendTarget refers to the same object as globalsOnNor once linkRegions has run.
	 */
	public ImageRegion dashboardLegendTarget;
	/**
	 * A region of width and height zero at the origin of the first composite image, built first in
	 * defineRegions.
	 */
	public ImageRegion emptyRegion;
	/**
	 * Name of the last folder in bdmvJarDir. It must stay declared above bdmvJarDir: Java runs
	 * field initializers in textual order and rejects a simple-name forward reference from one
	 * initializer to a later field.
	 */
	private String discFolderName = "00000";
	/**
	 * Built once per instance when the object is constructed, so the bluray.vfs.root property is
	 * read then and not in init(). The path is that root followed by BDMV, JAR and discFolderName,
	 * joined with the platform's File.separator.
	 */
	private File bdmvJarDir =
		new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV"
				 + File.separator + "JAR" + File.separator + discFolderName);
	
	/**
	 * The order of the three calls matters. Regions need the loaded images, and linkRegions copies
	 * references to regions, so it needs defineRegions to have run first. If linkRegions ran
	 * earlier, focusedButton, selectedButton and dashboardLegendTarget would stay null. Calling
	 * init() again reloads both images and replaces every region field with a new object.
	 */
	public void init() {
		loadImages();
		defineRegions();
		linkRegions();
	}
	
	/**
	 * Passes both composite images to ImageLoader.release. It does not clear the region fields, so
	 * they keep referring to the same Image objects afterwards. Call it only after init(), because
	 * before that both images are null.
	 */
	public void release() {
		ImageLoader.release(composite1Image);
		ImageLoader.release(composite2Image);
	}
	
	/**
	 * Fills composite1Image and composite2Image. defineRegions reads both of them.
	 */
	private void loadImages() {
		// The base directory is set first because the two loads below pass bare file names and no
		// directory. ImageLoader is called through its class name, so this directory is set
		// through the class and is not tied to this instance.
		ImageLoader.setBaseDir(bdmvJarDir);
		composite1Image = ImageLoader.loadFromFile("Eastern_Promises_NA_Composite1.png");
		composite2Image = ImageLoader.loadFromFile("Eastern_Promises_NA_Composite2.png");
	}
	
	/**
	 * Each region takes a source image, a name, and four numbers. The layout shows these are left,
	 * top, width and height: menuTitle starts at x 254, exactly where globalsMetal's 254-wide
	 * strip ends, and globalsBG starts at 876 = 254 + 622. Everything up to loadingProgressBox03
	 * is defined over composite1Image, and everything after it over composite2Image. When moving a
	 * region, check its image argument as well as its numbers, because some Nor/Sel/Ind sets are
	 * split across the two images.
	 */
	private void defineRegions() {
		emptyRegion = new ImageRegion(composite1Image, "empty",0,0,0,0);
		// globalsMetal covers the full 1080-pixel height of the left edge of the first image, from
		// x 0 to 254.
		globalsMetal = new ImageRegion(composite1Image,"_globals_metal",0,0,254,1080);
		menuTitle = new ImageRegion(composite1Image,"menu_title",254,0,622,229);
		globalsBG = new ImageRegion(composite1Image,"_globals_BG",876,0,102,1080);
		globalsBtn2LineWAct = new ImageRegion(composite1Image,"_globals_btn_2LineW_act",254,229,475,110);
		mySceneInstrInstr02 = new ImageRegion(composite1Image,"mySceneInstr_instr02",254,339,270,178);
		mySceneInstrInstr04 = new ImageRegion(composite1Image,"mySceneInstr_instr04",524,339,306,148);
		myScenesInstr03 = new ImageRegion(composite1Image,"myScenes_instr03",524,487,298,148);
		globalsNavBorderBtm = new ImageRegion(composite1Image,"_globals_nav_border_btm",254,517,110,359);
		cardBkgTop = new ImageRegion(composite1Image,"card_bkgTop",254,876,580,68);
		globalsNavBorderTop = new ImageRegion(composite1Image,"_globals_nav_border_top",364,517,109,350);
		globalsBtn1LineWAct = new ImageRegion(composite1Image,"_globals_btn_1LineW_act",254,944,475,80);
		chaptersSsSelectScene = new ImageRegion(composite1Image,"chapters_ssSelect_scene",473,635,249,138);
		// The thumbnail regions form a grid of 247×136 cells. Columns sit at x 978, 1225 = 978 +
		// 247 and 1472 = 1225 + 247, and rows step by 136 from y 0 to 816.
		chaptersThumbsBlack = new ImageRegion(composite1Image,"chapters_thumbs_black",978,0,247,136);
		chaptersThumbsSs01Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss01_sel",1225,0,247,136);
		chaptersThumbsSs02Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss02_sel",1472,0,247,136);
		chaptersThumbsSs03Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss03_sel",978,136,247,136);
		chaptersThumbsSs04Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss04_sel",1225,136,247,136);
		chaptersThumbsSs05Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss05_sel",1472,136,247,136);
		chaptersThumbsSs06Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss06_sel",978,272,247,136);
		chaptersThumbsSs07Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss07_sel",1225,272,247,136);
		chaptersThumbsSs08Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss08_sel",1472,272,247,136);
		chaptersThumbsSs09Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss09_sel",978,408,247,136);
		chaptersThumbsSs10Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss10_sel",1225,408,247,136);
		chaptersThumbsSs11Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss11_sel",1472,408,247,136);
		chaptersThumbsSs12Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss12_sel",978,544,247,136);
		chaptersThumbsSs13Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss13_sel",1225,544,247,136);
		chaptersThumbsSs14Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss14_sel",1472,544,247,136);
		chaptersThumbsSs15Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss15_sel",978,680,247,136);
		// The sheet does not hold the thumbnails in numeric order. ss16 sits at the start of the
		// last row (978, 816), while ss17 and ss18 sit on the row above at y 680, and ss19 and
		// ss20 follow ss16 on the last row.
		chaptersThumbsSs16Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss16_sel",978,816,247,136);
		chaptersThumbsSs17Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss17_sel",1225,680,247,136);
		chaptersThumbsSs18Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss18_sel",1472,680,247,136);
		chaptersThumbsSs19Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss19_sel",1225,816,247,136);
		chaptersThumbsSs20Sel = new ImageRegion(composite1Image,"chapters_thumbs_ss20_sel",1472,816,247,136);
		// The 1-line and 2-line sel regions are shorter than their act counterparts: this one is
		// 475×70, while globalsBtn2LineWAct is 475×110.
		globalsBtn2LineWSel = new ImageRegion(composite1Image,"_globals_btn_2LineW_sel",978,952,475,70);
		myScenesInstr01 = new ImageRegion(composite1Image,"myScenes_instr01",473,773,347,89);
		globalsBtn1LineNAct = new ImageRegion(composite1Image,"_globals_btn_1LineN_act",1453,952,380,80);
		clapboardIn = new ImageRegion(composite1Image,"clapboard_in",1719,0,186,157);
		clapboardOut = new ImageRegion(composite1Image,"clapboard_out",1719,157,186,157);
		globalsBtn1LineWSel = new ImageRegion(composite1Image,"_globals_btn_1LineW_sel",978,1022,475,40);
		// The two states of one button need not share a size. Here sel is 278×55 and nor, just to
		// its right at x 532 = 254 + 278, is 272×56.
		extras03GuysSel = new ImageRegion(composite1Image,"extras_03Guys_sel",254,1024,278,55);
		extras03GuysNor = new ImageRegion(composite1Image,"extras_03Guys_nor",532,1024,272,56);
		globalsBtn1LineNSel = new ImageRegion(composite1Image,"_globals_btn_1LineN_sel",1453,1032,380,40);
		cardBtnAct = new ImageRegion(composite1Image,"card_btn_act",729,229,136,93);
		mySceneControllerBtnAct = new ImageRegion(composite1Image,"mySceneController_btn_act",722,635,143,82);
		globalsNavBorderMid = new ImageRegion(composite1Image,"_globals_nav_border_mid",1833,314,31,371);
		chaptersTitlesSs04Sel = new ImageRegion(composite1Image,"chapters_titles_ss04_sel",1719,685,176,58);
		myScenesBookmarkIconInd = new ImageRegion(composite1Image,"myScenes_bookmarkIcon_ind",1719,743,166,57);
		myScenesBookmarkIconNor = new ImageRegion(composite1Image,"myScenes_bookmarkIcon_nor",1719,800,166,57);
		myScenesBookmarkIconSel = new ImageRegion(composite1Image,"myScenes_bookmarkIcon_sel",1719,857,166,57);
		myScenesClapboard = new ImageRegion(composite1Image,"myScenes_clapboard",1719,314,93,90);
		chaptersTitlesSs14Sel = new ImageRegion(composite1Image,"chapters_titles_ss14_sel",722,717,152,50);
		myScenesBookmarkDeleteNor = new ImageRegion(composite1Image,"myScenes_bookmarkDelete_nor",1719,914,166,35);
		cardBtnSel = new ImageRegion(composite1Image,"card_btn_sel",729,944,96,53);
		mySceneControllerBtnNor = new ImageRegion(composite1Image,"mySceneController_btn_nor",1719,404,107,46);
		mySceneControllerBtnSel = new ImageRegion(composite1Image,"mySceneController_btn_sel",1719,450,107,46);
		setupSubEsNor = new ImageRegion(composite1Image,"setup_sub_es_nor",1719,496,102,33);
		setupSubEsSel = new ImageRegion(composite1Image,"setup_sub_es_sel",1719,529,105,32);
		setupSubFrSel = new ImageRegion(composite1Image,"setup_sub_fr_sel",1719,561,114,28);
		// menuChaptersNor is defined over the first image, but menuChaptersSel is defined over the
		// second one further down. The other menu button states are all defined over the second
		// image.
		menuChaptersNor = new ImageRegion(composite1Image,"menu_Chapters_nor",729,997,138,23);
		setupAudDTSbug = new ImageRegion(composite1Image,"setup_aud_DTSbug",1719,589,88,34);
		setupAudDTSHDbug = new ImageRegion(composite1Image,"setup_aud_DTSHDbug",1719,623,88,34);
		setupSubFrNor = new ImageRegion(composite1Image,"setup_sub_fr_nor",1719,657,111,26);
		dashboardLegendClip = new ImageRegion(composite1Image,"dashboard_legend_clip",1833,949,87,25);
		// loadingBox04 is 300 wide like loadingBox01, which is defined over the second image, but
		// it is only 7 tall. loadingBox02 and loadingBox03 are the matching 7-wide, 158-tall
		// strips.
		loadingBox04 = new ImageRegion(composite1Image,"loading_box04",364,867,300,7);
		dashboardLegendMm = new ImageRegion(composite1Image,"dashboard_legend_mm",729,322,115,17);
		// The group04 ind, nor and sel regions are stacked in one column at x 1833, each 25 tall:
		// y 974, 999 = 974 + 25 and 1024. The stack continues with chaptersSsGroup05Ind at 1049.
		chaptersSsGroup04Ind = new ImageRegion(composite1Image,"chapters_ssGroup04_ind",1833,974,76,25);
		chaptersSsGroup04Nor = new ImageRegion(composite1Image,"chapters_ssGroup04_nor",1833,999,76,25);
		chaptersSsGroup04Sel = new ImageRegion(composite1Image,"chapters_ssGroup04_sel",1833,1024,76,25);
		// Only the ind state of group05 is defined over the first image. Its nor and sel states
		// are defined over the second image further down.
		chaptersSsGroup05Ind = new ImageRegion(composite1Image,"chapters_ssGroup05_ind",1833,1049,76,25);
		cardBkgBtm = new ImageRegion(composite1Image,"card_bkgBtm",978,1074,580,3);
		// group03 ind and nor are defined over the first image, stacked at y 1020 and 1045. Its
		// sel state is defined over the second image.
		chaptersSsGroup03Ind = new ImageRegion(composite1Image,"chapters_ssGroup03_ind",804,1020,66,25);
		chaptersSsGroup03Nor = new ImageRegion(composite1Image,"chapters_ssGroup03_nor",804,1045,66,25);
		// group01 uses one 56×25 column at x 820 for ind, nor and sel, with group02 ind below them
		// at y 842. group02 nor and sel move to another column at x 1864.
		chaptersSsGroup01Ind = new ImageRegion(composite1Image,"chapters_ssGroup01_ind",820,767,56,25);
		chaptersSsGroup01Nor = new ImageRegion(composite1Image,"chapters_ssGroup01_nor",820,792,56,25);
		chaptersSsGroup01Sel = new ImageRegion(composite1Image,"chapters_ssGroup01_sel",820,817,56,25);
		chaptersSsGroup02Ind = new ImageRegion(composite1Image,"chapters_ssGroup02_ind",820,842,56,25);
		chaptersSsGroup02Nor = new ImageRegion(composite1Image,"chapters_ssGroup02_nor",1864,314,56,25);
		chaptersSsGroup02Sel = new ImageRegion(composite1Image,"chapters_ssGroup02_sel",1864,339,56,25);
		dashboardClipInd = new ImageRegion(composite1Image,"dashboard_clip_ind",825,944,43,30);
		dashboardClipNor = new ImageRegion(composite1Image,"dashboard_clip_nor",473,517,43,30);
		dashboardClipSel = new ImageRegion(composite1Image,"dashboard_clip_sel",473,547,43,30);
		globalsOffSel = new ImageRegion(composite1Image,"_globals_off_sel",473,577,46,25);
		globalsOffNor = new ImageRegion(composite1Image,"_globals_off_nor",473,602,44,26);
		loadingBox02 = new ImageRegion(composite1Image,"loading_box02",1826,314,7,158);
		loadingBox03 = new ImageRegion(composite1Image,"loading_box03",1905,0,7,158);
		// The three bookmark states are 31×29 each. ind and nor are stacked at x 834, and sel sits
		// elsewhere at (1885, 743).
		dashboardBkmrkInd = new ImageRegion(composite1Image,"dashboard_bkmrk_ind",834,867,31,29);
		dashboardBkmrkNor = new ImageRegion(composite1Image,"dashboard_bkmrk_nor",834,896,31,29);
		dashboardBkmrkSel = new ImageRegion(composite1Image,"dashboard_bkmrk_sel",1885,743,31,29);
		globalsOnNor = new ImageRegion(composite1Image,"_globals_on_nor",825,974,39,23);
		globalsOnSel = new ImageRegion(composite1Image,"_globals_on_sel",822,487,39,23);
		mySceneControllerPlay = new ImageRegion(composite1Image,"mySceneController_Play",822,510,49,17);
		dashboardCurrentTimePlate = new ImageRegion(composite1Image,"dashboard_currentTimePlate",1807,589,20,37);
		mySceneControllerExit = new ImageRegion(composite1Image,"mySceneController_Exit",822,527,43,17);
		// All eleven loading_progress regions are 73×10. 01 and 02 sit side by side at x 664 and
		// 737 = 664 + 73. 03 to 08 run along y 1062 from x 978 in 73-pixel steps: 978, 1051, 1124,
		// 1197, 1270, 1343. 09 to 11 are defined over the second image.
		loadingProgress01 = new ImageRegion(composite1Image,"loading_progress01",664,862,73,10);
		loadingProgress02 = new ImageRegion(composite1Image,"loading_progress02",737,862,73,10);
		loadingProgress03 = new ImageRegion(composite1Image,"loading_progress03",978,1062,73,10);
		loadingProgress04 = new ImageRegion(composite1Image,"loading_progress04",1051,1062,73,10);
		loadingProgress05 = new ImageRegion(composite1Image,"loading_progress05",1124,1062,73,10);
		loadingProgress06 = new ImageRegion(composite1Image,"loading_progress06",1197,1062,73,10);
		loadingProgress07 = new ImageRegion(composite1Image,"loading_progress07",1270,1062,73,10);
		loadingProgress08 = new ImageRegion(composite1Image,"loading_progress08",1343,1062,73,10);
		// Left and right arrows are 23×28, while down and up are 27×23, so horizontal and vertical
		// arrows do not share dimensions.
		globalsLeftArrowSel = new ImageRegion(composite1Image,"_globals_LeftArrow_sel",1807,626,23,28);
		globalsRightArrowSel = new ImageRegion(composite1Image,"_globals_RightArrow_sel",822,544,23,28);
		globalsDownArrowSel = new ImageRegion(composite1Image,"_globals_DownArrow_sel",845,544,27,23);
		globalsUpArrowSel = new ImageRegion(composite1Image,"_globals_UpArrow_sel",845,567,27,23);
		globalsRadioOff = new ImageRegion(composite1Image,"_globals_radio_off",822,590,24,24);
		globalsRadioOn = new ImageRegion(composite1Image,"_globals_radio_on",846,590,24,24);
		// The scroll regions are defined over the first image. Their sizes vary slightly by kind:
		// 23×22 for beginning, 22×22 for end, 18×22 for left and 17×21 for right.
		myScenesScrollBeginningNor = new ImageRegion(composite1Image,"myScenes_scrollBeginning_nor",844,322,23,22);
		myScenesScrollBeginningSel = new ImageRegion(composite1Image,"myScenes_scrollBeginning_sel",1885,772,23,22);
		myScenesScrollEndNor = new ImageRegion(composite1Image,"myScenes_scrollEnd_nor",1885,794,22,22);
		myScenesScrollEndSel = new ImageRegion(composite1Image,"myScenes_scrollEnd_sel",1885,816,22,22);
		myScenesScrollLeftNor = new ImageRegion(composite1Image,"myScenes_scrollLeft_nor",1885,838,18,22);
		myScenesScrollLeftSel = new ImageRegion(composite1Image,"myScenes_scrollLeft_sel",1885,860,18,22);
		myScenesScrollRightNor = new ImageRegion(composite1Image,"myScenes_scrollRight_nor",822,614,17,21);
		myScenesScrollRightSel = new ImageRegion(composite1Image,"myScenes_scrollRight_sel",839,614,17,21);
		// The four loading_progressBox regions form two sizes: 01 and 04 are 81×4, and 02 and 03
		// are 4×10.
		loadingProgressBox01 = new ImageRegion(composite1Image,"loading_progressBox01",722,767,81,4);
		loadingProgressBox04 = new ImageRegion(composite1Image,"loading_progressBox04",664,872,81,4);
		dashboardMeterCapLeft = new ImageRegion(composite1Image,"dashboard_meterCapLeft",810,867,13,9);
		dashboardMeterCapRight = new ImageRegion(composite1Image,"dashboard_meterCapRight",864,974,12,9);
		loadingProgressBox02 = new ImageRegion(composite1Image,"loading_progressBox02",864,983,4,10);
		loadingProgressBox03 = new ImageRegion(composite1Image,"loading_progressBox03",865,527,4,10);
		
		// From here on every region is defined over composite2Image. dashboardSkin takes the
		// top-left 1141×94 block, and the next regions pack to its right and below it.
		dashboardSkin = new ImageRegion(composite2Image,"dashboard_skin",0,0,1141,94);
		mySceneInstrInstr05 = new ImageRegion(composite2Image,"mySceneInstr_instr05",1141,0,255,110);
		myScenesInstr02 = new ImageRegion(composite2Image,"myScenes_instr02",1396,0,305,85);
		mySceneInstrInstr01 = new ImageRegion(composite2Image,"mySceneInstr_instr01",1396,85,277,88);
		mySceneInstrInstr03 = new ImageRegion(composite2Image,"mySceneInstr_instr03",0,94,277,87);
		globalsHeaderBG1Line = new ImageRegion(composite2Image,"_globals_headerBG_1Line",277,94,321,60);
		myScenesHeaderBG1Line = new ImageRegion(composite2Image,"myScenes_headerBG_1Line",1673,85,239,60);
		chaptersSsIndexBG = new ImageRegion(composite2Image,"chapters_ssIndex_BG",598,110,556,25);
		chaptersTitlesSs01Sel = new ImageRegion(composite2Image,"chapters_titles_ss01_sel",598,135,248,56);
		loadingBox01 = new ImageRegion(composite2Image,"loading_box01",277,154,300,39);
		setupSDH = new ImageRegion(composite2Image,"setup_SDH",0,181,265,44);
		chaptersTitlesSs06Sel = new ImageRegion(composite2Image,"chapters_titles_ss06_sel",1701,0,209,52);
		// A 1040-wide, 9-tall strip. The meter caps defined over the first image, 13×9 and 12×9,
		// share its height.
		dashboardMeterMidTile = new ImageRegion(composite2Image,"dashboard_meterMidTile",846,173,1040,9);
		chaptersTitlesSs15Sel = new ImageRegion(composite2Image,"chapters_titles_ss15_sel",846,135,250,28);
		chaptersTitlesSs08Sel = new ImageRegion(composite2Image,"chapters_titles_ss08_sel",1673,145,241,28);
		extras01SecretsNor = new ImageRegion(composite2Image,"extras_01Secrets_nor",1096,135,259,26);
		dashboardLegend02Sel = new ImageRegion(composite2Image,"dashboard_legend02_sel",1701,52,202,33);
		extras01SecretsSel = new ImageRegion(composite2Image,"extras_01Secrets_sel",846,182,264,25);
		chaptersTitlesSs12Sel = new ImageRegion(composite2Image,"chapters_titles_ss12_sel",577,191,234,28);
		chaptersTitlesSs17Sel = new ImageRegion(composite2Image,"chapters_titles_ss17_sel",265,193,231,28);
		setupAudHeader = new ImageRegion(composite2Image,"setup_aud_header",1110,182,280,23);
		chaptersTitlesSs09Sel = new ImageRegion(composite2Image,"chapters_titles_ss09_sel",1390,182,217,28);
		chaptersTitlesSs02Sel = new ImageRegion(composite2Image,"chapters_titles_ss02_sel",1110,205,231,26);
		chaptersTitlesSs18Sel = new ImageRegion(composite2Image,"chapters_titles_ss18_sel",811,207,231,26);
		extras04WattsNor = new ImageRegion(composite2Image,"extras_04Watts_nor",496,219,230,26);
		extras04WattsSel = new ImageRegion(composite2Image,"extras_04Watts_sel",1154,110,233,25);
		chaptersTitlesSs10Sel = new ImageRegion(composite2Image,"chapters_titles_ss10_sel",265,221,208,28);
		// myScenesBookmarkDeleteSel is defined over the second image, while its nor state is
		// defined over the first. Both are 166×35.
		myScenesBookmarkDeleteSel = new ImageRegion(composite2Image,"myScenes_bookmarkDelete_sel",0,225,166,35);
		setupSubEnSDHNor = new ImageRegion(composite2Image,"setup_sub_enSDH_nor",1607,182,176,33);
		setupSubEnSDHSel = new ImageRegion(composite2Image,"setup_sub_enSDH_sel",1341,210,178,32);
		chaptersTitlesSs05Sel = new ImageRegion(composite2Image,"chapters_titles_ss05_sel",1042,231,203,28);
		chaptersTitlesSs07Sel = new ImageRegion(composite2Image,"chapters_titles_ss07_sel",726,233,199,28);
		setupBtnSndsHeader = new ImageRegion(composite2Image,"setup_BtnSnds_header",473,245,240,23);
		dashboardLegend01Sel = new ImageRegion(composite2Image,"dashboard_legend01_sel",166,249,166,33);
		extras02MarkedNor = new ImageRegion(composite2Image,"extras_02Marked_nor",1519,215,210,26);
		extras02MarkedSel = new ImageRegion(composite2Image,"extras_02Marked_sel",1519,241,215,25);
		chaptersTitlesSs11Sel = new ImageRegion(composite2Image,"chapters_titles_ss11_sel",1245,242,198,26);
		setupAudEs51Nor = new ImageRegion(composite2Image,"setup_aud_es51_nor",0,260,153,33);
		setupAudEs51Sel = new ImageRegion(composite2Image,"setup_aud_es51_sel",1734,215,157,32);
		chaptersTitlesSs16Sel = new ImageRegion(composite2Image,"chapters_titles_ss16_sel",925,259,224,22);
		setupAudEn51HDNor = new ImageRegion(composite2Image,"setup_aud_en51HD_nor",1734,247,145,33);
		setupAudEn51HDSel = new ImageRegion(composite2Image,"setup_aud_en51HD_sel",713,261,149,32);
		chaptersTitlesSs13Sel = new ImageRegion(composite2Image,"chapters_titles_ss13_sel",1443,266,215,22);
		chaptersTitlesSs03Sel = new ImageRegion(composite2Image,"chapters_titles_ss03_sel",1658,280,213,22);
		setupAudFr51Sel = new ImageRegion(composite2Image,"setup_aud_fr51_sel",1149,268,166,28);
		dashboardLegend03Sel = new ImageRegion(composite2Image,"dashboard_legend03_sel",332,249,139,33);
		chaptersTitlesSs19Sel = new ImageRegion(composite2Image,"chapters_titles_ss19_sel",471,268,201,22);
		myScenesHeader = new ImageRegion(composite2Image,"myScenes_header",862,281,176,24);
		setupAudFr51Nor = new ImageRegion(composite2Image,"setup_aud_fr51_nor",153,282,162,26);
		menuMainMenuNor = new ImageRegion(composite2Image,"menu_MainMenu_nor",1315,288,173,23);
		menuMainMenuSel = new ImageRegion(composite2Image,"menu_MainMenu_sel",1038,296,172,22);
		chaptersHeader = new ImageRegion(composite2Image,"chapters_header",315,282,156,24);
		chaptersTitlesSs20Sel = new ImageRegion(composite2Image,"chapters_titles_ss20_sel",1488,288,168,22);
		menuMyScenesNor = new ImageRegion(composite2Image,"menu_MyScenes_nor",471,290,159,23);
		myScenesDeleteClipsNor = new ImageRegion(composite2Image,"myScenes_deleteClips_nor",630,293,167,21);
		menuMyScenesSel = new ImageRegion(composite2Image,"menu_MyScenes_sel",797,305,158,22);
		myScenesDeleteClipsSel = new ImageRegion(composite2Image,"myScenes_deleteClips_sel",1656,302,165,21);
		dashboardLegendBkmrk = new ImageRegion(composite2Image,"dashboard_legend_bkmrk",0,293,153,22);
		// menuChaptersSel is 137×22 over the second image, while menuChaptersNor is 138×23 over
		// the first.
		menuChaptersSel = new ImageRegion(composite2Image,"menu_Chapters_sel",1783,182,137,22);
		myScenesPlayClipsNor = new ImageRegion(composite2Image,"myScenes_playClips_nor",315,306,137,22);
		dashboardLegend04Sel = new ImageRegion(composite2Image,"dashboard_legend04_sel",153,308,118,25);
		myScenesPlayClipsSel = new ImageRegion(composite2Image,"myScenes_playClips_sel",0,315,138,21);
		setupSubHeader = new ImageRegion(composite2Image,"setup_sub_header",1488,310,133,21);
		extrasHeader = new ImageRegion(composite2Image,"extras_header",925,233,113,24);
		chaptersSsReturnNor = new ImageRegion(composite2Image,"chapters_ssReturn_nor",1821,302,96,25);
		chaptersSsReturnSel = new ImageRegion(composite2Image,"chapters_ssReturn_sel",1210,296,96,25);
		menuExtrasNor = new ImageRegion(composite2Image,"menu_Extras_nor",166,225,99,23);
		setupHeader = new ImageRegion(composite2Image,"setup_header",452,313,91,24);
		menuExtrasSel = new ImageRegion(composite2Image,"menu_Extras_sel",271,328,99,22);
		// The group05 nor and sel regions use the same 76×25 size as the group04 states and as
		// group05's ind state, which is defined over the first image.
		chaptersSsGroup05Nor = new ImageRegion(composite2Image,"chapters_ssGroup05_nor",496,193,76,25);
		chaptersSsGroup05Sel = new ImageRegion(composite2Image,"chapters_ssGroup05_sel",370,328,76,25);
		menuSetUpNor = new ImageRegion(composite2Image,"menu_SetUp_nor",955,305,81,22);
		menuSetUpSel = new ImageRegion(composite2Image,"menu_SetUp_sel",543,313,81,22);
		// group03 sel is 66×25, matching the ind and nor states that are defined over the first
		// image.
		chaptersSsGroup03Sel = new ImageRegion(composite2Image,"chapters_ssGroup03_sel",138,333,66,25);
		loadingLoading = new ImageRegion(composite2Image,"loading_loading",1315,268,91,16);
		menuPlayNor = new ImageRegion(composite2Image,"menu_Play_nor",1042,207,62,22);
		menuPlaySel = new ImageRegion(composite2Image,"menu_Play_sel",1443,242,64,21);
		mySceneControllerPause = new ImageRegion(composite2Image,"mySceneController_Pause",204,333,65,18);
		// The last three loading_progress regions are defined over the second image at scattered
		// positions, in the same 73×10 size as 01 to 08.
		loadingProgress09 = new ImageRegion(composite2Image,"loading_progress09",1245,231,73,10);
		loadingProgress10 = new ImageRegion(composite2Image,"loading_progress10",1658,266,73,10);
		loadingProgress11 = new ImageRegion(composite2Image,"loading_progress11",726,219,73,10);
	}
	
	/**
	 * Must run after defineRegions, because it copies references to regions that method creates.
	 * The assignments share objects rather than copying them, so a change made through
	 * globalsOffNor is also seen through focusedButton and selectedButton.
	 */
	private void linkRegions() {
		focusedButton = globalsOffNor;
		// Takes focusedButton's value as it stands at this point, so the order of the two lines
		// matters. Swapped, selectedButton would take the old focusedButton value, which is null
		// on the first init().
		selectedButton = focusedButton;
		dashboardLegendTarget = globalsOnNor;
	}
}
