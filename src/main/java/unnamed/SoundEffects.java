package unnamed;

public class SoundEffects {

    public static MediaPlayerWrapper soundEffect0;
    public static MediaPlayerWrapper soundEffect1;
    public static MediaPlayerWrapper soundEffect2;
    public static MediaPlayerWrapper soundEffect3;
    public static MediaPlayerWrapper soundEffect4;
    public static MediaPlayerWrapper soundEffect5;
    /**
     * The menu sounds, by use: slots 0 and 1.
     */
    public static MediaPlayerWrapper cursorMove;
    public static MediaPlayerWrapper screenChange;

    public static void loadSounds() {
        soundEffect0 = new MediaPlayerWrapper("bd://SOUND:00");
        soundEffect1 = new MediaPlayerWrapper("bd://SOUND:01");
        soundEffect2 = new MediaPlayerWrapper("bd://SOUND:02");
        soundEffect3 = new MediaPlayerWrapper("bd://SOUND:03");
        soundEffect4 = new MediaPlayerWrapper("bd://SOUND:04");
        soundEffect5 = new MediaPlayerWrapper("bd://SOUND:05");
        // These are aliases of the same objects, so releaseSounds closes them through slots 0 and
        // 1 and they need no close of their own.
        cursorMove = soundEffect0;
        screenChange = soundEffect1;
    }

    public static void releaseSounds() {
        soundEffect0.close();
        soundEffect1.close();
        soundEffect2.close();
        soundEffect3.close();
        soundEffect4.close();
        soundEffect5.close();
    }
}
