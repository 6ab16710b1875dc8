/*
 * Callback for title start and stop, each given the title number.
 */
package unnamed;

public interface TitleListener {

    void onTitleStart(int title);

    void onTitleStop(int title);
}
