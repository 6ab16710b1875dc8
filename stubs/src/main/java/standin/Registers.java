// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package standin;

/** The player's register file: 4096 GPRs that the xlets use, 128 PSRs that the player keeps. */
public class Registers {
    private static final int[] gpr = new int[4096];
    private static final int[] psr = new int[128];

    static synchronized void reset() {
        java.util.Arrays.fill(gpr, 0);
        java.util.Arrays.fill(psr, 0);
    }

    public static synchronized int gpr(int num) {
        return gpr[num];
    }

    public static void setGpr(int num, int value) {
        synchronized (Registers.class) {
            if (gpr[num] == value) return;
            gpr[num] = value;
        }
        Player.log("GPR " + num + " = " + value);
    }

    public static synchronized int psr(int num) {
        return psr[num];
    }

    /** Written by the player only. */
    static void setPsr(int num, int value) {
        synchronized (Registers.class) {
            if (psr[num] == value) return;
            psr[num] = value;
        }
        Player.log("PSR " + num + " = 0x" + Integer.toHexString(value));
    }
}
