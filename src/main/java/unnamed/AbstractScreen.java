/*
 * Maps the three menu languages to fixed indices, rows and choices, and supplies playlist numbers,
 * a restart setting and a command chain for a screen. ENGLISH, SPANISH and FRENCH map to 1, 2 and
 * 3 through the index methods and to 4, 5 and 6 through rowOf. getButtonAt and getChoiceAt turn
 * those numbers back into languages, falling back to ENGLISH. wrapCommand puts the pages from
 * getIntroPlaylist and getNextPlaylist in front of a command, such as the ExitCommand that
 * createCommand builds.
 */
package unnamed;

import sly.SlyReg;

public abstract class AbstractScreen extends GameController {

public static final SlyReg registry = SlyReg.getInstance();
public static final long DEFAULT_DELAY = Tables.timeOf(1, 40, 27);

/**
 * MODE_A to MODE_D are 1 to 4; createCommand passes MODE_D, and getNextPlaylist combines MODE_A
 * with MODE_D.
 */
public static final int MODE_A = 1;
public static final int MODE_B = 2;
public static final int MODE_C = 3;
public static final int MODE_D = 4;

/**
 * These reuse the values 1 to 4 of MODE_A to MODE_D, so a mode value alone does not tell which
 * group it belongs to.
 */
public static final int MODE_E = 1;
public static final int MODE_F = 2;
public static final int MODE_G = 3;
public static final int MODE_H = 4;
public static final int MODE_I = 5;
public static final int MODE_J = 6;

public static final int OPTION_A = 1;
public static final int OPTION_B = 1;
public static final int OPTION_C = 2;
public static final int OPTION_D = 3;

/**
 * 240000 ms is four minutes; prepare hands it to setRestartIndex.
 */
private static final int DEFAULT_TIMEOUT_MS = 240000;

/**
 * id must not be null because equals is called on it. Any other language gives -1, and nextIndexOf
 * and firstIndexOf return the same mapping.
 */
protected int indexOf(Language id) {
    if (id.equals(Language.ENGLISH)) {
        return 1;
    }
    else if (id.equals(Language.SPANISH)) {
        return 2;
    }
    else if (id.equals(Language.FRENCH)) {
        return 3;
    }
    return -1;
}

protected int nextIndexOf(Language id) {
    if (id.equals(Language.ENGLISH)) {
        return 1;
    }
    else if (id.equals(Language.SPANISH)) {
        return 2;
    }
    else if (id.equals(Language.FRENCH)) {
        return 3;
    }
    return -1;
}

protected boolean isFocusable(int index) {
    return false;
}

protected boolean isSelectable(int index) {
    return false;
}

/**
 * Inverts indexOf for 1 to 3; any other index, including -1, falls back to ENGLISH instead of
 * failing.
 */
protected Language getButtonAt(int index) {
    switch (index) {
    case 1:
        return Language.ENGLISH;
    case 2:
        return Language.SPANISH;
    case 3:
        return Language.FRENCH;
    }
    return Language.ENGLISH;
}

/**
 * Only ENGLISH yields a count, OPTION_A (1); every other language gives -1.
 */
protected int countOf(Language id) {
    if (id.equals(Language.ENGLISH)) {
        return OPTION_A;
    }
    return -1;
}

protected int firstIndexOf(Language id) {
    if (id.equals(Language.ENGLISH)) {
        return 1;
    }
    else if (id.equals(Language.SPANISH)) {
        return 2;
    }
    else if (id.equals(Language.FRENCH)) {
        return 3;
    }

    return -1;
}

/**
 * Exactly 4, 5 and 6 are locked, the same values rowOf returns, so each row rowOf yields for a
 * known language counts as locked.
 */
public boolean isLocked(int index) {
    if (index == 4
            || index == 5
            || index == 6) {
        return true;
    }
    return false;
}

/**
 * Rows 4 to 6 name the same languages as 1 to 3, so both 5 and 2 give SPANISH; this inverts both
 * indexOf and rowOf.
 */
protected Language getChoiceAt(int index) {
    switch (index) {
    case 1:
    case 4:
        return Language.ENGLISH;
    case 2:
    case 5:
        return Language.SPANISH;
    case 3:
    case 6:
        return Language.FRENCH;
    }

    return Language.ENGLISH;
}

protected int lastIndexOf(Language id) {
    return -1;
}

public int rowOf(Language id) {
    if (id.equals(Language.ENGLISH)) {
        return 4;
    }

    else if (id.equals(Language.SPANISH)) {
        return 5;
    }

    else if (id.equals(Language.FRENCH)) {
        return 6;
    }

    else {
        return -1;
    }
}

protected int getMenuPlaylist() {
   return 5;
}

/**
 * Reads getGPR(0) from the shared registry on each call, so the result follows whatever that
 * register holds at the moment of the call.
 */
protected int getFeaturePlaylist() {
  return registry.getGPR(0);
}

public int getIdlePlaylist() {
    return 37;
}

/**
 * Reaches the game through super.game, so that field must already be set.
 */
protected void prepare() {
     super.game.setRestartIndex(DEFAULT_TIMEOUT_MS);
}

public ChainedItem createCommand(TransportController player) {
    return new ExitCommand(this,
        MODE_D, player);
}

/**
 * Builds the chain intro page, then next page, then command. The returned head runs the two pages
 * before the command.
 */
public ChainedItem wrapCommand(TransportController player, ChainedItem command) {

    ChainedItem prefix = new ChainedItem(getIntroPlaylist());
    ChainedItem suffix = new ChainedItem(getNextPlaylist());
    prefix.setNext(suffix);
    suffix.setNext(command);

    return prefix;
}

/**
 * Falls back to 1 (ENGLISH) for an unknown menu language, unlike indexOf, which returns -1.
 */
public int getIntroPlaylist() {
    Language id =
        getMenuLanguage();

    if (id.equals(Language.ENGLISH)) {
        return 1;
    }
    else if (id.equals(Language.SPANISH)) {
        return 2;
    }
    else if (id.equals(Language.FRENCH)) {
        return 3;
    }

    return 1;
}

/**
 * 1 * 32 + 4 gives 36.
 */
public int getNextPlaylist() {
    return MODE_A * 32
             + MODE_D;
}

}
