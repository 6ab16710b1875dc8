// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.system;

import standin.Registers;

/** The player's registers: 4096 general purpose (GPR) and 128 player status registers (PSR). */
public class RegisterAccess {
    private static final RegisterAccess INSTANCE = new RegisterAccess();

    private RegisterAccess() {
    }

    public static RegisterAccess getInstance() {
        return INSTANCE;
    }

    public int getGPR(int num) {
        return Registers.gpr(num);
    }

    public void setGPR(int num, int value) {
        Registers.setGpr(num, value);
    }

    public int getPSR(int num) {
        return Registers.psr(num);
    }
}
