package calledor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.Test;

/** File > Load, the slot items, File > Save and File > Close. */
public class LoadSaveTest extends AppTestSupport {

    static final String[] LOADED_ITEMS = {"miSave", "miClose", "miSave1", "miSave2", "miSave3", "bChangeName"};

    @Test
    public void loadDrawsSlotOneAndEnablesItems() throws Exception {
        loadGame();
        assertArrayEquals(SLOT1, preview());
        for (String name : LOADED_ITEMS) assertTrue(name, ((Component) find(name)).isEnabled());
    }

    @Test
    public void loadOfGbReadsItsOwnLetterTable() throws Exception {
        File rom = writeRom("game.gb", GB_TABLE);
        writeSave("game.sav", SLOT2, SLOT1, SLOT3);
        load(rom);
        assertArrayEquals(SLOT2, preview());
    }

    @Test
    public void loadWithoutSaveBesideItShowsMessageAndDropsEarlierFile() throws Exception {
        loadGame();
        load(writeRom("nosave.gbc", GBC_TABLE));
        assertTrue(((JTextArea) find("taMain")).getText().contains("Game save file not found"));
        for (String name : LOADED_ITEMS) assertFalse(name, ((Component) find(name)).isEnabled());
        assertArrayEquals(new int[] {-1, -1, -1, -1, -1}, preview());
    }

    @Test
    public void slotItemsShowEachSlot() throws Exception {
        loadGame();
        click("miSave2");
        assertArrayEquals(SLOT2, preview());
        click("miSave3");
        assertArrayEquals(SLOT3, preview());
        click("miSave1");
        assertArrayEquals(SLOT1, preview());
    }

    @Test
    public void saveWritesEditedSlotBackAndItLoadsAgain() throws Exception {
        File rom = loadGame();
        click("miSave2");
        NameEditorTest.rename(new int[] {1, 2, 3, 4, 5});
        click("miSave");

        byte[] sav = Files.readAllBytes(new File(tmp.getRoot(), "game.sav").toPath());
        assertEquals(32768, sav.length);
        assertEquals((byte) 0xff, sav[0]);
        assertEquals(1, sav[nameAt(1)]);
        assertEquals(5, sav[nameAt(1) + 4]);
        assertEquals(SLOT1[0], sav[nameAt(0)]);
        assertEquals((byte) SLOT3[4], sav[nameAt(2) + 4]);

        load(rom);
        click("miSave2");
        assertArrayEquals(new int[] {1, 2, 3, 4, 5}, preview());
    }

    @Test
    public void closeDisablesItemsAndBlanksName() throws Exception {
        loadGame();
        click("miClose");
        for (String name : LOADED_ITEMS) assertFalse(name, ((Component) find(name)).isEnabled());
        assertEquals(BufferedImage.TYPE_BYTE_BINARY, previewImage().getType());
        assertArrayEquals(new int[] {-1, -1, -1, -1, -1}, preview());
    }
}
