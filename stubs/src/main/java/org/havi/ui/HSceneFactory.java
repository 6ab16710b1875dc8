// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.havi.ui;

public class HSceneFactory {
    private static final HSceneFactory INSTANCE = new HSceneFactory();

    private HSceneFactory() {
    }

    public static HSceneFactory getInstance() {
        return INSTANCE;
    }

    /** The player's 1920x1080 graphics plane. */
    public HScene getDefaultHScene() {
        return standin.Player.plane();
    }

    /** The xlet gives the scene back: it is hidden and keeps no key listeners. */
    public void dispose(HScene scene) {
        scene.setVisible(false);
        for (java.awt.event.KeyListener l : scene.getKeyListeners()) scene.removeKeyListener(l);
        standin.Player.log("scene disposed");
    }
}
