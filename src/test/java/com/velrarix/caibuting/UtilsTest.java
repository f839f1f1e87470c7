package com.velrarix.caibuting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.velrarix.caibuting.application.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void applicationStartsFromManifest() {
        Object app = RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.getInstance());
        assertEquals("Game Helper", MainApplication.getInstance().getString(R.string.s0));
    }
}
