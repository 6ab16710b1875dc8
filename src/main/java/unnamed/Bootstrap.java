package unnamed;

/**
 * Parameter type of the package constructors of the player's listeners; BluRayPlayer passes null.
 */
class Bootstrap {
}
