/*
 * Collects a request's settings through chained setters, and each setter returns the object it
 * changed. Every setter first calls editable(). An unlocked object is changed in place. A locked
 * object either throws or, after autoClone(), hands back a fresh clone that takes the change while
 * the locked original stays as it was. Callers must therefore keep using the returned object
 * rather than the receiver. clone() gives the copy its own options map, so option values set on
 * one object don't show in the other.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** The settings of a request, set by chained builder calls. */
public class BaseRequestOptions implements Cloneable {
    /**
     * Set only by lock() and never cleared on the same object; the only way to get an unlocked
     * object again is clone(), whose result starts unlocked.
     */
    public boolean isLocked;
    /**
     * Cleared on every clone, so a clone must call autoClone() again before it behaves the same
     * way once locked.
     */
    public boolean isAutoCloneEnabled;
    public Class<?> resourceClass;
    public DiskCacheStrategy diskCacheStrategy;
    public DownsampleStrategy downsampleStrategy;
    public Drawable errorPlaceholder;
    public Drawable placeholderDrawable;
    public DecodeFormat format;
    public boolean dontTransform;
    public boolean dontAnimate;
    public int overrideWidth;
    public int overrideHeight;
    public Priority priority;
    /**
     * clone() replaces this reference after the shallow copy, so two objects never share one map
     * through cloning.
     */
    public Options<?> options = new Options<>();
    public Key signature;
    public float sizeMultiplier;
    public boolean onlyRetrieveFromCache;
    public Transformation<Bitmap> transformation;
    public boolean skipMemoryCache;

    /** Where a change goes: this, or once locked an unlocked clone if autoClone() was called. */
    private BaseRequestOptions editable() {
        // An unlocked object is changed in place and returned, so a chain of setters on it all
        // acts on one object.
        if (!isLocked) {
            return this;
        }
        if (!isAutoCloneEnabled) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        // Calling two setters on the locked object itself yields two separate copies with one
        // change each. Chaining the second setter on the returned copy changes that copy in place,
        // because the copy is unlocked.
        return clone();
    }

    public BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    public BaseRequestOptions autoClone() {
        isAutoCloneEnabled = true;
        return this;
    }

    /** An unlocked copy with its own option values. */
    @Override
    public BaseRequestOptions clone() {
        try {
            // super.clone() is shallow: drawables, strategies, the signature key and the
            // transformation are shared with the original, and only the options map is rebuilt
            // below.
            BaseRequestOptions result = (BaseRequestOptions) super.clone();
            result.options = new Options<>();
            // putAll copies the entries, but the option values themselves are the same objects in
            // both maps.
            result.options.values.putAll(options.values);
            // The copy starts unlocked and without auto-cloning, whatever flags the original had.
            result.isLocked = false;
            result.isAutoCloneEnabled = false;
            return result;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch can't be reached; it is turned into
            // an error rather than declared as a checked exception.
            throw new AssertionError(e);
        }
    }

    public BaseRequestOptions dontTransform() {
        BaseRequestOptions o = editable();
        o.dontTransform = true;
        // dontTransform() and transform() undo each other: each one sets its flag and sets or
        // clears the transformation, so whichever is called last wins.
        o.transformation = null;
        return o;
    }

    public BaseRequestOptions setResourceClass(Class<?> resourceClass) {
        BaseRequestOptions o = editable();
        o.resourceClass = resourceClass;
        return o;
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        BaseRequestOptions o = editable();
        o.diskCacheStrategy = diskCacheStrategy;
        return o;
    }

    public BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        BaseRequestOptions o = editable();
        o.downsampleStrategy = downsampleStrategy;
        return o;
    }

    public BaseRequestOptions error(Drawable errorDrawable) {
        BaseRequestOptions o = editable();
        o.errorPlaceholder = errorDrawable;
        return o;
    }

    public BaseRequestOptions placeholder(Drawable placeholder) {
        BaseRequestOptions o = editable();
        o.placeholderDrawable = placeholder;
        return o;
    }

    public BaseRequestOptions format(DecodeFormat format) {
        BaseRequestOptions o = editable();
        o.format = format;
        return o;
    }

    public BaseRequestOptions centerCrop() {
        // These shorthands only pick a DownsampleStrategy and leave the transformation untouched;
        // a later downsample() call replaces their choice.
        return downsample(DownsampleStrategy.CENTER_OUTSIDE);
    }

    public BaseRequestOptions fitCenter() {
        return downsample(DownsampleStrategy.FIT_CENTER);
    }

    public BaseRequestOptions centerInside() {
        return downsample(DownsampleStrategy.CENTER_INSIDE);
    }

    public BaseRequestOptions circleCrop() {
        return downsample(DownsampleStrategy.CENTER_INSIDE);
    }

    public BaseRequestOptions dontAnimate() {
        BaseRequestOptions o = editable();
        o.dontAnimate = true;
        return o;
    }

    public BaseRequestOptions override(int width, int height) {
        BaseRequestOptions o = editable();
        o.overrideWidth = width;
        o.overrideHeight = height;
        return o;
    }

    public BaseRequestOptions priority(Priority priority) {
        BaseRequestOptions o = editable();
        o.priority = priority;
        return o;
    }

    public <Y> BaseRequestOptions set(Option<Y> option, Y value) {
        BaseRequestOptions o = editable();
        // A put replaces any earlier value for the same Option. Option doesn't override equals, so
        // two Option objects with the same key string are kept as separate entries.
        o.options.values.put(option, value);
        return o;
    }

    /** Adds the values of the given options to this request's. */
    public BaseRequestOptions apply(Options<?> options) {
        BaseRequestOptions o = editable();
        // For an Option present in both maps, the given value overwrites this request's value;
        // entries the given options lack stay as they were.
        o.options.values.putAll(options.values);
        return o;
    }

    public BaseRequestOptions signature(Key signature) {
        BaseRequestOptions o = editable();
        o.signature = signature;
        return o;
    }

    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        BaseRequestOptions o = editable();
        o.sizeMultiplier = sizeMultiplier;
        return o;
    }

    public BaseRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        BaseRequestOptions o = editable();
        o.onlyRetrieveFromCache = onlyRetrieveFromCache;
        return o;
    }

    public BaseRequestOptions transform(Transformation<Bitmap> transformation) {
        BaseRequestOptions o = editable();
        o.transformation = transformation;
        o.dontTransform = false;
        return o;
    }

    public BaseRequestOptions skipMemoryCache(boolean skip) {
        BaseRequestOptions o = editable();
        o.skipMemoryCache = skip;
        return o;
    }
}
