/*
 * Checks that the builder calls of GlideRequestOptions store their settings in public fields, and
 * that lock and autoClone keep a shared instance from changing. size and name are two Option keys
 * used in both tests, read back from the options.values map.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Robolectric: DownsampleStrategy reads android.os.Build. */
@RunWith(RobolectricTestRunner.class)
public class GlideRequestOptionsTest {
    final Option<Integer> size = new Option<>("size"), name = new Option<>("name");

    @Test
    public void builderCallsStoreTheirSettings() {
        Key key = new Key() {};
        var more = new Options<>();
        more.values.put(name, "n");
        var placeholder = new ColorDrawable();
        var error = new ColorDrawable();
        // apply merges the other Options, so name arrives beside the size set just before it.
        GlideRequestOptions o = new GlideRequestOptions().override(10, 20).priority(Priority.HIGH)
                .placeholder(placeholder).error(error).centerCrop().set(size, 5).apply(more).signature(key)
                .skipMemoryCache(true);
        assertEquals(10, o.overrideWidth);
        assertEquals(20, o.overrideHeight);
        assertEquals(Priority.HIGH, o.priority);
        assertSame(placeholder, o.placeholderDrawable);
        assertSame(error, o.errorPlaceholder);
        assertEquals(DownsampleStrategy.CENTER_OUTSIDE, o.downsampleStrategy);
        assertEquals(5, o.options.values.get(size));
        assertEquals("n", o.options.values.get(name));
        assertSame(key, o.signature);
        assertTrue(o.skipMemoryCache);
        // Each transform call replaces the downsample strategy: centerCrop gives CENTER_OUTSIDE,
        // fitCenter gives FIT_CENTER and centerInside gives CENTER_INSIDE, and circleCrop after
        // centerCrop ends at CENTER_INSIDE.
        assertEquals(DownsampleStrategy.FIT_CENTER, o.fitCenter().downsampleStrategy);
        assertEquals(DownsampleStrategy.CENTER_INSIDE, o.centerInside().downsampleStrategy);
        assertEquals(DownsampleStrategy.CENTER_INSIDE, o.centerCrop().circleCrop().downsampleStrategy);
    }

    @Test
    public void lockedRefusesChangesUnlessAutoCloneWhichChangesAnIndependentClone() {
        var locked = new GlideRequestOptions().priority(Priority.LOW).set(size, 1).lock();
        assertThrows(IllegalStateException.class, () -> locked.priority(Priority.HIGH));
        // autoClone makes the next change land on a copy; later calls on that copy change it in
        // place and return it.
        var changed = locked.autoClone().priority(Priority.HIGH).set(size, 2);
        assertNotSame(locked, changed);
        assertSame(changed, changed.override(1, 1));
        assertEquals(Priority.HIGH, changed.priority);
        // The locked original keeps its priority and its option value, so the copy's options map
        // is separate from the original's.
        assertEquals(Priority.LOW, locked.priority);
        assertEquals(1, locked.options.values.get(size));
    }
}
