package calledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import org.junit.Test;

/** Start, Help > About and the file chooser's filter; nothing is loaded in this JVM. */
public class CalleDorAppTest extends AppTestSupport {

    @Test
    public void startShowsMainWindowWithSaveItemsDisabled() {
        assertEquals("CalleDor Name Editor", ((JFrame) mainFrame()).getTitle());
        assertEquals("File", ((JMenuItem) find("mFile")).getText());
        assertTrue(((JMenuItem) find("miLoad")).isEnabled());
        for (String name : new String[] {"miSave", "miClose", "miSave1", "miSave2", "miSave3", "bChangeName"}) {
            assertFalse(name, ((Component) find(name)).isEnabled());
        }
    }

    @Test
    public void aboutBoxShowsTitleAndVersionAndCloses() throws Exception {
        clickLater(find("miAbout"));
        CalleDorAboutBox box = waitFor(w -> w instanceof CalleDorAboutBox);
        assertEquals("About: CalleDor Name Editor", box.getTitle());
        JButton close = (JButton) find(box, "bClose");
        assertEquals("Close", close.getText());
        edt(close::doClick);
        assertFalse(box.isShowing());
    }

    @Test
    public void romFilterAcceptsCartridgeImagesAndFolders() {
        CalleDorView view = (CalleDorView) CalleDorApp.getApplication().getMainView();
        CalleDorView.ROMFilter filter = view.new ROMFilter(".GBC or .GB Files", "gb", "gbc");
        assertTrue(filter.accept(new File("Game.GBC")));
        assertTrue(filter.accept(new File("game.gb")));
        assertFalse(filter.accept(new File("game.sav")));
        assertTrue(filter.accept(new File("folder")));
    }
}
