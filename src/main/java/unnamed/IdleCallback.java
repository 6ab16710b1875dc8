package unnamed;

/**
 * Timer callback that tells the transport controller it is idle.
 */
class IdleCallback implements CompletionListener
{
  private final TransportController transport;

  IdleCallback(TransportController transport)
  {
    this.transport = transport;
  }

  public void onComplete()
  {
    transport.onIdle();
  }
}
