/*
 * Gives named static access to fixed general purpose registers through the SlyReg singleton; every
 * accessor reads or writes the register on each call, and nothing is cached here. Flags compare
 * against 1 or against the state codes 0, 1 and 2, index setters store ints as given, and the
 * timecode is split across two registers. main is a standalone check of that split and join.
 */
package unnamed;

import sly.SlyReg;

public class GprRegisters
{
    

    // %% flag - active
    private static final int g_flagActive = 1000;
    /**
     * isActive is true only for a stored value of exactly 1.
     */
    private static final int VALUE_ON = 1;

    // index 1000
    public static void enableActive() 
    {
        registers.setGPR(g_flagActive, VALUE_ON);
    }
    public static boolean isActive() 
    {
        return registers.getGPR(g_flagActive) == VALUE_ON;
    }
    
    
    // %% flag - state
    private static final int g_flagState = 1001;
    /**
     * The three state codes share register 1001; any other stored value makes all three state
     * tests false.
     */
    private static final int VALUE_IDLE = 0;
    private static final int VALUE_READY = 1;
    private static final int VALUE_BUSY = 2;

    // index 1001 - state
    public static boolean isStateReady() 
    {
        return registers.getGPR(g_flagState) == VALUE_READY;
    }
    public static void setStateReady() 
    {
        registers.setGPR(g_flagState, VALUE_READY);
    }
    public static boolean isStateIdle() 
    {
        return registers.getGPR(g_flagState) == VALUE_IDLE;
    }
    public static boolean isStateBusy() 
    {
        return registers.getGPR(g_flagState) == VALUE_BUSY;
    }
    public static void setStateBusy() 
    {
        registers.setGPR(g_flagState, VALUE_BUSY);
    }
    
    

    
    // %% flag - indices
    
    // index 1002
    private static final int g_indexTrack = 1002;
    public static int getTrackIndex() 
    {
        return registers.getGPR(g_indexTrack);
    }
    public static void setTrackIndex(int val) 
    {
        registers.setGPR(g_indexTrack, val);
    }

    
    // index 1012
    private static final int g_indexTrackExtra = 1012;
    /**
     * Saved track index; BasePlaybackController writes it in syncStateToRegisters and reads it
     * while the track is locked.
     */
    public static int getSubIndex() 
    {
        return registers.getGPR(g_indexTrackExtra);
    }
    public static void setSubIndex(int val) 
    {
        registers.setGPR(g_indexTrackExtra, val);
    }
    
    
    
    // index 1003
    private static final int g_indexChapter = 1003;
    public static int getChapterIndex() 
    {
        return registers.getGPR(g_indexChapter);
    }
    public static void setChapterIndex(int val) 
    {
        registers.setGPR(g_indexChapter, val);
    }
    
    
    
    // index 1013
    private static final int g_indexTitle = 1013;
    /**
     * Saved sub track index, written together with the menu open flag at 1014.
     */
    public static int getTitleIndex() 
    {
        return registers.getGPR(g_indexTitle);
    }
    public static void setTitleIndex(int val) 
    {
        registers.setGPR(g_indexTitle, val);
    }

    
    // %% flag - popup
    
    // index 1004 - popup
    private static final int g_flagPopup = 1004;
    public static boolean isPopupVisible() 
    {
        // Any stored value other than 1, including 2, reads as not visible.
        return registers.getGPR(g_flagPopup) == 1;
    }
    public static void setPopupVisible(boolean popup) 
    {
        registers.setGPR(g_flagPopup, popup ? 1 : 0);
    }

    
    // %% menu open flag

    // index 1014 - menu open flag
    private static final int g_flagMenuOpen = 1014;
    public static boolean isMenuOpen() 
    {
        return registers.getGPR(g_flagMenuOpen) == 1;
    }
    public static void setMenuOpen(boolean popup) 
    {
        registers.setGPR(g_flagMenuOpen, popup ? 1 : 0);
    }    

    
    // %% timecode
    
    // index 1005 - timecode, upper 32 bits
    private static final int g_timeHigh = 1005;
    // index 1006 - timecode, lower 32 bits
    private static final int g_timeLow = 1006;

    /**
     * The low word is masked with 0xffffffffL so a negative int does not sign-extend over the high
     * word, which alone supplies the sign. Example: high 1 and low -1 give 0x1ffffffff.
     */
    public static long getTimecode() 
    {
        return (((long)registers.getGPR(g_timeHigh)) << 32) | (registers.getGPR(g_timeLow) & 0xffffffffL);
    }
    public static void setTimecode(long time) 
    {
        // The unsigned shift and the int casts keep each 32-bit half exactly, so getTimecode
        // rebuilds the same long.
        int low = (int)time;
        int high = (int)(time >>> 32);
        
        registers.setGPR(g_timeHigh, high);
        registers.setGPR(g_timeLow, low);        
    }
    
    
    // %% playback speed
    
    // index 1007
    private static final int g_flagSpeed = 1007;
    
    public static int getSpeed() 
    {
        return registers.getGPR(g_flagSpeed);
    }    
    public static void setSpeed(int val) 
    {
        registers.setGPR(g_flagSpeed, val);
    }
    
    
    
    
    
    // %% level

    // index 1008
    private static final int g_levelAudioDetail = 1008;
    
    public static int getLevel() 
    {
        return registers.getGPR(g_levelAudioDetail);
    }    
    
    
    
    // %% overlay

    // index 1011
    private static final int g_overlay = 1011;
    private static final int VALUE_ONE = 1;
    
    public static boolean isOverlayShown() 
    {
        return registers.getGPR(g_overlay) == VALUE_ONE;
    }    

    public static void showOverlay() 
    {
        registers.setGPR(g_overlay, VALUE_ONE);
    }
    


    
    
    
    
    
    
    
    

    /**
     * Declared after the constants, but the class is fully initialized before any static method
     * runs, so every accessor sees it set.
     */
    private static final SlyReg registers = SlyReg.getInstance();
    
    
    
    
    public static void main(String[] args) 
    {
        
        // The low word of this value, 0x89000000, is negative as an int, so the test exercises the
        // mask in the join.
        long orig = 0x0123456789000000L;

        int low = (int)orig;
        int high = (int)(orig >>> 32);
        
        System.out.println( Integer.toHexString(high) );
        
        System.out.println( Long.toHexString(((long)high) << 32) );
        
        long merge = (((long)high) << 32) | (low & 0xffffffffL);
        
        if (orig != merge) 
        {
            System.out.println("fail " + Long.toHexString(orig) +" " + Long.toHexString(merge));
        }
        else 
        {
            System.out.println("ok");
        }
    }

}
