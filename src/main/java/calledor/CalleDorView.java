/*
 * Runs the main window of a desktop editor that loads a ROM image and the .sav file beside it,
 * shows the player name stored in one of three save slots as tiles drawn from the ROM, and lets
 * the user change that name. Loading picks a ROM in a file chooser, sets two ROM offsets from its
 * extension, reads three 936-byte slots from the .sav, and turns the current slot's five name
 * bytes into a small image through a 256-entry letter table read from the ROM. Change Name opens a
 * NameScreen window with a 16 by 16 grid of enlarged letter tiles. Its Ok button writes the chosen
 * codes back into the slot array and redraws the main label, and File > Save writes all three
 * slots back to the .sav. All loaded data lives in static fields shared by these methods, and the
 * controls that need it stay disabled until readSavFile succeeds, and again after Close.
 */
package calledor;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application's main frame.
 */
public class CalleDorView extends FrameView {

    /**
     * Builds the Swing components first and then disables the slot, save, close and Change Name
     * controls, because their handlers read slot data that exists only after a .sav has been read.
     */
    public CalleDorView(SingleFrameApplication app) {
        super(app);

        initComponents();
        controlMenuWhenLoaded(false);
        
    }

    @Action
    public void showAboutBox() {
        if (aboutBox == null) {
            JFrame mainFrame = CalleDorApp.getApplication().getMainFrame();
            aboutBox = new CalleDorAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        CalleDorApp.getApplication().show(aboutBox);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        tpMain = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        pName = new javax.swing.JPanel();
        lName = new javax.swing.JLabel();
        bChangeName = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        taMain = new javax.swing.JTextArea();
        jPanel2 = new javax.swing.JPanel();
        pSlot1 = new javax.swing.JPanel();
        lSlot1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        pSlot2 = new javax.swing.JPanel();
        lSlot2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        pSlot3 = new javax.swing.JPanel();
        lSlot3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        pSlot6 = new javax.swing.JPanel();
        lSlot6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        pSlot7 = new javax.swing.JPanel();
        lSlot7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        pSlot8 = new javax.swing.JPanel();
        lSlot8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        menuBar = new javax.swing.JMenuBar();
        javax.swing.JMenu mFile = new javax.swing.JMenu();
        miLoad = new javax.swing.JMenuItem();
        miSave = new javax.swing.JMenuItem();
        miClose = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        miSave1 = new javax.swing.JMenuItem();
        miSave2 = new javax.swing.JMenuItem();
        miSave3 = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        javax.swing.JMenuItem miExit = new javax.swing.JMenuItem();
        mGame = new javax.swing.JMenu();
        javax.swing.JMenu mHelp = new javax.swing.JMenu();
        javax.swing.JMenuItem miAbout = new javax.swing.JMenuItem();

        mainPanel.setName("mainPanel"); // NOI18N

        tpMain.setName("tpMain"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N

        // Every visible text and colour below is looked up in this resource map by a key made of
        // the component name and the property, so changing a caption means changing the resource
        // value.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(calledor.CalleDorApp.class).getContext().getResourceMap(CalleDorView.class);
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        pName.setBackground(resourceMap.getColor("pName.background")); // NOI18N
        pName.setName("pName"); // NOI18N

        lName.setBackground(resourceMap.getColor("lName.background")); // NOI18N
        lName.setForeground(resourceMap.getColor("lName.foreground")); // NOI18N
        lName.setText(resourceMap.getString("lName.text")); // NOI18N
        lName.setName("lName"); // NOI18N
        // Clicks on the name image are forwarded to lNameMouseClicked, whose body is empty, so
        // clicking the image does nothing.
        lName.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lNameMouseClicked(evt);
            }
        });

