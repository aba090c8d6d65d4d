package calledor;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class CalleDorApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        show(new CalleDorView(this));
    }

    /**
     * A convenient static getter for the application instance.
     */
    public static CalleDorApp getApplication() {
        return Application.getInstance(CalleDorApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        launch(CalleDorApp.class, args);
    }
}
