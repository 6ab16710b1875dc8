package unnamed;

/**
 * A resource that is loaded before use and released afterwards.
 */
public interface Loadable {

    public void load();

    public void release();
}
