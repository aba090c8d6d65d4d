package calledor;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the real application once a JVM (each test class has its own) and drives it as a user
 * would, on a small cartridge image and .sav that the tests write themselves.
 */
abstract class AppTestSupport {

    static final int GBC_TABLE = 0x70640, GB_TABLE = 0x705e0, TILES = 0x3d000;
    static final int[] SLOT1 = {65, 66, 67, 68, 69}, SLOT2 = {10, 11, 12, 13, 14}, SLOT3 = {200, 201, 202, 203, 204};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void launchApp() throws Exception {
        if (mainFrame() == null) Application.launch(CalleDorApp.class, new String[0]);
        waitFor(w -> w == mainFrame());
    }

    static Window mainFrame() {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && "mainFrame".equals(w.getName())) return w;
        }
        return null;
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Clicks later, for buttons that open a modal dialog. */
    static void clickLater(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    static void click(String name) throws Exception {
        AbstractButton b = find(name);
        edt(b::doClick);
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> T find(String name) {
        T c = (T) find(mainFrame(), name);
        assertTrue("no component " + name, c != null);
        return c;
    }

    static Component find(Component c, String name) {
        if (name.equals(c.getName())) return c;
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component child : children) {
            Component found = find(child, name);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for a showing window that the test accepts, and returns it. */
    @SuppressWarnings("unchecked")
    static <T extends Window> T waitFor(Predicate<Window> test) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && test.test(w)) return (T) w;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("window did not show");
    }

    static JFileChooser chooser(Component c) {
        if (c instanceof JFileChooser) return (JFileChooser) c;
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                JFileChooser fc = chooser(child);
                if (fc != null) return fc;
            }
        }
        return null;
    }

    /** File > Load, and approves the file on the chooser that it opens. */
    static void load(File rom) throws Exception {
        clickLater(find("miLoad"));
        JFileChooser fc = chooser(waitFor(w -> chooser(w) != null));
        edt(() -> {
            fc.setSelectedFile(rom);
            fc.approveSelection();
        });
        edt(() -> { });
    }

    /**
     * A cartridge image whose letter table maps each code to the tile of the same number, and
     * whose tile c has c in both bytes of its first row and a clear second row.
     */
    File writeRom(String name, int table) throws IOException {
        byte[] rom = new byte[0x80000];
        for (int c = 0; c < 256; c++) {
            rom[table + c] = (byte) c;
            rom[TILES + 16 * c] = (byte) c;
            rom[TILES + 16 * c + 1] = (byte) c;
        }
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), rom);
        return f;
    }

    /** A 32 KiB .sav laid out as writeSavFile writes it, with the three names given. */
    File writeSave(String name, int[]... names) throws IOException {
        byte[] sav = new byte[32768];
        for (int slot = 0; slot < 3; slot++) {
            for (int j = 0; j < 5; j++) sav[nameAt(slot) + j] = (byte) names[slot][j];
        }
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), sav);
        return f;
    }

    static int nameAt(int slot) {
        return 261 + 941 * slot + 847;
    }

    /** Loads game.gbc with the three test names in game.sav beside it. */
    File loadGame() throws Exception {
        File rom = writeRom("game.gbc", GBC_TABLE);
        writeSave("game.sav", SLOT1, SLOT2, SLOT3);
        load(rom);
        return rom;
    }

    /** The codes shown in the main window's preview; a zero byte shows tile 33. */
    static int[] preview() {
        return letters(previewImage(), 0, 0, 8, 1);
    }

    static BufferedImage previewImage() {
        return (BufferedImage) ((ImageIcon) ((JLabel) find("lName")).getIcon()).getImage();
    }

    /** Reads five letters drawn scale times larger from x, y on, step pixels apart; -1 is blank. */
    static int[] letters(BufferedImage im, int x, int y, int step, int scale) {
        int[] codes = new int[5];
        for (int j = 0; j < 5; j++) {
            int left = x + j * step;
            codes[j] = dark(im, left, y + scale) ? -1 : 0;
            for (int c = 0; c < 8 && codes[j] >= 0; c++) {
                if (dark(im, left + c * scale, y)) codes[j] |= 0x80 >> c;
            }
        }
        return codes;
    }

    static boolean dark(BufferedImage im, int x, int y) {
        return (im.getRGB(x, y) & 0xff) < 128;
    }
}
