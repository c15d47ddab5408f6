package com.sellevo.compass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The run command's entry: Robolectric hosts the app as Android would, and this prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class CompassLauncher {
    @Test
    public void run() {
        App.launch();
        System.out.println("Screen: " + App.scene().getClass().getSimpleName());
        App.idle(2.5);
        final Compass compass = (Compass) App.scene();
        System.out.println("Screen: " + compass.getClass().getSimpleName()
                + ", degrees " + compass.txtDegrees.getText() + ", bearing " + compass.txtBearing.getText());
    }
}
