package unnamed;

import sly.SlyReg;

/**
 * Tests for capabilities of the platform.
 */
public class ProfileChecker {

    /**
     * The result is cached after the first call, so the checks run only once. This is not
     * synchronised.
     */
    private static boolean checked; // Whether verification has happened
    private static boolean result; // Verification result
        
    /**
     * Determines whether the platform meets minimal requirements.
     * 
     * @return whether the system is capable enough
     */
    public static boolean isSupported() {
        if (!checked) {
            // The checks are short-circuited: a passing profile check skips the register read.
            result =   checkProfile(1, 1, 1)
                    || checkProfileVersion(2, 1)
                    || checkPsr(1);
            checked = true;
        }
        return result;
    }
    
    // Determines whether a profile is supported
    private static boolean checkProfile(int id, int major, int minor) {
        String key = "bluray.profile." + id;
        String majorKey = "bluray.p" + id + ".version.major";
        String minorKey = "bluray.p" + id + ".version.minor";
        boolean result = false;
        // The profile flag is compared to "YES", ignoring case. A missing property yields false
        // and never throws.
        if ("YES".equalsIgnoreCase(System.getProperty(key))) {
            // Compares system version with target
            try {
                int m = Integer.parseInt(System.getProperty(majorKey));
                int n = Integer.parseInt(System.getProperty(minorKey));
                // A higher major passes whatever its minor, so version 2.0 meets a 1.1 requirement.
                if (m > major || (m == major && n >= minor)) {
                    result = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }
    
    // Checks whether the given profile is supported to the desired version
    private static boolean checkProfileVersion(int id, int major) {
        String key = "bluray.profile." + id;
        String majorKey = "bluray.p" + id + ".version.major";
        boolean result = false;
        if ("YES".equalsIgnoreCase(System.getProperty(key))) {
            // Compares system version with target
            try {
                int m = Integer.parseInt(System.getProperty(majorKey));
                if (m >= major) {
                    result = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }
    
    // Checks whether a player status register meets the minimum PSR version
    private static boolean checkPsr(int major) {
        SlyReg reg = SlyReg.getInstance();
        int value = reg.getPSR(31); // PSR 31
        // Unsigned shift, so the top 16 bits of the register are compared as a non-negative
        // number.
        return value >>> 16 >= major;
    }

    /**
     * Avoids instances of this class.
     */
    private ProfileChecker() {
        // Does nothing
    }
}