        org.jdesktop.layout.GroupLayout pNameLayout = new org.jdesktop.layout.GroupLayout(pName);
        pName.setLayout(pNameLayout);
        pNameLayout.setHorizontalGroup(
            pNameLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pNameLayout.createSequentialGroup()
                .addContainerGap()
                .add(lName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 58, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(12, Short.MAX_VALUE))
        );
        pNameLayout.setVerticalGroup(
            pNameLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(lName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 17, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        );

        bChangeName.setText(resourceMap.getString("bChangeName.text")); // NOI18N
        bChangeName.setName("bChangeName"); // NOI18N
        // The Change Name button opens the name editor for the slot held in current.
        bChangeName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bChangeNameActionPerformed(evt);
            }
        });

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // taMain is the message area: the file handlers append their error text here instead of
        // letting exceptions escape.
        taMain.setColumns(20);
        taMain.setRows(5);
        taMain.setName("taMain"); // NOI18N
        jScrollPane1.setViewportView(taMain);

        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 256, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jLabel1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(bChangeName)))
                .addContainerGap(218, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(17, 17, 17)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel1)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(bChangeName, 0, 0, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 93, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(183, Short.MAX_VALUE))
        );

        tpMain.addTab(resourceMap.getString("jPanel1.TabConstraints.tabTitle"), jPanel1); // NOI18N

        jPanel2.setName("jPanel2"); // NOI18N

        // Each of the six slot panels pairs an lSlot label with a jLabel caption, both taken from
        // the resources, inside an etched border; the same pattern repeats below for slots 2, 3,
        // 6, 7 and 8.
        pSlot1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pSlot1.setName("pSlot1"); // NOI18N

        lSlot1.setText(resourceMap.getString("lSlot1.text")); // NOI18N
        lSlot1.setName("lSlot1"); // NOI18N

        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        org.jdesktop.layout.GroupLayout pSlot1Layout = new org.jdesktop.layout.GroupLayout(pSlot1);
        pSlot1.setLayout(pSlot1Layout);
        pSlot1Layout.setHorizontalGroup(
            pSlot1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot1Layout.createSequentialGroup()
                .addContainerGap()
                .add(lSlot1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel2)
                .addContainerGap(19, Short.MAX_VALUE))
        );
        pSlot1Layout.setVerticalGroup(
            pSlot1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot1Layout.createSequentialGroup()
                .addContainerGap()
                .add(pSlot1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lSlot1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2))
                .addContainerGap(15, Short.MAX_VALUE))
        );

        jSeparator3.setName("jSeparator3"); // NOI18N

        pSlot2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pSlot2.setName("pSlot2"); // NOI18N

        lSlot2.setText(resourceMap.getString("lSlot2.text")); // NOI18N
        lSlot2.setName("lSlot2"); // NOI18N

        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        org.jdesktop.layout.GroupLayout pSlot2Layout = new org.jdesktop.layout.GroupLayout(pSlot2);
        pSlot2.setLayout(pSlot2Layout);
        pSlot2Layout.setHorizontalGroup(
            pSlot2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot2Layout.createSequentialGroup()
                .addContainerGap()
                .add(lSlot2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel3)
                .addContainerGap(19, Short.MAX_VALUE))
        );
        pSlot2Layout.setVerticalGroup(
            pSlot2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot2Layout.createSequentialGroup()
                .addContainerGap()
                .add(pSlot2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lSlot2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3))
                .addContainerGap(15, Short.MAX_VALUE))
        );

        pSlot3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pSlot3.setName("pSlot3"); // NOI18N

        lSlot3.setText(resourceMap.getString("lSlot3.text")); // NOI18N
        lSlot3.setName("lSlot3"); // NOI18N

        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        org.jdesktop.layout.GroupLayout pSlot3Layout = new org.jdesktop.layout.GroupLayout(pSlot3);
        pSlot3.setLayout(pSlot3Layout);
        pSlot3Layout.setHorizontalGroup(
            pSlot3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot3Layout.createSequentialGroup()
                .addContainerGap()
                .add(lSlot3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel4)
                .addContainerGap(19, Short.MAX_VALUE))
        );
        pSlot3Layout.setVerticalGroup(
            pSlot3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot3Layout.createSequentialGroup()
                .addContainerGap()
                .add(pSlot3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lSlot3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel4))
                .addContainerGap(15, Short.MAX_VALUE))
        );

        pSlot6.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pSlot6.setName("pSlot6"); // NOI18N

        lSlot6.setText(resourceMap.getString("lSlot6.text")); // NOI18N
        lSlot6.setName("lSlot6"); // NOI18N

        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N

        org.jdesktop.layout.GroupLayout pSlot6Layout = new org.jdesktop.layout.GroupLayout(pSlot6);
        pSlot6.setLayout(pSlot6Layout);
        pSlot6Layout.setHorizontalGroup(
            pSlot6Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot6Layout.createSequentialGroup()
                .addContainerGap()
                .add(lSlot6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel7)
                .addContainerGap(19, Short.MAX_VALUE))
        );
        pSlot6Layout.setVerticalGroup(
            pSlot6Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot6Layout.createSequentialGroup()
                .addContainerGap()
                .add(pSlot6Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lSlot6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel7))
                .addContainerGap(15, Short.MAX_VALUE))
        );

        pSlot7.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pSlot7.setName("pSlot7"); // NOI18N

        lSlot7.setText(resourceMap.getString("lSlot7.text")); // NOI18N
        lSlot7.setName("lSlot7"); // NOI18N

        jLabel8.setText(resourceMap.getString("jLabel8.text")); // NOI18N
        jLabel8.setName("jLabel8"); // NOI18N

        org.jdesktop.layout.GroupLayout pSlot7Layout = new org.jdesktop.layout.GroupLayout(pSlot7);
        pSlot7.setLayout(pSlot7Layout);
        pSlot7Layout.setHorizontalGroup(
            pSlot7Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot7Layout.createSequentialGroup()
                .addContainerGap()
                .add(lSlot7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel8)
                .addContainerGap(19, Short.MAX_VALUE))
        );
        pSlot7Layout.setVerticalGroup(
            pSlot7Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot7Layout.createSequentialGroup()
                .addContainerGap()
                .add(pSlot7Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lSlot7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel8))
                .addContainerGap(15, Short.MAX_VALUE))
        );

        pSlot8.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pSlot8.setName("pSlot8"); // NOI18N

        lSlot8.setText(resourceMap.getString("lSlot8.text")); // NOI18N
        lSlot8.setName("lSlot8"); // NOI18N

        jLabel9.setText(resourceMap.getString("jLabel9.text")); // NOI18N
        jLabel9.setName("jLabel9"); // NOI18N

        org.jdesktop.layout.GroupLayout pSlot8Layout = new org.jdesktop.layout.GroupLayout(pSlot8);
        pSlot8.setLayout(pSlot8Layout);
        pSlot8Layout.setHorizontalGroup(
            pSlot8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot8Layout.createSequentialGroup()
                .addContainerGap()
                .add(lSlot8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel9)
                .addContainerGap(19, Short.MAX_VALUE))
        );
        pSlot8Layout.setVerticalGroup(
            pSlot8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pSlot8Layout.createSequentialGroup()
                .addContainerGap()
                .add(pSlot8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lSlot8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel9))
                .addContainerGap(15, Short.MAX_VALUE))
        );

        // Places the six slot panels in three rows of two: 1 and 2, then the separator, then 3 and
        // 6, then 7 and 8.
        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jSeparator3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 464, Short.MAX_VALUE)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(pSlot1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pSlot2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(pSlot3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pSlot6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(pSlot7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(pSlot8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pSlot1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(pSlot2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jSeparator3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pSlot3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(pSlot6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pSlot7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(pSlot8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(144, Short.MAX_VALUE))
        );

        tpMain.addTab(resourceMap.getString("jPanel2.TabConstraints.tabTitle"), jPanel2); // NOI18N

        // The tabbed pane keeps a fixed preferred size of 489 by 349, and the container gaps
        // absorb any extra room in the frame.
        org.jdesktop.layout.GroupLayout mainPanelLayout = new org.jdesktop.layout.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mainPanelLayout.createSequentialGroup()
                .add(tpMain, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 489, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mainPanelLayout.createSequentialGroup()
                .add(tpMain, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 349, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        menuBar.setName("menuBar"); // NOI18N

        mFile.setText(resourceMap.getString("mFile.text")); // NOI18N
        mFile.setName("mFile"); // NOI18N

        // Ctrl+O opens the file chooser; this item is never disabled, so a new ROM can be loaded
        // at any time.
        miLoad.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.CTRL_MASK));
        miLoad.setText(resourceMap.getString("miLoad.text")); // NOI18N
        miLoad.setName("miLoad"); // NOI18N
        miLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miLoadActionPerformed(evt);
            }
        });
        mFile.add(miLoad);

        // Ctrl+S writes the three slots back to the .sav.
        miSave.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK));
        miSave.setText(resourceMap.getString("miSave.text")); // NOI18N
        miSave.setName("miSave"); // NOI18N
        miSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miSaveActionPerformed(evt);
            }
        });
        mFile.add(miSave);

        // Ctrl+W closes the loaded data.
        miClose.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK));
        miClose.setText(resourceMap.getString("miClose.text")); // NOI18N
        miClose.setName("miClose"); // NOI18N
        miClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miCloseActionPerformed(evt);
            }
        });
        mFile.add(miClose);

        jSeparator1.setName("jSeparator1"); // NOI18N
        mFile.add(jSeparator1);

        // Ctrl+1, Ctrl+2 and Ctrl+3 switch the shown name to slots one, two and three.
        miSave1.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_1, java.awt.event.InputEvent.CTRL_MASK));
        miSave1.setText(resourceMap.getString("miSave1.text")); // NOI18N
        miSave1.setName("miSave1"); // NOI18N
        miSave1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miSave1ActionPerformed(evt);
            }
        });
        mFile.add(miSave1);

        miSave2.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_2, java.awt.event.InputEvent.CTRL_MASK));
        miSave2.setText(resourceMap.getString("miSave2.text")); // NOI18N
        miSave2.setName("miSave2"); // NOI18N
        miSave2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miSave2ActionPerformed(evt);
            }
        });
        mFile.add(miSave2);

        miSave3.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_3, java.awt.event.InputEvent.CTRL_MASK));
        miSave3.setText(resourceMap.getString("miSave3.text")); // NOI18N
        miSave3.setName("miSave3"); // NOI18N
        miSave3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miSave3ActionPerformed(evt);
            }
        });
        mFile.add(miSave3);

        jSeparator2.setName("jSeparator2"); // NOI18N
        mFile.add(jSeparator2);

        // The action map turns the @Action methods of this view, and framework actions such as
        // "quit", into Swing actions, so miExit and miAbout take their text and behaviour from
        // those actions instead of from listeners.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(calledor.CalleDorApp.class).getContext().getActionMap(CalleDorView.class, this);
        miExit.setAction(actionMap.get("quit")); // NOI18N
        miExit.setName("miExit"); // NOI18N
        mFile.add(miExit);

        menuBar.add(mFile);

        mGame.setText(resourceMap.getString("mGame.text")); // NOI18N
        mGame.setName("mGame"); // NOI18N
        menuBar.add(mGame);

        mHelp.setText(resourceMap.getString("mHelp.text")); // NOI18N
        mHelp.setName("mHelp"); // NOI18N

        miAbout.setAction(actionMap.get("showAboutBox")); // NOI18N
        miAbout.setName("miAbout"); // NOI18N
        mHelp.add(miAbout);

        menuBar.add(mHelp);

        // FrameView shows mainPanel as the frame's content and installs the menu bar.
        setComponent(mainPanel);
        setMenuBar(menuBar);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * A button that shows the given image on a black background and keeps the image so getImage
     * can return it. Inside NameScreen the name ImageButton resolves to NameScreen's own nested
     * class instead of this one.
     */
    public class ImageButton extends JButton {
        private BufferedImage icon;

        public ImageButton(BufferedImage bi) {
            // Constructors need to call the parent constructor.
            super();
            setBackground(Color.black);
            icon = bi;
            this.setIcon(new ImageIcon(icon));
        }

        public BufferedImage getImage(){
            return icon;
        }

    }

    private void miLoadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_miLoadActionPerformed
        JFileChooser fc = new JFileChooser();  
        // The filter shows files whose extension is gb or gbc in any letter case, plus names
        // without a dot, such as folders.
        ROMFilter rf = new ROMFilter(".GBC or .GB Files","gb","gbc");        
        fc.setFileFilter(rf);
        // The dialog's return value is not checked; whether loading goes on depends only on
        // whether a file was selected.
        fc.showOpenDialog(null);
        File rom = fc.getSelectedFile();
        if(rom == null) return;
        // For "/roms/Game.gbc", mainFile becomes "Game.gbc", saveFile becomes "Game.sav" and
        // mainFilePath becomes "/roms", the folder where the .sav is then looked for.
        mainFile = rom.getName();
        saveFile = mainFile.substring(0, mainFile.lastIndexOf(".")) + ".sav";
        String romPath = rom.getAbsolutePath();
        mainFilePath = romPath.substring(0,romPath.lastIndexOf(File.separator));

        // The extension is compared in lower case, so "GAME.GB" takes the first branch, and every
        // other extension takes the second. Both branches set the same nameOffset and differ only
        // in letterOffset.
        if(mainFile.substring(mainFile.lastIndexOf(".")+1).toLowerCase().equals("gb")){
            // Game Boy
            nameOffset = 0x3d000;
            letterOffset = 0x705e0;
        } else {
            // Game Boy Color
            nameOffset = 0x3d000;
            letterOffset = 0x70640;
        }

        // openSavFile must run first, because it fills save1 to save3. current is then pointed at
        // slot 1 and its name is drawn. Without a .sav, openSavFile closes the loaded data and
        // nothing is drawn.
        openSavFile();
        current = save1;
        // current is null when no .sav was found, because that path clears save1 through
        // miCloseActionPerformed; nothing is drawn then.
        if(current == null) return;
        openSave();
    }//GEN-LAST:event_miLoadActionPerformed

    private void lNameMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lNameMouseClicked
        // No need for this method, we're using the Change Name button
    }//GEN-LAST:event_lNameMouseClicked

    private void bChangeNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bChangeNameActionPerformed
        // Passes the ROM reader, the "code/" string built by makeName and the current slot array
        // itself, so the editor's Ok writes straight into that slot. The window shows itself from
        // its constructor, and the reference kept in ns is replaced on each click.
        ns = new NameScreen(tiles, playerName, current);
    }//GEN-LAST:event_bChangeNameActionPerformed

    private void miSave1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_miSave1ActionPerformed
        // Each slot item points current at its slot array and redraws the name. Because the array
        // is shared, a later name edit lands in that slot and is included in the next Save.
        current = save1;
        openSave();
    }//GEN-LAST:event_miSave1ActionPerformed

    private void miSave2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_miSave2ActionPerformed
        // Same as slot 1, for the second slot array.
        current = save2;
        openSave();
    }//GEN-LAST:event_miSave2ActionPerformed

    private void miSave3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_miSave3ActionPerformed
        // Same as slot 1, for the third slot array.
        current = save3;
        openSave();
    }//GEN-LAST:event_miSave3ActionPerformed

    private void miCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_miCloseActionPerformed
        // Disables the controls first, so no handler can reach the fields cleared below. evt is
        // never read, which lets openSavFile call this method with null.
        controlMenuWhenLoaded(false);
        is = null;
        save1 = null;
        save2 = null;
        save3 = null;
        current = null;
        namePal = null;
        tiles = null;
        ns = null;
        // Replaces the name image with a blank 40 by 8 image, the same size makeName draws, so the
        // label keeps its size.
        lName.setIcon( new ImageIcon(new BufferedImage(40, 8, BufferedImage.TYPE_BYTE_BINARY)));
    }//GEN-LAST:event_miCloseActionPerformed

    private void miSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_miSaveActionPerformed
        // Writes to the .sav name derived in miLoad, in the ROM's folder, replacing the file that
        // was read.
        writeSavFile(saveFile);
    }//GEN-LAST:event_miSaveActionPerformed

    private void openSave(){
        // Both the load path and the three slot menu items go through here to draw the name held
        // in current.
        makeName(current);
    }

    /**
     * Rebuilds the 40 by 8 name image and playerName from the five name bytes at indexes 847 to
     * 851 of slot. The ROM is read again through a new Z4TileReader on each call, and the result
     * replaces the shared tiles field that NameScreen later uses. Each nonzero byte b is looked up
     * in a 256-entry table read from the ROM at letterOffset, and that entry e selects the tile at
     * nameOffset + 16 * e.
     */
    private void makeName(byte[] slot){
        tiles = new Z4TileReader(mainFilePath + "/" + mainFile);
        byte[] rom = tiles.getROM();
        byte[] letterRef =  new byte[256];

        // Copies the 256-byte table that maps a name byte to a tile index; bytes are signed here,
        // so each entry goes through toUS before use.
        for(int i = 0; i < 256; i++) letterRef[i] = rom[letterOffset+i]; // Get unordered letters from ROM
        // Five letters at 8 pixels each give the 40-pixel width.
        BufferedImage outIm = new BufferedImage(40,8, BufferedImage.TYPE_BYTE_BINARY);
        Graphics g = outIm.getGraphics();
        // The Canvas is only passed as the ImageObserver that drawImage asks for.
        Canvas canvas = new Canvas();
        StringBuffer sb = new StringBuffer("");

         for(int j = 0; j < 5; j++){
           BufferedImage let;
           // A zero byte marks an empty position. It is drawn with the tile of entry 33 and
           // recorded as "00", and NameScreen maps "00" to tileRef[0], built from the same entry,
           // so both windows show an empty position the same way.
           if(slot[847+j] != 0){

                // Example: slot byte 0x85 arrives as -123, and toUS gives 133; if letterRef[133]
                // holds 0x10, the tile read is the one at nameOffset + 16 * 16 = nameOffset + 256.
                let = tiles.getTile(nameOffset + (16 * toUS(letterRef[(toUS(slot[847 + j]))])));
                // Records the unsigned code followed by a slash, for example "133/".
                sb.append(toUS(slot[847 + j]) + "/");
            } else {
                let = tiles.getTile(nameOffset + (16 * toUS(letterRef[33])));
                sb.append("00/");
            }
            // Letter j is drawn at x = 8 * j, so the fifth letter starts at x = 32 and fills the
            // image to 40.
            g.drawImage(let, j*8, 0, canvas);
        }
        // Drops the trailing slash, leaving for example "133/7/00/00/00", five fields that
        // displayOName splits on "/".
        sb.deleteCharAt(sb.length()-1);
        // playerName is the shared static that bChangeNameActionPerformed passes to the editor, so
        // it always matches the slot drawn last.
        playerName = sb;
        lName.setIcon( new ImageIcon(outIm));
    }

    /* Converts a signed byte value to its unsigned form,
     * making sure we don't show negatives */
    private int toUS(int i){
        // Input that comes from a byte lies in -128..127, so the result lies in 0..255: -123 gives
        // 133, and 0 to 127 come back unchanged.
        if(i < 0){
            return i + 256;
        } else {
            return i;        
        }
    }

    /**
     * Writes the three slots back in the same layout that readSavFile expects, into the .sav file
     * beside the ROM. The order is 256 bytes of 0xff, then for each slot the five divider bytes
     * followed by its 936 bytes, then 0x73f9 bytes of 0xff. That totals 256 + 3 * (5 + 936) +
     * 29689 = 32768 bytes, a 32 KiB file. Changing any count here moves every slot for the next
     * load.
     */
    private void writeSavFile(String name){
        try{
            // createOutputStream logs its own message and returns null when the file cannot be
            // created, so the write is skipped without touching the file.
            FileOutputStream os = createOutputStream(mainFilePath + "/" + name);
            if(os == null) return;
            // The bounds 0x00 to 0xff are both inclusive, giving the 256 header bytes that
            // readSavFile skips.
            for(int i = 0x00; i <= 0xff; i++){
                os.write(0xff);
            }
            // The slots are written from save1 to save3 as they are, so a name edit must already
            // be in the slot array before this runs; Save is only enabled once readSavFile has
            // filled all three.
            os.write(divider);
            os.write(save1);
            os.write(divider);
            os.write(save2);
            os.write(divider);
            os.write(save3);
            // 0x73f9 is 29689 padding bytes, which brings the file to the total given above.
            for(int i = 0; i < 0x73f9; i++) os.write(0xff);
            os.close();
        } catch (IOException ioe){
            // Any write error lands here after some bytes may already be written, so the file on
            // disk can be shorter than the full layout.
            taMain.append("Could not output file!");
        }
    }

    /**
     * Fills fresh 936-byte arrays for the three slots from the stream that openSavFile opened. The
     * first skip of 261 bytes passes the 256-byte header and the first 5-byte divider, and each
     * later skip of 5 passes the divider before the next slot, matching writeSavFile's layout.
     */
    private void readSavFile(){
        try{
            save1 = new byte[936];
            save2 = new byte[936];
            save3 = new byte[936];
            is.skip(261);
            is.read(save1,0,936);
            is.skip(5);
            is.read(save2,0,936);
            is.skip(5);
            is.read(save3,0,936);
            // This method closes the stream; openSavFile leaves the closing to it.
            is.close();
            // enabling the menus
            controlMenuWhenLoaded(true);
        } catch (IOException ioe){
            // On an I/O error the message is logged and controlMenuWhenLoaded(true) is not
            // reached, so the controls keep the state they had.
            taMain.append("Stream problem: " + ioe);
        }
    }

    private void controlMenuWhenLoaded(boolean b){
        // Toggles the six controls that need loaded slots all together. Load, Exit and About are
        // not among them, so they stay usable with nothing loaded.
        miSave1.setEnabled(b);
        miSave2.setEnabled(b);
        miSave3.setEnabled(b);
        miClose.setEnabled(b);
        miSave.setEnabled(b);
        bChangeName.setEnabled(b);
    }

    private FileOutputStream createOutputStream(String name){
        try{
            // FileOutputStream reports a file it cannot create as FileNotFoundException, an
            // IOException, which is caught here; the caller sees null instead.
            return new FileOutputStream(new File(name));
        } catch (IOException ioe) {
            taMain.append("Error making the file!");
        }
        return null;
    }

    private void openSavFile(){
        // Keeps the .sav stream in the static field is. readSavFile closes it once the slots are
        // read.
        try{
            is = new FileInputStream(mainFilePath + "/" + saveFile);
            // readSavFile handles its own read errors, so only a .sav that cannot be opened
            // reaches the catch below.
            readSavFile();
        } catch (FileNotFoundException fnfe){
            taMain.append("Game save file not found in the same directory!");
            // The slots of a file loaded before belong to another save, so they are dropped as
            // File > Close does.
            miCloseActionPerformed(null);
        }

    }


    /**
     * A chooser filter that accepts a name when the text after its last dot, lower-cased, equals
     * one of types exactly. The types are compared as given, so they must be passed in lower case,
     * as miLoad does.
     */
    public class ROMFilter extends FileFilter {
        private String description;
        private String[] types;

        public ROMFilter(String descr, String... t){
            description = descr;
            types = t;
        }

        @Override
        public boolean accept(File f){
            String fileName = f.getName();
            if(fileName.contains(".")){
                // Example: "Game.GBC" gives "GBC", lower-cased to "gbc", which matches;
                // "pack.gb.zip" gives "zip" and is rejected.
                String type = fileName.substring(fileName.lastIndexOf(".")+1,fileName.length());
                for(int i =0; i < types.length; i++){
                    if(types[i].equals(type.toLowerCase())){
                        return true;
                    }
                }
                return false;
            } else {
                // Allowing names without an extension, such as folders
                return true;
            }
        }

         @Override
        public String getDescription(){
            // Shown as the filter's entry in the chooser.
            return description;
        }

    }


    /**
     * A separate window for editing the five-letter name of one slot. It builds 256 enlarged
     * letter tiles from the ROM and shows them as a grid of buttons, and the edit is kept in mName
     * as a "code/" string while a preview image and a cursor strip track the five positions. Ok
     * writes the codes into the slot array it was given; Cancel leaves that array as it was.
     */
    public class NameScreen extends JFrame {

        /**
         * Sixteen by sixteen cells give one button for each of the 256 codes.
         */
        GridLayout gridLetters = new GridLayout(16,16);
        /**
         * With 9 rows and the column count left to the layout, the eight items added to leftPanel
         * stand in a single column.
         */
        GridLayout gridLeft = new GridLayout(9,0);

        /**
         * letterRef is the table copy from the ROM, tileRef[i] is the 16 by 16 image for code i,
         * and butts holds the button for each code.
         */
        byte[] letterRef =  new byte[256];
        BufferedImage[] tileRef = new BufferedImage[256];
        ImageButton[] butts = new ImageButton[256];

        Z4TileReader tiles;

        /**
         * Position 0..4 where the next letter is drawn.
         */
        int cursorPlace = 0;

        /**
         * Letters are drawn at x = 16 * place + 8 and y = 8, so the five positions span x from 8
         * to 88 inside the 96-pixel width.
         */
        BufferedImage name = new BufferedImage(96,32, BufferedImage.TYPE_BYTE_BINARY);
        BufferedImage curs = new BufferedImage(96,8, BufferedImage.TYPE_BYTE_BINARY);

        /**
         * oName is the playerName string passed in and mName is the working copy that the letter
         * buttons append to. full is true once the fifth position holds a letter.
         */
        StringBuffer oName, mName;
        boolean full;
        /**
         * slot is the caller's current slot array itself, not a copy, so Ok changes the data that
         * Save writes.
         */
        byte[] slot;

        JLabel lName, lImageName, lImageNamePlace;
        JPanel mainPanel, letterPanel, leftPanel, namePanel;
        JButton bClear, bBack, bOk, bCancel;

        /**
         * The order matters: getTileRef fills tileRef before initComponents builds the buttons
         * from it, and displayOName runs last because addLetter draws into labels that
         * initComponents creates. The window becomes visible inside initComponents.
         */
        public NameScreen(Z4TileReader z4tr, StringBuffer playerName, byte[] save){
            super("Name Editor");
            setResizable(false);
            tiles = z4tr;
            oName = playerName;
            slot = save;
            getTileRef();
            initComponents();
            displayOName();
        }

        public void initComponents(){

            // Resets the editing state, so a fresh window starts with an empty preview and no full
            // flag.
            full = false;
            lName = new JLabel("Name:");
            mainPanel = new JPanel();
            letterPanel = new JPanel();
            leftPanel = new JPanel();
            namePanel = new JPanel(new GridBagLayout()); // Our name goes in here
            GridBagConstraints c = new GridBagConstraints();

            // Name setup and cursor
            lImageName = new JLabel(new ImageIcon(name));
            // The preview sits in grid row 0 and the cursor strip in row 1 directly beneath it, so
            // the underline falls under the letter positions.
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
            // Draws the underline at the first position before any letter is placed.
            cursorPlace = 0;
            setNameCursor(cursorPlace);

            // Button setup
            bClear = new JButton("Clear Name");
            bClear.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    bClearActionPerformed(evt);
                }
            });
            bBack = new JButton("Backspace");
            bBack.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    bBackActionPerformed(evt);
                }
            });
            bOk = new JButton("Ok");
            bOk.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    bOkActionPerformed(evt);
                }
            });
            bCancel = new JButton("Cancel");
            bCancel.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    bCancelActionPerformed(evt);
                }
            });

            letterPanel.setLayout(gridLetters);
            letterPanel.setBackground(Color.black);
            // The left column holds the caption, the preview, a blank panel as spacer, Clear and
            // Backspace, another spacer, then Ok and Cancel.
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
            // makeButtons adds to letterPanel, so its grid layout must be set first, and pack runs
            // after the 256 buttons exist so the window is sized to hold them.
            makeButtons();
            this.add(mainPanel,BorderLayout.NORTH);
            pack();
            setVisible(true);
        }

        public void showWindow(){
            // Makes the editor visible again; Ok and Cancel only hide it.
            this.setVisible(true);
        }

        /**
         * Builds tileRef from the ROM through the same table and offsets makeName uses. Index 0
         * takes the tile of entry 33, enlarged, so the empty code looks like a blank position.
         * Every other index copies its tile into a new 8 by 8 binary image first and then enlarges
         * it, giving a 16 by 16 image for each code.
         */
        private void getTileRef(){
            byte[] rom = tiles.getROM();
            BufferedImage let;

            // letterOffset and nameOffset are the statics set by miLoad, so the editor must be
            // opened only after a ROM is loaded.
            for(int i = 0; i < 256; i++) letterRef[i] = rom[letterOffset+i];

                    Canvas canvas = new Canvas();
                    tileRef[0] = enlarge(tiles.getTile(nameOffset + (16 * toUS(letterRef[33]))),2);
            // Example: for i = 133 the entry letterRef[133] picks the tile at nameOffset + 16
            // times that entry read as unsigned.
            for(int i = 1; i < 256; i++){
                let = tiles.getTile(nameOffset + (16 * toUS(letterRef[i])));
                tileRef[i] = new BufferedImage(8,8, BufferedImage.TYPE_BYTE_BINARY);
                Graphics g = tileRef[i].getGraphics();
                g.drawImage(let,0,0, canvas);
                g.dispose();
                tileRef[i] = enlarge(tileRef[i],2);
            }
        }

        /**
         * Same mapping as the view's toUS: -123 becomes 133, and 0..127 are unchanged.
         */
        private int toUS(int i){
            if(i < 0){
                return i + 256;
            } else {
                return i;
            }
        }

        /**
         * Nearest-neighbour scaling: each source pixel becomes an n by n block, and the image type
         * is kept. With n = 2 an 8 by 8 tile becomes 16 by 16, and target pixel (5, 3) reads
         * source pixel (2, 1).
         */
        public BufferedImage enlarge(BufferedImage image, int n) {

            int w = n * image.getWidth();
            int h = n * image.getHeight();
            BufferedImage enlargedImage = new BufferedImage(w, h, image.getType());
            for (int y = 0; y < h; y++) { // for each line ...
                for (int x = 0; x < w; x++) { // ... for each pixel
                    // copy single pixel from source image to enlarged image
                    enlargedImage.setRGB(x, y, image.getRGB(x / n, y / n));
                }
            }
            return enlargedImage;
        }

        /**
         * Draws at the cursor and moves it right up to position 4. A letter placed at position 4
         * sets full and leaves the cursor there, so any further letter redraws position 4. This
         * only draws; the button listener appends the code to mName after this call.
         */
        private void addLetter(BufferedImage bi){

            setLetter(cursorPlace,bi);
            if(cursorPlace < 4){
                cursorPlace++;
            } else {
                full = true;
            }
            setNameCursor(cursorPlace);
        }

        private void setNameCursor(int place){
            // A new blank strip on each call erases the previous underline.
            curs = new BufferedImage(96,8, BufferedImage.TYPE_BYTE_BINARY);
            Graphics g = curs.getGraphics();
            g.setColor(Color.white);
            // The underline is 16 wide and 4 high at x = 16 * place + 8, the same columns as that
            // position's letter: place 2 covers x 40 to 55.
            g.fillRect((16*place) + 8,0,16,4);
            lImageNamePlace.setIcon(new ImageIcon(curs));
        }
        private void setLetter(int place, BufferedImage img){
            // Draws onto the shared preview image. A new binary image is all black, so drawing a
            // blank 16 by 16 image erases that position.
            Graphics g = name.getGraphics();
            g.drawImage(img, place*16 + 8, 8, lImageName);
            // A new ImageIcon is set so the label repaints with the changed image.
            lImageName.setIcon(new ImageIcon(name));
        }

        /**
         * mName starts out as a copy of oName with a trailing '/', the same "code/" form that the
         * letter buttons append, so the letters picked never change oName. The string must have at
         * least five slash-separated fields, as produced by makeName. Each field indexes tileRef,
         * so each must be in the range 0 to 255.
         */
        private void displayOName(){
            mName = new StringBuffer(oName + "/");
            String[] nameChunks = oName.toString().split("/");
                // Each call moves the cursor on, so after the five calls the cursor sits at 4 with
                // full set, and a letter button then replaces the fifth letter. For
                // "133/7/00/00/00" the preview shows codes 133 and 7 and then three blanks through
                // tileRef[0].
                addLetter(tileRef[Integer.parseInt(nameChunks[0])]);
                addLetter(tileRef[Integer.parseInt(nameChunks[1])]);
                addLetter(tileRef[Integer.parseInt(nameChunks[2])]);
                addLetter(tileRef[Integer.parseInt(nameChunks[3])]);
                addLetter(tileRef[Integer.parseInt(nameChunks[4])]);
        }

        public String getUserName(){
            // Returns the working string, or oName after Cancel.
            return mName.toString();
        }

        /**
         * Normalises mName to at least five fields before writing. A trailing '/' is removed, and
         * "/00" is appended until there are five parts. For example "3/9/" becomes "3/9/00/00/00",
         * and an empty name becomes "00/00/00/00/00". Only the first five parts are stored.
         */
        private void bOkActionPerformed(ActionEvent evt) {

            int s;

            // Cleaning up
                   if(mName.toString().endsWith("/")) mName.deleteCharAt(mName.length()-1);
                   if(mName.length() == 0) mName.append("00");
                   for(s = mName.toString().split("/").length; s < 5; s++) mName.append("/00");
                   // The window is hidden before the slot is written, and the same instance can be
                   // shown again by showWindow.
                   this.setVisible(false);
                String[] parts = mName.toString().split("/");
                // Each part becomes a signed byte: "200" is stored as -56, which makeName reads
                // back as 200.
                for(int i = 0; i < 5; i++) slot[847 + i] = intToByte(Integer.parseInt(parts[i]));
            // Calls the view's makeName on the edited slot, which redraws the main name label and
            // replaces playerName, so the next Change Name starts from the new codes.
            makeName(slot);
        }

        private byte intToByte(int i){
            // Maps 0..255 onto Java's signed byte range: 200 becomes -56, and values up to 127
            // stay as they are.
            if(i > 127){
                return (byte)(i - 256);
            } else {
                return (byte)i;
            }
        }

        /**
         * Drops the edited copy, so oName, the slot and the preview stay as they were.
         */
        private void bCancelActionPerformed(ActionEvent evt) {
            mName = oName;
            this.setVisible(false);
        }

        /**
         * Blanks all five positions and empties mName, so Ok right after Clear stores
         * "00/00/00/00/00".
         */
        private void bClearActionPerformed(ActionEvent evt) {

            for(int i = 0; i < 5; i++) setLetter(i, new BufferedImage(16,16, BufferedImage.TYPE_BYTE_BINARY));
            setNameCursor(0);
            cursorPlace = 0;
            full = false;
            mName = new StringBuffer("");
        }

        /**
         * Removes the last letter from the preview and its field from mName; how the cursor moves
         * depends on whether the fifth position is filled.
         */
        private void bBackActionPerformed(ActionEvent evt) {
            // At position 0 there is nothing before the cursor, so nothing happens.
            if(cursorPlace <= 0){
            }else if((cursorPlace > 3) && full){
                setLetter(cursorPlace, new BufferedImage(16,16, BufferedImage.TYPE_BYTE_BINARY));
                full = false;
                // Deletes the trailing slash and then the digits back to the previous slash:
                // "3/9/12/4/7/" becomes "3/9/12/4/".
                do{
                    mName.deleteCharAt(mName.length()-1);
                } while(mName.charAt(mName.length()-1) != '/');
            } else {
                // Otherwise the letter before the cursor is erased and the cursor steps back onto
                // its place.
                setLetter(cursorPlace-1, new BufferedImage(16,16, BufferedImage.TYPE_BYTE_BINARY));
                cursorPlace--;
                setNameCursor(cursorPlace);
                // The length check ends the loop when the last field is removed: "5/" becomes "5"
                // and then "".
                do{
                    mName.deleteCharAt(mName.length()-1);
                } while((mName.length()>0) && (mName.charAt(mName.length()-1) != '/'));
            }
        }


 /********************************************************* ImageButton Class *********************************************************/

        public class ImageButton extends JButton {
            /**
             * The nested button type used by the letter grid, where place is the code 0..255 that
             * the button stands for and getPlace returns it to the listener.
             */
            private BufferedImage icon;
            private int place;

            public ImageButton(BufferedImage bi, int pl) {
                // Constructors need to call the parent constructor.
                super();
                icon = bi;
                place = pl;
                this.setIcon(new ImageIcon(icon));
                // No painted background and a 3-pixel empty border, so the black letter panel
                // shows around each tile.
                setContentAreaFilled(false); 
                setBorder(new EmptyBorder(3, 3, 3, 3));
            }

            public BufferedImage getImage(){
                return icon;
            }

            public int getPlace(){
                return place;
            }
        }

 /********************************************************* End ImageButton Class *********************************************************/

 /********************************************************* ButtonMaker *********************************************************/
        private void makeButtons(){
            // Buttons are added in code order, so the grid reads row by row: code 17 sits in row
            // 1, column 1, counting from 0.
            for(int i = 0; i < 256; i++){
                butts[i] = new ImageButton(tileRef[i],i);
                butts[i].addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        // The button is taken from the event source, so one listener body serves
                        // all 256 buttons. It draws the tile and then appends "code/" to mName,
                        // for example "133/".
                        ImageButton ib = ((ImageButton)evt.getSource());
                        addLetter(ib.getImage());
                        mName.append(ib.getPlace() + "/");
                    }
                });
                letterPanel.add(butts[i]);
            }
        }
 /********************************************************* End ButtonMaker *********************************************************/

    }




    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bChangeName;
    /**
     * Generated component fields; initComponents creates and lays out each of them.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JLabel lName;
    private javax.swing.JLabel lSlot1;
    private javax.swing.JLabel lSlot2;
    private javax.swing.JLabel lSlot3;
    private javax.swing.JLabel lSlot6;
    private javax.swing.JLabel lSlot7;
    private javax.swing.JLabel lSlot8;
    private javax.swing.JMenu mGame;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenuItem miClose;
    private javax.swing.JMenuItem miLoad;
    private javax.swing.JMenuItem miSave;
    private javax.swing.JMenuItem miSave1;
    private javax.swing.JMenuItem miSave2;
    private javax.swing.JMenuItem miSave3;
    private javax.swing.JPanel pName;
    private javax.swing.JPanel pSlot1;
    private javax.swing.JPanel pSlot2;
    private javax.swing.JPanel pSlot3;
    private javax.swing.JPanel pSlot6;
    private javax.swing.JPanel pSlot7;
    private javax.swing.JPanel pSlot8;
    private javax.swing.JTextArea taMain;
    private javax.swing.JTabbedPane tpMain;
    // End of variables declaration//GEN-END:variables

    private JDialog aboutBox;
    /**
     * The stream opened by openSavFile and closed by readSavFile; Close sets it to null.
     */
    private static FileInputStream is;
    
    /**
     * Five bytes written before each slot. readSavFile skips these same five bytes between slots.
     */
    private static final byte[] divider = {0x01,0x03,0x05,0x07,0x09};
    
    /**
     * The three 936-byte slots read from the .sav. current always refers to one of these arrays or
     * is null, so changes made through current or through NameScreen's slot land in the array that
     * writeSavFile writes.
     */
    private static byte[] save1;
    private static byte[] save2;
    private static byte[] save3;
    private static byte[] current;
    /**
     * Cleared by Close together with the other loaded data.
     */
    private static BufferedImage namePal;
    /**
     * Replaced by each makeName call, and passed to NameScreen so the editor reads the same ROM.
     */
    private static Z4TileReader tiles;
    /**
     * The most recently opened name editor.
     */
    private static NameScreen ns;

    /**
     * File name, .sav name and folder, all derived by miLoad from the chosen ROM; the ROM and the
     * .sav are both opened as mainFilePath + "/" + name.
     */
    private static String mainFile;
    private static String saveFile;
    private static String mainFilePath;
    private static int version;

    /**
     * Set by miLoad from the extension and read by makeName and NameScreen.getTileRef, so tiles
     * can only be read after a ROM has been chosen.
     */
    private static int nameOffset;
    private static int letterOffset;

    /**
     * The current slot's name as five slash-separated unsigned codes, written by makeName and
     * handed to NameScreen as its starting name.
     */
    private static StringBuffer playerName;

}
