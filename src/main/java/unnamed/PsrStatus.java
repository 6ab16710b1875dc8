/*
 * Static accessors that read integer registers through SlyReg and pull out fields by masking,
 * shifting or comparing with constants. Every accessor reads the register again, so two calls can
 * see different values, and isLevel1Or3 reads register 31 twice. When SlyReg.getInstance() returns
 * null, readRegister yields 0. Language checks are then false because every LANG constant is
 * nonzero, and readLevel returns 0, so isLevel0 holds.
 */
package unnamed;

import sly.SlyReg;

public class PsrStatus {
	
	public static final int LANG_ENG = 6647399;
	public static final int LANG_FRA = 6713953;
	public static final int LANG_SPA = 7565409;
	public static final int LANG_KOR = 7040882;
	public static final int LANG_ZHO = 8022127;
	
	public static final int FLAG_BIT0 = 1;
	public static final int FLAG_BIT1 = 2;
	public static final int FLAG_BIT2 = 4;
	
	public static final int LEVEL_0 = 0;
	public static final int LEVEL_1 = 1;
	public static final int LEVEL_3 = 3;
	
	public static int readCounter() {
		return readRegister(5);
	}
	
	public static int readLimit() {
		return readRegister(7);
	}
	
	public static int readByte13() {
		return readRegister(13) & 0xFF;
	}
	
	public static boolean hasFlags(int mask) {
		// Example: mask FLAG_BIT0 | FLAG_BIT2 = 5 is true if either of those bits is set in the
		// low byte.
		return (readByte20() & mask) != 0;
	}
	
	public static int readByte20() {
		return readRegister(20) & 0xFF;
	}
	
	public static boolean isSubtitleFrench() {
		return readSubtitleLanguage() == LANG_FRA;
	}
	
	public static boolean isAudioFrench() {
		return readAudioLanguage() == LANG_FRA;
	}
	
	public static boolean isAudioSpanish() {
		return readAudioLanguage() == LANG_SPA;
	}
	
	public static boolean isSubtitleSpanish() {
		return readSubtitleLanguage() == LANG_SPA;
	}
	
	public static boolean isSubtitleKorean() {
		return readSubtitleLanguage() == LANG_KOR;
	}
	
	public static boolean isSubtitleChinese() {
		return readSubtitleLanguage() == LANG_ZHO;
	}
	
	public static int readSubtitleLanguage() {
		// The low 24 bits are compared against the LANG constants, all of which fit in 24 bits.
		return readRegister(17) & 0xFFFFFF;
	}
	
	public static int readAudioLanguage() {
		return readRegister(16) & 0xFFFFFF;
	}
	
	public static int readMenuLanguage() {
		return readRegister(18) & 0xFFFFFF;
	}
	
	public static int readLowByte() {
		return readRegister(1) & 0xFF;
	}
	
	public static int readLow12() {
		// Range 0 to 4095.
		return readRegister(2) & 0xFFF;
	}
	
	public static boolean hasHighFlag() {
		// Tests bit 31, the sign bit of the int.
		return (readRegister(2) & 0x80000000) != 0;
	}
	
	public static int readLevel() {
		// Takes bits 16 to 19. Example: 0x00031234 masks to 0x30000, which shifts down to 3.
		return (readRegister(31) & 0xF0000) >>> 16;
	}
	
	public static boolean isLevel0() {
		return readLevel() == LEVEL_0;
	}
	
	public static boolean isLevel1() {
		return readLevel() == LEVEL_1;
	}
	
	public static boolean isLevel3() {
		return readLevel() == LEVEL_3;
	}
	
	public static boolean isLevel1Or3() {
		return isLevel1() || isLevel3();
	}
	
	public static int readRegister(int index) {
		SlyReg reg = SlyReg.getInstance();
		return (reg != null) ? reg.getPSR(index) : 0;
	}
	
}
