package unnamed;

/**
 * Screen that exits immediately.
 */

public class SkipScreen extends ChainedItem
{
  /**
   * Id -1 is passed up because this item only exits.
   */
  public SkipScreen()
  {
    super(-1);
  }

  public void fire()
  {
    exit();
  }
}
