// Stand-in for the tutorial overlay library's listener (library not known or served).
package guide.tutorial.overlay;

public interface TutorialListener {
    void onCloseClicked();
}
