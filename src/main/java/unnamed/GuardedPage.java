package unnamed;

public class GuardedPage extends ChainedItem {

public GuardedPage(int id) {
    super(id);
}

/**
 * Executes the page if the player status check passes, otherwise exits.
 */
public void fire() {
   // The page runs only when both player status values match. Otherwise it exits without running.
   if (isCompatible()) {
       super.fire();
   } else {
       exit();
   }
}

/**
 * Checks two player status values against the expected ones.
 */
protected boolean isCompatible() {
   return PsrStatus.readByte20() == 1 &&
       PsrStatus.readMenuLanguage() == 6647399;
}

}
