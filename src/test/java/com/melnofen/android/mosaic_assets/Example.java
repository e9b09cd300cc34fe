/*
 * Runs under Robolectric with the test application context and prints, rather than asserts, what a
 * plain string, a formatted string, a colour, a drawable and the raw configuration resolve to, so
 * their values can be read in the test output.
 */
package com.melnofen.android.mosaic_assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Looks up one resource of each kind through its R id, as an app does, and prints it. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void printLookups() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("string:    " + context.getString(R.string.mosaic_ok));
        System.out.println("formatted: " + context.getString(R.string.mosaic_module5_uploaded_by, "Sam"));
        // The colour comes back as one ARGB int; %08X pads it to eight hex digits, so 0xFF0B6E4F
        // prints as #FF0B6E4F.
        System.out.printf("colour:    #%08X%n", context.getColor(R.color.mosaic_campus1961_campusTintColor));
        Drawable icon = context.getDrawable(R.drawable.mosaic_app_icon);
        System.out.println("drawable:  " + icon.getIntrinsicWidth() + "x" + icon.getIntrinsicHeight());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.configuration), StandardCharsets.UTF_8))) {
            System.out.println("configuration:");
            // Only the first four lines are printed, or fewer if the file is shorter;
            // try-with-resources closes the stream afterwards.
            reader.lines().limit(4).forEach(System.out::println);
        }
    }
}
