package unnamed;

/**
 * Timer callback that stops and detaches the transport controller.
 */
class StopAndDetachCallback implements CompletionListener
{
  private final TransportController transport;

  StopAndDetachCallback(TransportController transport)
  {
    this.transport = transport;
  }

  public void onComplete()
  {
    transport.stopAndDetach();
  }
}
