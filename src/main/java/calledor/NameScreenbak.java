/*
 * Runs a Swing window for spelling a name of up to five letters by clicking glyph buttons in a 16
 * by 16 grid, with the glyph images cut from the byte array a Z4TileReader returns. The
 * constructor first fills the static tables letterRef and tileRef through getTileRef, then builds
 * the window. Each glyph button hands its image to addLetter, which records the image's index in
 * tileRef as the slot's code, draws the glyph into the name image and moves the underline cursor.
 * Clear, Backspace, Ok and Cancel edit or finish that state, and Ok turns the recorded codes into
 * a '/'-separated string that getUserName returns. cursorPlace, full and codes are shared by all
 * these handlers and must stay in step with what the name image shows.
 */
package calledor;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class NameScreenbak extends JFrame{

    /**
     * The letter grid has 16 rows of 16, one cell per code 0 to 255, filled row by row in the
     * order addButtons adds the buttons. The left column fixes 9 rows and lets GridLayout work out
     * the column count; the 8 components initComponents adds give one column, and the last row
     * stays empty.
     */
    GridLayout gridLetters = new GridLayout(16, 16), gridLeft = new GridLayout(9, 0);
    /**
     * Byte read for each code from the array getROM returns, starting at 0x70640; getTileRef reads
     * each byte as an unsigned tile number. Being static, it is shared by every instance and
     * refilled by each constructor.
     */
    static byte[] letterRef = new byte[256];
    /**
     * Doubled 16 by 16 glyph image for each code. The buttons hold these exact objects, and
     * addLetter gets a code back by finding the clicked image in this array by reference, so the
     * array and the buttons must come from the same getTileRef run.
     */
    static BufferedImage[] tileRef = new BufferedImage[256];
    /**
     * Tile source set by the constructor; being static, a later instance replaces it for all of
     * them.
     */
    static Z4TileReader tiles;
    /**
     * offset is the base address the tile lookups start from, with tiles spaced 16 bytes apart.
     * cursorPlace is the slot, 0 to 4, that the next letter goes into and that the underline
     * marks.
     */
    int   offset = 0x3D000, cursorPlace = 0;
    /**
     * The name image is five 16-pixel slots with an 8-pixel margin on each side, 8 + 5 * 16 + 8 =
     * 96 wide, and 8 + 16 + 8 = 32 high; slot n starts at x = 16n + 8, y = 8. curs is the strip
     * under it that carries the underline, and setNameCursor replaces it with a new image on each
     * move.
     */
    BufferedImage name = new BufferedImage(96,32,BufferedImage.TYPE_BYTE_GRAY),
            curs = new BufferedImage(96,8,BufferedImage.TYPE_BYTE_GRAY);
    /**
     * Set only once slot 4 has been filled. cursorPlace alone cannot tell four letters from five,
     * since it is 4 in both cases: four letters give cursorPlace 4 with full false, five give 4
     * with full true.
     */
    boolean full;
    /**
     * oName is the buffer passed to the constructor and is never changed here. mName is what
     * getUserName reports: the same object as oName until Ok builds a new buffer, and pointed back
     * at oName by Cancel.
     */
    StringBuffer oName, mName;
    /**
     * The code of the letter drawn in each slot, which is the index of its image in tileRef.
     */
    int[] codes = new int[5];

    /**
     * lImageName shows the name image and lImageNamePlace the underline strip; both get a new icon
     * whenever their image changes.
     */
    JLabel lName, lImageName, lImageNamePlace;
    JPanel mainPanel, letterPanel, leftPanel, namePanel;
    JButton bClear, bBack, bOk, bCancel;
    /**
     * One button per code: ibN shows tileRef[N] and ends up at row N / 16, column N % 16 of the
     * letter grid. Each listener in setButtons reads its own field when clicked.
     */
    ImageButton ib0, ib1, ib2, ib3, ib4, ib5, ib6, ib7, ib8, ib9, ib10, ib11, ib12,
            ib13, ib14, ib15, ib16, ib17, ib18, ib19, ib20, ib21, ib22, ib23, ib24,
            ib25, ib26, ib27, ib28, ib29, ib30, ib31, ib32, ib33, ib34, ib35, ib36,
            ib37, ib38, ib39, ib40, ib41, ib42, ib43, ib44, ib45, ib46, ib47, ib48,
            ib49, ib50, ib51, ib52, ib53, ib54, ib55, ib56, ib57, ib58, ib59, ib60,
            ib61, ib62, ib63, ib64, ib65, ib66, ib67, ib68, ib69, ib70, ib71, ib72,
            ib73, ib74, ib75, ib76, ib77, ib78, ib79, ib80, ib81, ib82, ib83, ib84,
            ib85, ib86, ib87, ib88, ib89, ib90, ib91, ib92, ib93, ib94, ib95, ib96,
            ib97, ib98, ib99, ib100, ib101, ib102, ib103, ib104, ib105, ib106, ib107, ib108,
            ib109, ib110, ib111, ib112, ib113, ib114, ib115, ib116, ib117, ib118, ib119, ib120,
            ib121, ib122, ib123, ib124, ib125, ib126, ib127, ib128, ib129, ib130, ib131, ib132,
            ib133, ib134, ib135, ib136, ib137, ib138, ib139, ib140, ib141, ib142, ib143, ib144,
            ib145, ib146, ib147, ib148, ib149, ib150, ib151, ib152, ib153, ib154, ib155, ib156,
            ib157, ib158, ib159, ib160, ib161, ib162, ib163, ib164, ib165, ib166, ib167, ib168,
            ib169, ib170, ib171, ib172, ib173, ib174, ib175, ib176, ib177, ib178, ib179, ib180,
            ib181, ib182, ib183, ib184, ib185, ib186, ib187, ib188, ib189, ib190, ib191, ib192,
            ib193, ib194, ib195, ib196, ib197, ib198, ib199, ib200, ib201, ib202, ib203, ib204,
            ib205, ib206, ib207, ib208, ib209, ib210, ib211, ib212, ib213, ib214, ib215, ib216,
            ib217, ib218, ib219, ib220, ib221, ib222, ib223, ib224, ib225, ib226, ib227, ib228,
            ib229, ib230, ib231, ib232, ib233, ib234, ib235, ib236, ib237, ib238, ib239, ib240,
            ib241, ib242, ib243, ib244, ib245, ib246, ib247, ib248, ib249, ib250, ib251, ib252,
            ib253, ib254, ib255;


    /**
     * Stores the reader and the caller's name, then builds the tables and the window. getTileRef
     * has to run before initComponents, because setButtons, called from there, builds every button
     * from tileRef. The window is already showing when the constructor returns.
     */
    public  NameScreenbak(Z4TileReader z4tr, StringBuffer playerName){
        super("Name Editor");
        setResizable(false);
        tiles = z4tr;
        oName = playerName;
        // Until Ok, the user name is the one passed in.
        mName = oName;
        getTileRef();
        initComponents();
    }

    /**
     * Only schedules a console print on the event dispatch thread; it creates no window, since a
     * NameScreenbak needs a Z4TileReader and a name buffer to be constructed.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                System.out.println("woop!");
            }
        });
    }

    /**
     * Builds the window: the name image over its underline strip and the action buttons in a left
     * column, and the 256 glyph buttons in a grid to its right. It starts with an empty name at
     * slot 0 whatever oName holds, and ends by packing and showing the frame.
     */
    public void initComponents(){
        full = false;

        lName = new JLabel("Name:");

        mainPanel = new JPanel();
        letterPanel = new JPanel();
        leftPanel = new JPanel();
        // Two rows in one column: the name image at gridy 0 and the underline strip at gridy 1,
        // each filling the cell width and each taking half of any extra height through weighty
        // 0.5.
        namePanel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        // The label wraps the same name image that setLetter later draws into; a new
        // TYPE_BYTE_GRAY image starts with every pixel 0, so the empty name shows as black.
        lImageName = new JLabel(new ImageIcon(name));
        c.weighty = 0.5;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 0;
        namePanel.add(lImageName, c);

        lImageNamePlace = new JLabel(new ImageIcon(curs));
        c.weighty = 0.5;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 1;
        namePanel.add(lImageNamePlace, c);

        // setNameCursor sets the icon on lImageNamePlace, so this call has to follow the creation
        // of that label above; any earlier and the label would still be null.
        cursorPlace = 0;
        setNameCursor(cursorPlace);

        // Each action button forwards its event to a private handler; all four work on the shared
        // cursorPlace, full, codes and mName.
        bClear = new JButton("Clear Name");
        bClear.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                bClearActionPerformed(evt);
            }
        });

        bBack = new JButton("Backspace");
        bBack.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                bBackActionPerformed(evt);
            }
        });
        bOk = new JButton("Ok");
        bOk.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                bOkActionPerformed(evt);
            }
        });
        bCancel = new JButton("Cancel");
        bCancel.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                bCancelActionPerformed(evt);
            }
        });

        // The black background shows around the glyph buttons, which do not fill their content
        // area.
        letterPanel.setLayout(gridLetters);
        letterPanel.setBackground(Color.black);

        // Top to bottom: the label, the name panel, a blank panel as spacer, Clear and Backspace,
        // another spacer, then Ok and Cancel.
        leftPanel.setLayout(gridLeft);
        leftPanel.add(lName);
        leftPanel.add(namePanel);
        leftPanel.add(new JPanel());
        leftPanel.add(bClear);
        leftPanel.add(bBack);
        leftPanel.add(new JPanel());
        leftPanel.add(bOk);
        leftPanel.add(bCancel);

        // A JPanel's default FlowLayout puts the left column and the letter grid side by side.
        mainPanel.add(leftPanel);
        mainPanel.add(letterPanel);

        // setButtons must come first: addButtons adds the ibN fields, which are null until
        // setButtons assigns them, and adding a null component throws.
        setButtons();
        addButtons();

        // The frame's content pane uses BorderLayout, so the whole panel goes in its north area.
        add(mainPanel, BorderLayout.NORTH);

        // pack sizes the frame to the preferred sizes of the column and the grid, and
        // setResizable(false) in the constructor holds that size.
        pack();
        setVisible(true);
    }

    /**
     * Shows the frame again after Ok or Cancel hid it. Hiding resets nothing, so the letters,
     * codes and cursor come back as they were left.
     */
    public  void    showWindow(){
        setVisible(true);
    }



    /**
     * Fills letterRef with 256 bytes from the array getROM returns and tileRef with one doubled
     * glyph per code. For code c the tile is read at offset + 16 * unsigned(letterRef[c]): a byte
     * of 0x10 gives 0x3D000 + 256 = 0x3D100, and a byte of (byte) 0xFF, read as -1, gives 0x3D000
     * + 16 * 255 = 0x3DFF0. Both tables are static and rewritten on every call.
     */
    private void getTileRef(){
        byte[] rom = tiles.getROM();
        // Reads bytes 0x70640 through 0x7073F, so the array must be at least 0x70740 long or this
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 256 ; i++){
            letterRef[i] = rom[0x70640 + i];
        }
        BufferedImage let;
        // Used only as the ImageObserver for drawImage below.
        Canvas canvas = new Canvas();

        // Code 0 takes its tile through the byte for code 0x21, not letterRef[0], and is enlarged
        // straight from getTile without the gray copy the other codes get, so its image type is
        // whatever getTile returns.
        tileRef[0] = enlarge(tiles.getTile(offset + 16 * toUS(letterRef[0x21])), 2);

        for(int i = 1 ; i < 256 ; i++){
            let = tiles.getTile(offset + 16 * toUS(letterRef[i]));
            // Each tile is drawn at 0,0 into a fresh 8 by 8 gray image, which fixes the type
            // enlarge copies and clips anything past 8 by 8; enlarging by 2 then gives the 16 by
            // 16 glyph that the buttons and setLetter use.
            tileRef[i] = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY);

            Graphics g = tileRef[i].getGraphics();
            g.drawImage(let, 0 ,0, canvas);
            g.dispose();
            tileRef[i] = enlarge(tileRef[i],2);
        }

    }

    /**
     * Reads a byte value as unsigned: 0 to 127 pass through and negative values gain 256, so
     * (byte) 0xC8, which is -56, becomes 200. Callers pass a byte widened to int, so the result is
     * always 0 to 255.
     */
    private int toUS(int i){
        if(i < 0)
            return i + 256;
        return i;
    }

    /**
     * Scales by the whole factor n with nearest-neighbour sampling: each target pixel copies
     * source pixel (x / n, y / n). With n = 2 an 8 by 8 tile becomes 16 by 16, and target pixel
     * (5, 3) reads source (2, 1). The result keeps the source image's type. An n of 0 or less
     * gives a size of 0 or below, which makes creating the new image throw.
     */
    public static BufferedImage enlarge(BufferedImage image, int n) {
        int w = n * image.getWidth();
        int h = n * image.getHeight();

        BufferedImage
                enlargedImage =
                new BufferedImage(w, h, image.getType());

        for (int y = 0;  y < h;  y++) {
            for (int x = 0;  x < w;  x++) {
                // getRGB and setRGB pass through the default ARGB form, so pixel values are
                // converted to and from the image type on the way.
                enlargedImage.setRGB(x, y, image.getRGB(x / n, y / n));
            }
        }
        return enlargedImage;
    }

    /**
     * Puts the clicked glyph in the current slot, records its code and advances the cursor. Five
     * clicks fill slots 0 to 4: the first four move the cursor to 1, 2, 3 and 4, the fifth leaves
     * it at 4 and sets full, and any later click overwrites slot 4.
     */
    private void addLetter(BufferedImage bi){
        // List.indexOf compares with equals, which BufferedImage inherits from Object, so this is
        // a search by reference: clicking ib40 passes the very object stored in tileRef[40] and
        // yields 40. An image that is not in the current tileRef yields -1.
        codes[cursorPlace] = Arrays.asList(tileRef).indexOf(bi);
        setLetter(cursorPlace, bi);
        // Slot 4 is the last; the cursor never moves past it, so codes[cursorPlace] stays inside
        // the five-element array.
        if(cursorPlace < 4)
            cursorPlace++;
        else
            full = true;
        setNameCursor(cursorPlace);
    }

    /**
     * Draws a fresh strip with one white bar, 16 wide and 4 high, under slot place: place 0 covers
     * x 8 to 23 and place 4 covers x 72 to 87, matching the letter positions setLetter uses.
     * Starting from a new all-black image erases the old bar without a separate clear.
     */
    private  void   setNameCursor(int place){
        curs = new BufferedImage(96,8,BufferedImage.TYPE_BYTE_GRAY);
        Graphics g = curs.getGraphics();
        g.setColor(Color.white);
        g.fillRect(16 * place + 8,  0, 16, 4);
        // The label gets a new icon because curs now refers to a new image.
        lImageNamePlace.setIcon(new ImageIcon(curs));
    }

    /**
     * Draws a 16 by 16 image into slot place of the name image at x = 16 * place + 8, y = 8, so
     * slot 2 starts at x 40. The gray image has no alpha, so the drawing covers whatever the slot
     * held, which is how the blank images from Clear and Backspace erase a letter.
     */
    private void setLetter(int place, BufferedImage img){
        Graphics g = name.getGraphics();
        g.drawImage(img, place * 16 + 8, 8, lImageName);
        // Setting a new icon on each draw lets the label show the changed pixels.
        lImageName.setIcon(new ImageIcon(name));
    }

    private void    displayOName(){
        // Splits the caller's name on '/', the separator bOk writes between codes, so "7/12/40"
        // gives three chunks.
        String[] nameChunks = oName.toString().split("/");

        for(int i = 0; i < 5; i++){

        }
    }

    /**
     * Returns the name passed in, or after Ok the codes of the letters shown.
     */
    public  String  getUserName(){
        // Returns a new String of the buffer's content at the time of the call. Before Ok, mName
        // and oName are one object, so changes the caller makes to that buffer show up here.
        return mName.toString();
    }

    /**
     * Builds the result from codes and hides the window. With three letters of codes 7, 12 and 40,
     * cursorPlace is 3 and full is false, so the loop appends "7/12/40/" and the last slash is
     * removed, giving "7/12/40". With five letters, cursorPlace 4 plus 1 for full reads five
     * codes.
     */
    private void bOkActionPerformed(ActionEvent evt){
        // The shown slots, slot 4 only once full, as '/'-separated codes like the name passed in.
        mName = new StringBuffer("");
        // Only the first cursorPlace entries, plus slot 4 when full, are read, so codes left
        // behind by Clear or Backspace past that point are ignored.
        for(int i = 0; i < cursorPlace + (full ? 1 : 0); i++)
            mName.append(codes[i] + "/");
        // With no letters the buffer stays empty and this check skips deleteCharAt, which would
        // otherwise get index -1 and throw.
        if(mName.length() > 0)
            mName.deleteCharAt(mName.length() - 1);
        // Hides without disposing, so showWindow can bring the same state back. The caller's
        // buffer oName is left as it was, since mName now refers to a new one.
        setVisible(false);
    }

    /**
     * Drops any result an earlier Ok stored by pointing mName back at the caller's buffer, then
     * hides the window. The letters on screen, codes and cursor are kept, so a later Ok still sees
     * them.
     */
    private void bCancelActionPerformed(ActionEvent evt){
        mName = oName;
        setVisible(false);
    }

    /**
     * Blanks all five slots and sends the cursor back to slot 0 with full cleared. codes keeps its
     * old values; bOk stops at cursorPlace, so it reads none of them until new letters overwrite
     * them.
     */
    private void bClearActionPerformed(ActionEvent evt){
        for(int i = 0; i < 5; i++){
            // A new 16 by 16 gray image is all black, so drawing it erases the slot.
            setLetter(i, new BufferedImage(16,16,BufferedImage.TYPE_BYTE_GRAY));
        }
        // setNameCursor takes the slot as a parameter, so calling it before cursorPlace is reset
        // still puts the bar under slot 0.
        setNameCursor(0);
        cursorPlace = 0;
        full = false;
    }

    /**
     * Removes the last letter, and does nothing on an empty name. With five letters it blanks slot
     * 4 and clears full but leaves the cursor at 4, so the next letter goes back into slot 4;
     * otherwise it blanks slot cursorPlace - 1 and moves the cursor onto it. From five letters,
     * two presses leave three: slot 4 is blanked, then slot 3 with the cursor at 3.
     */
    private void bBackActionPerformed(ActionEvent evt){
    if (cursorPlace <= 0 ) return;
        // the last slot is filled without moving the cursor, so erase it in place
        if(cursorPlace > 3 && full) {
            setLetter(cursorPlace, new BufferedImage(16,16,BufferedImage.TYPE_BYTE_GRAY));
            // Clearing full makes bOk read four codes instead of five.
            full = false;
            return;
        }
        else{
            // With cursorPlace 4 and full false, the fourth letter, in slot 3, is the one blanked.
            setLetter(cursorPlace - 1, new BufferedImage(16,16,BufferedImage.TYPE_BYTE_GRAY));
            // codes[cursorPlace] keeps its value; it lies outside what bOk reads until the next
            // letter overwrites it.
            cursorPlace--;
            setNameCursor(cursorPlace);
        }
    }

    /**
     * A borderless button showing one glyph that keeps the image it was built from, so its
     * listener can hand that same object to addLetter. As an inner class, each instance belongs to
     * the enclosing NameScreenbak.
     */
    public class ImageButton extends JButton {

        private BufferedImage icon;

        public ImageButton(BufferedImage bi){
            // Holds the reference passed in; addLetter's lookup depends on it being the same
            // object as in tileRef.
            icon = bi;
            setIcon(new ImageIcon(icon));
            // With the content area unfilled and a 3-pixel empty border in place of the default
            // one, each button is its icon plus 3 pixels on each side, with the letter panel's
            // black around it.
            setContentAreaFilled(false);
            setBorder(new EmptyBorder(3,3,3,3));
        }

        /**
         * Returns the stored reference itself.
         */
        public BufferedImage getImage()
        {
            return icon;
        }
    }

    /**
     * Creates the 256 glyph buttons, ibN from tileRef[N], and gives each one a listener that calls
     * addLetter with that button's image. tileRef must be filled first, as the constructor ensures
     * by calling getTileRef before initComponents.
     */
    private void setButtons(){
        // ib0 shows the glyph built through the byte for code 0x21; clicking it still records code
        // 0, its index in tileRef, and Ok writes "0" for it.
        ib0 = new ImageButton(tileRef[0]);
        // The listener reads the ib0 field when clicked rather than keeping a copy, so reassigning
        // the field would change what this button adds.
        ib0.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                // Action events arrive on the event dispatch thread, so addLetter and the other
                // handlers run there one at a time.
                addLetter(ib0.getImage());
            }
        });
        ib1 = new ImageButton(tileRef[1]);
        ib1.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib1.getImage());
            }
        });
        ib2 = new ImageButton(tileRef[2]);
        ib2.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib2.getImage());
            }
        });
        ib3 = new ImageButton(tileRef[3]);
        ib3.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib3.getImage());
            }
        });
        ib4 = new ImageButton(tileRef[4]);
        ib4.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib4.getImage());
            }
        });
        ib5 = new ImageButton(tileRef[5]);
        ib5.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib5.getImage());
            }
        });
        ib6 = new ImageButton(tileRef[6]);
        ib6.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib6.getImage());
            }
        });
        ib7 = new ImageButton(tileRef[7]);
        ib7.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib7.getImage());
            }
        });
        ib8 = new ImageButton(tileRef[8]);
        ib8.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib8.getImage());
            }
        });
        ib9 = new ImageButton(tileRef[9]);
        ib9.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib9.getImage());
            }
        });
        ib10 = new ImageButton(tileRef[10]);
        ib10.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib10.getImage());
            }
        });
        ib11 = new ImageButton(tileRef[11]);
        ib11.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib11.getImage());
            }
        });
        ib12 = new ImageButton(tileRef[12]);
        ib12.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib12.getImage());
            }
        });
        ib13 = new ImageButton(tileRef[13]);
        ib13.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib13.getImage());
            }
        });
        ib14 = new ImageButton(tileRef[14]);
        ib14.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib14.getImage());
            }
        });
        ib15 = new ImageButton(tileRef[15]);
        ib15.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib15.getImage());
            }
        });
        // Second grid row, codes 16 to 31. The code a button records is its own index N, not the
        // byte letterRef[N]: ib20 records 20 even though its tile was found through letterRef[20].
        ib16 = new ImageButton(tileRef[16]);
        ib16.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib16.getImage());
            }
        });
        ib17 = new ImageButton(tileRef[17]);
        ib17.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib17.getImage());
            }
        });
        ib18 = new ImageButton(tileRef[18]);
        ib18.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib18.getImage());
            }
        });
        ib19 = new ImageButton(tileRef[19]);
        ib19.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib19.getImage());
            }
        });
        ib20 = new ImageButton(tileRef[20]);
        ib20.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib20.getImage());
            }
        });
        ib21 = new ImageButton(tileRef[21]);
        ib21.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib21.getImage());
            }
        });
        ib22 = new ImageButton(tileRef[22]);
        ib22.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib22.getImage());
            }
        });
        ib23 = new ImageButton(tileRef[23]);
        ib23.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib23.getImage());
            }
        });
        ib24 = new ImageButton(tileRef[24]);
        ib24.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib24.getImage());
            }
        });
        ib25 = new ImageButton(tileRef[25]);
        ib25.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib25.getImage());
            }
        });
        ib26 = new ImageButton(tileRef[26]);
        ib26.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib26.getImage());
            }
        });
        ib27 = new ImageButton(tileRef[27]);
        ib27.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib27.getImage());
            }
        });
        ib28 = new ImageButton(tileRef[28]);
        ib28.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib28.getImage());
            }
        });
        ib29 = new ImageButton(tileRef[29]);
        ib29.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib29.getImage());
            }
        });
        ib30 = new ImageButton(tileRef[30]);
        ib30.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib30.getImage());
            }
        });
        ib31 = new ImageButton(tileRef[31]);
        ib31.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib31.getImage());
            }
        });
        // Third row, codes 32 to 47. ib33 is code 0x21, so its glyph comes through the same
        // letterRef byte as ib0's, yet each records its own index because the two images are
        // separate objects.
        ib32 = new ImageButton(tileRef[32]);
        ib32.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib32.getImage());
            }
        });
        ib33 = new ImageButton(tileRef[33]);
        ib33.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib33.getImage());
            }
        });
        ib34 = new ImageButton(tileRef[34]);
        ib34.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib34.getImage());
            }
        });
        ib35 = new ImageButton(tileRef[35]);
        ib35.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib35.getImage());
            }
        });
        ib36 = new ImageButton(tileRef[36]);
        ib36.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib36.getImage());
            }
        });
        ib37 = new ImageButton(tileRef[37]);
        ib37.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib37.getImage());
            }
        });
        ib38 = new ImageButton(tileRef[38]);
        ib38.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib38.getImage());
            }
        });
        ib39 = new ImageButton(tileRef[39]);
        ib39.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib39.getImage());
            }
        });
        ib40 = new ImageButton(tileRef[40]);
        ib40.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib40.getImage());
            }
        });
        ib41 = new ImageButton(tileRef[41]);
        ib41.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib41.getImage());
            }
        });
        ib42 = new ImageButton(tileRef[42]);
        ib42.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib42.getImage());
            }
        });
        ib43 = new ImageButton(tileRef[43]);
        ib43.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib43.getImage());
            }
        });
        ib44 = new ImageButton(tileRef[44]);
        ib44.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib44.getImage());
            }
        });
        ib45 = new ImageButton(tileRef[45]);
        ib45.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib45.getImage());
            }
        });
        ib46 = new ImageButton(tileRef[46]);
        ib46.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib46.getImage());
            }
        });
        ib47 = new ImageButton(tileRef[47]);
        ib47.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib47.getImage());
            }
        });
        // Fourth row, codes 48 to 63. Clicking ib48, ib49 and ib50 on an empty name fills slots 0,
        // 1 and 2 and leaves the cursor at 3; Ok then gives "48/49/50".
        ib48 = new ImageButton(tileRef[48]);
        ib48.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib48.getImage());
            }
        });
        ib49 = new ImageButton(tileRef[49]);
        ib49.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib49.getImage());
            }
        });
        ib50 = new ImageButton(tileRef[50]);
        ib50.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib50.getImage());
            }
        });
        ib51 = new ImageButton(tileRef[51]);
        ib51.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib51.getImage());
            }
        });
        ib52 = new ImageButton(tileRef[52]);
        ib52.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib52.getImage());
            }
        });
        ib53 = new ImageButton(tileRef[53]);
        ib53.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib53.getImage());
            }
        });
        ib54 = new ImageButton(tileRef[54]);
        ib54.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib54.getImage());
            }
        });
        ib55 = new ImageButton(tileRef[55]);
        ib55.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib55.getImage());
            }
        });
        ib56 = new ImageButton(tileRef[56]);
        ib56.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib56.getImage());
            }
        });
        ib57 = new ImageButton(tileRef[57]);
        ib57.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib57.getImage());
            }
        });
        ib58 = new ImageButton(tileRef[58]);
        ib58.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib58.getImage());
            }
        });
        ib59 = new ImageButton(tileRef[59]);
        ib59.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib59.getImage());
            }
        });
        ib60 = new ImageButton(tileRef[60]);
        ib60.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib60.getImage());
            }
        });
        ib61 = new ImageButton(tileRef[61]);
        ib61.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib61.getImage());
            }
        });
        ib62 = new ImageButton(tileRef[62]);
        ib62.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib62.getImage());
            }
        });
        ib63 = new ImageButton(tileRef[63]);
        ib63.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib63.getImage());
            }
        });
        // Fifth row, codes 64 to 79. With four letters already in place, clicking ib64 puts code
        // 64 in slot 4 and sets full; clicking ib65 next replaces it, since the cursor stays at 4.
        ib64 = new ImageButton(tileRef[64]);
        ib64.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib64.getImage());
            }
        });
        ib65 = new ImageButton(tileRef[65]);
        ib65.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib65.getImage());
            }
        });
        ib66 = new ImageButton(tileRef[66]);
        ib66.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib66.getImage());
            }
        });
        ib67 = new ImageButton(tileRef[67]);
        ib67.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib67.getImage());
            }
        });
        ib68 = new ImageButton(tileRef[68]);
        ib68.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib68.getImage());
            }
        });
        ib69 = new ImageButton(tileRef[69]);
        ib69.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib69.getImage());
            }
        });
        ib70 = new ImageButton(tileRef[70]);
        ib70.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib70.getImage());
            }
        });
        ib71 = new ImageButton(tileRef[71]);
        ib71.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib71.getImage());
            }
        });
        ib72 = new ImageButton(tileRef[72]);
        ib72.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib72.getImage());
            }
        });
        ib73 = new ImageButton(tileRef[73]);
        ib73.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib73.getImage());
            }
        });
        ib74 = new ImageButton(tileRef[74]);
        ib74.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib74.getImage());
            }
        });
        ib75 = new ImageButton(tileRef[75]);
        ib75.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib75.getImage());
            }
        });
        ib76 = new ImageButton(tileRef[76]);
        ib76.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib76.getImage());
            }
        });
        ib77 = new ImageButton(tileRef[77]);
        ib77.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib77.getImage());
            }
        });
        ib78 = new ImageButton(tileRef[78]);
        ib78.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib78.getImage());
            }
        });
        ib79 = new ImageButton(tileRef[79]);
        ib79.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib79.getImage());
            }
        });
        // Sixth row, codes 80 to 95. A glyph is drawn at x = 16 * slot + 8, so ib80 picked as the
        // second letter covers x 24 to 39 of the name image.
        ib80 = new ImageButton(tileRef[80]);
        ib80.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib80.getImage());
            }
        });
        ib81 = new ImageButton(tileRef[81]);
        ib81.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib81.getImage());
            }
        });
        ib82 = new ImageButton(tileRef[82]);
        ib82.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib82.getImage());
            }
        });
        ib83 = new ImageButton(tileRef[83]);
        ib83.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib83.getImage());
            }
        });
        ib84 = new ImageButton(tileRef[84]);
        ib84.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib84.getImage());
            }
        });
        ib85 = new ImageButton(tileRef[85]);
        ib85.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib85.getImage());
            }
        });
        ib86 = new ImageButton(tileRef[86]);
        ib86.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib86.getImage());
            }
        });
        ib87 = new ImageButton(tileRef[87]);
        ib87.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib87.getImage());
            }
        });
        ib88 = new ImageButton(tileRef[88]);
        ib88.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib88.getImage());
            }
        });
        ib89 = new ImageButton(tileRef[89]);
        ib89.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib89.getImage());
            }
        });
        ib90 = new ImageButton(tileRef[90]);
        ib90.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib90.getImage());
            }
        });
        ib91 = new ImageButton(tileRef[91]);
        ib91.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib91.getImage());
            }
        });
        ib92 = new ImageButton(tileRef[92]);
        ib92.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib92.getImage());
            }
        });
        ib93 = new ImageButton(tileRef[93]);
        ib93.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib93.getImage());
            }
        });
        ib94 = new ImageButton(tileRef[94]);
        ib94.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib94.getImage());
            }
        });
        ib95 = new ImageButton(tileRef[95]);
        ib95.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib95.getImage());
            }
        });
        // Seventh row, codes 96 to 111. A button's tile is read at offset + 16 *
        // unsigned(letterRef[N]); if letterRef[96] held 2, ib96's glyph would come from 0x3D000 +
        // 32 = 0x3D020.
        ib96 = new ImageButton(tileRef[96]);
        ib96.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib96.getImage());
            }
        });
        ib97 = new ImageButton(tileRef[97]);
        ib97.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib97.getImage());
            }
        });
        ib98 = new ImageButton(tileRef[98]);
        ib98.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib98.getImage());
            }
        });
        ib99 = new ImageButton(tileRef[99]);
        ib99.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib99.getImage());
            }
        });
        ib100 = new ImageButton(tileRef[100]);
        ib100.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib100.getImage());
            }
        });
        ib101 = new ImageButton(tileRef[101]);
        ib101.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib101.getImage());
            }
        });
        ib102 = new ImageButton(tileRef[102]);
        ib102.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib102.getImage());
            }
        });
        ib103 = new ImageButton(tileRef[103]);
        ib103.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib103.getImage());
            }
        });
        ib104 = new ImageButton(tileRef[104]);
        ib104.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib104.getImage());
            }
        });
        ib105 = new ImageButton(tileRef[105]);
        ib105.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib105.getImage());
            }
        });
        ib106 = new ImageButton(tileRef[106]);
        ib106.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib106.getImage());
            }
        });
        ib107 = new ImageButton(tileRef[107]);
        ib107.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib107.getImage());
            }
        });
        ib108 = new ImageButton(tileRef[108]);
        ib108.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib108.getImage());
            }
        });
        ib109 = new ImageButton(tileRef[109]);
        ib109.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib109.getImage());
            }
        });
        ib110 = new ImageButton(tileRef[110]);
        ib110.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib110.getImage());
            }
        });
        ib111 = new ImageButton(tileRef[111]);
        ib111.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib111.getImage());
            }
        });
        // Eighth row, codes 112 to 127. Codes and tile numbers are separate ranges: the code is
        // the button index 0 to 255, while the tile number is whatever unsigned byte letterRef
        // holds for that code, also 0 to 255.
        ib112 = new ImageButton(tileRef[112]);
        ib112.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib112.getImage());
            }
        });
        ib113 = new ImageButton(tileRef[113]);
        ib113.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib113.getImage());
            }
        });
        ib114 = new ImageButton(tileRef[114]);
        ib114.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib114.getImage());
            }
        });
        ib115 = new ImageButton(tileRef[115]);
        ib115.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib115.getImage());
            }
        });
        ib116 = new ImageButton(tileRef[116]);
        ib116.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib116.getImage());
            }
        });
        ib117 = new ImageButton(tileRef[117]);
        ib117.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib117.getImage());
            }
        });
        ib118 = new ImageButton(tileRef[118]);
        ib118.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib118.getImage());
            }
        });
        ib119 = new ImageButton(tileRef[119]);
        ib119.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib119.getImage());
            }
        });
        ib120 = new ImageButton(tileRef[120]);
        ib120.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib120.getImage());
            }
        });
        ib121 = new ImageButton(tileRef[121]);
        ib121.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib121.getImage());
            }
        });
        ib122 = new ImageButton(tileRef[122]);
        ib122.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib122.getImage());
            }
        });
        ib123 = new ImageButton(tileRef[123]);
        ib123.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib123.getImage());
            }
        });
        ib124 = new ImageButton(tileRef[124]);
        ib124.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib124.getImage());
            }
        });
        ib125 = new ImageButton(tileRef[125]);
        ib125.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib125.getImage());
            }
        });
        ib126 = new ImageButton(tileRef[126]);
        ib126.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib126.getImage());
            }
        });
        ib127 = new ImageButton(tileRef[127]);
        ib127.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib127.getImage());
            }
        });
        // Ninth row, codes 128 to 143, the lower half of the grid. Codes are ints and print as
        // "128" in the Ok string; toUS is needed only for the letterRef bytes behind them.
        ib128 = new ImageButton(tileRef[128]);
        ib128.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib128.getImage());
            }
        });
        ib129 = new ImageButton(tileRef[129]);
        ib129.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib129.getImage());
            }
        });
        ib130 = new ImageButton(tileRef[130]);
        ib130.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib130.getImage());
            }
        });
        ib131 = new ImageButton(tileRef[131]);
        ib131.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib131.getImage());
            }
        });
        ib132 = new ImageButton(tileRef[132]);
        ib132.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib132.getImage());
            }
        });
        ib133 = new ImageButton(tileRef[133]);
        ib133.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib133.getImage());
            }
        });
        ib134 = new ImageButton(tileRef[134]);
        ib134.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib134.getImage());
            }
        });
        ib135 = new ImageButton(tileRef[135]);
        ib135.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib135.getImage());
            }
        });
        ib136 = new ImageButton(tileRef[136]);
        ib136.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib136.getImage());
            }
        });
        ib137 = new ImageButton(tileRef[137]);
        ib137.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib137.getImage());
            }
        });
        ib138 = new ImageButton(tileRef[138]);
        ib138.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib138.getImage());
            }
        });
        ib139 = new ImageButton(tileRef[139]);
        ib139.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib139.getImage());
            }
        });
        ib140 = new ImageButton(tileRef[140]);
        ib140.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib140.getImage());
            }
        });
        ib141 = new ImageButton(tileRef[141]);
        ib141.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib141.getImage());
            }
        });
        ib142 = new ImageButton(tileRef[142]);
        ib142.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib142.getImage());
            }
        });
        ib143 = new ImageButton(tileRef[143]);
        ib143.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib143.getImage());
            }
        });
        // Tenth row, codes 144 to 159. The button index gives the position: ib150 sits at row 150
        // / 16 = 9, column 150 % 16 = 6, counting from 0.
        ib144 = new ImageButton(tileRef[144]);
        ib144.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib144.getImage());
            }
        });
        ib145 = new ImageButton(tileRef[145]);
        ib145.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib145.getImage());
            }
        });
        ib146 = new ImageButton(tileRef[146]);
        ib146.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib146.getImage());
            }
        });
        ib147 = new ImageButton(tileRef[147]);
        ib147.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib147.getImage());
            }
        });
        ib148 = new ImageButton(tileRef[148]);
        ib148.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib148.getImage());
            }
        });
        ib149 = new ImageButton(tileRef[149]);
        ib149.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib149.getImage());
            }
        });
        ib150 = new ImageButton(tileRef[150]);
        ib150.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib150.getImage());
            }
        });
        ib151 = new ImageButton(tileRef[151]);
        ib151.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib151.getImage());
            }
        });
        ib152 = new ImageButton(tileRef[152]);
        ib152.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib152.getImage());
            }
        });
        ib153 = new ImageButton(tileRef[153]);
        ib153.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib153.getImage());
            }
        });
        ib154 = new ImageButton(tileRef[154]);
        ib154.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib154.getImage());
            }
        });
        ib155 = new ImageButton(tileRef[155]);
        ib155.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib155.getImage());
            }
        });
        ib156 = new ImageButton(tileRef[156]);
        ib156.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib156.getImage());
            }
        });
        ib157 = new ImageButton(tileRef[157]);
        ib157.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib157.getImage());
            }
        });
        ib158 = new ImageButton(tileRef[158]);
        ib158.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib158.getImage());
            }
        });
        ib159 = new ImageButton(tileRef[159]);
        ib159.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib159.getImage());
            }
        });
        // Eleventh row, codes 160 to 175. Backspace after picking ib160 as the third letter blanks
        // slot 2 and moves the cursor back to 2, leaving codes[2] at 160 until the next letter
        // overwrites it.
        ib160 = new ImageButton(tileRef[160]);
        ib160.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib160.getImage());
            }
        });
        ib161 = new ImageButton(tileRef[161]);
        ib161.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib161.getImage());
            }
        });
        ib162 = new ImageButton(tileRef[162]);
        ib162.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib162.getImage());
            }
        });
        ib163 = new ImageButton(tileRef[163]);
        ib163.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib163.getImage());
            }
        });
        ib164 = new ImageButton(tileRef[164]);
        ib164.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib164.getImage());
            }
        });
        ib165 = new ImageButton(tileRef[165]);
        ib165.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib165.getImage());
            }
        });
        ib166 = new ImageButton(tileRef[166]);
        ib166.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib166.getImage());
            }
        });
        ib167 = new ImageButton(tileRef[167]);
        ib167.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib167.getImage());
            }
        });
        ib168 = new ImageButton(tileRef[168]);
        ib168.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib168.getImage());
            }
        });
        ib169 = new ImageButton(tileRef[169]);
        ib169.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib169.getImage());
            }
        });
        ib170 = new ImageButton(tileRef[170]);
        ib170.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib170.getImage());
            }
        });
        ib171 = new ImageButton(tileRef[171]);
        ib171.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib171.getImage());
            }
        });
        ib172 = new ImageButton(tileRef[172]);
        ib172.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib172.getImage());
            }
        });
        ib173 = new ImageButton(tileRef[173]);
        ib173.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib173.getImage());
            }
        });
        ib174 = new ImageButton(tileRef[174]);
        ib174.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib174.getImage());
            }
        });
        ib175 = new ImageButton(tileRef[175]);
        ib175.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib175.getImage());
            }
        });
        // Twelfth row, codes 176 to 191. The code addLetter finds depends on which object was
        // clicked, not on its pixels, so two glyphs that look the same still give different codes.
        ib176 = new ImageButton(tileRef[176]);
        ib176.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib176.getImage());
            }
        });
        ib177 = new ImageButton(tileRef[177]);
        ib177.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib177.getImage());
            }
        });
        ib178 = new ImageButton(tileRef[178]);
        ib178.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib178.getImage());
            }
        });
        ib179 = new ImageButton(tileRef[179]);
        ib179.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib179.getImage());
            }
        });
        ib180 = new ImageButton(tileRef[180]);
        ib180.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib180.getImage());
            }
        });
        ib181 = new ImageButton(tileRef[181]);
        ib181.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib181.getImage());
            }
        });
        ib182 = new ImageButton(tileRef[182]);
        ib182.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib182.getImage());
            }
        });
        ib183 = new ImageButton(tileRef[183]);
        ib183.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib183.getImage());
            }
        });
        ib184 = new ImageButton(tileRef[184]);
        ib184.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib184.getImage());
            }
        });
        ib185 = new ImageButton(tileRef[185]);
        ib185.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib185.getImage());
            }
        });
        ib186 = new ImageButton(tileRef[186]);
        ib186.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib186.getImage());
            }
        });
        ib187 = new ImageButton(tileRef[187]);
        ib187.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib187.getImage());
            }
        });
        ib188 = new ImageButton(tileRef[188]);
        ib188.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib188.getImage());
            }
        });
        ib189 = new ImageButton(tileRef[189]);
        ib189.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib189.getImage());
            }
        });
        ib190 = new ImageButton(tileRef[190]);
        ib190.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib190.getImage());
            }
        });
        ib191 = new ImageButton(tileRef[191]);
        ib191.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib191.getImage());
            }
        });
        // Thirteenth row, codes 192 to 207. Clear after picking ib192 and ib193 blanks the name
        // and resets the cursor, and a following Ok gives an empty string although codes[0] and
        // codes[1] still hold 192 and 193.
        ib192 = new ImageButton(tileRef[192]);
        ib192.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib192.getImage());
            }
        });
        ib193 = new ImageButton(tileRef[193]);
        ib193.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib193.getImage());
            }
        });
        ib194 = new ImageButton(tileRef[194]);
        ib194.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib194.getImage());
            }
        });
        ib195 = new ImageButton(tileRef[195]);
        ib195.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib195.getImage());
            }
        });
        ib196 = new ImageButton(tileRef[196]);
        ib196.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib196.getImage());
            }
        });
        ib197 = new ImageButton(tileRef[197]);
        ib197.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib197.getImage());
            }
        });
        ib198 = new ImageButton(tileRef[198]);
        ib198.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib198.getImage());
            }
        });
        ib199 = new ImageButton(tileRef[199]);
        ib199.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib199.getImage());
            }
        });
        ib200 = new ImageButton(tileRef[200]);
        ib200.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib200.getImage());
            }
        });
        ib201 = new ImageButton(tileRef[201]);
        ib201.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib201.getImage());
            }
        });
        ib202 = new ImageButton(tileRef[202]);
        ib202.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib202.getImage());
            }
        });
        ib203 = new ImageButton(tileRef[203]);
        ib203.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib203.getImage());
            }
        });
        ib204 = new ImageButton(tileRef[204]);
        ib204.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib204.getImage());
            }
        });
        ib205 = new ImageButton(tileRef[205]);
        ib205.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib205.getImage());
            }
        });
        ib206 = new ImageButton(tileRef[206]);
        ib206.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib206.getImage());
            }
        });
        ib207 = new ImageButton(tileRef[207]);
        ib207.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib207.getImage());
            }
        });
        // Fourteenth row, codes 208 to 223. After Ok or Cancel and a later showWindow, a click on
        // ib208 continues from the cursor position left before the window was hidden.
        ib208 = new ImageButton(tileRef[208]);
        ib208.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib208.getImage());
            }
        });
        ib209 = new ImageButton(tileRef[209]);
        ib209.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib209.getImage());
            }
        });
        ib210 = new ImageButton(tileRef[210]);
        ib210.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib210.getImage());
            }
        });
        ib211 = new ImageButton(tileRef[211]);
        ib211.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib211.getImage());
            }
        });
        ib212 = new ImageButton(tileRef[212]);
        ib212.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib212.getImage());
            }
        });
        ib213 = new ImageButton(tileRef[213]);
        ib213.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib213.getImage());
            }
        });
        ib214 = new ImageButton(tileRef[214]);
        ib214.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib214.getImage());
            }
        });
        ib215 = new ImageButton(tileRef[215]);
        ib215.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib215.getImage());
            }
        });
        ib216 = new ImageButton(tileRef[216]);
        ib216.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib216.getImage());
            }
        });
        ib217 = new ImageButton(tileRef[217]);
        ib217.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib217.getImage());
            }
        });
        ib218 = new ImageButton(tileRef[218]);
        ib218.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib218.getImage());
            }
        });
        ib219 = new ImageButton(tileRef[219]);
        ib219.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib219.getImage());
            }
        });
        ib220 = new ImageButton(tileRef[220]);
        ib220.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib220.getImage());
            }
        });
        ib221 = new ImageButton(tileRef[221]);
        ib221.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib221.getImage());
            }
        });
        ib222 = new ImageButton(tileRef[222]);
        ib222.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib222.getImage());
            }
        });
        ib223 = new ImageButton(tileRef[223]);
        ib223.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib223.getImage());
            }
        });
        // Fifteenth row, codes 224 to 239. The letterRef byte for code 224 was read at 0x70640 +
        // 224 = 0x70720 in the array getROM returns.
        ib224 = new ImageButton(tileRef[224]);
        ib224.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib224.getImage());
            }
        });
        ib225 = new ImageButton(tileRef[225]);
        ib225.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib225.getImage());
            }
        });
        ib226 = new ImageButton(tileRef[226]);
        ib226.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib226.getImage());
            }
        });
        ib227 = new ImageButton(tileRef[227]);
        ib227.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib227.getImage());
            }
        });
        ib228 = new ImageButton(tileRef[228]);
        ib228.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib228.getImage());
            }
        });
        ib229 = new ImageButton(tileRef[229]);
        ib229.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib229.getImage());
            }
        });
        ib230 = new ImageButton(tileRef[230]);
        ib230.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib230.getImage());
            }
        });
        ib231 = new ImageButton(tileRef[231]);
        ib231.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib231.getImage());
            }
        });
        ib232 = new ImageButton(tileRef[232]);
        ib232.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib232.getImage());
            }
        });
        ib233 = new ImageButton(tileRef[233]);
        ib233.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib233.getImage());
            }
        });
        ib234 = new ImageButton(tileRef[234]);
        ib234.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib234.getImage());
            }
        });
        ib235 = new ImageButton(tileRef[235]);
        ib235.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib235.getImage());
            }
        });
        ib236 = new ImageButton(tileRef[236]);
        ib236.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib236.getImage());
            }
        });
        ib237 = new ImageButton(tileRef[237]);
        ib237.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib237.getImage());
            }
        });
        ib238 = new ImageButton(tileRef[238]);
        ib238.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib238.getImage());
            }
        });
        ib239 = new ImageButton(tileRef[239]);
        ib239.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib239.getImage());
            }
        });
        // Last row, codes 240 to 255. Five three-digit codes give a 19-character Ok result such as
        // "240/241/242/243/244".
        ib240 = new ImageButton(tileRef[240]);
        ib240.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib240.getImage());
            }
        });
        ib241 = new ImageButton(tileRef[241]);
        ib241.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib241.getImage());
            }
        });
        ib242 = new ImageButton(tileRef[242]);
        ib242.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib242.getImage());
            }
        });
        ib243 = new ImageButton(tileRef[243]);
        ib243.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib243.getImage());
            }
        });
        ib244 = new ImageButton(tileRef[244]);
        ib244.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib244.getImage());
            }
        });
        ib245 = new ImageButton(tileRef[245]);
        ib245.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib245.getImage());
            }
        });
        ib246 = new ImageButton(tileRef[246]);
        ib246.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib246.getImage());
            }
        });
        ib247 = new ImageButton(tileRef[247]);
        ib247.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib247.getImage());
            }
        });
        ib248 = new ImageButton(tileRef[248]);
        ib248.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib248.getImage());
            }
        });
        ib249 = new ImageButton(tileRef[249]);
        ib249.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib249.getImage());
            }
        });
        ib250 = new ImageButton(tileRef[250]);
        ib250.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib250.getImage());
            }
        });
        ib251 = new ImageButton(tileRef[251]);
        ib251.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib251.getImage());
            }
        });
        ib252 = new ImageButton(tileRef[252]);
        ib252.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib252.getImage());
            }
        });
        ib253 = new ImageButton(tileRef[253]);
        ib253.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib253.getImage());
            }
        });
        ib254 = new ImageButton(tileRef[254]);
        ib254.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib254.getImage());
            }
        });
        // The last button, code 255, at row 15, column 15; its letterRef byte is the last one
        // read, at 0x70640 + 255 = 0x7073F.
        ib255 = new ImageButton(tileRef[255]);
        ib255.addActionListener(new ActionListener(){
            public  void    actionPerformed(ActionEvent evt){
                addLetter(ib255.getImage());
            }
        });
    }

    /**
     * Adds the 256 buttons to the letter grid in code order. GridLayout fills left to right and
     * top to bottom, so the order of these calls is what puts ibN at row N / 16, column N % 16;
     * setButtons must have run first.
     */
    private void addButtons(){
        // ib0 takes the top-left cell; since it and ib33, at row 2, column 1, both get their tile
        // through the byte for code 0x21, those two cells show the same glyph.
        letterPanel.add(ib0);
        letterPanel.add(ib1);
        letterPanel.add(ib2);
        letterPanel.add(ib3);
        letterPanel.add(ib4);
        letterPanel.add(ib5);
        letterPanel.add(ib6);
        letterPanel.add(ib7);
        letterPanel.add(ib8);
        letterPanel.add(ib9);
        letterPanel.add(ib10);
        letterPanel.add(ib11);
        letterPanel.add(ib12);
        letterPanel.add(ib13);
        letterPanel.add(ib14);
        letterPanel.add(ib15);
        // The seventeenth component starts row 1: with 16 columns, component k, counted from 0,
        // lands at row k / 16, column k % 16.
        letterPanel.add(ib16);
        letterPanel.add(ib17);
        letterPanel.add(ib18);
        letterPanel.add(ib19);
        letterPanel.add(ib20);
        letterPanel.add(ib21);
        letterPanel.add(ib22);
        letterPanel.add(ib23);
        letterPanel.add(ib24);
        letterPanel.add(ib25);
        letterPanel.add(ib26);
        letterPanel.add(ib27);
        letterPanel.add(ib28);
        letterPanel.add(ib29);
        letterPanel.add(ib30);
        letterPanel.add(ib31);
        letterPanel.add(ib32);
        letterPanel.add(ib33);
        letterPanel.add(ib34);
        letterPanel.add(ib35);
        letterPanel.add(ib36);
        letterPanel.add(ib37);
        letterPanel.add(ib38);
        letterPanel.add(ib39);
        letterPanel.add(ib40);
        letterPanel.add(ib41);
        letterPanel.add(ib42);
        letterPanel.add(ib43);
        letterPanel.add(ib44);
        letterPanel.add(ib45);
        letterPanel.add(ib46);
        letterPanel.add(ib47);
        letterPanel.add(ib48);
        letterPanel.add(ib49);
        letterPanel.add(ib50);
        letterPanel.add(ib51);
        letterPanel.add(ib52);
        letterPanel.add(ib53);
        letterPanel.add(ib54);
        letterPanel.add(ib55);
        letterPanel.add(ib56);
        letterPanel.add(ib57);
        letterPanel.add(ib58);
        letterPanel.add(ib59);
        letterPanel.add(ib60);
        letterPanel.add(ib61);
        letterPanel.add(ib62);
        letterPanel.add(ib63);
        // ib64 starts row 4, a quarter of the way through the 256 cells.
        letterPanel.add(ib64);
        letterPanel.add(ib65);
        letterPanel.add(ib66);
        letterPanel.add(ib67);
        letterPanel.add(ib68);
        letterPanel.add(ib69);
        letterPanel.add(ib70);
        letterPanel.add(ib71);
        letterPanel.add(ib72);
        letterPanel.add(ib73);
        letterPanel.add(ib74);
        letterPanel.add(ib75);
        letterPanel.add(ib76);
        letterPanel.add(ib77);
        letterPanel.add(ib78);
        letterPanel.add(ib79);
        letterPanel.add(ib80);
        letterPanel.add(ib81);
        letterPanel.add(ib82);
        letterPanel.add(ib83);
        letterPanel.add(ib84);
        letterPanel.add(ib85);
        letterPanel.add(ib86);
        letterPanel.add(ib87);
        letterPanel.add(ib88);
        letterPanel.add(ib89);
        letterPanel.add(ib90);
        letterPanel.add(ib91);
        letterPanel.add(ib92);
        letterPanel.add(ib93);
        letterPanel.add(ib94);
        letterPanel.add(ib95);
        letterPanel.add(ib96);
        letterPanel.add(ib97);
        letterPanel.add(ib98);
        letterPanel.add(ib99);
        letterPanel.add(ib100);
        letterPanel.add(ib101);
        letterPanel.add(ib102);
        letterPanel.add(ib103);
        letterPanel.add(ib104);
        letterPanel.add(ib105);
        letterPanel.add(ib106);
        letterPanel.add(ib107);
        letterPanel.add(ib108);
        letterPanel.add(ib109);
        letterPanel.add(ib110);
        letterPanel.add(ib111);
        letterPanel.add(ib112);
        letterPanel.add(ib113);
        letterPanel.add(ib114);
        letterPanel.add(ib115);
        letterPanel.add(ib116);
        letterPanel.add(ib117);
        letterPanel.add(ib118);
        letterPanel.add(ib119);
        letterPanel.add(ib120);
        letterPanel.add(ib121);
        letterPanel.add(ib122);
        letterPanel.add(ib123);
        letterPanel.add(ib124);
        letterPanel.add(ib125);
        letterPanel.add(ib126);
        letterPanel.add(ib127);
        // ib128 starts row 8; from here the calls fill the lower half, rows 8 to 15.
        letterPanel.add(ib128);
        letterPanel.add(ib129);
        letterPanel.add(ib130);
        letterPanel.add(ib131);
        letterPanel.add(ib132);
        letterPanel.add(ib133);
        letterPanel.add(ib134);
        letterPanel.add(ib135);
        letterPanel.add(ib136);
        letterPanel.add(ib137);
        letterPanel.add(ib138);
        letterPanel.add(ib139);
        letterPanel.add(ib140);
        letterPanel.add(ib141);
        letterPanel.add(ib142);
        letterPanel.add(ib143);
        letterPanel.add(ib144);
        letterPanel.add(ib145);
        letterPanel.add(ib146);
        letterPanel.add(ib147);
        letterPanel.add(ib148);
        letterPanel.add(ib149);
        letterPanel.add(ib150);
        letterPanel.add(ib151);
        letterPanel.add(ib152);
        letterPanel.add(ib153);
        letterPanel.add(ib154);
        letterPanel.add(ib155);
        letterPanel.add(ib156);
        letterPanel.add(ib157);
        letterPanel.add(ib158);
        letterPanel.add(ib159);
        letterPanel.add(ib160);
        letterPanel.add(ib161);
        letterPanel.add(ib162);
        letterPanel.add(ib163);
        letterPanel.add(ib164);
        letterPanel.add(ib165);
        letterPanel.add(ib166);
        letterPanel.add(ib167);
        letterPanel.add(ib168);
        letterPanel.add(ib169);
        letterPanel.add(ib170);
        letterPanel.add(ib171);
        letterPanel.add(ib172);
        letterPanel.add(ib173);
        letterPanel.add(ib174);
        letterPanel.add(ib175);
        letterPanel.add(ib176);
        letterPanel.add(ib177);
        letterPanel.add(ib178);
        letterPanel.add(ib179);
        letterPanel.add(ib180);
        letterPanel.add(ib181);
        letterPanel.add(ib182);
        letterPanel.add(ib183);
        letterPanel.add(ib184);
        letterPanel.add(ib185);
        letterPanel.add(ib186);
        letterPanel.add(ib187);
        letterPanel.add(ib188);
        letterPanel.add(ib189);
        letterPanel.add(ib190);
        letterPanel.add(ib191);
        // ib192 starts row 12. Swapping two of these calls would swap where those glyphs appear
        // but not the codes they record, which come from their index in tileRef.
        letterPanel.add(ib192);
        letterPanel.add(ib193);
        letterPanel.add(ib194);
        letterPanel.add(ib195);
        letterPanel.add(ib196);
        letterPanel.add(ib197);
        letterPanel.add(ib198);
        letterPanel.add(ib199);
        letterPanel.add(ib200);
        letterPanel.add(ib201);
        letterPanel.add(ib202);
        letterPanel.add(ib203);
        letterPanel.add(ib204);
        letterPanel.add(ib205);
        letterPanel.add(ib206);
        letterPanel.add(ib207);
        letterPanel.add(ib208);
        letterPanel.add(ib209);
        letterPanel.add(ib210);
        letterPanel.add(ib211);
        letterPanel.add(ib212);
        letterPanel.add(ib213);
        letterPanel.add(ib214);
        letterPanel.add(ib215);
        letterPanel.add(ib216);
        letterPanel.add(ib217);
        letterPanel.add(ib218);
        letterPanel.add(ib219);
        letterPanel.add(ib220);
        letterPanel.add(ib221);
        letterPanel.add(ib222);
        letterPanel.add(ib223);
        letterPanel.add(ib224);
        letterPanel.add(ib225);
        letterPanel.add(ib226);
        letterPanel.add(ib227);
        letterPanel.add(ib228);
        letterPanel.add(ib229);
        letterPanel.add(ib230);
        letterPanel.add(ib231);
        letterPanel.add(ib232);
        letterPanel.add(ib233);
        letterPanel.add(ib234);
        letterPanel.add(ib235);
        letterPanel.add(ib236);
        letterPanel.add(ib237);
        letterPanel.add(ib238);
        letterPanel.add(ib239);
        // ib240 starts the last row.
        letterPanel.add(ib240);
        letterPanel.add(ib241);
        letterPanel.add(ib242);
        letterPanel.add(ib243);
        letterPanel.add(ib244);
        letterPanel.add(ib245);
        letterPanel.add(ib246);
        letterPanel.add(ib247);
        letterPanel.add(ib248);
        letterPanel.add(ib249);
        letterPanel.add(ib250);
        letterPanel.add(ib251);
        letterPanel.add(ib252);
        letterPanel.add(ib253);
        letterPanel.add(ib254);
        // The 256th component fills row 15, column 15, so the 16 by 16 grid ends with no empty
        // cell.
        letterPanel.add(ib255);
    }
}
