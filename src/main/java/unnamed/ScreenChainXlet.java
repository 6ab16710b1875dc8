package unnamed;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

/**
 * Base xlet. On start it either plays a title or, when the player status
 * allows it, chains and starts the screens supplied by the subclass.
 */

public abstract class ScreenChainXlet implements KeyListener, Xlet
{
  /**
   * Performs the initialization of this xlet.
   *
   * @param ctx The context of the xlet container.
   */
  public void initXlet(XletContext ctx) throws XletStateChangeException {
    // Any failure undoes screen setup and key registration, then reports that the state change
    // failed.
    try {
      Screen.init();
      Screen.addKeyListener(this);
      // Key registration comes before player setup, so a failing player init is also undone by the
      // catch below.
      BluRayPlayer.init(ctx, null);
    } catch(Exception ex) {
      // Shutdown nulls the dispatcher, so the removeKeyListener that follows does nothing. The
      // listener is dropped together with the dispatcher.
      Screen.shutdown();
      Screen.removeKeyListener(this);
      throw new XletStateChangeException();
    }
  }

  /**
   * Requests the xlet to start providing service.
   */
  public void startXlet() {
    Screen.show();
    Screen.setColor(Color.white);
    // 960, 540 is the centre of the 1920 by 1080 scene.
    Screen.drawString("startXlet()", 960, 540);
    // Without flag 1 the default title plays; with it, a byte 13 value under 13 plays getScreenId,
    // and only 13 and over shows the screens.
    if(!PsrStatus.hasFlags(1))
    {
      // No callback is passed for either directly played title.
      BluRayPlayer.playTitleMark(getDefaultScreenId(), 0, null);
    }
    else if(PsrStatus.readByte13() < 13)
    {
      BluRayPlayer.playTitleMark(getScreenId(), 0, null);
    }
    else
    {
      showScreen();
    }
  }

  /**
   * The first item is chosen from the audio and subtitle languages, French audio before French
   * subtitles; the subclass's screen chain runs after it.
   */
  public void showScreen()
  {
    // onInit runs before any screen id is read and before createScreen.
    onInit();

    // Pick the first screen according to the languages
    ChainedItem topItem;
    if(PsrStatus.isAudioFrench())
    {
      topItem = new ChainedItem(getFrenchAudioScreenId());
    }
    else if(PsrStatus.isSubtitleFrench())
    {
      topItem = new ChainedItem(getFrenchSubtitleScreenId());
    }
    else
    {
      topItem = new ChainedItem(getOtherLanguageScreenId());
    }
    // The subclass chain is built before the top item fires, so it is linked when playback starts.
    topItem.setNext(createScreen());
    // Firing the top item starts the chain.
    topItem.fire();
  }

  protected abstract void onInit();

  protected abstract void onStop();

  protected abstract int getScreenId();

  protected abstract int getDefaultScreenId();

  protected abstract int getFallbackScreenId();

  protected abstract int getOtherLanguageScreenId();

  protected abstract int getFrenchSubtitleScreenId();

  protected abstract int getFrenchAudioScreenId();

  protected abstract ChainedItem createScreen();

  /**
   * Pausing leaves the scene, the keys and the player as they are.
   */
  public void pauseXlet() {
  }

  /**
   * Teardown runs in reverse order of initXlet before the subclass hook.
   */
  public void destroyXlet(boolean unconditional) {
    Screen.removeKeyListener(this);
    BluRayPlayer.release();
    Screen.shutdown();
    // The scene is already gone here, so onStop cannot draw.
    onStop();
    System.gc();
  }

  // KeyListener

  public void keyTyped(KeyEvent e) {
  }

  /**
   * The xlet is registered as a key listener but ignores keys itself.
   */
  public void keyPressed(KeyEvent e) {
  }

  public void keyReleased(KeyEvent e) {
  }
}
