package calledor;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;

/**
 * Shows the application's title, version and description, read from CalleDorApp.properties.
 */
public class CalleDorAboutBox extends JDialog {

    public CalleDorAboutBox(JFrame parent) {
        super(parent, true);
        ResourceMap resourceMap = CalleDorApp.getApplication().getContext().getResourceMap(CalleDorAboutBox.class);
        setName("aboutBox");
        setTitle(resourceMap.getString("title"));
        setResizable(false);

        JPanel panel = new JPanel(new GridLayout(0, 1, 0, 6));
        panel.setBorder(new EmptyBorder(12, 12, 12, 12));
        panel.add(new JLabel(resourceMap.getString("Application.title")));
        panel.add(new JLabel(resourceMap.getString("versionLabel.text") + " " + resourceMap.getString("Application.version")));
        panel.add(new JLabel(resourceMap.getString("Application.description")));
        JButton bClose = new JButton(CalleDorApp.getApplication().getContext().getActionMap(CalleDorAboutBox.class, this).get("closeAboutBox"));
        bClose.setName("bClose");
        panel.add(bClose);
        add(panel);
        pack();
    }

    @Action
    public void closeAboutBox() {
        dispose();
    }
}
