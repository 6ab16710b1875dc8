package unnamed;

public class GuardedAction extends ActionItem {

    public GuardedAction(int target) {
        super(target);
    }

    public void onAction() {
        // Runs onStart instead of the base action while GprRegisters is active or when the index
        // is -1.
        if ((GprRegisters.isActive() == true) ||
                (getIndex() == -1)) {
            onStart();
        } else {
            super.onAction();
        }
    }
}
