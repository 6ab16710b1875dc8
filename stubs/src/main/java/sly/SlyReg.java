// Part of the stand-in for a Blu-ray player (stubs/): stands in for the sly register library, which no registry serves.
package sly;

import org.bluray.system.RegisterAccess;

/** Register access for the xlets; hands on to the player's RegisterAccess. */
public class SlyReg {
    private static final SlyReg INSTANCE = new SlyReg();
    private final RegisterAccess registers = RegisterAccess.getInstance();

    public static SlyReg getInstance() {
        return INSTANCE;
    }

    public int getPSR(int num) {
        return registers.getPSR(num);
    }

    public int getGPR(int num) {
        return registers.getGPR(num);
    }

    public void setGPR(int num, int value) {
        registers.setGPR(num, value);
    }
}
