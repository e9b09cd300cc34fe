/*
 * Checks under Robolectric that the generated R ids and their resources agree: each id maps back
 * to its type and name, strings and colours give known values, two drawables decode to bitmaps,
 * and the raw JSON configuration names only resources that exist. The tests share just the context
 * and its Resources, taken for each test instance, and depend on no order of runs.
 */
package com.melnofen.android.mosaic_assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdInRResolvesToItsTypeAndName() throws Exception {
        // Reflection walks every nested class of R and every field in it; getInt(null) needs each
        // field to be a static int, so this test expects R to hold only int ids.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                // Each assertion's message is the other name, so a failure shows which field or
                // type did not match.
                assertEquals(type.getSimpleName(), field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void stringsGiveTheirTextsAndFormat() throws Exception {
        assertEquals("Cancel", context.getString(R.string.mosaic_cancel));
        assertEquals("Wednesday", context.getString(R.string.mosaic_module9_wednesday));
        assertEquals("Don't show this again", context.getString(R.string.mosaic_add_account_dont_show_again));
        assertEquals("This item is not available.\nPlease try again later.",
                context.getString(R.string.mosaic_item_not_available_newline));
        // Format arguments fill the placeholders in order, so Monday and 9:00 give Monday at 9:00,
        // and 50 gives 50%.
        assertEquals("Monday at 9:00", context.getString(R.string.mosaic_date_format_at_time, "Monday", "9:00"));
        assertEquals("50%", context.getString(R.string.mosaic_percentage_numeric, 50));
        assertEquals("", context.getString(R.string.mosaic_module14_empty_string));
        for (Field field : R.string.class.getDeclaredFields()) {
            String text = context.getString(field.getInt(null));
            // Each string must differ from its own entry name and be non-blank, except entries
            // whose names end in _empty_string, such as the one checked above.
            assertNotEquals(field.getName(), field.getName(), text);
            assertTrue(field.getName(), !text.isBlank() || field.getName().endsWith("_empty_string"));
        }
    }

    @Test
    public void colorsGiveTheirValues() {
        assertEquals(0xFF0B6E4F, context.getColor(R.color.mosaic_campus1961_campusTintColor));
        assertEquals(0xFF13875F, context.getColor(R.color.mosaic_campus1961_springboardGradientCenter));
    }

    @Test
    public void drawablesLoadAsBitmaps() {
        for (int id : new int[] {R.drawable.mosaic_app_icon,
                R.drawable.mosaic_override_001c9b049721bebcde71d534ff032d3c}) {
            Drawable drawable = context.getDrawable(id);
            // Both ids must decode to a BitmapDrawable holding a bitmap, which rules out vector or
            // XML drawables for them.
            assertTrue(drawable instanceof BitmapDrawable);
            assertNotNull(((BitmapDrawable) drawable).getBitmap());
        }
    }

    @Test
    public void configurationNamesCampusModulesAndResourcesThatResolve() throws Exception {
        JSONObject campus;
        try (InputStream in = resources.openRawResource(R.raw.configuration)) {
            campus = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals(1961, campus.getInt("campusId"));
        // Configuration values are resource names rather than literal text or colours, so each one
        // is checked by looking it up as the given type.
        assertResolves(campus.getString("aboutLinkUrl"), "string");
        assertResolves(campus.getString("supportEmail"), "string");
        assertResolves(campus.getString("tintColor"), "color");
        for (String gradient : new String[] {"springboardGradient", "aboutGradient"}) {
            JSONArray stops = campus.getJSONArray(gradient);
            // Each gradient must have exactly three stops, every one naming a colour resource.
            assertEquals(3, stops.length());
            for (int i = 0; i < stops.length(); i++) {
                assertResolves(stops.getString(i), "color");
            }
        }
        JSONArray modules = campus.getJSONArray("modules");
        assertEquals(12, modules.length());
        for (int i = 0; i < modules.length(); i++) {
            assertResolves(modules.getJSONObject(i).getString("appName"), "string");
        }
    }

    private void assertResolves(String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists in the app's
        // package; the name serves as the failure message.
        assertNotEquals(name, 0, resources.getIdentifier(name, type, context.getPackageName()));
    }
}
