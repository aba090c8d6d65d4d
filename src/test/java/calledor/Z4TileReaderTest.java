package calledor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Z4TileReaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A cartridge image whose tile 0 has pixels of colour index 0, 1, 2, 3 in its first row. */
    String writeRom() throws Exception {
        byte[] rom = new byte[0x1000];
        rom[0] = 0x50; // low bits: pixels 1 and 3
        rom[1] = 0x30; // high bits: pixels 2 and 3
        File f = tmp.newFile("tiles.gbc");
        Files.write(f.toPath(), rom);
        return f.getPath();
    }

    static int gray(Color c) {
        BufferedImage im = new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_GRAY);
        java.awt.Graphics g = im.getGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 1, 1);
        return im.getRGB(0, 0);
    }

    static int[] firstFour(BufferedImage tile) {
        return new int[] {tile.getRGB(0, 0), tile.getRGB(1, 0), tile.getRGB(2, 0), tile.getRGB(3, 0)};
    }

    static int[] grays(Color... palette) {
        return Arrays.stream(palette).mapToInt(Z4TileReaderTest::gray).toArray();
    }

    @Test
    public void getTileDrawsEachColourIndexWithItsPaletteEntry() throws Exception {
        String rom = writeRom();
        Color l = Z4TileReader.lgrey, d = Z4TileReader.dgrey;
        assertArrayEquals(grays(Color.white, l, Color.black, d), firstFour(new Z4TileReader(rom).getTile(0)));
        assertArrayEquals(grays(d, Color.black, Color.white, l), firstFour(new Z4TileReader(rom, 1).getTile(0)));
        assertArrayEquals(grays(Color.black, l, Color.white, d), firstFour(new Z4TileReader(rom, 2).getTile(0)));
    }

    @Test
    public void makeTilesWritesOneRunIntoOneFolder() throws Exception {
        Z4TileReader reader = new Z4TileReader(writeRom());
        reader.makeTiles(0, 1); // loads the date and image classes before the timed run
        File here = new File(".").getCanonicalFile();
        Set<String> before = new HashSet<>(Arrays.asList(here.list()));
        // Start just before a later second turns, so that a run split by the clock would show it.
        long second = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == second || System.currentTimeMillis() % 1000 < 980) Thread.sleep(1);
        reader.makeTiles(0, 0x100);

        Set<String> made = new HashSet<>(Arrays.asList(here.list()));
        made.removeAll(before);
        assertEquals(1, made.size());
        String[] tiles = new File(here, made.iterator().next()).list();
        Arrays.sort(tiles);
        assertEquals(0x100, tiles.length);
        assertEquals("00.png", tiles[0]);
        assertEquals("ff.png", tiles[0xff]);
    }
}
