package calledor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.AbstractButton;

import org.junit.Test;

/** Change Name opens the Name Editor; its letters, Clear, Backspace, Ok and Cancel. */
public class NameEditorTest extends AppTestSupport {

    static CalleDorView.NameScreen openEditor() throws Exception {
        // An editor left open by an earlier test is not the one this click opens.
        edt(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof CalleDorView.NameScreen).forEach(Window::dispose));
        click("bChangeName");
        return waitFor(w -> w instanceof CalleDorView.NameScreen);
    }

    static void press(CalleDorView.NameScreen ns, String text) throws Exception {
        for (java.awt.Component c : ns.leftPanel.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                edt(((AbstractButton) c)::doClick);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static void letter(CalleDorView.NameScreen ns, int code) throws Exception {
        edt(ns.butts[code]::doClick);
    }

    /** The letters the editor shows; -1 is a blank place. */
    static int[] shown(CalleDorView.NameScreen ns) {
        return letters(ns.name, 8, 8, 16, 2);
    }

    /** Change Name, Clear Name, the five codes, Ok. */
    static void rename(int[] codes) throws Exception {
        CalleDorView.NameScreen ns = openEditor();
        press(ns, "Clear Name");
        for (int code : codes) letter(ns, code);
        press(ns, "Ok");
    }

    @Test
    public void okWritesPickedLettersAndRedrawsPreview() throws Exception {
        loadGame();
        CalleDorView.NameScreen ns = openEditor();
        assertArrayEquals(SLOT1, shown(ns));
        press(ns, "Clear Name");
        for (int code : new int[] {20, 21, 22, 23, 24}) letter(ns, code);
        press(ns, "Ok");
        assertFalse(ns.isShowing());
        assertArrayEquals(new int[] {20, 21, 22, 23, 24}, preview());

        // Clear Name then Ok stores five zero codes, drawn with the tile of code 33.
        rename(new int[0]);
        assertArrayEquals(new int[] {33, 33, 33, 33, 33}, preview());
    }

    @Test
    public void backspaceAfterClearDropsTheLetterItErases() throws Exception {
        loadGame();
        CalleDorView.NameScreen ns = openEditor();
        press(ns, "Clear Name");
        for (int code : new int[] {'A', 'B', 'C', 'D'}) letter(ns, code);
        press(ns, "Backspace");
        letter(ns, 'E');
        assertArrayEquals(new int[] {'A', 'B', 'C', 'E', -1}, shown(ns));
        press(ns, "Ok");
        // A zero code is drawn with the tile of code 33.
        assertArrayEquals(new int[] {'A', 'B', 'C', 'E', 33}, preview());
    }

    @Test
    public void letterAfterTheFifthStoresOnlyTheFiveShownBefore() throws Exception {
        loadGame();
        CalleDorView.NameScreen ns = openEditor();
        letter(ns, 70);
        press(ns, "Ok");
        assertArrayEquals(SLOT1, preview());
    }

    @Test
    public void standaloneEditorNameFollowsTheLettersShown() throws Exception {
        Z4TileReader tiles = new Z4TileReader(writeRom("game.gbc", GBC_TABLE).getPath());
        StringBuffer playerName = new StringBuffer("65/66/67/68/69");
        NameScreen[] ns = new NameScreen[1];

        edt(() -> ns[0] = new NameScreen(tiles, playerName));
        edt(ns[0].butts[70]::doClick);
        edt(ns[0].bCancel::doClick);
        assertEquals("65/66/67/68/69", ns[0].getUserName());
        assertEquals("65/66/67/68/69", playerName.toString());

        edt(() -> ns[0] = new NameScreen(tiles, playerName));
        edt(ns[0].butts[70]::doClick);
        edt(ns[0].bOk::doClick);
        assertEquals("65/66/67/68/70", ns[0].getUserName());

        edt(() -> ns[0] = new NameScreen(tiles, playerName));
        edt(ns[0].bClear::doClick);
        for (int code : new int[] {1, 2, 3}) edt(ns[0].butts[code]::doClick);
        edt(ns[0].bBack::doClick);
        edt(ns[0].bOk::doClick);
        assertEquals("1/2", ns[0].getUserName());
    }

    @Test
    public void backupEditorOkGivesTheCodesShown() throws Exception {
        Z4TileReader tiles = new Z4TileReader(writeRom("game.gbc", GBC_TABLE).getPath());
        NameScreenbak[] ns = new NameScreenbak[1];
        edt(() -> ns[0] = new NameScreenbak(tiles, new StringBuffer("65/66/67/68/69")));
        edt(ns[0].ib3::doClick);
        edt(ns[0].ib4::doClick);
        edt(ns[0].bOk::doClick);
        assertEquals("3/4", ns[0].getUserName());
    }

    @Test
    public void cancelLeavesSlotAndReopensOnSavedName() throws Exception {
        loadGame();
        CalleDorView.NameScreen ns = openEditor();
        press(ns, "Backspace");
        letter(ns, 70);
        press(ns, "Cancel");
        assertFalse(ns.isShowing());
        assertArrayEquals(SLOT1, preview());

        ns = openEditor();
        assertEquals("65/66/67/68/69", ns.oName.toString());
        assertArrayEquals(SLOT1, shown(ns));
        press(ns, "Ok");
        assertArrayEquals(SLOT1, preview());
    }
}
