/*
 * Swing window for editing a five-letter name stored as numeric codes, each written as a "code/"
 * field, for example "12/34/5/6/7". On construction it reads a 256-entry code-to-tile table from
 * the ROM held by the tile reader, builds a doubled 16x16 image for each code, and shows one image
 * button per code in a 16x16 grid. The name is kept twice: as pixels in a five-slot image with a
 * cursor bar below it, and as the text mName. The letter buttons, Backspace and Clear update both
 * together, using cursorPlace and full to track the slot in use. Ok and Cancel settle mName and
 * hide the window, so a caller can then read getUserName.
 */
package calledor;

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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class NameScreen extends JFrame {
    
    /**
     * Buttons are added for codes 0 to 255 in order, so code i lands at row i/16, column i%16; for
     * example, code 33 is at row 2, column 1.
     */
    GridLayout gridLetters = new GridLayout(16,16);
    GridLayout gridLeft = new GridLayout(9,0);
    
    /**
     * These three fields are static, so they are shared by every NameScreen; building a new one
     * reloads them from its own tile reader.
     */
    static byte[] letterRef = new byte[0x100];
    static BufferedImage[] tileRef = new BufferedImage[0x100];
    ImageButton[] butts = new ImageButton[0x100];
    static Z4TileReader tiles;
    
    /**
     * Base address of the letter tiles in the ROM; each tile takes 0x10 bytes from here, indexed
     * by the table entry.
     */
    int offset = 0x3D000;
    
    /**
     * Slot of the next letter, from 0 to 4; it stays at 4 once the last slot is written, and full
     * records that.
     */
    int cursorPlace = 0;
    
    /**
     * Holds five 16-pixel slots; slot p starts at x = 16*p + 8, with letters drawn at y = 8.
     */
    BufferedImage name = new BufferedImage(96,32,BufferedImage.TYPE_BYTE_GRAY);
    BufferedImage curs = new BufferedImage(96,8,BufferedImage.TYPE_BYTE_GRAY);
    
    boolean full;
    
    StringBuffer oName;
    StringBuffer mName;
    
    JLabel lName;
    
    JPanel mainPanel;
    JPanel letterPanel;
    JPanel leftPanel;
    JPanel namePanel;
    
    JLabel lImageName;
    JLabel lImageNamePlace;
    
    JButton bClear;
    JButton bBack;
    JButton bOk;
    JButton bCancel;
    
    /**
     * The tiles must be loaded before initComponents builds the buttons, and displayOName must run
     * last because it draws into labels that initComponents creates.
     */
    public NameScreen(Z4TileReader z4tr, StringBuffer playerName){
        super("Name Editor");
        setResizable(false);
        tiles = z4tr;
        oName = playerName;
        getTileRef();
        initComponents();
        displayOName();
    }
    
    /**
     * Only prints a line on the event thread; it does not open the editor.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                System.out.println("woop!");
            }
        });
    }
    
    public void initComponents() {

        full = false;

        lName = new JLabel("Name:");

        mainPanel = new JPanel();
        letterPanel = new JPanel();
        leftPanel = new JPanel();
        namePanel = new JPanel(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();

        lImageName = new JLabel(new ImageIcon(name));
        c.weighty = 0.5;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 0;
        namePanel.add(lImageName,c);
        lImageNamePlace = new JLabel(new ImageIcon(curs));
        c.weighty = 0.5;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 1;
        namePanel.add(lImageNamePlace,c);
        cursorPlace = 0;
        // This has to come after lImageNamePlace is created, since setNameCursor sets that label's
        // icon.
        setNameCursor(cursorPlace);

        bClear = new JButton("Clear Name");
        bClear.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                bClearActionPerformed(evt);
            } 
        });
        bBack = new JButton("Backspace");
        bBack.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                bBackActionPerformed(evt);
            } 
        });
        bOk = new JButton("Ok");
        bOk.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                bOkActionPerformed(evt);
            } 
        });
        bCancel = new JButton("Cancel");
        bCancel.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                bCancelActionPerformed(evt);
            } 
        });

        letterPanel.setLayout(gridLetters);
        letterPanel.setBackground(Color.black);

        leftPanel.setLayout(gridLeft);
        leftPanel.add(lName);
        leftPanel.add(namePanel);
        leftPanel.add(new JPanel());
        leftPanel.add(bClear);
        leftPanel.add(bBack);
        leftPanel.add(new JPanel());
        leftPanel.add(bOk);
        leftPanel.add(bCancel);

        mainPanel.add(leftPanel);
        mainPanel.add(letterPanel);
        makeButtons();
        // "North" is the BorderLayout position of the frame's content pane.
        add(mainPanel,"North");
        pack();
        setVisible(true);
    }
    
    public void showWindow(){
        setVisible(true);
    }

    private void getTileRef(){
        byte[] rom = tiles.getROM();
        for(int i=0;i<0x100;i++)
            letterRef[i]=rom[0x70640+i];
        BufferedImage let;
        Canvas canvas = new Canvas();
        // Code 0 reuses the tile for code 33 and is enlarged directly, without the 8x8 gray redraw
        // given to the other codes.
        tileRef[0] = enlarge(tiles.getTile(offset+0x10*toUS(letterRef[33])),2);
        for(int i=1;i<0x100;i++){
            let = tiles.getTile(offset+0x10*toUS(letterRef[i]));
            // Redrawing onto an 8x8 TYPE_BYTE_GRAY image gives every tile the same image type
            // before it is doubled.
            tileRef[i] = new BufferedImage(8,8,BufferedImage.TYPE_BYTE_GRAY);
            Graphics g = tileRef[i].getGraphics();
            g.drawImage(let,0,0,canvas);
            g.dispose();
            tileRef[i] = enlarge(tileRef[i],2);
        }
    }
    /**
     * Undoes Java's signed bytes; for example, -1 becomes 255 and 100 stays 100.
     */
    private int toUS(int i){
        if(i<0)
            return i+0x100;
        else
            return i;
    }
    /**
     * Nearest-neighbour scaling: target pixel (x, y) copies source pixel (x/n, y/n). With n = 2,
     * pixels (4,2) to (5,3) all take source pixel (2,1).
     */
    public static BufferedImage enlarge(BufferedImage image,int n){
        int w = n*image.getWidth();
        int h = n*image.getHeight();
        BufferedImage enlargedImage = new BufferedImage(w,h,image.getType());
        
        for(int y=0;y<h;y++)
            for(int x=0;x<w;x++)
                enlargedImage.setRGB(x,y,image.getRGB(x/n,y/n));
        return enlargedImage;
    }

    /**
     * Slots fill 0 to 4; writing slot 4 leaves the cursor there and sets full instead of moving
     * past the end.
     */
    final void addLetter(BufferedImage bi){
        setLetter(cursorPlace,bi);
        if(cursorPlace<4)
            cursorPlace++;
        else
            full=true;
        setNameCursor(cursorPlace);
    }
    private void setNameCursor(int place){
        // A fresh black image is made on each call, so only one bar, under the current slot, is
        // ever drawn.
        curs = new BufferedImage(96,8,BufferedImage.TYPE_BYTE_GRAY);
        Graphics g = curs.getGraphics();
        g.setColor(Color.white);
        g.fillRect(16*place+8,0,16,4);
        lImageNamePlace.setIcon(new ImageIcon(curs));
    }
    private void setLetter(int place, BufferedImage img){
        Graphics g = name.getGraphics();
        g.drawImage(img,place*16+8,8,lImageName);
        lImageName.setIcon(new ImageIcon(name));
    }
    private void displayOName(){
        // mName is a copy with a trailing '/', the same "code/" form that the letter buttons
        // append, so letters picked later never change the StringBuffer passed in.
        mName = new StringBuffer(oName + "/");
        // The passed name must hold at least five "/"-separated integers, each from 0 to 255, to
        // index tileRef.
        String[] nameChunks = oName.toString().split("/");
        // Five calls take cursorPlace from 0 to 4 and set full, so the editor opens on a complete
        // name.
        for(int i=0;i<5;i++)
            addLetter(tileRef[Integer.parseInt(nameChunks[i])]);
    }
    public String getUserName(){
        return mName.toString();
    }

    private void bOkActionPerformed(ActionEvent evt){
        // Drops the trailing slash left by the last "code/" field, giving the same form as the
        // name passed in.
        if(mName.toString().endsWith("/"))
            mName.deleteCharAt(mName.length()-1);
        setVisible(false);
    }
    private void bCancelActionPerformed(ActionEvent evt){
        // Puts back the caller's own StringBuffer, without the edits made here.
        mName=oName;
        setVisible(false);
    }
    private void bClearActionPerformed(ActionEvent evt){
        for(int i=0;i<5;i++)
            setLetter(i,new BufferedImage(16,16,BufferedImage.TYPE_BYTE_GRAY));
        setNameCursor(0);
        cursorPlace=0;
        full=false;
        // Empty text matches the cleared slots, so later letters build "code/" fields from the
        // start.
        mName = new StringBuffer("");
    }
    private void bBackActionPerformed(ActionEvent evt){
        // At slot 0 there is nothing to erase, so the press does nothing. Otherwise the erased
        // letter's "code/" field is cut from the end of mName.
        if(cursorPlace>0){
            // When full, slot 4 is cleared but the cursor stays there; otherwise the slot before
            // the cursor is cleared and the cursor moves back onto it.
            if((cursorPlace>3) && full){
                setLetter(cursorPlace,new BufferedImage(16,16,BufferedImage.TYPE_BYTE_GRAY));
                full = false;
            }else{
                setLetter(cursorPlace-1,new BufferedImage(16,16,BufferedImage.TYPE_BYTE_GRAY));
                cursorPlace--;
                setNameCursor(cursorPlace);
            }
            // Searching from length-2 skips the final slash: "12/34/" finds the slash at 2 and
            // keeps "12/", and "12/" finds none (-1) and keeps "".
            mName.setLength(mName.lastIndexOf("/",mName.length()-2)+1);
        }
    }
    
    public class ImageButton extends JButton {//custom button stuff begin!
        private BufferedImage icon;
        private int place;

        /**
         * pl is the letter code this button stands for; its click appends that code to mName.
         */
        public ImageButton(BufferedImage bi,int pl){
            icon = bi;
            place = pl;
            setIcon(new ImageIcon(icon));
            setContentAreaFilled(false);
            setBorder(new EmptyBorder(3,3,3,3));
        }
        public BufferedImage getImage(){
            return icon;
        }
        public int getPlace(){
            return place;
        }
    }

    private void makeButtons(){
        for(int i=0;i<0x100;i++){
            butts[i]=new ImageButton(tileRef[i],i);
            butts[i].addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt){
                    ImageButton ib = (ImageButton) evt.getSource();
                    // With all five slots full the letter overwrites slot 4, so that slot is
                    // erased first, code and all, as Backspace does.
                    if(full)
                        bBackActionPerformed(evt);
                    addLetter(ib.getImage());
                    // The code is appended only after any Backspace, so mName keeps one field per
                    // filled slot.
                    mName.append(ib.getPlace()+"/");
                }
            });
            letterPanel.add(butts[i]);
        }
    }
}
