package unnamed;

public class GuardedAction extends ChainedItem {

    public GuardedAction(int target) {
        super(target);
    }

    public void fire() {
        // Runs exit instead of the base action while GprRegisters is active or when the index
        // is -1.
        if ((GprRegisters.isActive() == true) ||
                (getIndex() == -1)) {
            exit();
        } else {
            super.fire();
        }
    }
}
