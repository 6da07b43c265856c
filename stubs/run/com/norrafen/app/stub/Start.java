/*
 * Builds a Phone, stores the settings, opens the screen with the file's extras, then runs each
 * action.
 */
package com.norrafen.app.stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The start, run by the README's start command: -Dscreen=ApiProductActivity|LiveWebActivity
 * -Dsettings=KEY_API=30,KEY_TOKEN=...,KEY_PHON=... -Dextras=file.json [-Dcatalogue=file.json]
 * -Dactions="tap:id;link:id:n;h5:{json};page:...;next" (see Phone).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Phone phone = new Phone(System.getProperty("catalogue"));
        phone.set(System.getProperty("settings", ""));
        phone.open(System.getProperty("screen", "ApiProductActivity"), new String(Files.readAllBytes(new File(System.getProperty("extras")).toPath()), "UTF-8"));
        for (String action : System.getProperty("actions", "").split(";(?=(tap|link|h5|next|page))")) {
            if (!action.isEmpty()) {
                phone.act(action);
            }
        }
        phone.server.stop();
    }
}
